package unnamed

import kotlinx.coroutines.Dispatchers

class ShareArchiveWriter : ShareArchiveCodec {

    /**
     * Runs TaskCoroutine on Dispatchers.IO with the request string and map, and returns its
     * result.
     */
    override suspend fun packArchive(s: String, map: Map<*, *>): Any {
        val spec = DefaultValues.defaultSpec
        val dispatcher = Dispatchers.IO
        val task = TaskCoroutine(s, map, null, 0.toByte())
        return CoroutineRunner.startCoroutineUndispatched(dispatcher, task)
    }

    private companion object
}
