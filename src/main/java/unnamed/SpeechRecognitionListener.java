/*
 * Turns Android speech-recognizer callbacks into updates of a shared helper's state flow and
 * fields. Volume levels and partial hypotheses refresh the current listening state. Final results
 * or silence hand text to the helper's submit routine. Errors either show an error state or, early
 * in a session, rebuild the recognizer and restart listening. Level, partial and error callbacks
 * that arrive after the state has left listening do not change the flow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Adaptador de [RecognitionListener] al estado de [SpeechRecognitionHelper].
 *
 * Nota: ERROR_SPEECH_TIMEOUT y ERROR_NO_MATCH no se muestran como error: se entrega el último
 * texto parcial. Ante ERROR_CLIENT o un error de idioma, si todavía no se oyó nada, se
 * reconstruye el reconocedor una sola vez y se sigue escuchando.
 */
public final class SpeechRecognitionListener implements RecognitionListener {
    /**
     * Shared with the helper: this listener reads and writes its state flow, partialText,
     * listening, finalized and recognizer fields directly.
     */
    public final SpeechRecognitionHelper helper;

    public SpeechRecognitionListener (SpeechRecognitionHelper helper) {
        this.helper = helper;
    }

    /**
     * Readiness, speech start and end, audio buffers and events carry nothing this adapter uses,
     * so these callbacks stay empty.
     */
    @Override
    public final void onReadyForSpeech (Bundle params) { }

    @Override
    public final void onBeginningOfSpeech () { }

    @Override
    public final void onRmsChanged (float rmsDb) {
        MutableStateFlow<Object> flow = helper.state;
        Object value = flow.getValue();
        ListeningState current = value instanceof ListeningState listeningState ? listeningState : null;
        // Level updates only matter while listening; in any other state the flow is left as is.
        if (current == null) {
            return;
        }
        // RMS llega aprox -2..10 dB: lo pasamos a un rango 0..1 fácil para el botón de pulso
        float normalized = RangesKt.coerceIn((rmsDb + 2F) / 12F, 0F, 1F);
        // For example, 4 dB gives (4+2)/12 = 0.5, while 12 dB gives 14/12 and is clamped to 1.
        flow.setValue(ListeningState.copy(current, null, normalized, 1));
    }

    @Override
    public final void onBufferReceived (byte[] buffer) { }

    @Override
    public final void onEndOfSpeech () { }

    @Override
    public final void onError (int error) {
        MutableStateFlow<Object> flow = helper.state;
        // Errors that arrive after the session has ended, or after an error is already shown, are
        // ignored.
        if (!(flow.getValue() instanceof ListeningState)) {
            return;
        }
        switch (error) {
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
            case SpeechRecognizer.ERROR_NO_MATCH:
                // Silencio o sin coincidencias: se entrega el último texto parcial
                helper.submitResult(helper.partialText);
                break;
            case SpeechRecognizer.ERROR_CLIENT:
            case SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED:
            case SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE:
                if (helper.listening && helper.partialText.length() == 0 && !helper.finalized) {
                    // Todavía no hay nada que entregar: vuelve a escuchar en silencio
                    helper.destroyRecognizer();
                    // With listening now false, a second error of these kinds fails the check
                    // above and shows an error, which limits the rebuild to one attempt.
                    helper.listening = false;
                    Context context = helper.context;
                    // The old recognizer is already destroyed, so if recognition is unavailable
                    // the session ends with an error instead of a new instance.
                    if (!SpeechRecognizer.isRecognitionAvailable(context)) {
                        flow.setValue(new ErrorState("El dictado en español no está instalado en este dispositivo."));
                        break;
                    }
                    SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(context);
                    helper.recognizer = recognizer;
                    recognizer.setRecognitionListener(helper.listener);
                    {
                        Object result;
                        // A failure from startListening is captured rather than thrown, so the new
                        // recognizer can be destroyed before the error is shown.
                        try {
                            recognizer.startListening(helper.buildRecognizerIntent());
                            result = Unit.INSTANCE;
                        } catch (Throwable throwable) {
                            result = new ResultFailureBox(throwable);
                        }
                        if (ResultFailures.exceptionOrNull(result) != null) {
                            helper.destroyRecognizer();
                            flow.setValue(new ErrorState("No se pudo empezar a escuchar."));
                            break;
                        }
                    }
                    break;
                }
                // Errors after something was heard, or once listening was already reset, end the
                // session: finalized is cleared and the recognizer released before the error state
                // is set.
                helper.finalized = false;
                helper.destroyRecognizer();
                flow.setValue(new ErrorState(SpeechRecognitionHelper.errorMessage(error)));
                break;
            default:
                helper.finalized = false;
                helper.destroyRecognizer();
                flow.setValue(new ErrorState(SpeechRecognitionHelper.errorMessage(error)));
                break;
        }
    }

    @Override
    public final void onResults (Bundle results) {
        ArrayList<String> list;
        String firstOrNull;
        String value;
        // Only the first hypothesis is considered: for ["", "hola"] the first entry is blank, so
        // the last partial text is submitted instead of "hola".
        if (results != null && (list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)) != null) {
            firstOrNull = CollectionsKt.firstOrNull(list);
        } else {
            firstOrNull = null;
        }
        if (firstOrNull != null && !StringsKt.isBlank(firstOrNull)) {
            value = firstOrNull;
        } else {
            value = null;
        }
        helper.submitResult(value == null ? helper.partialText : value);
    }

    @Override
    public final void onPartialResults (Bundle partialResults) {
        MutableStateFlow<Object> flow = helper.state;
        ArrayList<String> list;
        String firstOrNull;
        String value;
        if (partialResults != null && (list = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)) != null) {
            firstOrNull = CollectionsKt.firstOrNull(list);
        } else {
            firstOrNull = null;
        }
        if (firstOrNull == null || StringsKt.isBlank(firstOrNull)) {
            value = null;
        } else {
            value = firstOrNull;
        }
        if (value == null) {
            return;
        }
        // The partial is stored before the state check, so a later result or silence error can
        // still submit it. Blank partials return earlier and never overwrite a previous one.
        helper.partialText = value;
        Object value2 = flow.getValue();
        ListeningState current = value2 instanceof ListeningState listeningState ? listeningState : null;
        if (current == null) {
            return;
        }
        flow.setValue(ListeningState.copy(current, value, 0F, 2));
    }

    @Override
    public final void onEvent (int eventType, Bundle params) { }
}
