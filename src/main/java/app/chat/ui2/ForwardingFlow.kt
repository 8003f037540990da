package app.chat.ui2

/** The credit sheet's name for ResourceStateObserver (its purchase and bank-payment results, kinds 3 and 4). */
typealias ForwardingFlow = app.ui.handlers.ResourceStateObserver
