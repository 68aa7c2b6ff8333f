/*
 * Both interfaces keep all their behaviour in default methods. Each method casts the receiver to
 * its one implementation and posts the work to that object's main handler, so every read and write
 * of its fields happens on the main looper, in the order the calls arrived. SpeechPort shares
 * textToSpeech, ready and pendingUtterance with the engine's init callback and TtsVoiceSetupTask.
 * SpeechRecognizerPort shares recognizer, listening, finalized and partialText with the
 * recognition listener.
 */
package unnamed

import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.flow.StateFlow

/**
 * Text-to-speech of messages; the DI module binds SpeechController under it. The engine lives on the
 * main looper: it is created on first use, TtsVoiceSetupTask picks its voice, and the text asked for
 * before it was ready is spoken once it is.
 */
interface SpeechPort {

    /** Id of the message being read aloud, or null. */
    val speakingId: StateFlow<Any?> get() = (this as SpeechController).state

    /** Reads text aloud as message messageId, replacing whatever was being read. */
    fun readAloud(messageId: String, text: String) {
        // The cast throws ClassCastException for any implementer that is not a SpeechController.
        val controller = this as SpeechController
        controller.mainHandler.post {
            val engine = controller.textToSpeech
            // Text is spoken at once only when the engine exists and ready is set; otherwise it is
            // parked until the engine is ready.
            if (engine != null && controller.ready) {
                controller.speakLongText(messageId, text)
            } else {
                // Only one request is parked: a second call made before the engine is ready
                // replaces the first, so only the latest text is spoken.
                controller.pendingUtterance = Pair(messageId, text)
                // The engine is built only once, while textToSpeech is still null; calls made
                // while it is starting only swap the parked text.
                if (engine == null) {
                    val created = TextToSpeech(controller.context) { status ->
                        controller.mainHandler.post(TtsVoiceSetupTask(controller, status, 0.toByte()))
                    }
                    created.setOnUtteranceProgressListener(controller.listener)
                    controller.textToSpeech = created
                }
            }
        }
    }

    /** Stops reading; the speaking id becomes null. */
    fun stop()
}

/**
 * Voice dictation into the composer; the DI module binds SpeechRecognitionHelper under it. The
 * recognizer is used on the main looper; dictationState goes Idle -> Listening -> TextResult or
 * ErrorState.
 */
interface SpeechRecognizerPort {

    /** IdleState, ListeningState, TextResult or ErrorState. */
    val dictationState: StateFlow<Any?> get() = (this as SpeechRecognitionHelper).stateFlow

    /** Starts listening in the device's Spanish (see LanguageTags.normalize). */
    fun startDictation() {
        val helper = this as SpeechRecognitionHelper
        helper.mainHandler.post {
            // Any recognizer left from an earlier session is destroyed, and the partial text and
            // finalized flag are reset, before a new one starts, so two sessions never overlap.
            helper.destroyRecognizer()
            helper.partialText = ""
            helper.finalized = false
            // Without a recognition service the state goes straight to ErrorState and no
            // recognizer is created.
            if (!SpeechRecognizer.isRecognitionAvailable(helper.context)) {
                helper.listening = false
                helper.state.value = ErrorState("El dictado en español no está instalado en este dispositivo.")
                return@post
            }
            val recognizer = SpeechRecognizer.createSpeechRecognizer(helper.context)
            helper.recognizer = recognizer
            recognizer.setRecognitionListener(helper.listener)
            // listening allows the listener one silent rebuild of the recognizer.
            helper.listening = true
            helper.state.value = ListeningState("", 0f)
            try {
                recognizer.startListening(helper.buildRecognizerIntent())
            } catch (e: Throwable) {
                // If startListening throws, listening is cleared and the recognizer just created
                // is torn down, and the error replaces the ListeningState set above.
                helper.listening = false
                helper.destroyRecognizer()
                helper.state.value = ErrorState("No se pudo empezar a escuchar.")
            }
        }
    }

    /** Stops listening; the recognizer then delivers what it heard as a TextResult. */
    fun stopDictation() {
        val helper = this as SpeechRecognitionHelper
        helper.mainHandler.post {
            // finalized is set before stopListening, so it is already true when the recognizer's
            // final callbacks arrive.
            helper.finalized = true
            helper.recognizer?.stopListening()
        }
    }

    /** Drops the dictation, or the result or error already shown, and goes back to IdleState. */
    fun cancelDictation() {
        val helper = this as SpeechRecognitionHelper
        helper.mainHandler.post {
            // Both flags are cleared before destroyRecognizer, so the session already counts as
            // over for any callback that still arrives.
            helper.listening = false
            helper.finalized = false
            helper.destroyRecognizer()
            helper.state.value = IdleState
        }
    }
}
