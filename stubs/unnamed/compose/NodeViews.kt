// Stand-in for Compose UI's node tree (LayoutNode) and Modifier, and the binding of the node tree to
// Android views that the renderer (Renderer.kt) does after each pass.
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** What a node shows as. */
enum class ViewKind(val container: Boolean) {
    COLUMN(true), ROW(true), BOX(true), LIST(true), DIALOG(true),
    TEXT(false), BUTTON(false), FIELD(false), CHECKBOX(false), SWITCH(false), IMAGE(false), SPACER(false),
}

/** LayoutNode: one node of the tree a pass builds; the material functions fill its view fields. */
class LayoutNodeImpl : ComposeUiNodeType {
    // LayoutNode internals the node-update cases set: X = locals, b0 = node chain, V = layout
    // state, K = owner; c0 = density, h0 = view configuration, g0 = modifier.
    @JvmField var X: LocalValues? = null
    @JvmField val b0 = NodeChain()
    @JvmField var V: LayoutDirectionState? = null
    @JvmField var K: NodeOwner? = null

    /**
     * Ignores the density it is given, unlike Compose's LayoutNode, which stores the new density
     * and schedules a remeasure when it changes.
     */
    fun c0(density: Density?) {}

    /**
     * Ignores the view configuration it is given, unlike Compose's LayoutNode, which keeps it for
     * the modifier nodes that read it.
     */
    fun h0(configuration: UiViewConfiguration?) {}

    /**
     * Only stores the modifier and leaves the node chain b0 unchanged, while Compose's LayoutNode
     * also rebuilds its chain of modifier nodes from the new modifier.
     */
    fun g0(modifier: ComposeModifier) {
        this.modifier = modifier
    }

    fun H() {}

    fun E() {}

    fun F() {}

    fun v(): LayoutNodeImpl? = parent

    var kind: ViewKind = ViewKind.COLUMN
    var parent: LayoutNodeImpl? = null
    val children = ArrayList<LayoutNodeImpl>()

    /** Set through ud2.SetMeasurePolicy / E / F / H. */
    var measurePolicy: Any? = null
        set(value) {
            field = value
            if (value is MeasurePolicyKind) {
                kind = value.nodeKind
                spacingDp = value.spacingDp
            }
        }
    var modifier: ComposeModifier = EmptyModifierCompanion.b
    var compositionLocals: Any? = null
    var compositeKeyHash: Int = 0

    // View fields.
    var text: CharSequence? = null
    var textColor: Long = 0L
    var fontSizeSp: Float = 0f
    var bold: Boolean = false
    var maxLines: Int = Int.MAX_VALUE
    var enabled: Boolean = true
    var checked: Boolean = false
    var onClick: (() -> Unit)? = null
    var onValueChange: ((String) -> Unit)? = null
    var onCheckedChange: ((Boolean) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var hint: CharSequence? = null
    var contentDescription: String? = null
    var background: Long = 0L
    var spacingDp: Float = 0f

    /** The texts of this node and its descendants, in order. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(node: LayoutNodeImpl) {
            node.text?.let { if (node.kind == ViewKind.TEXT) out.add(it.toString()) }
            node.children.forEach(::walk)
        }
        walk(this)
        return out
    }

    /** The first contentDescription among the descendants (an icon's). */
    fun description(): String? = children.firstNotNullOfOrNull { it.contentDescription ?: it.description() }

    companion object {
        /** ComposeUiNode.Constructor. */
        @JvmField val m0: NodeFactoryFunction = LayoutNodeFactory()
    }
}

/** Function0 under a short name (node factories). */
interface NodeFactoryFunction : Function0<Any?>

private class LayoutNodeFactory : NodeFactoryFunction {
    override fun invoke(): Any? = LayoutNodeImpl()
}

/** A measure policy that tells what kind of view its node is. */
interface MeasurePolicyKind {
    val nodeKind: ViewKind
    val spacingDp: Float get() = 0f
}

// --- Modifier ---------------------------------------------------------------------------------

/**
 * androidx.compose.ui.Modifier under the names the files give it, one chain of interfaces:
 * Modifier <- ComposeModifier <- UiModifier <- ModifierValue. Every modifier the renderer makes is a
 * ModifierValue, so it fits a variable of any of the names.
 */
interface Modifier

/** Modifier under its short name; d = then. */
interface ComposeModifier : Modifier {
    fun d(other: ComposeModifier): ComposeModifier = Mods.then(this, other)

    /** then, under its own name. */
    fun then(other: ComposeModifier): ComposeModifier = Mods.then(this, other)
}

/** Modifier under a descriptive name. */
interface UiModifier : ComposeModifier {
    /** then, as the UI files call it. */
    fun then(other: UiModifier): UiModifier = Mods.then(this, other) as UiModifier
}

/** What the renderer's modifiers are: every modifier name at once. */
interface ModifierValue : UiModifier

/** The empty Modifier (Modifier.Companion): EmptyModifier.INSTANCE. */
open class EmptyModifier : ModifierValue {
    override fun d(other: ComposeModifier): ComposeModifier = other

    override fun toString() = "Modifier"

    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

/** Modifier.Companion under its short name (b = the instance). */
class EmptyModifierCompanion private constructor() : EmptyModifier() {
    companion object {
        @JvmField val b = EmptyModifierCompanion()
    }
}

/** What a renderer modifier element does to its view. */
enum class ModKind { PADDING, FILL_WIDTH, FILL_HEIGHT, FILL_SIZE, WIDTH, HEIGHT, SIZE, CLICK, BACKGROUND, WEIGHT, OTHER }

/** One modifier element of the renderer: kind and its numbers or action. */
open class Mod(val kind: ModKind, val values: FloatArray = FloatArray(0), val action: Any? = null) : ModifierValue

/** Modifiers chained with then. */
class ChainedModifier(val elements: List<ComposeModifier>) : ModifierValue

object Mods {
    /**
     * Joins the elements of both sides into one flat list, where Compose's then nests a
     * CombinedModifier of the outer and inner modifier; the elements still run in the same order.
     */
    fun then(first: ComposeModifier, second: ComposeModifier): ComposeModifier = when {
        first is EmptyModifier -> second
        second is EmptyModifier -> first
        else -> ChainedModifier(elements(first) + elements(second))
    }

    fun elements(modifier: ComposeModifier?): List<ComposeModifier> = when (modifier) {
        null, is EmptyModifier -> emptyList()
        is ChainedModifier -> modifier.elements
        else -> listOf(modifier)
    }

    /** modifier then a renderer element. */
    @JvmStatic
    fun add(modifier: ComposeModifier?, kind: ModKind, vararg values: Float, action: Any? = null): ComposeModifier =
        then(modifier ?: EmptyModifierCompanion.b, Mod(kind, values, action))
}

// --- Views ------------------------------------------------------------------------------------

/** Binds a node tree to views, keeping each view whose place and class are unchanged. */
object NodeViews {
    /** Compose Color (a packed long, sRGB in the high 32 bits) as an Android colour, or null. */
    fun color(value: Long): Int? {
        if (value == 0L || value == 16L) return null
        return (value ushr 32).toInt()
    }

    fun bind(host: ViewGroup, root: LayoutNodeImpl) {
        val single = root.children
        bindChildren(host, single, root)
    }

    private fun viewClass(node: LayoutNodeImpl): Class<out View> = when (node.kind) {
        ViewKind.COLUMN, ViewKind.ROW, ViewKind.LIST, ViewKind.DIALOG -> LinearLayout::class.java
        ViewKind.BOX -> FrameLayout::class.java
        ViewKind.TEXT -> TextView::class.java
        ViewKind.BUTTON -> Button::class.java
        ViewKind.FIELD -> EditText::class.java
        ViewKind.CHECKBOX -> CheckBox::class.java
        ViewKind.SWITCH -> Switch::class.java
        ViewKind.IMAGE, ViewKind.SPACER -> View::class.java
    }

    private fun create(node: LayoutNodeImpl, context: Context): View = when (node.kind) {
        ViewKind.COLUMN, ViewKind.LIST, ViewKind.DIALOG -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        ViewKind.ROW -> LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        ViewKind.BOX -> FrameLayout(context)
        ViewKind.TEXT -> TextView(context)
        ViewKind.BUTTON -> Button(context)
        ViewKind.FIELD -> EditText(context).also { field ->
            field.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (field.getTag(TAG_BINDING) == true) return
                    val node = field.getTag(TAG_NODE) as? LayoutNodeImpl ?: return
                    node.onValueChange?.invoke(s?.toString() ?: "")
                }
            })
        }
        ViewKind.CHECKBOX -> CheckBox(context)
        ViewKind.SWITCH -> Switch(context)
        ViewKind.IMAGE, ViewKind.SPACER -> View(context)
    }

    private fun bindChildren(parent: ViewGroup, children: List<LayoutNodeImpl>, parentNode: LayoutNodeImpl) {
        for ((index, child) in children.withIndex()) {
            val existing = parent.getChildAt(index)
            val view = if (existing != null && existing.javaClass == viewClass(child)) {
                existing
            } else {
                val created = create(child, parent.context)
                if (existing != null) parent.removeViewAt(index)
                parent.addView(created, index, layoutParams(parent, child, index, parentNode))
                created
            }
            view.layoutParams = layoutParams(parent, child, index, parentNode)
            update(view, child)
            if (child.kind.container && view is ViewGroup) bindChildren(view, child.children, child)
        }
        while (parent.childCount > children.size) parent.removeViewAt(parent.childCount - 1)
    }

    private fun px(view: View, dp: Float): Int = (dp * view.resources.displayMetrics.density).toInt()

    private fun layoutParams(parent: ViewGroup, node: LayoutNodeImpl, index: Int, parentNode: LayoutNodeImpl): ViewGroup.LayoutParams {
        val mods = Mods.elements(node.modifier)
        val fillWidth = mods.any { it is Mod && (it.kind == ModKind.FILL_WIDTH || it.kind == ModKind.FILL_SIZE) }
        val fillHeight = mods.any { it is Mod && (it.kind == ModKind.FILL_HEIGHT || it.kind == ModKind.FILL_SIZE) }
        var width = if (fillWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        var height = if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        for (mod in mods) {
            if (mod !is Mod || mod.values.isEmpty()) continue
            val size = px(parent, mod.values[0])
            when (mod.kind) {
                ModKind.WIDTH -> if (!fillWidth) width = size
                ModKind.HEIGHT -> if (!fillHeight) height = size
                ModKind.SIZE -> {
                    width = size
                    height = size
                }
                else -> {}
            }
        }
        return when (parent) {
            is LinearLayout -> LinearLayout.LayoutParams(width, height).also { params ->
                val weight = mods.firstOrNull { it is Mod && it.kind == ModKind.WEIGHT } as Mod?
                if (weight != null && weight.values.isNotEmpty()) params.weight = weight.values[0]
                if (index > 0 && parentNode.spacingDp > 0f) {
                    val gap = px(parent, parentNode.spacingDp)
                    if (parent.orientation == LinearLayout.VERTICAL) params.topMargin = gap else params.leftMargin = gap
                }
            }
            is FrameLayout -> FrameLayout.LayoutParams(width, height)
            else -> ViewGroup.LayoutParams(width, height)
        }
    }

    private fun update(view: View, node: LayoutNodeImpl) {
        view.setTag(TAG_NODE, node)
        view.isEnabled = node.enabled
        node.contentDescription?.let { view.contentDescription = it }
        var click: (() -> Unit)? = node.onClick
        var background: Long = node.background
        for (mod in Mods.elements(node.modifier)) {
            if (mod !is Mod) continue
            when (mod.kind) {
                ModKind.PADDING -> {
                    val v = mod.values
                    when (v.size) {
                        1 -> view.setPadding(px(view, v[0]), px(view, v[0]), px(view, v[0]), px(view, v[0]))
                        2 -> view.setPadding(px(view, v[0]), px(view, v[1]), px(view, v[0]), px(view, v[1]))
                        4 -> view.setPadding(px(view, v[0]), px(view, v[1]), px(view, v[2]), px(view, v[3]))
                    }
                }
                ModKind.CLICK -> if (click == null) {
                    @Suppress("UNCHECKED_CAST")
                    val action = mod.action as? Function0<Any?>
                    if (action != null) click = { action.invoke() }
                }
                ModKind.BACKGROUND -> if (mod.values.isEmpty() && mod.action is Long) background = mod.action
                else -> {}
            }
        }
        color(background)?.let { view.setBackgroundColor(it) }
        when (view) {
            is EditText -> {
                view.setTag(TAG_BINDING, true)
                val value = node.text?.toString() ?: ""
                if (view.text.toString() != value) view.setText(value)
                view.hint = node.hint
                view.setTag(TAG_BINDING, false)
            }
            is CompoundButton -> {
                view.setOnCheckedChangeListener(null)
                view.isChecked = node.checked
                view.text = node.text ?: node.texts().joinToString(" ")
                val change = node.onCheckedChange
                view.setOnCheckedChangeListener { _, checked -> change?.invoke(checked) }
            }
            is Button -> {
                val label = node.texts().joinToString(" ").ifBlank { node.contentDescription ?: node.description() ?: "Botón" }
                view.text = label
            }
            is TextView -> {
                view.text = node.text ?: ""
                color(node.textColor)?.let { view.setTextColor(it) }
                if (node.fontSizeSp > 0f) view.textSize = node.fontSizeSp
                view.setTypeface(null, if (node.bold) Typeface.BOLD else Typeface.NORMAL)
                if (node.maxLines != Int.MAX_VALUE) view.maxLines = node.maxLines
            }
            is LinearLayout, is FrameLayout -> {}
            else -> if (node.kind == ViewKind.IMAGE && background == 0L) view.setBackgroundColor(Color.GRAY)
        }
        if (node.kind == ViewKind.IMAGE) {
            val size = px(view, 24f)
            view.minimumWidth = size
            view.minimumHeight = size
        }
        val action = click
        if (action != null) {
            view.setOnClickListener { action() }
        } else if (view.hasOnClickListeners()) {
            view.setOnClickListener(null)
            view.isClickable = false
        }
    }

    // View tag keys must look like resource ids (package byte >= 2).
    private const val TAG_NODE = 0x7e000001
    private const val TAG_BINDING = 0x7e000002
}
