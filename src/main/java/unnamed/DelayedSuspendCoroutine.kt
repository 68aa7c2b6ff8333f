package unnamed

/** Corre una sola vez [TaskRunner.execute] sobre [input], con el modo 0 o 1 según [kind]. */
class DelayedSuspendCoroutine(
    private val runner: TaskRunner,
    private val input: TaskInput,
    private val kind: Byte,
) {

    suspend fun run(): Any? {
        // Every non-zero kind maps to mode 1.
        return runner.execute(input, if (kind.toInt() == 0) 0 else 1)
    }
}
