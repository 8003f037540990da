package app.chat.adapter

import android.content.Context
import android.graphics.Typeface

/** The typefaces the user rows draw their rank label in, by key. */
object FontResolver {
    const val EN_MEDIUM = "sans-serif-medium"

    @JvmStatic
    fun getTypeface(context: Context, key: String): Typeface = Typeface.create(key, Typeface.NORMAL)
}
