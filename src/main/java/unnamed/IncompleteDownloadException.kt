package unnamed

/** The body ended before the expected size; the partial file is kept for a Range resume. */
class IncompleteDownloadException(message: String) : RetryableDownloadException(message)
