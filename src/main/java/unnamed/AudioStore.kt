/*
 * Records microphone audio and turns it into WAV clips. AudioStore.record runs a TaskCoroutine on
 * the IO dispatcher with this capture object as its receiver and unwraps the box it returns into a
 * Result of AudioClip. RecordingState is the only channel between the UI and the recording in
 * progress, and encodePcm wraps the captured PCM in a WAV header and derives the clip's length.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A recorded voice note: WAV bytes and their length. */
class AudioClip(val bytes: ByteArray, val durationMs: Long)

/** Flags shared with the UI: stopped ends the recording in progress. */
class RecordingState {
    @Volatile @JvmField var stopped: Boolean = false
    @Volatile @JvmField var recording: Boolean = false
}

/**
 * The microphone recorder: TaskCoroutine kind 14 records into it (16 kHz mono 16-bit PCM, until
 * state.stopped is set or 30 s have passed) and encodePcm makes the clip.
 */
open class AudioCapture(@JvmField val context: Context) {

    /**
     * One state object per capture instance: a stop request only reaches the recording if the UI
     * writes to this same instance.
     */
    @JvmField val state = RecordingState()

    companion object {
        private const val SAMPLE_RATE = 16000

        /** The recorded PCM as a WAV clip, with its length. */
        @JvmStatic
        fun encodePcm(pcm: ByteArray): AudioClip {
            // A canonical PCM WAV header is 44 bytes, and RIFF stores its numbers little-endian,
            // hence the byte order set here.
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            // The RIFF size counts everything after its own 8 bytes: the remaining 36 header bytes
            // plus the PCM data.
            header.put("RIFF".toByteArray(Charsets.US_ASCII)).putInt(36 + pcm.size)
            header.put("WAVE".toByteArray(Charsets.US_ASCII))
            // A 16-byte fmt chunk, format 1 (PCM) and 1 channel, matching the mono recording.
            header.put("fmt ".toByteArray(Charsets.US_ASCII)).putInt(16).putShort(1).putShort(1)
            // Byte rate is 16000 × 2 = 32000 bytes per second for mono 16-bit, and block align is
            // 2 bytes per sample frame.
            header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
            header.put("data".toByteArray(Charsets.US_ASCII)).putInt(pcm.size)
            // The length divides PCM bytes by 32000 bytes per second: 64000 bytes give 2000 ms,
            // and 48000 give 1500 ms. Integer division drops any part of a millisecond.
            return AudioClip(header.array() + pcm, pcm.size * 1000L / (SAMPLE_RATE * 2))
        }
    }
}

/** Records voice notes from the microphone as 16 kHz mono 16-bit WAV. */
class AudioStore(context: Context) : AudioCapture(context) {

    /** Records until state.stopped is set or 30 s have passed; no permission is a SecurityException. */
    suspend fun record(): Result<AudioClip> {
        val outcome = CoroutineRunner.startCoroutineUndispatched(Dispatchers.IO, TaskCoroutine(this, null, 14.toByte())) as ResultBox
        val value = outcome.value
        // A Failure value becomes Result.failure with its exception; any other value is cast to
        // AudioClip, so a value of another type would throw ClassCastException here.
        return if (value is Failure) Result.failure(value.exception) else Result.success(value as AudioClip)
    }
}
