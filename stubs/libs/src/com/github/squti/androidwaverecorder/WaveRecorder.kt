// Stand-in for Android-Wave-Recorder (com.github.squti:Android-Wave-Recorder): microphone PCM to a WAV file.
package com.github.squti.androidwaverecorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** 8- or 16-bit PCM, mono or stereo. */
class WaveConfig(
    var sampleRate: Int = 16000,
    var channels: Int = AudioFormat.CHANNEL_IN_MONO,
    var audioEncoding: Int = AudioFormat.ENCODING_PCM_16BIT,
)

/**
 * Has no pause, resume or amplitude listener here, unlike Android-Wave-Recorder, so a recording
 * runs unbroken from startRecording to stopRecording.
 */
class WaveRecorder(private val filePath: String) {
    val waveConfig = WaveConfig()
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null

    /** Needs the RECORD_AUDIO permission; throws IllegalStateException if the microphone can't be opened. */
    @SuppressLint("MissingPermission")
    fun startRecording() {
        check(audioRecord == null) { "Already recording" }
        val config = waveConfig
        val minBufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channels, config.audioEncoding)
        check(minBufferSize > 0) { "Unsupported audio configuration" }
        val bufferSize = minBufferSize * 2
        val output = FileOutputStream(File(filePath))
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, config.channels, config.audioEncoding, bufferSize).also {
                try {
                    check(it.state == AudioRecord.STATE_INITIALIZED) { "Microphone could not be opened" }
                    it.startRecording()
                } catch (e: Exception) {
                    it.release()
                    throw e
                }
            }
        } catch (e: Exception) {
            output.close()
            throw e
        }
        audioRecord = record
        thread = Thread {
            output.use {
                it.write(ByteArray(HEADER_SIZE))
                val buffer = ByteArray(bufferSize)
                while (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read > 0) it.write(buffer, 0, read)
                }
            }
        }.apply { start() }
    }

    /** Stops recording and completes the WAV header of the file. */
    fun stopRecording() {
        val record = audioRecord ?: return
        audioRecord = null
        record.stop()
        thread?.join()
        thread = null
        record.release()
        writeHeader()
    }

    private fun writeHeader() {
        val config = waveConfig
        val channels = if (config.channels == AudioFormat.CHANNEL_IN_STEREO) 2 else 1
        val bits = if (config.audioEncoding == AudioFormat.ENCODING_PCM_8BIT) 8 else 16
        RandomAccessFile(filePath, "rw").use { file ->
            val dataSize = (file.length() - HEADER_SIZE).toInt()
            val header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
                .put("fmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(channels.toShort())
                .putInt(config.sampleRate).putInt(config.sampleRate * channels * bits / 8)
                .putShort((channels * bits / 8).toShort()).putShort(bits.toShort())
                .put("data".toByteArray()).putInt(dataSize)
            file.seek(0)
            file.write(header.array())
        }
    }

    private companion object {
        const val HEADER_SIZE = 44
    }
}
