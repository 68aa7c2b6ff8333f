// Stand-in for the Koin and Kotlin reflection names the decompiled app root calls: u53.a =
// currentKoinScope(), hd5 = Koin's Scope (b = get(KClass), e = get(KClass, qualifier)), l25.a.b =
// Reflection.getOrCreateKotlinClass, n03 = the KClass it gives.
package unnamed

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** A KClass under its minified name. */
class n03(@JvmField val kclass: KClass<*>) : d13 {
    /** members. */
    fun K(): Any? = kclass.members
}

/** Reflection's factory: a = the instance, b = getOrCreateKotlinClass. */
class l25 private constructor() {
    fun b(type: Class<*>): n03 = n03(type.kotlin)

    companion object {
        @JvmField val a = l25()
    }
}

/** A Koin scope. */
class hd5(private val scope: Scope) {
    fun b(type: n03): Any = scope.get(type.kclass)

    fun e(type: n03, qualifier: Any?): Any = scope.get(type.kclass, qualifier as Qualifier?)
}

/** currentKoinScope(): the root scope of the app's Koin. */
object u53 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic fun a(composer: xs0): hd5 = hd5(GlobalContext.get().scopeRegistry.rootScope)
}
