/*
 * Models dictation as a small state hierarchy. A static copy helper takes a bit mask instead of
 * named defaults.
 */
package unnamed

/**
 * The dictation state SpeechRecognitionHelper publishes: IdleState, ListeningState, then TextResult
 * with the recognised text or ErrorState with the message to show.
 */
interface DictationState

/** Not listening. */
object IdleState : DictationState

/** Listening: the partial text heard so far and the input level (0..1) for the pulsing button. */
data class ListeningState(val partial: String, val level: Float) : DictationState {
    /**
     * Example: mask 1 keeps the current partial text and takes the new level, and mask 3 keeps
     * both. When bit 0 is clear, partial must be non-null or the !! throws.
     */
    companion object {
        /** copy with a default mask: bit 0 keeps the current partial text, bit 1 the current level. */
        @JvmStatic
        fun copy(current: ListeningState, partial: String?, level: Float, mask: Int): ListeningState =
            current.copy(
                partial = if (mask and 1 != 0) current.partial else partial!!,
                level = if (mask and 2 != 0) current.level else level,
            )
    }
}

/** The helper's companion; it holds nothing. */
class SpeechRecognitionCompanion
