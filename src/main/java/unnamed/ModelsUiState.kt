package unnamed

/** Combined state of the Models screen; the last three operation fields come from [ModelsOperationState]. */
data class ModelsUiState(
    val models: List<InstalledModel>,
    val pendingDeletion: List<String>,
    val isImporting: Boolean,
    val importProgress: Float?,
    val importError: String?,
    val isBusy: Boolean,
)
