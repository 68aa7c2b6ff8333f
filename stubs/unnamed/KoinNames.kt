// Stand-in for the Koin and Kotlin reflection names the app root calls: u53.a =
// currentKoinScope(), hd5 = Koin's Scope (b = get(KClass), e = get(KClass, qualifier)), l25.a.b =
// Reflection.getOrCreateKotlinClass, l25.b = typeOf, n03 = the KClass it gives.
package unnamed

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** A KClass under a short name. */
class n03(@JvmField val kclass: KClass<*>) : KClassifier {
    /** members. */
    fun K(): Any? = kclass.members
}

/** Reflection: a = its factory, b = typeOf (a KType without arguments, not nullable). */
class l25 private constructor() {
    companion object {
        @JvmField val a = ReflectionFactory()

        @JvmStatic fun b(type: Class<*>): KTypeValue = object : KTypeValue {
            override fun H(): KClassifier? = n03(type.kotlin)

            override fun getArguments(): List<*> = emptyList<Any?>()

            override fun w(): Boolean = false
        }
    }
}

/** Reflection's factory: b = getOrCreateKotlinClass. */
class ReflectionFactory {
    fun b(type: Class<*>): n03 = n03(type.kotlin)
}

/** A Koin scope. */
class hd5(private val scope: Scope) {
    fun b(type: n03): Any = scope.get(type.kclass)

    fun e(type: n03, qualifier: Any?): Any = scope.get(type.kclass, qualifier as Qualifier?)
}

/** currentKoinScope(): the root scope of the app's Koin. */
object u53 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic fun a(composer: ComposerApi): hd5 = hd5(GlobalContext.get().scopeRegistry.rootScope)
}
