package unnamed

/** Text-to-speech of messages; the DI module binds SpeechController under it. */
interface SpeechPort

/** Voice dictation into the composer; the DI module binds SpeechRecognitionHelper under it. */
interface SpeechRecognizerPort
