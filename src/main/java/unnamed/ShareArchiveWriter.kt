package unnamed

class ShareArchiveWriter : ShareArchiveCodec {

    /**
     * Runs TaskCoroutine on WorkDispatcher with the request string and map, and returns its
     * result.
     */
    override suspend fun packArchive(s: String, map: Map<*, *>): Any {
        val spec = DefaultValues.defaultSpec
        val dispatcher = WorkDispatcher.INSTANCE
        val task = TaskCoroutine(s, map, null, 0.toByte())
        return CoroutineRunner.startCoroutineUndispatched(dispatcher, task)
    }

    private companion object
}
