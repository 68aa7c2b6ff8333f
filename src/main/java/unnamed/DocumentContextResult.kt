/*
 * A two-case result for building a prompt from documents: either a ready prompt with an optional
 * notice, or the sizes needed to report that a document does not fit.
 */
package unnamed

// The document context under the names the chat view model and its tasks give it.
typealias DocContext = DocumentContextResult.Ready
/**
 * Each alias is the same class, so values pass between the two sets of names without conversion.
 */
typealias PromptResultOk = DocumentContextResult.Ready
typealias ContextOverflow = DocumentContextResult.TooLarge
typealias DocumentTooLargeResult = DocumentContextResult.TooLarge

/** What ChatViewModel.buildDocumentContext gives: the prompt to send, or a document that does not fit. */
sealed class DocumentContextResult {

    /** The prompt with the documents' context, and a notice when some fragments were left out. */
    class Ready(val prompt: String, val notice: String?) : DocumentContextResult() {
        /**
         * text is a getter over prompt, so the two names always agree.
         */
        val text: String get() = prompt
    }

    /**
     * A document of [charCount] characters does not fit a context of [contextTokens] tokens;
     * [recommendedTokens] would fit it. [modelName] is the model's name, if known.
     */
    class TooLarge(
        val charCount: Int,
        val contextTokens: Int,
        val recommendedTokens: Int,
        val documentName: String,
        val modelName: String?,
    ) : DocumentContextResult() {
        // The send task reads the same fields under these names.
        val sizeChars: Int get() = charCount
        /**
         * Like sizeChars, these are getters over the constructor fields, not copies.
         */
        val currentMaxTokens: Int get() = contextTokens
        val recommendedMaxTokens: Int get() = recommendedTokens
    }
}
