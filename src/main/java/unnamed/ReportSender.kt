package unnamed

import com.dorlaza.iachat.data.remote.ReportPayload
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class ReportSender(
    private val client: HttpClient
) {
    /**
     * Network errors, non-2xx statuses and cancellation all come back as a failed Result instead
     * of being thrown.
     */
    suspend fun send(payload: ReportPayload): Result<Unit> = runCatching {
        val response = client.post {
            method = HttpMethod.Post
            url(REPORT_URL)
            contentType(ContentType.Application.Json)
            header("x-platform", "android")
            setBody(payload)
        }
        // Any 2xx status counts as success, and the response body is then never read.
        if (response.status.isSuccess()) return@runCatching
        // At most the first 200 characters of the error body; empty if it cannot be read
        val body = runCatching { response.bodyAsText(Charsets.UTF_8).take(200) }.getOrDefault("")
        // The message looks like "HTTP 503: <body prefix>".
        throw IllegalStateException("HTTP ${response.status.value}: $body")
    }

    /**
     * Continuation-passing form the merged lambdas call: returns at once or resumes with a ResultBox
     * holding Unit, or a FailureResult when sending failed.
     */
    fun send(payload: ReportPayload, continuation: Any?): Any? =
        callSuspending(continuation) { ResultBox(send(payload).fold({ it }, { FailureResult(it) })) }

    private companion object {
        const val REPORT_URL = "https://api.reports.example/chat/report"
    }
}
