package unnamed

/** Where an installed model came from. Stored by name. */
enum class ModelSource { DOWNLOAD, IMPORT }
