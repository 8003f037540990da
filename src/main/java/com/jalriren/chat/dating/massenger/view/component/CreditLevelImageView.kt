package com.jalriren.chat.dating.massenger.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The drawer's credit indicator: a level-list or clip drawable whose level (0 to 10000) and tint
 * the main screen sets from the user's credit.
 */
class CreditLevelImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
