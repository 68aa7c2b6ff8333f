// Stands in for the protobuf-javalite runtime under the invented names its copied generated
// messages and schema helpers use (MemoryProto, VectorStoresProto, Preferences, ProtoConfig,
// LiteMessageBuilder, ProtoListUtil, UnknownFieldSupport). The renamed classes cannot be the served
// runtime's, whose ByteString and builders Java cannot subclass under other names. Lists, builders'
// setters and byte strings work; parsing and merging are not run (no job runs these files).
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
class RawMessageInfo(@JvmField val defaultInstance: Any, @JvmField val info: String, @JvmField val objects: Array<Any?>)

/** ProtobufList. */
open class ProtoList : ArrayList<Any?>()

object ProtoLists {
    /**
     * Protobuf's empty ProtobufArrayList is immutable and throws UnsupportedOperationException on
     * add. This shared EMPTY is a plain mutable ArrayList, so an add through it changes the list
     * for every holder of EMPTY.
     */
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

    /**
     * UnknownFieldSetLite.storeField throws UnsupportedOperationException on an immutable set.
     * This ignores mutable, so even the shared EMPTY, created with mutable false, stores the
     * field.
     */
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

// --- The runtime VectorStoresProto names (GeneratedMessageLite = BaseMessage, its Builder =
// AbstractBuilder, AbstractMessageLite = ProtoUtil and its Builder = MessageBuilder, MessageLite and
// MessageLite.Builder = MessageLiteBuilder). MemoryProto's names extend these (further below).

/** GeneratedMessageLite.MethodToInvoke. */
enum class MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER,
}

/** Parser. */
interface Parser

/** ExtensionRegistryLite. */
open class ExtensionRegistryLite

/** CodedInputStream. */
open class CodedInputStream

/** InvalidProtocolBufferException. */
open class InvalidProtocolBufferException(message: String) : IOException(message)

/** ByteString: immutable bytes. */
class ByteString private constructor(private val bytes: ByteArray) {
    fun toStringUtf8(): String = String(bytes, Charsets.UTF_8)

    fun size(): Int = bytes.size

    override fun equals(other: Any?): Boolean = other is ByteString && bytes.contentEquals(other.bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    companion object {
        @JvmField val EMPTY = ByteString(ByteArray(0))

        @JvmStatic fun copyFromUtf8(text: String): ByteString = ByteString(text.toByteArray(Charsets.UTF_8))
    }
}

/** Internal.EnumLite. */
interface EnumLite {
    fun getNumber(): Int
}

/** Internal.EnumLiteMap. */
interface EnumLiteMap {
    fun findValueByNumber(number: Int): EnumLite?
}

/** Internal.ProtobufList. */
interface ProtobufList<E> : MutableList<E>

/** Internal.ProtobufList under MemoryProto's name. */
interface ObjectList<E> : ProtobufList<E>

/** AbstractProtobufList: isMutable. */
abstract class ListBase<E> : java.util.AbstractList<E>() {
    @JvmField var isMutable: Boolean = true
}

/** ProtobufArrayList. */
class ProtoArrayList<E>(private val elements: ArrayList<E>) : ListBase<E>(), ObjectList<E> {
    override val size: Int get() = elements.size

    override fun get(index: Int): E = elements[index]

    override fun set(index: Int, element: E): E = elements.set(index, element)

    /**
     * No write here consults isMutable, so the lists from emptyProtobufList accept adds, whereas
     * protobuf's ProtobufArrayList throws UnsupportedOperationException on an immutable list.
     * modCount is never raised either, so AbstractList's iterators do not detect changes made
     * during iteration.
     */
    override fun add(index: Int, element: E) = elements.add(index, element)

    override fun removeAt(index: Int): E = elements.removeAt(index)
}

/** Internal.FloatList (elements nullable here only so that Kotlin keeps the boxed List signatures). */
interface FloatList : ObjectList<Float?>

/** FloatArrayList: the float reads and writes without boxing. */
class FloatArrayList(private var elements: FloatArray, private var count: Int) : ListBase<Float?>(), FloatList {
    override val size: Int get() = count

    override fun get(index: Int): Float = getFloat(index)

    override fun set(index: Int, element: Float?): Float = setFloat(index, element!!)

    /**
     * As in ProtoArrayList, add, set and removeAt ignore isMutable, so the list from
     * emptyFloatList grows here, where protobuf's FloatArrayList throws on an immutable list.
     */
    override fun add(index: Int, element: Float?) {
        if (index < 0 || index > count) throw IndexOutOfBoundsException("Index:$index, Size:$count")
        if (count == elements.size) elements = elements.copyOf(count * 3 / 2 + 1)
        System.arraycopy(elements, index, elements, index + 1, count - index)
        elements[index] = element!!
        count++
    }

    override fun removeAt(index: Int): Float {
        val old = getFloat(index)
        System.arraycopy(elements, index + 1, elements, index, count - index - 1)
        count--
        return old
    }

    fun getFloat(index: Int): Float {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("Index:$index, Size:$count")
        return elements[index]
    }

    fun setFloat(index: Int, element: Float): Float {
        val old = getFloat(index)
        elements[index] = element
        return old
    }

    fun addFloat(element: Float) = add(count, element)
}

/** MessageLiteOrBuilder. */
interface MessageLiteOrBuilder {
    fun getDefaultInstanceForType(): MessageLite

    fun isInitialized(): Boolean
}

/** MessageLite. */
interface MessageLite : MessageLiteOrBuilder {
    fun newBuilderForType(): MessageLiteBuilder

    fun toBuilder(): MessageLiteBuilder

    fun getParserForType(): Parser
}

/** MessageLite.Builder. */
interface MessageLiteBuilder : MessageLiteOrBuilder {
    fun build(): MessageLite

    fun buildPartial(): MessageLite

    fun clear(): MessageLiteBuilder

    @Throws(IOException::class)
    fun mergeFrom(input: CodedInputStream, registry: ExtensionRegistryLite): MessageLiteBuilder

    fun mergeFrom(message: MessageLite): MessageLiteBuilder

    @Throws(IOException::class)
    fun mergeFrom(bytes: ByteString, registry: ExtensionRegistryLite): MessageLiteBuilder

    @Throws(IOException::class)
    fun mergeFrom(bytes: ByteArray, offset: Int, length: Int): MessageLiteBuilder

    @Throws(IOException::class)
    fun mergeFrom(bytes: ByteArray, offset: Int, length: Int, registry: ExtensionRegistryLite): MessageLiteBuilder
}

/** AbstractMessageLite: addAll and the UTF-8 check. */
abstract class ProtoUtil : MessageLite {
    fun checkByteStringIsUtf8(bytes: ByteString): Unit = notRun()

    companion object {
        // Null elements are added as they are. Protobuf's addAll throws NullPointerException
        // naming the index of the first null and removes the elements it had already added.
        @JvmStatic fun <T> addAll(values: Iterable<T>, list: MutableList<in T>) {
            for (value in values) list.add(value)
        }
    }
}

/** AbstractMessageLite.Builder: the merge overloads the generated builders reach through super. */
abstract class MessageBuilder : MessageLiteBuilder {
    abstract fun internalMergeFrom(message: ProtoUtil): MessageBuilder

    @Throws(IOException::class)
    abstract fun mergeFromCodedInputWithRegistryAsBuilder(input: CodedInputStream, registry: ExtensionRegistryLite): MessageBuilder

    fun mergeFrom(input: CodedInputStream): MessageBuilder = notRun()

    fun mergeFrom(bytes: ByteString): MessageBuilder = notRun()

    fun mergeFrom(bytes: ByteArray): MessageBuilder = notRun()

    fun mergeFrom(bytes: ByteArray, registry: ExtensionRegistryLite): MessageBuilder = notRun()

    fun mergeFrom(input: java.io.InputStream): MessageBuilder = notRun()

    fun mergeFrom(input: java.io.InputStream, registry: ExtensionRegistryLite): MessageBuilder = notRun()
}

/** GeneratedMessageLite.DefaultInstanceBasedParser. */
class DefaultInstanceParser(@JvmField val defaultInstance: BaseMessage) : Parser

/** GeneratedMessageLite: the generated message answers dynamicMethod; parsing is not run here. */
abstract class BaseMessage : ProtoUtil() {
    /**
     * isInitialized below is true only when the memoized byte is 1. Any other value gives false
     * with no check of required fields, whereas GeneratedMessageLite computes and memoizes the
     * answer when the byte is neither 0 nor 1.
     */
    abstract fun dynamicMethod(method: MethodToInvoke, arg0: Any?, arg1: Any?): Any?

    override fun isInitialized(): Boolean =
        (dynamicMethod(MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED, null, null) as Byte).toInt() == 1

    override fun getParserForType(): Parser = dynamicMethod(MethodToInvoke.GET_PARSER, null, null) as Parser

    fun createBuilder(): AbstractBuilder = dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null) as AbstractBuilder

    fun createBuilder(prototype: BaseMessage): AbstractBuilder = notRun()

    open fun getDefaultInstanceForTypeBase(): BaseMessage =
        dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE, null, null) as BaseMessage

    fun newBuilderForTypeBase(): AbstractBuilder = createBuilder()

    fun toBuilderBase(): AbstractBuilder = notRun()

    companion object {
        private val defaultInstances = ConcurrentHashMap<Class<*>, BaseMessage>()

        @JvmStatic fun registerDefaultInstance(type: Class<*>, instance: BaseMessage) {
            defaultInstances[type] = instance
        }

        @JvmStatic fun <E> emptyProtobufList(): ProtobufList<E> = ProtoArrayList<E>(ArrayList()).apply { isMutable = false }

        @JvmStatic fun <E> mutableCopy(list: ProtobufList<E>): ProtobufList<E> = ProtoArrayList(ArrayList(list))

        @JvmStatic fun newMessageInfo(defaultInstance: BaseMessage, info: String, objects: Array<Any?>): Any? =
            RawMessageInfo(defaultInstance, info, objects)

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, data: java.nio.ByteBuffer): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, data: java.nio.ByteBuffer, registry: ExtensionRegistryLite): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, data: ByteString): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, data: ByteString, registry: ExtensionRegistryLite): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, data: ByteArray): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, data: ByteArray, registry: ExtensionRegistryLite): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, input: java.io.InputStream): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, input: java.io.InputStream, registry: ExtensionRegistryLite): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, input: CodedInputStream): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseFrom(defaultInstance: T, input: CodedInputStream, registry: ExtensionRegistryLite): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseDelimitedFrom(defaultInstance: T, input: java.io.InputStream): T = notRun()

        @JvmStatic fun <T : BaseMessage> parseDelimitedFrom(defaultInstance: T, input: java.io.InputStream, registry: ExtensionRegistryLite): T = notRun()
    }
}

/**
 * GeneratedMessageLite.Builder: instance is a fresh mutable message that the setters change; after a
 * build it is shared with the built message, and the copy a further change needs is not made here.
 */
abstract class AbstractBuilder(@JvmField val defaultInstance: BaseMessage) : MessageBuilder() {
    @JvmField var instance: BaseMessage =
        defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null) as BaseMessage

    private var built = false

    fun copyOnWrite() {
        if (built) notRun()
    }

    /**
     * Unlike GeneratedMessageLite.Builder.build, this does not throw UninitializedMessageException
     * for a message that reports itself uninitialized. It returns whatever buildPartialBase gives.
     */
    open fun buildBase(): BaseMessage = buildPartialBase()

    /**
     * Protobuf's buildPartial makes the instance immutable before returning it. Here the instance
     * stays mutable, and only the built flag records the build.
     */
    open fun buildPartialBase(): BaseMessage {
        built = true
        return instance
    }

    open fun getDefaultInstanceForTypeBase(): BaseMessage = defaultInstance

    open fun cloneBase(): AbstractBuilder = notRun()

    override fun clear(): AbstractBuilder {
        instance = defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null) as BaseMessage
        built = false
        return this
    }

    override fun isInitialized(): Boolean = instance.isInitialized()

    fun internalMergeFrom(message: BaseMessage): AbstractBuilder = notRun()

    fun mergeFromCodedInputRegistryBase(input: CodedInputStream, registry: ExtensionRegistryLite): AbstractBuilder = notRun()

    fun mergeFromBytesRangeBase(bytes: ByteArray, offset: Int, length: Int): AbstractBuilder = notRun()

    fun mergeFromBytesRangeRegistryBase(bytes: ByteArray, offset: Int, length: Int, registry: ExtensionRegistryLite): AbstractBuilder = notRun()

    fun mergeFromMessageBase(message: MessageLite): AbstractBuilder = notRun()

    fun mergeFromByteStringRegistryBase(bytes: ByteString, registry: ExtensionRegistryLite): AbstractBuilder = notRun()
}

// --- The runtime MemoryProto names, as subtypes of the ones above: MessageBase / BuilderBase =
// GeneratedMessageLite and its Builder, Message / PartialMessageOrBuilder = MessageLite and
// MessageLiteOrBuilder, Internal = AbstractMessageLite's statics, MethodKind = MethodToInvoke,
// InputReader = CodedInputStream, ExtensionRegistry = ExtensionRegistryLite, ParseException =
// InvalidProtocolBufferException, NumberedEnum / EnumValueMap = EnumLite / EnumLiteMap.

enum class MethodKind {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER,
}

open class ExtensionRegistry : ExtensionRegistryLite()

open class InputReader

open class ParseException(message: String) : InvalidProtocolBufferException(message)

interface NumberedEnum : EnumLite

interface EnumValueMap : EnumLiteMap

interface PartialMessageOrBuilder : MessageLiteOrBuilder {
    override fun getDefaultInstanceForType(): Message
}

interface Message : MessageLite, PartialMessageOrBuilder

interface Internal {
    companion object {
        @JvmStatic fun checkByteStringIsUtf8(bytes: ByteData): Unit = notRun()

        @JvmStatic fun <T> addAll(values: Iterable<T>, list: MutableList<in T>) = ProtoUtil.addAll(values, list)
    }
}

abstract class MessageBase : BaseMessage(), Message, Internal {
    abstract fun dynamicMethod(method: MethodKind, arg0: Any?, arg1: Any?): Any?

    override fun dynamicMethod(method: MethodToInvoke, arg0: Any?, arg1: Any?): Any? =
        dynamicMethod(MethodKind.values()[method.ordinal], arg0, arg1)

    override fun getDefaultInstanceForTypeBase(): MessageBase = super.getDefaultInstanceForTypeBase() as MessageBase

    companion object {
        @JvmStatic fun <E> emptyProtobufList(): ObjectList<E> = ProtoArrayList<E>(ArrayList()).apply { isMutable = false }

        @JvmStatic fun emptyFloatList(): FloatList = FloatArrayList(FloatArray(0), 0).apply { isMutable = false }

        @JvmStatic fun <E> mutableCopy(list: ObjectList<E>): ObjectList<E> = ProtoArrayList(ArrayList(list))

        /**
         * The copy's capacity equals the source's size, so the first add reallocates, while
         * protobuf's mutableCopy asks for twice the size, or 10 when the list is empty. The
         * elements copied are the same.
         */
        @JvmStatic fun mutableCopy(list: FloatList): FloatList = FloatArrayList(FloatArray(list.size) { list[it]!! }, list.size)

        @JvmStatic fun <T : MessageBase> parseFrom(defaultInstance: T, data: ByteData): T = notRun()

        @JvmStatic fun <T : MessageBase> parseFrom(defaultInstance: T, data: ByteData, registry: ExtensionRegistry): T = notRun()

        @JvmStatic fun <T : MessageBase> parseFrom(defaultInstance: T, input: InputReader): T = notRun()

        @JvmStatic fun <T : MessageBase> parseFrom(defaultInstance: T, input: InputReader, registry: ExtensionRegistry): T = notRun()
    }
}

abstract class BuilderBase(defaultInstance: MessageBase) : AbstractBuilder(defaultInstance) {
    override fun buildBase(): MessageBase = super.buildBase() as MessageBase

    override fun buildPartialBase(): MessageBase = super.buildPartialBase() as MessageBase

    override fun cloneBase(): BuilderBase = notRun()

    fun getBuilderDefaultInstanceForType(): MessageBase = defaultInstance as MessageBase

    fun internalMergeFrom(message: MessageBase): AbstractBuilder = notRun()

    abstract fun internalMergeFrom(message: Internal): AbstractBuilder

    @Throws(IOException::class)
    abstract fun mergeFromAsAbstract(input: InputReader, registry: ExtensionRegistry): AbstractBuilder

    @Throws(IOException::class)
    abstract fun mergeFrom(bytes: ByteArray, offset: Int, length: Int, registry: ExtensionRegistry): AbstractBuilder

    @Throws(IOException::class)
    abstract fun mergeFrom(bytes: ByteData, registry: ExtensionRegistry): MessageBuilder

    @Throws(IOException::class)
    abstract fun mergeFrom(input: InputReader, registry: ExtensionRegistry): MessageBuilder

    abstract fun mergeFrom(message: Message): MessageBuilder

    fun mergeFrom(bytes: ByteData): MessageBuilder = notRun()

    fun mergeFrom(input: InputReader): MessageBuilder = notRun()

    fun mergeFromArrayRange(bytes: ByteArray, offset: Int, length: Int): AbstractBuilder = notRun()

    fun mergeFromArrayRange(bytes: ByteArray, offset: Int, length: Int, registry: ExtensionRegistry): AbstractBuilder = notRun()

    fun mergeFromByteData(bytes: ByteData, registry: ExtensionRegistry): MessageBuilder = notRun()

    fun mergeFromInput(input: InputReader, registry: ExtensionRegistry): AbstractBuilder = notRun()

    fun mergeFromMessage(message: Message): MessageBuilder = notRun()

    override fun mergeFrom(input: CodedInputStream, registry: ExtensionRegistryLite): MessageLiteBuilder = notRun()

    override fun mergeFrom(message: MessageLite): MessageLiteBuilder = notRun()

    override fun mergeFrom(bytes: ByteString, registry: ExtensionRegistryLite): MessageLiteBuilder = notRun()

    override fun mergeFrom(bytes: ByteArray, offset: Int, length: Int, registry: ExtensionRegistryLite): MessageLiteBuilder = notRun()

    override fun internalMergeFrom(message: ProtoUtil): MessageBuilder = notRun()

    override fun mergeFromCodedInputWithRegistryAsBuilder(input: CodedInputStream, registry: ExtensionRegistryLite): MessageBuilder = notRun()
}
