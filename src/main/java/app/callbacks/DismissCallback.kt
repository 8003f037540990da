package app.callbacks

/** EditProfileActivity's name for the job of its pending name search (cancelled and replaced as the text changes). */
typealias DismissCallback = kotlinx.coroutines.Job
