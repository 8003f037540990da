package app.util

import android.content.Context
import android.content.Intent
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity

/** Opens the preview of a picked video (VideoEditorActivity reads "uri", "title" and "subtitle"). */
object VideoEditorIntents {
    @JvmStatic
    fun create(context: Context, uri: String): Intent =
        Intent(context, VideoEditorActivity::class.java).putExtra("uri", uri)
}
