package unnamed

import java.io.IOException

/** A download failure that the worker retries when bytes are already on disk. */
open class RetryableDownloadException(message: String) : IOException(message)
