/*
 * Resolves a message's audio to a local file and hands it to waveform extraction while holding the
 * mutex taken from the adapter, so jobs sharing that mutex run one at a time. A remote path gets
 * the base URL prefixed, is downloaded into the cache dir unless that file already exists, and
 * becomes a file URI passed with the message to WaveformSuccessListener.
 */
package app.chat.adapter

import android.net.Uri
import android.webkit.URLUtil
import app.core.AppContextHolder
import app.api.ApiClient
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.sync.Mutex
import java.io.File

class AudioCacheJob(
    private val message: Message,
    private val adapter: MessageAdapter2,
    private val audioController: AudioController
) {

    suspend fun run() {
        var mp3Path = message.mediaPath
        val lockLazy = adapter.mutexLazy
        val lock = lockLazy.value as Mutex
        lock.lock()
        try {
            // Remote audio is downloaded once into the cache dir, named after the last URL segment
            if (!URLUtil.isFileUrl(mp3Path)) {
                val mp3Url = "${AppContextHolder.baseUrl()}$mp3Path"
                val slashIndex = mp3Url.lastIndexOf('/') + 1
                // With no slash, lastIndexOf gives -1, so slashIndex is 0 and the whole URL
                // becomes the name; "a/b/v1.mp3" gives "v1.mp3".
                val fileName = if (slashIndex > 0) mp3Url.substring(slashIndex) else mp3Url
                val mp3File = File(AppContextHolder.appContext.cacheDir, fileName)
                if (!mp3File.exists()) {
                    try {
                        ApiClient.downloadFile(mp3File, mp3Url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A failed download is only printed, and the path still becomes the cache file's
                // URI.
                mp3Path = Uri.fromFile(mp3File).toString()
            }
            audioController.amplituda.processAudio(mp3Path).get(
                WaveformSuccessListener(adapter, audioController, message, mp3Path),
                { it.printStackTrace() }
            )
        } finally {
            // Unlocking in finally frees the mutex even when processing throws, so later jobs are
            // not left waiting.
            lock.unlock()
        }
    }
}
