package avatar

import android.content.Context
import android.graphics.Bitmap
import app.avatar2.BitmapLoadTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** DelegatingHandler's names for the avatar2 classes: the request is an AvatarModel. */
typealias AvatarRequest = app.avatar2.AvatarModel

/** The first step of DelegatingHandler.loadBitmap (a bitmap already at hand): AvatarSuspendLambda. */
typealias AvatarLookupTask = app.avatar2.AvatarSuspendLambda

/** The last step of DelegatingHandler.loadBitmap (after a failed load): AvatarSuspendTask. */
typealias AvatarFallbackTask = app.avatar2.AvatarSuspendTask

/**
 * The middle step of DelegatingHandler.loadBitmap as the suspend block it launches: loads the source
 * through Coil (BitmapLoadTask), telling the request's listeners. completion is the compiled lambda's
 * continuation, which the call passes as null.
 */
class AvatarLoaderTask(
    private val context: Context,
    private val imageSource: Function2<Any?, Any?, Any?>,
    private val fallback: Function2<Any?, Any?, Any?>,
    private val cacheKey: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? = BitmapLoadTask(context, imageSource, fallback, cacheKey!!).run()
}
