package unnamed

/** One step of a model file copy; the finished step carries either the copied file's path or an error. */
data class ImportProgress(
    val copiedBytes: Long,
    // -1 when the size is unknown.
    val totalBytes: Long,
    val finished: Boolean,
    val filePath: String? = null,
    val error: String? = null,
)
