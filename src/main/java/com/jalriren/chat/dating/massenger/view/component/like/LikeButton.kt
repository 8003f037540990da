package com.jalriren.chat.dating.massenger.view.component.like

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.like.OnLikeListener
import com.google.android.material.textview.MaterialTextView

/**
 * A like icon with the like count beside it. The icon is selected while liked, so a selector
 * drawable set on it (iconView) shows the liked state.
 */
class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    @JvmField
    val iconView = AppCompatImageView(context)
    @JvmField
    val countText = MaterialTextView(context)
    /** The same views under the names the profile screens' first-commit readers use. */
    @JvmField
    val heart: AppCompatImageView = iconView
    @JvmField
    val likeCountView: MaterialTextView = countText
    @JvmField
    val countView: MaterialTextView = countText

    var isLiked = false
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(countText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        iconView.setOnClickListener {
            setLiked(!isLiked)
            if (isLiked) onLikeListener?.onLiked() else onLikeListener?.onUnliked()
        }
    }

    private var onLikeListener: OnLikeListener? = null

    /** A tap on the icon flips the state and tells [listener]. */
    fun setOnLikeListener(listener: OnLikeListener?) {
        onLikeListener = listener
    }

    fun setLiked(liked: Boolean) {
        isLiked = liked
        iconView.isSelected = liked
    }
}
