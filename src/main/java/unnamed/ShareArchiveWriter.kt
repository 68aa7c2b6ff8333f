/*
 * Implements the archive codec by starting the packing task on Dispatchers.IO, which keeps the zip
 * work off the caller's thread, and returns the task's result untyped.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

class ShareArchiveWriter : ShareArchiveCodec {

    /**
     * Runs TaskCoroutine on Dispatchers.IO with the manifest JSON and the attachments, and returns
     * its result.
     */
    override suspend fun packArchive(manifestJson: String, attachments: Map<*, *>): Any {
        val dispatcher = Dispatchers.IO
        val task = TaskCoroutine(manifestJson, attachments, null, 0.toByte())
        return CoroutineRunner.startCoroutineUndispatched(dispatcher, task)
    }

    private companion object
}
