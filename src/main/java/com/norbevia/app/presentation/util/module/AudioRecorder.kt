/*
 * Drives an inline voice-message panel inside `view`. `open` checks permissions and then records a
 * WAV file, while a one-second handler loop counts and shows elapsed seconds. Stop ends the
 * recording and keeps the count as the duration. Play and pause replay the file with a fresh
 * MediaPlayer. Send reads the file, Base64-encodes it into `AudioContent`, hands it to `onRecord`
 * and restores the text form. `currentTime`, the two state flags and the shared handler runnable
 * tie recording, playback and the timer together.
 */
package com.norbevia.app.presentation.util.module

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.message.AudioContent
import com.norbevia.app.presentation.util.misc.RequestCodes
import com.github.squti.androidwaverecorder.WaveRecorder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

class AudioRecorder(private val view: View, private val activity: Activity, private val fragment: Fragment? = null, private val onRecord: (record: AudioContent) -> Unit) {
    /**
     * Path of the WAV file, set when recording starts and read by playback and by send.
     */
    private var output: String? = null
    private var isPlaying = false
    private var isRecording = false
    /**
     * Seconds recorded, taken from `currentTime` when recording stops.
     */
    private var duration: Int = 0
    /**
     * Created in `requestPermission`; `stopRecording` touches it only when `isRecording` is true,
     * which is set after `startRecording` succeeds.
     */
    private lateinit var waveRecorder:WaveRecorder
    /**
     * Seconds counter shared by the recording timer and the playback timer.
     */
    private var currentTime = 0
    private var mediaPlayer: MediaPlayer? = null
    private var handler = Handler()

    init {
        view.findViewById<ImageView>(com.norbevia.coachcatalystlive.R.id.buttonClose).setOnClickListener {
            view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_stop).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.INVISIBLE

            // Stopping recording first keeps whatever was captured before the player is released.
            stopRecording()
            stopPlaying()
        }

        view.findViewById<ImageView>(R.id.button_stop).setOnClickListener {
            view.findViewById<ImageView>(R.id.button_stop).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.VISIBLE
            // Zeroed first, so a stop without an active recording leaves duration at 0; otherwise
            // `stopRecording` overwrites it with the elapsed seconds.
            duration = 0
            stopRecording()
        }

        view.findViewById<ImageView>(R.id.button_play).setOnClickListener {
            view.findViewById<ImageView>(R.id.button_play).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.INVISIBLE
            playAudio()
        }

        view.findViewById<ImageView>(R.id.button_pause).setOnClickListener {
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.VISIBLE
            stopPlaying()
        }

        view.findViewById<ImageView>(R.id.buttonSendA).setOnClickListener {
            val uri = Uri.fromFile(File(output))
            val inputStream: InputStream? = activity.contentResolver.openInputStream(uri)
            // NO_WRAP gives a single-line string of the whole file read through `readBytes`.
            val base64 = Base64.encodeToString(
                    readBytes(inputStream!!),
                    Base64.NO_WRAP)
            val audio = AudioContent
            audio.audio = base64
            audio.duration = duration
            onRecord(audio)

            view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_stop).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.INVISIBLE

            isPlaying = false
            isRecording = false
        }
    }

    /**
     * The only entry point. If a permission is missing, it only requests it and returns, so `open`
     * must be called again once the permission is granted.
     */
    fun open() {
        requestPermission()
    }

    /**
     * Held in a field, so the same instance is both posted and removed.
     */
    private val updateTimerAction = Runnable {
        updateTimer()
    }

    private fun stopRecording() {
        if (isRecording) {
            waveRecorder.stopRecording()
            handler.removeCallbacks(updateTimerAction)
            duration = currentTime
            isRecording = false
        }
    }

    /**
     * A new player is created on every play. `prepare` runs synchronously on the file, and the
     * completion listener restores the buttons and frees the player through `stopPlaying`.
     */
    private fun playAudio() {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setDataSource(output)

        mediaPlayer?.prepare()
        mediaPlayer?.start()
        mediaPlayer?.setOnCompletionListener {
            view.findViewById<ImageView>(R.id.button_pause).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.button_play).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.buttonSendA).visibility = View.VISIBLE
            stopPlaying()
        }

        // Reset so the timer shows playback seconds. This overwrites the recording count, which is
        // why `duration` is saved when recording stops.
        currentTime = 0

        isPlaying = true

        updateTimer()
    }

    private fun stopPlaying() {
        // Removed before the flag check, so the tick chain stops even when no player is active.
        handler.removeCallbacks(updateTimerAction)
        if (isPlaying) {
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            isPlaying = false
        }
    }

    private fun requestPermission() {
        // ask for missing permissions before recording
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                var ps = arrayOf(Manifest.permission.RECORD_AUDIO)
                // Storage permission is added to the request only up to Android P and only when it
                // is not yet granted.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                        activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ps = arrayOf(Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }

                // Requesting through the fragment, when one is given, routes the result to that
                // fragment instead of the activity.
                if (fragment != null) {
                    fragment.requestPermissions(ps, RequestCodes.PERMISSION_STORAGE)
                } else {
                    activity.requestPermissions(ps, RequestCodes.PERMISSION_STORAGE)
                }
                return
            }
        }

        view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.INVISIBLE
        view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.VISIBLE


        // The same file name is used every time, so each recording overwrites the previous one.
        output = view.context.getExternalFilesDir(null)?.absolutePath.orEmpty() + "/recording.wav"

        waveRecorder = WaveRecorder(output!!)
        // Recording is configured as 44100 Hz stereo with 8-bit PCM samples.
        waveRecorder.waveConfig.sampleRate = 44100
        waveRecorder.waveConfig.channels = AudioFormat.CHANNEL_IN_STEREO
        waveRecorder.waveConfig.audioEncoding = AudioFormat.ENCODING_PCM_8BIT
        try {
            currentTime = 0

            waveRecorder.startRecording()
            isRecording = true
            // Called once directly so the first tick shows straight away; after that it
            // reschedules itself.
            updateTimer()
        } catch (ise: IllegalStateException) {
            // If recording fails to start, the timer text is reset and the text form is restored.
            view.findViewById<TextView>(R.id.showTimer).text = "00:00"
            view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.VISIBLE
            ise.printStackTrace()
        } catch (ioe: IOException) {
            view.findViewById<TextView>(R.id.showTimer).text = "00:00"
            view.findViewById<LinearLayout>(R.id.audioForm).visibility = View.INVISIBLE
            view.findViewById<ConstraintLayout>(R.id.containerForm).visibility = View.VISIBLE
            ioe.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showTime(time: Int) {
        // For example, 65 seconds shows as "01 : 05"; minutes are not capped, so 3600 shows "60 :
        // 00".
        val minute = time / 60
        val second = time % 60
        view.findViewById<TextView>(R.id.showTimer).text =
                "${minute.toString().padStart(2, '0')} : ${second.toString().padStart(2, '0')}"
    }

    private fun updateTimer() {
        currentTime++
        showTime(currentTime)
        // Reposts itself every 1000 ms until `stopRecording` or `stopPlaying` removes the
        // callback.
        handler.postDelayed(updateTimerAction, 1000)
    }

    /**
     * Copies the stream in 1024-byte chunks until `read` returns -1 and returns every byte read;
     * the stream is left open.
     */
    fun readBytes(inputStream: InputStream): ByteArray {
        val buffer = ByteArrayOutputStream()
        val data = ByteArray(1024)
        var nRead: Int
        while (inputStream.read(data).also { nRead = it } != -1) {
            buffer.write(data, 0, nRead)
        }
        return buffer.toByteArray()
    }
}
