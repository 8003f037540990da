package app.ui.handlers

import com.jalriren.chat.dating.massenger.model.entity.Contact

/** The main screen's result observer (MainActivityObserver2) under the name MainToggleListener's first commit uses. */
typealias MainActivityAuthListener = MainActivityObserver2

/** Contact.isGroupRequest() read as a property, as ContactRequestTask's first commit does. */
val Contact.isGroupRequest: Boolean get() = isGroupRequest()
