/*
 * Holds the text parameters as one immutable value. e() builds a fresh TextAnnotatedStringNode
 * from them. equals and hashCode decide whether a new element differs from the old one. h() copies
 * the parameters into an existing node, collects four change flags and passes them to
 * doInvalidations.
 */
package unnamed

/**
 * Modifier element that creates a [TextAnnotatedStringNode] text node and pushes changed parameters into it.
 */
class TextAnnotatedStringElement(
    val text: oj,
    val style: TextStyleBase,
    val fontFamilyResolver: FontResolver,
    val onTextLayout: AnyFunction1?,
    val overflow: Int,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val placeholders: List<*>?,
    val onPlaceholderLayout: AnyFunction1?,
    val color: ColorProducer?,
    val onShowTranslation: AnyFunction1?,
) : NodeElement() {

    /**
     * The node gets null in its eleventh slot, the one equals and hashCode skip; updateCallbacks
     * in h() likewise gets null as its third argument.
     */
    override fun e(): ModifierNodeBase = TextAnnotatedStringNode(
        this.text,
        this.style,
        this.fontFamilyResolver,
        this.onTextLayout,
        this.overflow,
        this.softWrap,
        this.maxLines,
        this.minLines,
        this.placeholders,
        this.onPlaceholderLayout,
        null,
        this.color,
        this.onShowTranslation,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TextAnnotatedStringElement) return false

        // Plain field comparisons come first and the lambdas are checked by identity; any single
        // difference makes the elements unequal.
        if (this.color != other.color) return false
        if (this.text != other.text) return false
        if (this.style != other.style) return false
        if (this.placeholders != other.placeholders) return false
        if (this.fontFamilyResolver != other.fontFamilyResolver) return false
        // Lambdas onTextLayout, onShowTranslation and onPlaceholderLayout compare by identity, so a fresh lambda instance makes otherwise equal
        // elements unequal.
        if (this.onTextLayout !== other.onTextLayout) return false
        if (this.onShowTranslation !== other.onShowTranslation) return false
        if (this.overflow != other.overflow) return false
        if (this.softWrap != other.softWrap) return false
        if (this.maxLines != other.maxLines) return false
        if (this.minLines != other.minLines) return false
        if (this.onPlaceholderLayout !== other.onPlaceholderLayout) return false
        return true
    }

    override fun hashCode(): Int {
        // Every field that equals compares also feeds the hash, and a null field adds 0. Lambdas
        // that are the same instance have the same hashCode, so elements that are equal always
        // hash alike.
        var result = this.text.hashCode() * 31
        result = HashHelpers.i(this.style, result, 31)
        result = (this.fontFamilyResolver.hashCode() + result) * 31
        result = (result + (this.onTextLayout?.hashCode() ?: 0)) * 31
        // overflow, softWrap, maxLines and minLines join the hash in that order, through the
        // helpers and then plain multiply-and-add steps.
        result = ((HashHelpers.g(OutlinedHelpers.d(this.overflow, result, 31), 31, this.softWrap) + this.maxLines) * 31 + this.minLines) * 31
        result = (result + (this.placeholders?.hashCode() ?: 0)) * 31
        // 961 is 31 * 31: it skips one slot for the null passed eleventh to TextAnnotatedStringNode, which adds 0.
        result = (result + (this.onPlaceholderLayout?.hashCode() ?: 0)) * 961
        result = (result + (this.color?.hashCode() ?: 0)) * 31
        return result + (this.onShowTranslation?.hashCode() ?: 0)
    }

    override fun h(node: ModifierNodeBase) {
        val element = node as TextAnnotatedStringNode
        // The old color must be read before overrideColor is overwritten two lines below.
        val oldColor = element.overrideColor
        val color = this.color
        // Colors are compared with ==, so a new producer that is equal to the old one counts as
        // unchanged.
        val colorUnchanged = color == oldColor
        element.overrideColor = color
        // The first doInvalidations flag is true when the color changed; otherwise only when the style is a
        // different object and style.a.b(oldStyle.a) returns false.
        var relayoutNeeded = true
        if (colorUnchanged) {
            val style = this.style
            val oldStyle = element.style
            relayoutNeeded = if (style !== oldStyle) {
                // When the style is a different object, the first flag is true unless b on the two
                // styles' a parts returns true.
                !style.a.b(oldStyle.a)
            } else {
                false
            }
        }
        // updateText, updateLayoutRelatedArgs and updateCallbacks run on every update, before doInvalidations, whatever the flag above says.
        val textChanged = element.updateText(this.text)

        // Its result becomes the third doInvalidations flag; text and callback changes fill the
        // second and fourth.
        val layoutChanged = element.updateLayoutRelatedArgs(
            this.style,
            this.placeholders,
            this.minLines,
            this.maxLines,
            this.softWrap,
            this.fontFamilyResolver,
            this.overflow,
        )

        // The flags come in this order: color or style change, text change, layout change,
        // callback change.
        element.doInvalidations(
            relayoutNeeded,
            textChanged,
            layoutChanged,
            element.updateCallbacks(this.onTextLayout, this.onPlaceholderLayout, null, this.onShowTranslation),
        )
    }
}
