// Stands in for the okio, Ktor, kotlin stdlib/reflect, coroutines and serialization names of the copied network library files.
// They come under invented or short names; no job runs them.
package unnamed

import io.ktor.http.Headers
import io.ktor.http.Parameters
import io.ktor.util.StringValuesImpl
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.full.createType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector

// okio

/** okio.Sink. */
interface Sink : okio.Sink

// Ktor http / util

/** StringValuesImpl (HeadersImpl's base), map first. */
@Suppress("UNCHECKED_CAST")
open class HeadersBase(map: Map<*, *>, caseInsensitive: Boolean) :
    StringValuesImpl(caseInsensitive, map as Map<String, List<String>>)

/** io.ktor.http.Headers. */
interface HeadersInterface : Headers

/** StringValuesImpl (ParametersImpl's base), map first. */
@Suppress("UNCHECKED_CAST")
open class ValuesMapImpl(map: Map<*, *>, caseInsensitive: Boolean) :
    StringValuesImpl(caseInsensitive, map as Map<String, List<String>>)

/** io.ktor.http.Parameters. */
interface ParameterValues : Parameters

/** What HttpMessage's header getter returns (WindowInsetsHolder.getInsets). */
interface InsetsCompat

/** PipelinePhase. */
open class NamedPhase(@JvmField val name: String, @JvmField val kind: Byte) {
    override fun toString(): String = "Phase('$name')"
}

/** Pipeline(vararg phases): isEnabled = developmentMode. */
abstract class PhasePipeline(vararg phases: NamedPhase) {
    @JvmField val phases: List<NamedPhase> = phases.toList()

    open fun isEnabled(): Boolean = false
}

// kotlin stdlib

/** The index-out-of-bounds failure of an outlined range check. */
object IndexChecks {
    @JvmStatic fun fail(): Nothing = throw IndexOutOfBoundsException()
}

/** ByteStreams.read: reads until len bytes or the end; returns the count read. */
object ByteStreams {
    /**
     * Guava's ByteStreams.read first rejects a negative length and offsets outside the buffer.
     * Here a negative length returns 0 at once, and bad offsets fail only inside input.read.
     */
    @JvmStatic fun readUpTo(input: InputStream, buffer: ByteArray, offset: Int, length: Int): Int {
        var total = 0
        while (total < length) {
            val count = input.read(buffer, offset + total, length - total)
            if (count < 0) break
            total += count
        }
        return total
    }
}

/** The key order a KeyOrderComparator sorts by. */
interface KeySelector {
    fun indexOf(key: Any?): Int
}

/** Map.Entry. */
interface KeyedEntry : Map.Entry<Any?, Any?>

/**
 * FunctionReferenceImpl(arity, owner, name, signature, flags) as the reference's description only:
 * its subclasses implement Function1 or Function2 themselves with type arguments.
 */
open class MethodReferenceBase(
    @JvmField val arity: Int,
    @JvmField val owner: Class<*>,
    @JvmField val name: String,
    @JvmField val signature: String,
    @JvmField val flags: Int,
) {
    /**
     * Kotlin's FunctionReference describes a constructor reference as a constructor, and with
     * kotlin-reflect present it prints the function itself. This text is always the same.
     */
    override fun toString(): String = "function $name (Kotlin reflection is not available)"
}

/** Function1. */
interface SingleArgFunction : Function1<Any?, Any?>

/** kotlin.jvm.internal.FunctionReferenceImpl, as IteratorFunction extends it. */
abstract class FunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags)

/** Sequence. */
interface IterableSource : Sequence<Any?>

/** kotlin-reflect FqName. */

// kotlinx.coroutines

/** CoroutineDispatcher. */
abstract class nz0 : CoroutineDispatcher()

/** CoroutineContext. */
interface lz0 : kotlin.coroutines.CoroutineContext, unnamed.CoroutineContext {
    fun y(initial: Any?, operation: Any?): Any? = notRun()

    fun J(context: lz0): lz0 = notRun()

    override fun M(key: Any?): Any? = notRun()

    override fun J(element: Any?): unnamed.CoroutineContext = notRun()
}

/** IncompleteStateBox. */
class BoxedState(@JvmField val state: Any?)

/** The upstream flow of ActionDispatcher: run = collect. */
interface ActionUpstream {
    suspend fun run(collector: FlowCollector<Any?>)
}

/** The collector ActionDispatcher hands upstream: it forwards each value to emitter. */
class ActionRequest(@JvmField val emitter: FlowCollector<Any?>, @JvmField val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = emitter.emit(value)
}

// kotlinx.serialization json

/** CharMappings.CHAR_TO_TOKEN: the token class of each char below '~'. */
object CharTokens {
    @JvmField val table: ByteArray = ByteArray(126).also { table ->
        for (c in 0 until 0x20) table[c] = 127
        table['\t'.code] = 3
        table['\n'.code] = 3
        table['\r'.code] = 3
        table[' '.code] = 3
        table['"'.code] = 1
        table['\\'.code] = 2
        table[','.code] = 4
        table[':'.code] = 5
        table['{'.code] = 6
        table['}'.code] = 7
        table['['.code] = 8
        table[']'.code] = 9
    }
}

/** combine's flow (collected through invoke). */
interface SuspendTarget {
    suspend fun invoke(collector: FlowCollector<Any?>)
}

/** combine's arrayFactory lambda: an array of nulls, one slot per flow. */
class ArrayRanges(@JvmField val steps: Array<SuspendTarget>, @JvmField val kind: Int) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(steps.size)
}

/** combine's transform lambda (kind, arity, completion). */
class NoMoreSteps(@JvmField val kind: Int, @JvmField val arity: Int, @JvmField val completion: Any?)

/** combineInternal(flows, arrayFactory, transform). */
suspend fun runSteps(collector: FlowCollector<Any?>, label: ArrayRanges, more: NoMoreSteps, steps: Array<SuspendTarget>): Unit =
    notRun()

/** SequenceScope of an index scan: send = yield. */
interface YieldScope<T> {
    suspend fun send(value: T)
}

/** The owner of an index scan: entries of 6-int records and each key's offset. */
interface IndexScanner {
    val entries: List<IntArray>

    fun offsetAt(key: Int): Int
}

/** MutableOrderedScatterSet seen by its iterator: state = slots (links packed), head, items. */
class PageBuffer(@JvmField val state: State) {
    class State(@JvmField val slots: LongArray, @JvmField val head: Int, @JvmField val items: Array<Any?>)
}

/** The ordered set iterator's current index. */
interface PageSink {
    var currentSink: Int
}

/** The timeout exception of a delayed callback. */
class jn4(millis: Long) : CancellationException("Timed out waiting for $millis ms")

/** kotlinx.io Buffer of a byte channel. */
class p40

// Ktor client / kotlin reflect types

/** KClass as kotlin.jvm.internal.Reflection gives it. */
class ClassRef(@JvmField val kclass: KClass<*>)

/** KType. */
class ReflectedType(@JvmField val type: KType)

/** KTypeProjection. */
class TypeArgument(@JvmField val projection: KTypeProjection) {
    companion object {
        @JvmField val STAR = TypeArgument(KTypeProjection.STAR)
    }
}

object TypeArguments {
    @JvmStatic fun invariant(type: ReflectedType): TypeArgument = TypeArgument(KTypeProjection.invariant(type.type))
}

/** ReflectionFactory: classOf = getOrCreateKotlinClass, typeOf = createType, wrap = platformType. */
open class ReflectionTypes {
    fun classOf(type: Class<*>): ClassRef = ClassRef(type.kotlin)

    fun typeOf(classifier: ClassRef, arguments: List<TypeArgument>, nullable: Boolean): ReflectedType =
        ReflectedType(classifier.kclass.createType(arguments.map { it.projection }, nullable))

    fun wrap(type: ReflectedType): ReflectedType = type
}

/** kotlin.jvm.internal.Reflection: FACTORY and typeOf(class, arguments). */
object ReflectionSupport {
    @JvmField val FACTORY = ReflectionTypes()

    @JvmStatic fun typeOf(type: Class<*>, vararg arguments: TypeArgument): ReflectedType =
        FACTORY.typeOf(ClassRef(type.kotlin), arguments.toList(), false)
}

/** TypeInfo(type, nullable, kotlinType). */
class TypeDescriptor(@JvmField val type: ClassRef, @JvmField val nullable: Boolean, @JvmField val kotlinType: ReflectedType?)

/** AttributeKey(name, type). */
class NamedKey(@JvmField val name: String, @JvmField val type: TypeDescriptor) {
    override fun toString(): String = "AttributeKey: $name"
}

/** HttpClientEngineCapability. */
interface EngineCapability<T>

/** HttpTimeoutCapability. */
object TimeoutCapability : EngineCapability<Any?>

/** setOf(element). */
object SetFactory {
    @JvmStatic fun singleSet(element: Any?): Set<Any?> = setOf(element)
}

// kotlinx.serialization internals

/** InlineClassDescriptor: the wrapped descriptor, inline. */
@OptIn(SealedSerializationApi::class)
class vn2(private val original: SerialDescriptor) : SerialDescriptor by original {
    override val isInline: Boolean get() = true
}

/** ShortSerializer. */
object ao5 {
    @JvmField val a: KSerializer<Short> = Short.serializer()
}

/** kotlin.UShort boxed: b = data. */
class dh6(@JvmField val b: Short)

// kotlin-reflect types

/** TypeSubstitution. */
abstract class Substitution {
    open fun approximatesCaptured(): Boolean = false

    open fun approximatesContravariantCaptured(): Boolean = false

    open fun filterAnnotations(annotations: AnnotationGroup): AnnotationGroup = annotations

    abstract fun get(key: TypeNode): TypeProjectionNode?

    open fun prepareTopLevelType(topLevelType: TypeNode, position: VarianceMode): TypeNode = topLevelType
}

/** Annotations. */
interface AnnotationGroup

/** TypeProjection. */
interface TypeProjectionNode

/** Variance. */
enum class VarianceMode { INVARIANT, IN_VARIANCE, OUT_VARIANCE }

/** KotlinType. */
abstract class TypeNode {
    abstract fun isMarkedNullable(): Boolean
}

/** UnwrappedType: refine and the attribute replacement. */
abstract class UnwrappedType : TypeNode() {
    abstract fun refine(kotlinTypeRefiner: TypeCheckContext): UnwrappedType

    abstract fun withSubstitution(substitution: TypeSubstitution): UnwrappedType
}

/** SimpleType: makeNullableAsSpecified, replaceAttributes. */
abstract class SimpleType : UnwrappedType() {
    abstract fun withNullability(nullable: Boolean): SimpleType

    abstract fun replaceAttributes(substitution: TypeSubstitution): SimpleType
}

/** DelegatingSimpleType. */
abstract class UnwrappedTypeBase : SimpleType() {
    abstract fun getDelegate(): SimpleType

    open fun isDefinitelyNotNull(): Boolean = false
}

/** FlexibleType(lowerBound, upperBound). */
abstract class FlexibleType(@JvmField val lowerBound: SimpleType, @JvmField val upperBound: SimpleType) : UnwrappedType()

/** KotlinTypeRefiner, with the type being refined. */
interface TypeCheckContext {
    fun getCurrentType(): UnwrappedType
}

/** TypeAttributes. */
open class TypeSubstitution

/** DefinitelyNotNullTypeMarker. */
interface TypeMarker

/** Nullability checks. */
object TypeUtils {
    /**
     * kotlin-reflect's TypeUtils.isNullableType also counts a flexible type with a nullable upper
     * bound and a type parameter with a nullable bound; here only the marked-nullable flag is
     * read.
     */
    @JvmStatic fun isNullable(type: TypeNode): Boolean = type.isMarkedNullable()

    @JvmStatic fun isNotNullable(type: TypeNode): Boolean = !type.isMarkedNullable()
}

/** KotlinTypeFactory.flexibleType. */
object KotlinTypeFactory {
    @JvmStatic fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType = notRun()
}

/** inheritEnhancement-style attribute helpers. */
object TypeFactory {
    @JvmStatic fun withAttributes(type: UnwrappedType, attributes: TypeSubstitution): UnwrappedType = notRun()

    @JvmStatic fun attributesOf(type: TypeNode): TypeSubstitution = notRun()
}

/** Name. */
class Key

/** NoLookupLocation. */
enum class ResolveMode { FOR_NON_TRACKED_SCOPE }

/** A descriptor scope: i = its member scope (b / f = contributed functions / variables), j = the post-processing. */
abstract class ScopeResolver {
    abstract fun i(): Scope

    abstract fun j(name: Key, found: Collection<*>): Any?

    interface Scope {
        fun b(name: Key, location: ResolveMode): Collection<*>

        fun f(name: Key, location: ResolveMode): Collection<*>
    }

    companion object {
        /** The null-argument report. */
        @JvmStatic fun h(index: Int): Unit = throw IllegalArgumentException("Argument $index must not be null")
    }
}

// kotlinx.serialization EnumDescriptor's base

/** PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount): a = serialName, names = element names. */
abstract class gn4(@JvmField val a: String, @JvmField val generatedSerializer: Any?, @JvmField val elementsCount: Int) {
    /**
     * kotlinx.serialization fills names that are not set yet with "[UNINITIALIZED]". Here they
     * start as null, so j2 and no yield null for any element whose name was never set.
     */
    @JvmField val names: Array<String?> = arrayOfNulls(elementsCount)

    abstract fun getKind(): zi5

    abstract fun getElementDescriptor(index: Int): SerialDescriptor
}

/** SerialKind.ENUM (b). */
interface yi5 : zi5 {
    companion object {
        @JvmField val b: yi5 = object : yi5 {
            override fun toString(): String = "ENUM"
        }
    }
}

/** Lazy(initializer). */
class u16(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

/** The element descriptors builder of an enum descriptor (elementsCount, serialName, descriptor). */
class ym(@JvmField val elementsCount: Int, @JvmField val serialName: String, @JvmField val descriptor: gn4) : () -> Any? {
    override fun invoke(): Any? = notRun()
}

/** An iterator over a descriptor's element names. */
class j2(descriptor: gn4) : Iterator<Any?> {
    private val names = descriptor.names.iterator()

    override fun hasNext(): Boolean = names.hasNext()

    override fun next(): Any? = names.next()
}

/** A descriptor's element names as an Iterable (descriptor, kind). */
class no(@JvmField val descriptor: gn4, @JvmField val kind: Byte) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = j2(descriptor)
}

// kotlin-reflect property references

/** KDeclarationContainerImpl. */
abstract class g13

/** PropertyDescriptor. */
interface i53

/** The bound receiver of a property reference. */
interface m03

/** KCallableImpl as a reference's copy. */
interface y15

/** KPropertyImpl(container, name, signature, descriptor, receiver): A = name, C = descriptor; O = getter, x = the copy with another container. */
abstract class o73(
    @JvmField val container: g13,
    @JvmField val A: String,
    @JvmField val signature: Any?,
    @JvmField val C: i53,
    @JvmField val receiver: m03,
) : y15 {
    abstract fun O(): f73

    abstract fun x(container: g13, receiver: m03): y15
}

/** KProperty1: get, invoke and its getter (b). */
interface k23 {
    fun get(receiver: Any?): Any?

    fun invoke(receiver: Any?): Any?

    fun b(): j23
}

/** KPropertyImpl.Getter. */
interface f73

/** KProperty1.Getter. */
interface j23

/** KProperty1Impl.Getter: I = call. */
interface m73 : f73, j23 {
    fun I(receiver: Any?): Any?
}

/** The getter factory of a property reference (property, kind). */
class l73(@JvmField val property: Any?, @JvmField val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = notRun()
}

/** Lazy. */
interface bb3 : Lazy<Any?>

class LazyValue(private val lazy: Lazy<Any?>) : bb3, Lazy<Any?> by lazy {
    constructor(initializer: () -> Any?) : this(lazy(initializer))
}

/** LazyThreadSafetyMode. */
enum class pf3(@JvmField val kotlin: LazyThreadSafetyMode) {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE),
}

/** CallableReference.NO_RECEIVER (b). */
class x90 private constructor() {
    companion object {
        @JvmField val b = x90()
    }
}
