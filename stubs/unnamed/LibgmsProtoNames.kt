// Stands in for the protobuf-javalite runtime under the invented names its copied generated
// messages and schema helpers use (Preferences, ProtoConfig, ContentWrapper2, ProtoListUtil,
// UnknownFieldSupport). The renamed classes cannot be the served runtime's, whose ByteString and
// builders Java cannot subclass under other names; no job runs them.
package unnamed

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

// --- GeneratedMessageLite as GeneratedBase / WrapperBase ---------------------------------------------

/** GeneratedMessageLite: dynamicMethod(n) answers MethodToInvoke n - 1 (5 = NEW_BUILDER). */
abstract class GeneratedBase {
    abstract fun dynamicMethod(method: Int): Any?

    fun createBuilder(): Any? = dynamicMethod(5)

    companion object {
        private val defaultInstances = ConcurrentHashMap<Class<*>, GeneratedBase>()

        @JvmStatic fun registerDefaultInstance(type: Class<*>, instance: GeneratedBase) {
            defaultInstances[type] = instance
        }

        @JvmStatic fun parserFor(type: Class<*>): Any? = notRun()

        @JvmStatic fun newParser(type: Class<*>): Any? = notRun()

        @JvmStatic fun parseMessage(defaultInstance: GeneratedBase, data: ByteArray, registry: ExtensionSet): GeneratedBase = notRun()
    }
}

/** GeneratedMessageLite.Builder over its message's default instance. */
open class WrapperBase(@JvmField val defaultInstance: GeneratedBase)

/** Preferences' builder. */
class DefaultInstanceFactory(defaultInstance: GeneratedBase) : WrapperBase(defaultInstance)

/** ProtoConfig's builder. */
class ProtoConfigBuilder(defaultInstance: GeneratedBase) : WrapperBase(defaultInstance)

/** RawMessageInfo(defaultInstance, info, objects). */
class RawMessageInfo(@JvmField val defaultInstance: GeneratedBase, @JvmField val info: String, @JvmField val objects: Array<Any?>)

/** ProtobufList. */
open class ProtoList : ArrayList<Any?>()

object ProtoLists {
    @JvmField val EMPTY = ProtoList()
}

/** Preferences' mode verifier: the five numbers 0 to 4. */
object ModeVerifier : EnumVerifier {
    override fun isInRange(number: Int): Boolean = number in 0..4
}

/** ProtoConfig's nested messages. */
class NestedMessage {
    companion object {
        private val DEFAULT_INSTANCE = NestedMessage()

        @JvmStatic fun getDefaultInstance(): NestedMessage = DEFAULT_INSTANCE
    }
}

class ExtraMessage {
    companion object {
        private val DEFAULT_INSTANCE = ExtraMessage()

        @JvmStatic fun getDefaultInstance(): ExtraMessage = DEFAULT_INSTANCE
    }
}

/** ExtensionRegistryLite. */
open class ExtensionSet

/** ExtensionRegistryLite's generated and empty registries. */
class ProtoRegistry : ExtensionSet() {
    companion object {
        @JvmField val INSTANCE = ProtoRegistry()

        @JvmField val EMPTY: ExtensionSet = ProtoRegistry()
    }
}

/** CodedInputStream's default recursion limit. */
object ProtoDefaults {
    const val DEFAULT_LIMIT: Int = 100
}

/** InvalidProtocolBufferException. */
open class ProtoParseException(message: String) : IOException(message)

// --- Schema helpers --------------------------------------------------------------------------------

/** ListFieldSchema's base. */
open class ProtoBase

/** UnsafeUtil. */
object MemoryAccess {
    @JvmStatic fun getObject(offset: Long, target: Any?): Any? = notRun()

    @JvmStatic fun putObject(offset: Long, target: Any?, value: Any?): Unit = notRun()
}

/** LazyStringList. */
interface ProtoListInterface

/** LazyStringArrayList. */
class GrowableList(capacity: Int) : ArrayList<Any?>(capacity)

/** PrimitiveNonBoxingCollection. */
interface RandomAccessMarker

/** ProtobufList. */
interface MutableProtoList : MutableList<Any?> {
    fun mutableCopyWithCapacity(capacity: Int): MutableProtoList
}

/** AbstractProtobufList: mutable = isMutable. */
abstract class ProtoListBase : java.util.AbstractList<Any?>() {
    @JvmField var mutable: Boolean = true
}

/** UnmodifiableLazyStringList. */
interface SizedCollection : List<Any?>

/** GeneratedMessageLite: its unknown fields. */
open class LiteMessage {
    @JvmField var unknownFields: UnknownFields = UnknownFields.EMPTY
}

/** UnknownFieldSetLite: storeField(tag, value) keeps each field in order. */
class UnknownFields {
    @JvmField var mutable: Boolean = true
    private val tags = ArrayList<Int>()
    private val values = ArrayList<Any?>()

    fun storeField(tag: Int, value: Any?) {
        tags.add(tag)
        values.add(value)
    }

    companion object {
        @JvmField val EMPTY = UnknownFields().apply { mutable = false }
    }
}

/** CodedInputStreamReader: tag = the last tag read, input = its CodedInputStream. */
open class FieldReader(@JvmField val input: Any?) {
    @JvmField var tag: Int = 0

    fun requireWireType(wireType: Int): Unit = notRun()

    fun readBytes(): ByteData = notRun()

    fun readFieldNumber(): Int = notRun()
}

/** CodedInputStream's fixed and varint reads. */
open class InputDecoder {
    open fun readInt64(): Long = notRun()

    open fun readFixed64(): Long = notRun()

    open fun readFixed32(): Int = notRun()
}

/** InvalidProtocolBufferException. */
class InvalidProtocolException(message: String) : IOException(message) {
    companion object {
        @JvmStatic fun invalidWireType(): InvalidProtocolException = InvalidProtocolException("Protocol message tag had invalid wire type.")
    }
}

// --- Shared with the MediaPipe protos --------------------------------------------------------------

/** Internal.EnumVerifier. */
interface EnumVerifier {
    fun isInRange(number: Int): Boolean
}

/** ByteString: immutable bytes. */
class ByteData private constructor(private val bytes: ByteArray) {
    fun toStringUtf8(): String = String(bytes, Charsets.UTF_8)

    fun toByteArray(): ByteArray = bytes.copyOf()

    fun size(): Int = bytes.size

    fun isEmpty(): Boolean = bytes.isEmpty()

    override fun equals(other: Any?): Boolean = other is ByteData && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    companion object {
        @JvmField val EMPTY = ByteData(ByteArray(0))

        @JvmStatic fun copyFromUtf8(text: String): ByteData = ByteData(text.toByteArray(Charsets.UTF_8))

        @JvmStatic fun copyFrom(bytes: ByteArray): ByteData = ByteData(bytes.copyOf())
    }
}
