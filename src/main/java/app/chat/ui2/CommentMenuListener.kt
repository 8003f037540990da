package app.chat.ui2

import com.jalriren.chat.dating.massenger.model.entity.Comment

/**
 * Told which item of a comment's popup menu was chosen (CommentAdapter.avatarListener, called by
 * MultiActionTask kind 2): the comment and the menu item's id.
 */
fun interface CommentMenuListener {
    fun invoke(comment: Comment, itemId: Int)
}
