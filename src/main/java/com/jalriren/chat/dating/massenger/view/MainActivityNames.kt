package com.jalriren.chat.dating.massenger.view

/** The first commit's names in MainActivity for classes the project keeps under other names. */
typealias ChatViewModel2 = app.profile.PrivacyViewModel
typealias AdapterStyle = app.chat.adapter.LauncherCallback
typealias QueryTextHandler = search.QueryListener

/** The one credit LiveData (CreditStore.credit) under the name MainActivity's first commit reads. */
object GlobalState {
    @JvmField
    val state = app.core.CreditStore.credit
}
