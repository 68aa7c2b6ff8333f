/*
 * Requests the model manifest over HTTP with a JSON Accept header and deserializes the body into
 * ModelManifestDto. Every failure, including a non-2xx status, comes back as a failed Result.
 */
package unnamed

import com.dorlaza.iachat.data.remote.dto.ModelManifestDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders

public class ModelManifestFetcher(private val client: HttpClient) {
    public suspend fun fetchManifest(): Result<ModelManifestDto> = runCatching {
        val resp: HttpResponse = client.get("https://api.chat-models.example/models?v=2") {
            headers.append(HttpHeaders.Accept, "application/json")
        }

        if (resp.status.value !in 200..299) {
            // Only the first 200 characters of the error body are reported
            val body = runCatching { resp.bodyAsText().take(200) }.getOrDefault("")

            // For example, a 404 yields the message "HTTP 404: " followed by the body excerpt. If
            // the body cannot be read, the excerpt is empty.
            error("HTTP ${resp.status.value}: $body")
        }

        resp.body<ModelManifestDto>()
    }

    private companion object
}
