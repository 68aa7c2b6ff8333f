package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The app's one Ktor HttpClient (AndroidModule's single) under the name CommonModule resolves. */
typealias NetworkClient = HttpClient

/** The client's context, whose Job tells whether the client is still open. */
fun NetworkClient.coroutineContext(): CoroutineContext = this.coroutineContext

/**
 * Runs [request] on the client's engine, in the continuation-passing form the request lambda calls:
 * the response data, or the suspension marker.
 */
@OptIn(InternalAPI::class)
fun NetworkClient.execute(request: HttpRequestData, continuation: Continuation<Any?>): Any? {
    val call: suspend () -> Any? = { engine.execute(request) }
    return call.startCoroutineUninterceptedOrReturn(continuation)
}
