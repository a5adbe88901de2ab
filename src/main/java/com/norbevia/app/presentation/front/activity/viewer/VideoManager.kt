package com.norbevia.app.presentation.front.activity.viewer

import android.content.Context
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

class VideoManager(val context: Context) {

    private val player = SimpleExoPlayer.Builder(context).build()

    fun attachVideo(url: String, playerView: PlayerView, onPlay: () -> Unit) {
        // One player is reused for every video, so any current playback is stopped before a new
        // item is attached.
        stop()
        playerView.player = player
        val item = MediaItem.fromUri(url)
        player.setMediaItem(item)
        player.prepare()
        // Each call adds another listener without removing earlier ones, so older onPlay callbacks
        // can fire again once playback becomes ready.
        player.addListener(object : com.google.android.exoplayer2.Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    onPlay()
                }
            }
        })
    }

    fun stop() {
        player.stop()
    }

}
