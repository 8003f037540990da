package app.profile

/**
 * First arg of a comments Resource (DispatchTask kind 9): with both ids the replies of commentId
 * are loaded up to replyId; with commentId alone that comment is refreshed.
 */
class CommentRef(val commentId: String?, val replyId: String?)

/** First arg of a comments Resource (DispatchTask kind 9): the comment replyId is refreshed. */
class CommentEvent(val commentId: String?, val replyId: String?)

/** CommentEvent under the names AddCommentCoroutine (CommentAnchor) and CommentRepliesLoader (CommentTarget) use. */
typealias CommentAnchor = CommentEvent
typealias CommentTarget = CommentEvent
