package com.jalriren.chat.dating.massenger.view

/** The first commit's names in MainActivity for classes the project keeps under other names. */
typealias ChatViewModel2 = app.profile.PrivacyViewModel
typealias AdapterStyle = app.chat.adapter.LauncherCallback
typealias QueryTextHandler = search.QueryListener
