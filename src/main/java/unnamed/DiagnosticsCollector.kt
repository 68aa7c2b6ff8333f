/*
 * Hooks diagnostics logging into two pipelines. The capture hook runs only when verbose logging is
 * on: it logs the lines that logContent collects and swaps in the payload it returns if that
 * payload differs. The report hook runs only when verbose logging is off: it proceeds the pipeline
 * and logs any thrown failure before rethrowing it.
 */
package unnamed

import io.ktor.client.plugins.logging.LogLevel

internal class DiagnosticsCollector(
    private val verboseLogging: Boolean,
    private val log: LogSink,
    private val context: ArrayList<*>,
    private val logFilter: LogLevel,
) {
    suspend fun collect(key: CaptureKey, state: Payload) {
        if (!verboseLogging) return

        val lines = ArrayList<String>()
        val newState =
            DiagnosticsUtils.logContent(context, logFilter, LogPolicy.DEFAULT, state, lines)
        if (lines.size > 0) log.logger.log(lines.joinToString("\n"))

        if (newState != state) key.pipeline.proceedWith(newState)
    }

    suspend fun collect(key: ReportKey, call: LoggedCall) {
        if (verboseLogging || logFilter == LogLevel.NONE || call.attributes.contains(DiagnosticsUtils.disabledKey)) return

        try {
            key.pipeline.proceed()
        } catch (throwable: Throwable) {
            // Log the failure, then rethrow it
            val debugString = StringBuilder()
            // Reuses the buffer already stored on the call when there is one; otherwise it starts
            // a new buffer tied to the sink.
            val errorCapture =
                call.attributes.getOrNull(DiagnosticsUtils.bufferKey) ?: LogBuffer(log).apply { begin() }

            DiagnosticsUtils.appendFailure(
                logFilter,
                debugString,
                call.request,
                throwable,
            )
            errorCapture.log(debugString.toString())
            errorCapture.finish()
            throw throwable
        }
    }
}
