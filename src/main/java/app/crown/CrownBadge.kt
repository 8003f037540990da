/*
 * Sizes and loads a rank badge image into a SimpleDraweeView, using a density bucket that is
 * chosen once from the device's display density. The same bucket sets the view height and is named
 * in the image URL, so the pixel size and the requested asset stay matched.
 */
package app.crown

import android.view.View
import app.core.AppContextHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.jalriren.chat.dating.massenger.App

object CrownBadge {

    @JvmField
    val densityBucket: Pair<String, Float>

    init {
        // Thresholds are checked from highest down, so a density of 2.75 lands in "xhdpi", and
        // anything below 2 falls to "hdpi".
        densityBucket = App.appContext.let {
            val density = AppContextHolder.appContext.resources.displayMetrics.density
            when {
                density >= 4f -> Pair("xxxhdpi", density)
                density >= 3f -> Pair("xxhdpi", density)
                density >= 2f -> Pair("xhdpi", density)
                else -> Pair("hdpi", density)
            }
        }
    }

    /**
     * @param rank 皇冠等级，1为不显示
     */
    /** setCrownImage under the name the online user rows call. */
    @JvmStatic
    fun showCrown(crown: SimpleDraweeView, rank: Int, heightDp: Int, density: Float?) = setCrownImage(crown, rank, heightDp, density)

    @JvmStatic
    fun setCrownImage(crown: SimpleDraweeView, rank: Int, heightDp: Int, density: Float?) {
        // Returning here leaves the layout height as it was, and the URL is not set.
        if (rank == 1) {
            crown.visibility = View.GONE
            return
        }

        val lp = crown.layoutParams
        // Scales heightDp by device density over the given density, defaulting to 4. For example,
        // 3 × 16 / 4 gives 12 px, truncated by toInt.
        lp.height = ((densityBucket.second as Number).toFloat() * heightDp / (density?:4f)).toInt()

        val url = App.appContext.let {
            AppContextHolder.baseUrl() + "crown?rank=" + rank + "&size=" + heightDp + "&density=" + densityBucket.first
        }
        crown.setImageURI(url)
        crown.visibility = View.VISIBLE
    }

}
