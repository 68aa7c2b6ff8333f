/*
 * Tests speech output, dictation and audio recording as Koin supplies them from the application
 * Robolectric starts, plus a round trip of the share archive. Robolectric's TextToSpeech and
 * SpeechRecognizer shadows let the test fire engine callbacks by hand. idle() runs the work queued
 * on the main looper before each check. Koin is stopped after every test so that the next
 * application can start it again.
 */
package com.dorlaza.iachat.voice

import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import com.dorlaza.iachat.domain.share.NmiacConversation
import com.dorlaza.iachat.domain.share.NmiacEnvelope
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import unnamed.AudioStore
import unnamed.ShareArchiveWriter
import unnamed.ListeningState
import unnamed.SpeechPort
import unnamed.SpeechRecognizerPort
import unnamed.TextResult
import unnamed.readShareArchive

/** Speech, dictation and recording as Koin gives them at the app's own start. */
@RunWith(RobolectricTestRunner::class)
class VoiceAndArchiveTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()

    @After
    fun close() = stopKoin()

    /**
     * Runs everything queued on the main looper, so work the ports posted is done before the
     * asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun readAloudSpeaksTheTextAndStopStopsIt() {
        // Registers es-ES as an available language in the TextToSpeech shadow before the port
        // creates its engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("es-ES"))
        val speech = koin.get<SpeechPort>()
        speech.readAloud("m1", "Hola. ¿Qué tal?")
        idle()
        // The most recent TextToSpeech instance, the one created after readAloud.
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The shadow never reports init by itself, so the test reports success; only after that is
        // the first text expected as spoken.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        assertEquals("Hola. ¿Qué tal?", shadowOf(tts).lastSpokenText)

        speech.readAloud("m2", "Otra respuesta")
        idle()
        // Read through the same shadow, so the second message must go through the same
        // TextToSpeech instance.
        assertEquals("Otra respuesta", shadowOf(tts).lastSpokenText)
        speech.stop()
        assertTrue(shadowOf(tts).isStopped)
        // stop() also clears the id of the message being spoken.
        assertNull(speech.speakingId.value)
    }

    @Test
    fun dictationDeliversTheRecognisedText() {
        // A recognition service registered for RecognitionService.SERVICE_INTERFACE, so the
        // package manager reports that speech recognition is available.
        val service = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "com.example.voz"; name = "Reconocedor" }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), service)
        val dictation = koin.get<SpeechRecognizerPort>()
        dictation.startDictation()
        idle()
        // Right after starting, the state is listening with an empty partial text.
        assertEquals(ListeningState("", 0f), dictation.dictationState.value)

        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        // A partial result replaces the partial text while listening goes on.
        recognizer.triggerOnPartialResults(results("hola"))
        assertEquals("hola", (dictation.dictationState.value as ListeningState).partial)
        dictation.stopDictation()
        idle()
        // The final result arrives after stopDictation and is trimmed before it becomes a
        // TextResult.
        recognizer.triggerOnResults(results("  hola mundo "))
        assertEquals(TextResult("hola mundo"), dictation.dictationState.value)
    }

    @Test
    fun archiveRoundTripKeepsEnvelopeAndAttachments() = runBlocking {
        val envelope = NmiacEnvelope(exportedAt = 5, conversation = NmiacConversation(id = "c", title = "Charla", createdAt = 1, updatedAt = 2), messages = emptyList())
        val json = Json.encodeToString(NmiacEnvelope.serializer(), envelope)
        val image = byteArrayOf(1, 2, 3, 4)
        val zip = ShareArchiveWriter().packArchive(json, mapOf("attachments/foto.png" to image)) as ByteArray

        // The zip is unpacked into the same JSON string and the attachment's bytes under the same
        // path.
        val archive = readShareArchive(zip)!!
        assertEquals(json, archive.json)
        assertArrayEquals(image, archive.files["attachments/foto.png"])
        // Four bytes that are not an archive give null rather than an exception.
        assertNull(readShareArchive(byteArrayOf(9, 9, 9, 9)))
    }

    @Test
    fun recordingWithoutMicrophonePermissionFails() = runBlocking {
        // Robolectric grants no permissions unless asked to, so RECORD_AUDIO is missing and
        // record() must return a failed Result holding a SecurityException.
        val failure = koin.get<AudioStore>().record().exceptionOrNull()
        assertTrue(failure is SecurityException)
    }

    /**
     * One candidate under RESULTS_RECOGNITION, the key read for both partial and final results.
     */
    private fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }
}
