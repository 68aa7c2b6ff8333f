/*
 * Wraps Android's SpeechRecognizer and publishes dictation progress as states in a
 * MutableStateFlow that starts at IdleState. stateFlow is the same object as state. It builds the
 * recognize-speech intent for the default locale, preferring offline recognition with partial
 * results. It also maps recognizer error codes to Spanish messages for the user. A final result
 * tears the recognizer down first, then publishes the trimmed text as a TextResult.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import java.util.Locale;
import kotlin.text.StringsKt;

public final class SpeechRecognitionHelper implements SpeechRecognizerPort {

    private static final SpeechRecognitionCompanion Companion = new SpeechRecognitionCompanion();

    public final Context context;
    public final Handler mainHandler;
    public final MutableStateFlow<Object> state;
    public final MutableStateFlow<Object> stateFlow;
    public SpeechRecognizer recognizer;
    public boolean listening;
    public boolean finalized;
    public String partialText;
    public final SpeechRecognitionListener listener;

    public SpeechRecognitionHelper(Context context) {
        this.context = context;
        // The handler is bound to the main looper, since Android's SpeechRecognizer must be used
        // from the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.state = ObservableStates.create(IdleState.INSTANCE);
        this.stateFlow = this.state;
        // Partial text starts empty rather than null.
        this.partialText = "";
        this.listener = new SpeechRecognitionListener(this);
    }

    // Maps a SpeechRecognizer error code to the message shown to the user.
    public static String errorMessage(int error) {
        // Network timeout, network, server and server-disconnected errors all share kind 1, the
        // connection message. The two language errors share kind 8. Unknown codes fall to 0, the
        // generic message. For example, ERROR_AUDIO gives 2, the microphone message. Kinds 3 and 7
        // are never produced.
        int messageKind = (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT || error == SpeechRecognizer.ERROR_NETWORK) ? 1 :
                (error == SpeechRecognizer.ERROR_AUDIO) ? 2 :
                        (error == SpeechRecognizer.ERROR_SERVER) ? 1 :
                                (error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY) ? 4 :
                                        (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) ? 5 :
                                                (error == SpeechRecognizer.ERROR_TOO_MANY_REQUESTS) ? 6 :
                                                        (error == SpeechRecognizer.ERROR_SERVER_DISCONNECTED) ? 1 :
                                                                (error == SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED || error == SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE) ? 8 : 0;
        switch (messageKind) {
            case 1:
                return "El dictado necesita conexión en este dispositivo. Instala el idioma español para usarlo sin conexión.";
            case 2:
                return "No se pudo usar el micrófono.";
            case 4:
                return "El reconocimiento de voz está ocupado. Inténtalo de nuevo.";
            case 5:
                return "Permite el acceso al micrófono para dictar.";
            case 6:
                return "Demasiadas solicitudes de dictado. Espera un momento.";
            case 8:
                return "El dictado en español no está instalado en este dispositivo.";
            default:
                return "No se pudo reconocer la voz.";
        }
    }

    public final void submitResult(String text) {
        // The recognizer is destroyed before the result is published, so observers reacting to
        // TextResult see it already gone.
        this.finalized = false;
        destroyRecognizer();
        // Surrounding whitespace is dropped, so "  hola " becomes "hola".
        TextResult textResult = new TextResult(StringsKt.trim(text).toString());
        this.state.setValue(textResult);
    }

    public final Intent buildRecognizerIntent() {
        String localeTag = Locale.getDefault().toLanguageTag();
        localeTag.getClass();
        // The language extra uses the normalized form of the default locale's tag.
        String language = LanguageTags.normalize(localeTag);
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.LANGUAGE", language);
        // Partial results are requested, only one final result is wanted, and offline recognition
        // is preferred.
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        intent.putExtra("android.speech.extra.PREFER_OFFLINE", true);
        intent.putExtra("android.speech.extra.MAX_RESULTS", 1);
        intent.putExtra("calling_package", this.context.getPackageName());
        // Speech counts as complete after 2500 ms of silence and as possibly complete after 2000
        // ms.
        intent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 2500L);
        intent.putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 2000L);
        return intent;
    }

    public final void destroyRecognizer() {
        SpeechRecognizer recognizer = this.recognizer;
        if (recognizer != null) {
            // Errors from destroy are swallowed, so the field is still cleared. With the null
            // check, calling this twice does nothing more.
            try {
                recognizer.destroy();
            } catch (Throwable t) {
            }
        }
        this.recognizer = null;
    }
}
