package unnamed

/** State of the Model config screen; starts loading with no model. */
data class ModelConfigUiState(
    val model: InstalledModel?,
    val isLoading: Boolean,
    val isSaving: Boolean,
    val isSaved: Boolean,
    val errorMessage: String?,
)
