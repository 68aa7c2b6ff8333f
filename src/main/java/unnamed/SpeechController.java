/*
 * Drives Android TextToSpeech for chat messages and publishes speaking state through a
 * MutableStateFlow. speak posts a SpeakTask to the main looper, using the message id with any "#n"
 * suffix removed. speakLongText splits text into chunks no longer than a length limit and queues
 * them on the engine as utterances named messageId#index, flushing anything queued before. stop
 * clears the pending utterance and the last id, halts the engine and resets the state to null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SpeechController implements SpeechPort {
    public final Context context;
    public final Handler mainHandler;
    public final MutableStateFlow<Object> speakingState;
    public final MutableStateFlow<Object> state;
    public TextToSpeech textToSpeech;
    public boolean ready;
    public Pair pendingUtterance;
    public volatile String lastUtteranceId;
    public boolean initFailed;
    public final UtteranceListener listener;

    public SpeechController(Context context) {
        super();
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.speakingState = StateFlowKt.MutableStateFlow(null);
        // state is the same flow object as speakingState, exposed under a second name.
        this.state = this.speakingState;
        this.listener = new UtteranceListener(this);
    }

    public final void speak(String utteranceId) {
        // Keeps the part before the first '#', or the whole id when there is none; for example,
        // "m1#3" becomes "m1".
        String messageId = StringsKt.substringBefore(utteranceId, '#', utteranceId);
        SpeakTask task = new SpeakTask(this, messageId, (byte) 2);
        this.mainHandler.post(task);
    }

    /**
     * Queues text as utterances "messageId#0", "#1" and so on, each at most limit
     * characters. Does nothing when no engine is set.
     */
    public final void speakLongText(String messageId, String text) {
        TextToSpeech tts = this.textToSpeech;
        if (tts != null) {
            Object maxLen;
            try {
                maxLen = TextToSpeech.getMaxSpeechInputLength();
            } catch (Throwable error) {
                maxLen = new Failure(error);
            }

            Integer fallbackLength = 4000;
            // Uses the engine's maximum input length, or 4000 when that call throws.
            int maxLength = ((Number) (maxLen instanceof Failure ? fallbackLength : maxLen)).intValue();

            ChunkConfig config = TextChunker.config;
            // Leaves 100 characters of headroom with a floor of 500. For example, 4000 gives 3900
            // and 550 gives 500.
            int limit = maxLength - 100;
            if (limit < 500) {
                limit = 500;
            }
            text.getClass();
            if (limit <= 0) {
                CoroutineLogger.failRequirement("Failed requirement.");
                return;
            }

            ArrayList chunks = new ArrayList();
            StringBuilder current = new StringBuilder();

            // Paragraphs are separated by a blank line, which may contain whitespace. Text without
            // such a line stays a single paragraph.
            Pattern pattern = Pattern.compile("\n\\s*\n");
            pattern.getClass();
            Matcher matcher = pattern.matcher(text);

            Iterable cleaned;
            if (!matcher.find()) {
                cleaned = CollectionsKt.listOf(text.toString());
            } else {
                ArrayList list = new ArrayList(10);
                int start = 0;

                do {
                    list.add(text.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());

                list.add(text.subSequence(start, text.length()).toString());
                cleaned = list;
            }

            ArrayList paragraphs = new ArrayList(CollectionsKt.collectionSizeOrDefault(cleaned, 10));
            for (String p : (Iterable<String>) cleaned) {
                paragraphs.add(StringsKt.trim(p).toString());
            }

            // Paragraphs are trimmed and empty ones are dropped, so text that is only whitespace
            // yields no chunks.
            ArrayList filtered = new ArrayList();
            for (Object paragraph : paragraphs) {
                String item = (String) paragraph;
                if (item.length() > 0) {
                    filtered.add(paragraph);
                }
            }

            for (String par : (ArrayList<String>) filtered) {
                // A paragraph within the limit goes to appendChunk whole, joined with a blank
                // line. Longer ones are split with the chunker's pattern.
                if (par.length() <= limit) {
                    TextChunker.appendChunk(current, limit, chunks, par, "\n\n");
                    continue;
                }

                Matcher parMatcher = TextChunker.config.pattern.matcher(par);
                Iterable sentenceParts;

                if (!parMatcher.find()) {
                    sentenceParts = CollectionsKt.listOf(par.toString());
                } else {
                    ArrayList parts = new ArrayList(10);
                    int lastEnd = 0;

                    do {
                        parts.add(par.subSequence(lastEnd, parMatcher.start()).toString());
                        lastEnd = parMatcher.end();
                    } while (parMatcher.find());

                    parts.add(par.subSequence(lastEnd, par.length()).toString());
                    sentenceParts = parts;
                }

                ArrayList sentences = new ArrayList();
                for (Object part : sentenceParts) {
                    String piece = (String) part;
                    // Blank pieces are dropped. Pieces within the limit are appended joined with a
                    // space.
                    if (!StringsKt.isBlank(piece)) {
                        sentences.add(part);
                    }
                }

                for (String sentence : (ArrayList<String>) sentences) {
                    if (sentence.length() <= limit) {
                        TextChunker.appendChunk(current, limit, chunks, sentence, " ");
                        continue;
                    }

                    // A piece still over the limit is split on spaces, and each word is cut into
                    // slices of at most limit characters. For example, with limit 500 a
                    // 1200-character word gives slices of 500, 500 and 200.
                    Iterable split = StringsKt.split(sentence, new char[]{' '}, false, 0);
                    ArrayList splitFiltered = new ArrayList();
                    for (Object piece : split) {
                        String word = (String) piece;
                        if (word.length() > 0) {
                            splitFiltered.add(piece);
                        }
                    }

                    for (Object wordEntry : splitFiltered) {
                        String word = (String) wordEntry;
                        for (String slice : (Iterable<String>) StringsKt.chunked(word, limit)) {
                            TextChunker.appendChunk(current, limit, chunks, slice, " ");
                        }
                    }
                }
            }

            // Whatever remains in the buffer after the loops becomes the final chunk, trimmed.
            if (!StringsKt.isBlank(current)) {
                chunks.add(StringsKt.trim(current.toString()).toString());
            }

            current.setLength(0);

            // No chunks means there is nothing to speak, so the state is reset to null without
            // touching the engine.
            if (chunks.isEmpty()) {
                 speakingState.setValue(null);
                 return;
            }

            // Set before queuing, to the id of the final chunk; for example, three chunks for "m1"
            // give "m1#2".
            lastUtteranceId = messageId + "#" + (chunks.size() - 1);

            int chunkIndex = 0;
            for (Object chunk : chunks) {
                int next = chunkIndex + 1;
                // Guards against index overflow before the id is formed.
                if (chunkIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The first chunk flushes the engine queue and drops earlier speech. Later chunks
                // are appended after it.
                int queueMode = chunkIndex == 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
                String utteranceId = messageId + "#" + chunkIndex;
                int result = tts.speak((String) chunk, queueMode, null, utteranceId);
                // One rejected chunk stops the whole sequence and clears the last utterance id.
                if (result != TextToSpeech.SUCCESS) {
                    stop();
                    return;
                }
                chunkIndex = next;
            }
        }
    }

    /**
     * Clears the pending utterance and the last utterance id, stops the engine if one exists, then publishes a null
     * speaking state.
     */
    public final void stop() {
        pendingUtterance = null;
        lastUtteranceId = null;
        TextToSpeech tts = textToSpeech;
        if (tts != null) {
            tts.stop();
        }

        speakingState.setValue(null);
    }

}
