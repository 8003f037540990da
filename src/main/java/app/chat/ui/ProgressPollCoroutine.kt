package app.chat.ui

import kotlinx.coroutines.delay

/**
 * Copies the player's current position into the progress bar every 125 ms
 * for as long as the player is playing.
 */
suspend fun pollProgress(holder: AudioMessagePlayer) {
    // Stops once playback ends; the bar keeps the last polled position.
    while (holder.player.isPlaying) {
        holder.progressBar.progress = holder.player.currentPosition.toFloat()
        delay(125)
    }
}
