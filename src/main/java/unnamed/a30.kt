package unnamed

/**
 * Modifier element that creates a [z20] border node and pushes width, brush and shape changes into it.
 */
class a30(val b: Float, val c: qt5, val d: um5) : ez3() {

    override fun e(): yy3 = z20(b, c, d)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is a30) return false

        val o = other
        // Width goes through wj1.b both here and in h, so equality and update agree on what counts
        // as a changed width.
        return wj1.b(this.b, o.b) && this.c == o.c && this.d == o.d
    }

    override fun hashCode(): Int {
        var result = this.b.hashCode()
        result = 31 * result + this.c.hashCode()
        result = 31 * result + this.d.hashCode()
        return result
    }

    override fun h(yy: yy3) {
        val element = yy as z20
        val drawNode = element.R

        // Each changed field calls drawNode.U0() on its own, so changing all three calls it three
        // times; only a shape change also calls u17.C.
        if (!wj1.b(element.O, this.b)) {
            element.O = this.b
            drawNode.U0()
        }
        if (element.P != this.c) {
            element.P = this.c
            drawNode.U0()
        }
        if (element.Q != this.d) {
            element.Q = this.d
            drawNode.U0()
            u17.C(element)
        }
    }

    override fun toString(): String {
        return "BorderModifierNodeElement(width=" + wj1.c(this.b) + ", brush=" + this.c + ", shape=" + this.d + ')'
    }
}
