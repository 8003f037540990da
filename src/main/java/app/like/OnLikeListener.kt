package app.like

/** Told when the user taps a LikeButton: the button's new state. */
interface OnLikeListener {
    fun onLiked()

    fun onUnliked()
}
