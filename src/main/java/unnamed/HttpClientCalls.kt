/*
 * Exposes an HttpClient's coroutine context, and a way to run a request straight on the client's
 * engine.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The client's context, whose Job tells whether the client is still open. */
fun HttpClient.coroutineContext(): CoroutineContext = this.coroutineContext

/**
 * Runs [request] on the client's engine, in the continuation-passing form the request lambda calls:
 * the response data, or the suspension marker.
 */
@OptIn(InternalAPI::class)
fun HttpClient.execute(request: HttpRequestData, continuation: Continuation<Any?>): Any? {
    val call: suspend () -> Any? = { engine.execute(request) }
    // An unintercepted start runs the engine call at once on the calling thread. If it suspends,
    // the response reaches the continuation later, so a suspension-marker return is not data.
    return call.startCoroutineUninterceptedOrReturn(continuation)
}
