package app.chat.adapter

/** Row size of a user list: SMALL in the drawer's online list, LARGE in the main and request lists. */
enum class LauncherCallback {
    LARGE, SMALL
}
