package app.api

/** The comment calls under the name CommentsToggleTask uses: they are CommentApi's. */
typealias CommentsApi = CommentApi
