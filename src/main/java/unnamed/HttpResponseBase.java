/*
 * Abstract HTTP response exposing its request, body channel, headers, trailers, protocol and
 * status, and acting as both an insets holder and a coroutine scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public abstract class HttpResponseBase
implements WindowInsetsHolder,
CoroutineScope {
    public abstract HttpRequest getRequest();

    public abstract ChannelProducer getBody();

    public abstract HeaderSet getHeaders();

    public abstract HeaderSet getTrailers();

    public abstract Protocol getProtocol();

    public abstract ResponseStatus getStatus();

    @Override
    public final String toString() {
        // Shows only the request path and the protocol.
        return "HttpResponse[" + this.getRequest().getUrl().getPath() + ", " + this.getProtocol() + "]";
    }
}
