package viewmodel

/** The contact lists' view models under the names ContactListCollector's first commit uses. */
typealias MainViewModel = app.profile.PrivacyViewModel
typealias RequestViewModel = app.profile.ContactListViewModel2
