// Stands in for the Ktor client and http names of ChatFlowCollector, DiagnosticsCollector and UrlBuilder.
// ResponseObserver, Logging and URLBuilder internals under invented names; no job runs them.
package unnamed

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.http.decodeURLPart
import io.ktor.http.decodeURLQueryComponent
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import io.ktor.util.pipeline.PipelineContext
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

// Ktor client ResponseObserver

/** HttpClient as a CoroutineScope. */
interface ScopeOwner {
    val scope: CoroutineScope
}

/** HttpResponse: payload = call, anchor = rawContent. */
interface InputChange {
    fun payload(): Any?

    fun anchor(): Any?
}

/** The response pipeline context: sink.send = proceedWith. */
interface Emitter {
    val sink: Channel

    interface Channel {
        suspend fun send(response: InputChange)
    }
}

/** response.isSaved. */
object ChangeChecks {
    @JvmStatic fun test(response: InputChange): Boolean = notRun()
}

/** ByteReadChannel.split. */
object Splitter {
    @JvmStatic fun split(channel: Any?, response: InputChange): Pair<Any?, Any?> = notRun()
}

/** The content a wrapped call reads (part, kind). */
class PartSelector(@JvmField val part: Any?, @JvmField val kind: Int)

/** call.wrapWithContent(content).response. */
class ChangeBuilder(@JvmField val call: Any?, @JvmField val selector: PartSelector) {
    fun build(): InputChange = notRun()

    companion object {
        @JvmStatic fun from(call: Any?, selector: PartSelector): ChangeBuilder = ChangeBuilder(call, selector)
    }
}

/** The default context the observer runs in. */
object FallbackContext {
    @JvmField val instance: CoroutineContext = EmptyCoroutineContext
}

/** The key of a caller's context element for the observer. */
object ContextOverride {
    @JvmField val key: CoroutineContext.Key<CoroutineContext.Element> = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

// Ktor client Logging

/** The plugin's logger. */
interface LogSink {
    val logger: Logger
}

/** LoggingFormat. */
enum class LogPolicy { DEFAULT, OKHTTP }

/** OutgoingContent. */
interface Payload

/** The request body hook's context. */
interface CaptureKey {
    val pipeline: PipelineContext<Any, Any>
}

/** The send hook's context. */
interface ReportKey {
    val pipeline: PipelineContext<Any, Any>
}

/** The call a failure is logged for. */
interface LoggedCall {
    val attributes: Attributes
    val request: Any?
}

/** HttpClientCallLogger: the lines of one call, written to the logger at finish. */
class LogBuffer(private val sink: LogSink) {
    private val lines = StringBuilder()

    fun begin() {
        lines.setLength(0)
    }

    fun log(message: String) {
        lines.append(message.trim()).append('\n')
    }

    fun finish() {
        if (lines.isNotEmpty()) sink.logger.log(lines.toString().trim())
    }
}

/** Logging helpers: logContent = the body logging, appendFailure = logRequestException, the keys = DisableLogging, ClientCallLogger. */
object DiagnosticsUtils {
    @JvmField val disabledKey: AttributeKey<Unit> = AttributeKey("DisableLogging")
    @JvmField val bufferKey: AttributeKey<LogBuffer> = AttributeKey("CallLogger")

    @JvmStatic fun logContent(context: ArrayList<*>, filter: LogLevel, policy: LogPolicy, content: Payload, lines: MutableList<String>): Payload =
        notRun()

    @JvmStatic fun appendFailure(filter: LogLevel, out: StringBuilder, request: Any?, cause: Throwable) {
        if (filter.info) out.append("REQUEST ").append(request).append(" failed with exception: ").append(cause)
    }
}

// Ktor http URLBuilder

/** URLProtocol(name, defaultPort). */
class UrlProtocol(@JvmField val name: String, @JvmField val defaultPort: Int) {
    companion object {
        @JvmField val HTTP = UrlProtocol("http", 80)
    }
}

/** Parameters. */
abstract class UrlParameters {
    companion object {
        @JvmField val COMPANION: Companion = this
    }
}

/** EmptyParameters. */
object EmptyUrlParameters : UrlParameters()

/** Url(protocol, host, specifiedPort, pathSegments, parameters, fragment, user, password, urlString). */
class Url(
    @JvmField val protocol: UrlProtocol?,
    @JvmField val host: String,
    @JvmField val specifiedPort: Int,
    @JvmField val pathSegments: List<*>,
    @JvmField val parameters: UrlParameters,
    @JvmField val fragment: String,
    @JvmField val user: String?,
    @JvmField val password: String?,
    @JvmField val urlString: String,
) {
    override fun toString(): String = urlString
}

/** ParametersBuilderImpl (the merged variant's kind). */
class StringValuesStore(@JvmField val kind: Byte)

/** UrlDecodedParametersBuilder over its encoded target. */
class TaggedWrapper(@JvmField val target: Any?, @JvmField val kind: Byte)

/** Set<Byte>. */
interface ByteSet : Set<Byte>

/** Codecs: the URL alphabet, the protocol-part characters, percent-encoding and decoding. */
object UrlEncoding {
    private class Bytes(bytes: Set<Byte>) : ByteSet, Set<Byte> by bytes

    private fun bytesOf(chars: String): ByteSet = Bytes(chars.map { it.code.toByte() }.toSet())

    @JvmField val URL_ALPHABET: ByteSet = bytesOf(('a'..'z').joinToString("") + ('A'..'Z').joinToString("") + ('0'..'9').joinToString(""))
    @JvmField val SAFE_CHARS: ByteSet = bytesOf(":/?#[]@!$&'()*+,;=-._~")

    @JvmStatic fun appendPercentEncoded(out: StringBuilder, b: Byte) {
        val code = b.toInt() and 0xff
        out.append('%').append("0123456789ABCDEF"[code shr 4]).append("0123456789ABCDEF"[code and 15])
    }

    @JvmStatic fun decodePart(text: String): String = text.decodeURLPart()

    /** decodeURLQueryComponent with the defaults the mask asks for. */
    @JvmStatic fun decodeQueryComponent(start: Int, end: Int, mask: Int, text: String): String = text.decodeURLQueryComponent()
}

/** decodeParameters. */
object ParameterDecoding {
    @JvmStatic fun decode(parameters: StringValuesStore): UrlParameters = notRun()
}

/** URLBuilder.appendTo. */
object UrlFormatter {
    @JvmStatic fun appendTo(builder: UrlBuilder, out: StringBuilder): Unit = notRun()
}

/** URLBuilder.takeFrom(urlString). */
object UrlParsing {
    @JvmStatic fun takeFrom(builder: UrlBuilder, url: String): UrlBuilder = notRun()
}

/** String.toByteArray(charset). */
object CharsetSupport {
    @JvmStatic fun toBytes(text: String, charset: Charset): ByteArray = text.toByteArray(charset)
}

object TextCharsets {
    @JvmField val UTF_8: Charset = Charsets.UTF_8
}

/** collectionSizeOrDefault. */
object CollectionSizes {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** The argument failure of an outlined require. */
object ArgumentChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

/** prefix + number. */
object TextJoin {
    @JvmStatic fun withNumber(value: Int, prefix: String): String = prefix + value

    /** A data class's toString tail: appends value and tail, gives the text. */
    @JvmStatic fun appendTail(builder: StringBuilder, value: Any?, tail: String): String = builder.append(value).append(tail).toString()
}
