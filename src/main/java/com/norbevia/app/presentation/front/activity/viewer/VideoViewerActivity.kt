/*
 * Plays one video from a URL in a player view under a toolbar that shows its name. The request is
 * read lazily from the launching intent. onCreated fills the toolbar and builds an ExoPlayer that
 * starts playing at once, and onDestroying detaches and releases that player.
 */
package com.norbevia.app.presentation.front.activity.viewer

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityViewerVideoBinding
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.NoSuchElementException

class VideoViewerActivity : BaseActivity<ActivityViewerVideoBinding>() {

    data class Request(val name: String, val url: String)

    /**
     * The request is read on first access, which happens in onCreated. An intent without a Request
     * throws NoSuchElementException there rather than opening an empty viewer.
     */
    private val request: Request by lazy {
        NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(intent, Request::class)
            ?: throw NoSuchElementException()
    }

    private lateinit var player: SimpleExoPlayer
    private lateinit var mediaItem: MediaItem

    override val activityLayout: Int
        get() = R.layout.activity_viewer_video

    override fun onCreated() {

        binding.toolbarTitle.text = request.name
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        configureVideoView()
    }

    override fun onDestroying() {
        // The player is set only once configureVideoView has run. If reading the request threw
        // first, skipping this avoids an UninitializedPropertyAccessException.
        if (::player.isInitialized) {
            // Detaches the view before release so it does not keep a released player.
            binding.videoView.player = null
            player.release()
        }
    }

    private fun configureVideoView() {

        // The player is built here and released in onDestroying.
        player = SimpleExoPlayer.Builder(this).build()
        binding.videoView.player = player

        mediaItem = MediaItem.fromUri(request.url)

        player.setMediaItem(mediaItem)
        // prepare starts loading the media, and play begins playback once it is ready.
        player.prepare()
        player.play()
    }
}
