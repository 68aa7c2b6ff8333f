/*
 * Holds the import fields that `MultiFlowCollector` updates and `ModelsUiStateCombiner` copies
 * into `ModelsUiState`. The companion offers a masked copy for callers that pass every argument
 * positionally along with a bit mask instead of using named arguments.
 */
package unnamed

/** Import/replace and action state of the Models screen, held apart from the combined [ModelsUiState]. */
data class ModelsOperationState(
    val isImporting: Boolean,
    val importProgress: Float?,
    val importError: String?,
) {
    /**
     * For example, mask 6 with `isImporting = true` keeps the current `isImporting` and overwrites
     * the other two, even when the new `importError` is null, which clears it.
     */
    companion object {
        /**
         * Copy where bit i of [mask] takes argument i and a clear bit keeps the current field:
         * 1 = isImporting, 2 = importProgress, 4 = importError, so 7 replaces all three.
         */
        @JvmStatic
        fun copy(
            state: ModelsOperationState,
            isImporting: Boolean,
            importProgress: Float?,
            importError: String?,
            mask: Int,
        ): ModelsOperationState = ModelsOperationState(
            if (mask and 1 != 0) isImporting else state.isImporting,
            if (mask and 2 != 0) importProgress else state.importProgress,
            if (mask and 4 != 0) importError else state.importError,
        )

        /** Same as [copy]. */
        @JvmStatic
        fun withChanges(
            state: ModelsOperationState,
            isImporting: Boolean,
            importProgress: Float?,
            importError: String?,
            mask: Int,
        ): ModelsOperationState = copy(state, isImporting, importProgress, importError, mask)
    }
}
