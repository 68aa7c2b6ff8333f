/*
 * Describes a border of a given width, brush and shape as a modifier element. e creates the
 * BorderModifierNode once; on later passes h copies only the fields that differ into the existing
 * node and tells its drawCache to redraw. equals decides whether a new element differs from the
 * old one at all, and hashCode keeps that decision usable in hashed collections.
 */
package unnamed

/**
 * Modifier element that creates a [BorderModifierNode] and pushes width, brush and shape changes into it.
 */
class BorderModifierNodeElement(val width: Float, val brush: Brush, val shape: ShapeValue) : NodeElement() {

    /**
     * The node starts with the element's values; later changes reach it through h, not by building
     * a new node.
     */
    override fun e(): ModifierNodeBase = BorderModifierNode(width, brush, shape)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BorderModifierNodeElement) return false

        // Width goes through DpValue.b both here and in h, so equality and update agree on what counts
        // as a changed width.
        return DpValue.b(this.width, other.width) && this.brush == other.brush && this.shape == other.shape
    }

    /**
     * The three fields are combined with the usual factor 31, in the same order that equals
     * compares them.
     */
    override fun hashCode(): Int {
        var result = this.width.hashCode()
        result = 31 * result + this.brush.hashCode()
        result = 31 * result + this.shape.hashCode()
        return result
    }

    override fun h(node: ModifierNodeBase) {
        // The cast assumes h only receives nodes created by e of this element class.
        val element = node as BorderModifierNode
        val drawNode = element.drawCache

        // Each changed field calls drawNode.onSourceChanged() on its own, so changing all three calls it three
        // times; only a shape change also calls u17.C.
        if (!DpValue.b(element.width, this.width)) {
            element.width = this.width
            drawNode.onSourceChanged()
        }
        if (element.brush != this.brush) {
            element.brush = this.brush
            drawNode.onSourceChanged()
        }
        if (element.shape != this.shape) {
            element.shape = this.shape
            drawNode.onSourceChanged()
            // u17.C runs after the new shape is stored and after the redraw request, so it sees
            // the updated node.
            u17.C(element)
        }
    }

    override fun toString(): String {
        // The width is shown through DpValue.c, not as the raw float.
        return "BorderModifierNodeElement(width=" + DpValue.c(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ')'
    }
}
