/*
 * Wraps one ExoPlayer that is reused across videos. Each attachVideo call stops current playback,
 * binds the player to the given view, loads and prepares the URL, and replaces the single playback
 * listener. Call release when the manager is no longer needed.
 */
package com.norbevia.app.presentation.front.activity.viewer

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class VideoManager(val context: Context) {

    private val player = SimpleExoPlayer.Builder(context).build()

    private var listener: Player.EventListener? = null

    fun attachVideo(url: String, playerView: PlayerView, onPlay: () -> Unit) {
        stop()
        playerView.player = player
        val item = MediaItem.fromUri(url)
        player.setMediaItem(item)
        player.prepare()
        // The listener from the previous call is removed, so only the current onPlay callback
        // fires once playback becomes ready.
        listener?.let { player.removeListener(it) }
        val newListener = object : com.google.android.exoplayer2.Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // This runs on any state change into ready while playWhenReady is set, so onPlay
                // can fire again after rebuffering, not only at the first start.
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    onPlay()
                }
            }
        }
        listener = newListener
        player.addListener(newListener)
    }

    fun stop() {
        player.stop()
    }

    fun release() {
        player.release()
    }

}
