/*
 * Fills a message view according to the kind of MessageList.Content it receives: text, a rounded
 * GIF via Glide, an image thumbnail via Picasso, a video thumbnail taken from one frame by Glide,
 * an audio clip with play and stop buttons and a seek bar, or an attachment name. Audio is the
 * only stateful case. playAudio builds an ExoPlayer, and the player's state listener starts
 * updateProgressBar, which reposts itself on the handler about once a second while playback runs.
 * stopPlaying stops and releases the player. The player, seek bar and playing flag are fields of
 * the binder, so all audio views bound by one binder instance share them.
 */
package com.norbevia.app.presentation.front.adapter.binder.message

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.presentation.front.base.adapter.BaseBinder
import com.norbevia.app.presentation.util.extension.underline
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class MessageContentBinder : BaseBinder<MessageList.Content> {

    /**
     * Keeps playAudio from starting a second player while one is playing. It is cleared when
     * playback ends or when stopPlaying runs.
     */
    private var isPlaying = false
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the binder, and
     * progress updates are posted there.
     */
    private var handler = Handler()
    private lateinit var dataSourceFactory : DataSource.Factory
    private lateinit var mediaSource : MediaSource
    private lateinit var seekbar : SeekBar
    private lateinit var player : SimpleExoPlayer

    /**
     * A single Runnable instance is used, so the same object can be posted and later removed from
     * the handler by identity.
     */
    private val updateProgressAction = object : Runnable {

        override fun run() {
            updateProgressBar()
        }
    }

    override fun bind(view: View, model: MessageList.Content) {
        when (model) {
            is MessageList.Content.Text -> view.findViewById<TextView>(R.id.text).text = model.content
            is MessageList.Content.GIF ->
                Glide.with(view.context)
                    .asGif()
                    .load(model.url)
                    .transform(RoundedCorners(20))
                    .into(view.findViewById<ImageView>(R.id.imageGif))

            is MessageList.Content.Image -> {
                view.findViewById<RoundedImageView>(R.id.image).clipToOutline = true
                Picasso.get().load(model.thumbnailUrl).placeholder(R.drawable.background_message_image).into(view.findViewById<RoundedImageView>(R.id.image))
            }

            is MessageList.Content.Video -> {
                view.findViewById<RoundedImageView>(R.id.thumbnail).clipToOutline = true
                val requestOptions = RequestOptions()
                // frame(1000L) asks for the frame at 1000 microseconds into the video. A failed
                // load shows the placeholder mipmap, and DATA caches the fetched source rather
                // than the decoded image.
                requestOptions
                    .frame(1000L)
                    .error(view.context.getDrawable(R.mipmap.video_thumbnail_placeholder))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                Glide.with(view.context).load(model.url).apply(requestOptions).into(view.findViewById<RoundedImageView>(R.id.thumbnail))
                view.findViewById<RoundedImageView>(R.id.thumbnail).isVisible = true
                view.findViewById<ImageView>(R.id.thumbnailVideoIndicator).isVisible = true
            }

            is MessageList.Content.Audio -> {
                // The duration is in whole seconds, so 125 shows as 2:05.
                view.findViewById<TextView>(R.id.duration).text = changeTimeFormat(model.duration)
                view.findViewById<ImageView>(R.id.play_button).setOnClickListener {
                    playAudio(model.url, view)
                }
                view.findViewById<ImageView>(R.id.stop_button).setOnClickListener { stopPlaying(view) }
            }

            is MessageList.Content.Attachment -> {
                view.findViewById<TextView>(R.id.name).underline()
                view.findViewById<TextView>(R.id.name).text = model.name
            }
        }
    }

    private fun playAudio(url: String, view: View) {
        if (!isPlaying) {
            view.findViewById<ImageView>(R.id.play_button).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.stop_button).visibility = View.VISIBLE

            // Streams the URL over HTTP as a single progressive file.
            dataSourceFactory = DefaultHttpDataSourceFactory()
            mediaSource =  ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.fromUri(url))
            // Each play builds a fresh player, so the previous one is released first.
            if (::player.isInitialized) player.release()
            player = SimpleExoPlayer.Builder(view.context).build()
            player.setMediaSource(mediaSource)
            // When the state reaches ENDED, the listener swaps the buttons back and clears
            // isPlaying. On every state change it also fetches the seek bar and runs an update,
            // which is what starts the progress loop after prepare.
            player.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) {
                        view.findViewById<ImageView>(R.id.play_button).visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.stop_button).visibility = View.INVISIBLE
                        isPlaying = false
                    }
                    seekbar = view.findViewById(R.id.progress_bar)
                    updateProgressBar()
                }
            })
            player.prepare()
            player.play()
            isPlaying = true
        }
    }

    //Update progressbar
    private fun updateProgressBar() {
        val duration = player.duration
        val position = player.currentPosition

        // The seek listener is set again on every update. Dragging removes the pending tick, and
        // releasing the bar seeks and restarts the loop at once.
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                handler?.removeCallbacks(updateProgressAction)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar)  {
                handler?.removeCallbacks(updateProgressAction)
                // The seek bar runs from 0 to 100 as a percentage, so progress 25 on an 80000 ms
                // track seeks to 20000 ms.
                val rewindPos = player.duration * seekBar.progress / 100
                player.seekTo(rewindPos)
                updateProgressBar()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //not implemented
            }
        })

        // Position as a percentage of duration, so 30000 of 120000 ms gives 25.
        seekbar.progress = (100 * position / duration).toInt()

        val playbackState = player.playbackState
        // Rescheduling continues only while the player is buffering or ready; an idle or ended
        // state stops the loop.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            var delayMs: Long

            if (player.playWhenReady && playbackState == Player.STATE_READY) {
                // Aims the next tick at the next whole second of playback. At 12300 ms the delay
                // is 700. At 12850 ms it would be 150, which is under 200, so it becomes 1150.
                delayMs = 1000 - position % 1000
                if (delayMs < 200) {
                    delayMs += 1000
                }
            } else {
                // When paused or buffering, it simply polls once a second.
                delayMs = 1000
            }
            handler?.postDelayed(updateProgressAction, delayMs)
        }
    }

    //Change time format from seconds to minute and second
    private fun changeTimeFormat(second : Int) :String {
        val min = second / 60
        val sec = second % 60
        val format = "%d:%02d"
        return String.format(format, min, sec)
    }

    /**
     * The buttons are reset even when nothing is playing. The player is stopped, the pending tick
     * removed and the player released only while isPlaying is true.
     */
    private fun stopPlaying(view : View) {
        view.findViewById<ImageView>(R.id.play_button).visibility = View.VISIBLE
        view.findViewById<ImageView>(R.id.stop_button).visibility = View.INVISIBLE
        if (isPlaying) {
            player.stop(true)
            handler.removeCallbacks(updateProgressAction)
            player.release()
            isPlaying = false
        }
    }

}
