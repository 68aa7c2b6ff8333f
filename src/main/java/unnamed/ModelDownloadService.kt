/*
 * Declares a service type that holds only a Context and has no methods of its own.
 */
package unnamed

import android.content.Context

// AndroidModule binds this service; nothing calls it, downloads run through ModelOrchestratorImpl
// and DownloadWorker.
typealias ModelDownloadService = DefaultModelDownloadService

class DefaultModelDownloadService(val context: Context)
