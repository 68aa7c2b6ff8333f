/*
 * Wraps a theme spec and a dark flag as a node element: create builds a ThemeNode carrying both,
 * update copies both onto an existing node, and the companion exposes a CompositionLocal key.
 */
package unnamed

import androidx.compose.ui.Modifier

class ThemeKey : NodeElement {
    val theme: ThemeSpec
    val dark: Boolean

    constructor(theme: ThemeSpec, dark: Boolean) {
        this.theme = theme
        this.dark = dark
    }

    override fun create(): Modifier.Node {
        val vd = ThemeNode()
        vd.theme = this.theme
        vd.dark = this.dark
        return vd
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false
        return !((this.theme != other.theme) || (this.dark != other.dark))
    }

    override fun hashCode(): Int {
        val themeHash = this.theme.hashCode()
        val darkHash = this.dark.hashCode()
        // Both fields feed the hash, matching the two fields compared in equals.
        return HashCodes.mixBoolean(themeHash * 31, 31, false) + darkHash
    }

    override fun update(node: Modifier.Node) {
        val vd = node as ThemeNode
        vd.theme = this.theme
        vd.dark = this.dark
    }

    companion object {
        @JvmField val key: CompositionLocal = MaterialThemeLocal.key
    }
}
