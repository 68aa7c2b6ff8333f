package unnamed

class ChatCompletionCall : ShareArchiveCodec {

    /**
     * Runs TaskCoroutine on WorkDispatcher with the request string and map, and returns its
     * result.
     */
    override suspend fun packArchive(s: String, map: Map<*, *>): Any {
        val spec = DefaultValues.defaultSpec
        val dispatcher = WorkDispatcher.INSTANCE
        val task = TaskCoroutine(s, map, null, 0.toByte())
        val b = CoroutineRunner.startCoroutineUndispatched(dispatcher, task)
        return b
    }

    private companion object
}
