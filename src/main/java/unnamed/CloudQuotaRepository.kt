/*
 * Fetches the cloud quota over HTTP and publishes it as a StateFlow that starts at null. refresh
 * asks for JSON and treats any non-success status as a failure whose message carries the status
 * code and up to 200 characters of body. Only a success decoded into CloudQuota replaces the
 * flow's value.
 */
package unnamed

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.Serializable

/** Use of the remote services against their limit; both 0 when unknown. */
@Serializable
data class CloudQuota(
    val used: Long = 0L,
    val limit: Long = 0L,
)

/** The cloud quota, read from the catalog's host at start-up. */
class CloudQuotaRepository(
    private val client: HttpClient,
) {
    /**
     * Only refresh writes this; readers get the read-only view below.
     */
    private val _quota = MutableStateFlow<CloudQuota?>(null)

    /** Null until a refresh succeeds; a failed refresh keeps the last value. */
    val quota: StateFlow<CloudQuota?> = _quota.asStateFlow()

    /** Network, status and parsing errors are only logged. */
    suspend fun refresh() {
        runCatching {
            val response = client.get(QUOTA_URL) {
                headers.append(HttpHeaders.Accept, "application/json")
            }
            if (!response.status.isSuccess()) {
                // Reading the body of an error response can itself fail; the message then carries
                // an empty body rather than a second error.
                val body = runCatching { response.bodyAsText().take(200) }.getOrDefault("")
                error("HTTP ${response.status.value}: $body")
            }
            response.body<CloudQuota>()
        }.onSuccess { _quota.value = it }
            .onFailure { Log.w(TAG, "No se pudo actualizar la cuota: ${it.message}") }
    }

    private companion object {
        const val TAG = "CloudQuota"
        const val QUOTA_URL = "https://api.chat-models.example/quota"
    }
}
