/*
 * Runnable with two uses, chosen by kind: kind 0 finishes text-to-speech setup for a
 * SpeechController, and any other kind passes value to an IntConsumer. For kind 0, value is
 * compared with 0, the TextToSpeech.SUCCESS code; on 0 the task gathers installed offline voices
 * and picks a language tag that best matches the device's default locale. It then sets the
 * best-quality voice for that tag, or falls back to setLanguage. On success it marks the
 * controller ready and speaks any queued utterance; otherwise it marks setup failed, clears the
 * queued utterance and speaking state, and shuts the engine down.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.function.IntConsumer;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class TtsVoiceSetupTask implements Runnable
{
    public final byte kind;
    public final Object payload;
    public final int value;

    public TtsVoiceSetupTask(Object payload, int value, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int value = this.value;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                final SpeechController speechController = (SpeechController)payload;
                TextToSpeech textToSpeech = speechController.textToSpeech;
                // With no engine on the controller, the task does nothing.
                if (textToSpeech != null) {
                    // Any non-zero status skips voice selection and goes straight to the failure
                    // handling below.
                    if (value == 0) {
                        Object emptyVoices = SetsKt.emptySet();
                        String defaultTag = Locale.getDefault().toLanguageTag();
                        // requestedTag is also the tag given to setLanguage if no candidate tag is
                        // chosen.
                        String requestedTag = LanguageTags.normalize(defaultTag);
                        Object voices;
                        // getVoices can throw. The failure is wrapped in ResultFailureBox, and then swapped for
                        // the same fallback used for a null result, so a failure leaves no
                        // candidates instead of crashing.
                        try {
                            voices = textToSpeech.getVoices();
                            if (voices == null) {
                                voices = emptyVoices;
                            }
                        } catch (Throwable e) {
                            voices = new ResultFailureBox(e);
                        }
                        Iterable<Voice> available = (Iterable<Voice>) (!(voices instanceof ResultFailureBox) ? voices : emptyVoices);
                        // Keep only installed offline voices with a real, non-pseudo locale
                        ArrayList<Voice> usableVoices = new ArrayList<>();
                        for (Voice voice : available) {
                            // A null name becomes "", which then fails the blank check, so
                            // nameless voices are dropped.
                            String name = voice.getName();
                            if (name == null) {
                                name = "";
                            }
                            Locale locale = voice.getLocale();
                            String tag = locale != null ? locale.toLanguageTag() : null;
                            Set<String> features = voice.getFeatures();
                            boolean notInstalled = features != null && features.contains("notInstalled");
                            boolean networkRequired = voice.isNetworkConnectionRequired();
                            boolean usable = false;
                            if (!notInstalled && !networkRequired) {
                                String lowerName = name.toLowerCase(Locale.ROOT);
                                // For example, a name ending in "-language" or containing "-x-gx"
                                // is dropped, as is any voice whose tag is blank, null or "und".
                                if (!StringsKt.isBlank(lowerName) && !StringsKt.contains(lowerName, "legacysetlanguagevoice", false)
                                        && !StringsKt.endsWith(lowerName, "-language", false) && !StringsKt.contains(lowerName, "-x-star", false)
                                        && !StringsKt.contains(lowerName, "-x-gx", false) && !StringsKt.contains(lowerName, "star_voice", false)
                                        && tag != null && !StringsKt.isBlank(tag) && !tag.equalsIgnoreCase("und")) {
                                    // The tag is trimmed, its underscores become hyphens and it is
                                    // uppercased; "en-XA" becomes "EN-XA", ends in "-XA" and is
                                    // rejected as a pseudo-locale.
                                    String upperTag = StringsKt.replace(StringsKt.trim(tag).toString(), '_', '-', false).toUpperCase(Locale.ROOT);
                                    boolean pseudoLocale = StringsKt.endsWith(upperTag, "-XA", false) || StringsKt.endsWith(upperTag, "-XB", false)
                                            || StringsKt.endsWith(upperTag, "-XC", false);
                                    usable = !pseudoLocale;
                                }
                            }
                            if (usable) {
                                usableVoices.add(voice);
                            }
                        }
                        ArrayList<String> tags = new ArrayList<>();
                        for (Voice voice : usableVoices) {
                            Locale locale = voice.getLocale();
                            String tag = locale != null ? locale.toLanguageTag() : null;
                            if (tag != null) {
                                tags.add(tag);
                            }
                        }
                        Iterable<String> distinctTags = ListHelpers.U0(ListHelpers.Y0(tags));
                        // The wanted tag and every voice tag go through the same canonicalize
                        // call, so the comparisons below use one form; tags LanguageTags.isIgnored
                        // flags are then removed.
                        String wantedTag = LanguageTags.canonicalize(requestedTag);
                        ArrayList<String> canonicalTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctTags, 10));
                        for (String tag : distinctTags) {
                            canonicalTags.add(LanguageTags.canonicalize(tag));
                        }
                        ArrayList<String> candidates = new ArrayList<>();
                        for (String tag : canonicalTags) {
                            if (!LanguageTags.isIgnored(tag)) {
                                candidates.add(tag);
                            }
                        }
                        String chosenTag = null;
                        for (String candidate : candidates) {
                            if (StringsKt.equals(candidate, wantedTag, true)) {
                                chosenTag = candidate;
                                break;
                            }
                        }
                        if (chosenTag == null) {
                            // For wantedTag "es-Latn-MX": language "es", afterLanguage "Latn-MX",
                            // region "MX", which matches a candidate "es-MX". For "fr", region is
                            // "" and this step is skipped.
                            String language = StringsKt.substringBefore(wantedTag, '-', wantedTag);
                            String afterLanguage = StringsKt.substringAfter(wantedTag, '-', "");
                            String region = StringsKt.substringAfterLast(afterLanguage, '-', afterLanguage);
                            if (region.length() > 0) {
                                for (String candidate : candidates) {
                                    if (StringsKt.substringBefore(candidate, '-', candidate).equalsIgnoreCase(language)
                                            && StringsKt.substringAfterLast(candidate, '-', candidate).equalsIgnoreCase(region)) {
                                        chosenTag = candidate;
                                        break;
                                    }
                                }
                            }
                            if (chosenTag == null) {
                                // Fall back to US Spanish, then to any Spanish variant
                                for (String candidate : candidates) {
                                    if (StringsKt.equals(candidate, "es-US", true)) {
                                        chosenTag = candidate;
                                        break;
                                    }
                                }
                                if (chosenTag == null) {
                                    for (String candidate : candidates) {
                                        if (StringsKt.substringBefore(candidate, '-', candidate).equalsIgnoreCase("es")) {
                                            chosenTag = candidate;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        boolean configured = false;
                        if (chosenTag != null) {
                            ArrayList<Voice> matchingVoices = new ArrayList<>();
                            // A voice matches only when its own tag, with underscores turned into
                            // hyphens, equals chosenTag ignoring case; if no voice matches, the
                            // setLanguage path below is used.
                            for (Voice voice : usableVoices) {
                                Locale locale = voice.getLocale();
                                String rawTag;
                                String voiceTag;
                                if (locale != null && (rawTag = locale.toLanguageTag()) != null) {
                                    voiceTag = rawTag.replace('_', '-');
                                } else {
                                    voiceTag = null;
                                }
                                if (StringsKt.equals(voiceTag, chosenTag, true)) {
                                    matchingVoices.add(voice);
                                }
                            }
                            // Highest quality wins; the first one is kept on ties
                            Voice bestVoice = null;
                            // The null check makes the first voice the initial pick whatever its
                            // quality; with qualities 300, 400, 400 the first 400 wins, since only
                            // a strictly higher value replaces it.
                            int bestQuality = 0;
                            for (Voice voice : matchingVoices) {
                                int quality = voice.getQuality();
                                if (bestVoice == null || bestQuality < quality) {
                                    bestVoice = voice;
                                    bestQuality = quality;
                                }
                            }
                            if (bestVoice != null && textToSpeech.setVoice(bestVoice) == TextToSpeech.SUCCESS) {
                                configured = true;
                            }
                        }
                        if (!configured) {
                            // Any result other than missing data or not supported counts as
                            // configured.
                            int languageResult = textToSpeech.setLanguage(Locale.forLanguageTag(chosenTag != null ? chosenTag : requestedTag));
                            configured = languageResult != TextToSpeech.LANG_MISSING_DATA
                                    && languageResult != TextToSpeech.LANG_NOT_SUPPORTED;
                        }
                        if (configured) {
                            speechController.ready = true;
                            // ready is set before the queued utterance is spoken, and the queue is
                            // cleared first so the same utterance is not spoken again.
                            final Pair pendingUtterance = speechController.pendingUtterance;
                            if (pendingUtterance != null) {
                                final String messageId = (String)pendingUtterance.getFirst();
                                final String text = (String)pendingUtterance.getSecond();
                                speechController.pendingUtterance = null;
                                speechController.speakLongText(messageId, text);
                            }
                            return;
                        }
                    }
                    // Reached on a non-zero status or when neither setVoice nor setLanguage
                    // succeeded; nulling the engine makes later runs of this task return at once.
                    speechController.initFailed = true;
                    speechController.pendingUtterance = null;
                    speechController.speakingState.setValue(null);
                    textToSpeech.shutdown();
                    speechController.textToSpeech = null;
                }
                return;
            // Any kind other than 0 passes value to payload as an IntConsumer.
            default:
                ((IntConsumer)payload).accept(value);
        }
    }
}
