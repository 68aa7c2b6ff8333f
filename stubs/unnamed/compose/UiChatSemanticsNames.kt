// Stand-in for Compose UI semantics as the scroll-capture helper of SetFloatSettingContinuation.kt reads it:
// SemanticsNodeValue = SemanticsNode (a.d = its unmerged configuration: b.g = getOrNull, e = get), SemanticsActions.e =
// SemanticsActions.ScrollByOffset, SemanticsProperties.w = SemanticsProperties.VerticalScrollAxisRange, ScrollAxisRange =
// ScrollAxisRange. No semantics are built on the renderer, so a configuration holds nothing.
package unnamed

/** A semantics key by its name. */
class SemanticsKeyName(val name: String) {
    override fun toString() = name
}

/** SemanticsNode: a = the layout node side whose d is the configuration. */
class SemanticsNodeValue(@JvmField val a: SemanticsNodeOwner)

class SemanticsNodeOwner(@JvmField val d: SemanticsConfigurationName)

/** SemanticsConfiguration: b = its property map, e = get (fails when the key is absent). */
class SemanticsConfigurationName {
    @JvmField val b = SemanticsPropertyMap()

    fun e(key: SemanticsKeyName): Any? = b.g(key) ?: throw IllegalStateException("Key not in config: $key")
}

/** The property map: g = getOrNull. */
class SemanticsPropertyMap {
    private val values = HashMap<SemanticsKeyName, Any?>()

    /**
     * Nothing here ever writes to values, so g always gives null and e always throws; a Compose
     * SemanticsConfiguration holds the properties its node's modifiers set.
     */
    fun g(key: SemanticsKeyName): Any? = values[key]
}

/** SemanticsActions. */
object SemanticsActions {
    @JvmField val e = SemanticsKeyName("ScrollByOffset")
}

/** SemanticsProperties. */
object SemanticsProperties {
    @JvmField val w = SemanticsKeyName("VerticalScrollAxisRange")
}

/** ScrollAxisRange. */
class ScrollAxisRange(@JvmField val reverseScrolling: Boolean = false)
