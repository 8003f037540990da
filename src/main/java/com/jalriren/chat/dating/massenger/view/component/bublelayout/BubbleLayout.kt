package com.jalriren.chat.dating.massenger.view.component.bublelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The root of the guide bubbles the main screen shows over its buttons; its layout draws the bubble. */
class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
