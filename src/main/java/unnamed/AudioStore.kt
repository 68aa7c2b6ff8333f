package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A recorded voice note: WAV bytes and their length. */
class AudioClip(val bytes: ByteArray, val durationMs: Long)

/** Flags shared with the UI: stopped ends the recording in progress. */
class RecordingState {
    @Volatile @JvmField var stopped: Boolean = false
    @Volatile @JvmField var recording: Boolean = false
}

/** Records voice notes from the microphone as 16 kHz mono 16-bit WAV. */
class AudioStore(private val context: Context) {

    @JvmField val state = RecordingState()

    /** Records until state.stopped is set or 30 s have passed. */
    suspend fun record(): Result<AudioClip> = withContext(Dispatchers.IO) {
        if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return@withContext Result.failure(SecurityException("Sin permiso de micr\u00f3fono"))
        }
        runCatching {
            var bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 4
            if (bufferSize < 8192) bufferSize = 8192
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize
            )
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                record.release()
                throw IllegalStateException("AudioRecord no se pudo inicializar")
            }
            val pcm = ByteArrayOutputStream()
            state.stopped = false
            state.recording = true
            record.startRecording()
            try {
                val chunk = ByteArray(bufferSize)
                val startedAt = System.currentTimeMillis()
                while (!state.stopped && System.currentTimeMillis() - startedAt < MAX_MILLIS) {
                    val read = record.read(chunk, 0, bufferSize)
                    if (read > 0) pcm.write(chunk, 0, read)
                }
            } finally {
                record.stop()
                record.release()
                state.recording = false
            }
            val data = pcm.toByteArray()
            AudioClip(wav(data), data.size * 1000L / (SAMPLE_RATE * 2))
        }
    }

    private fun wav(pcm: ByteArray): ByteArray {
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray(Charsets.US_ASCII)).putInt(36 + pcm.size)
        header.put("WAVE".toByteArray(Charsets.US_ASCII))
        header.put("fmt ".toByteArray(Charsets.US_ASCII)).putInt(16).putShort(1).putShort(1)
        header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        header.put("data".toByteArray(Charsets.US_ASCII)).putInt(pcm.size)
        return header.array() + pcm
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        const val MAX_MILLIS = 30_000L
    }
}
