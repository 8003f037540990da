package app.text

import android.content.Context
import app.crown.MediaUtils

/** MediaUtils.formatCompactCount as the extension GenericItemHolder's group rows call. */
fun Number.formatCompactCount(context: Context?): String = MediaUtils.formatCompactCount(this, context)
