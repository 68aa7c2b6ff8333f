package unnamed

/**
 * Modifier element that creates a [d46] text node and pushes changed parameters into it.
 */
class a46(
    val b: oj,
    val c: w76,
    val d: a42,
    val e: m62?,
    val f: Int,
    val g: Boolean,
    val h: Int,
    val i: Int,
    val j: List<*>?,
    val k: m62?,
    val l: ro0?,
    val m: m62?,
) : ez3() {

    override fun e(): yy3 = d46(
        this.b,
        this.c,
        this.d,
        this.e,
        this.f,
        this.g,
        this.h,
        this.i,
        this.j,
        this.k,
        null,
        this.l,
        this.m,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is a46) return false

        val o = other
        if (this.l != o.l) return false
        if (this.b != o.b) return false
        if (this.c != o.c) return false
        if (this.j != o.j) return false
        if (this.d != o.d) return false
        // Lambdas e, m and k compare by identity, so a fresh lambda instance makes otherwise equal
        // elements unequal.
        if (this.e !== o.e) return false
        if (this.m !== o.m) return false
        if (this.f != o.f) return false
        if (this.g != o.g) return false
        if (this.h != o.h) return false
        if (this.i != o.i) return false
        if (this.k !== o.k) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.b.hashCode() * 31
        result = mf4.i(this.c, result, 31)
        result = (this.d.hashCode() + result) * 31
        result = (result + (this.e?.hashCode() ?: 0)) * 31
        result = ((mf4.g(lr1.d(this.f, result, 31), 31, this.g) + this.h) * 31 + this.i) * 31
        result = (result + (this.j?.hashCode() ?: 0)) * 31
        // 961 is 31 * 31: it skips one slot for the null passed eleventh to d46, which adds 0.
        result = (result + (this.k?.hashCode() ?: 0)) * 961
        result = (result + (this.l?.hashCode() ?: 0)) * 31
        return result + (this.m?.hashCode() ?: 0)
    }

    override fun h(yy: yy3) {
        val element = yy as d46
        // The old color must be read before W is overwritten two lines below.
        val oldColor = element.W
        val color = this.l
        val colorUnchanged = color == oldColor
        element.W = color
        // The first U0 flag is true when the color changed; otherwise only when the style is a
        // different object and style.a.b(oldStyle.a) returns false.
        var relayoutNeeded = true
        if (colorUnchanged) {
            val style = this.c
            val oldStyle = element.M
            relayoutNeeded = if (style !== oldStyle) {
                !style.a.b(oldStyle.a)
            } else {
                false
            }
        }
        // Z0, Y0 and X0 run on every update, before U0, whatever the flag above says.
        val result = element.Z0(this.b)

        val intrinsicsDiff = element.Y0(
            this.c,
            this.j,
            this.i,
            this.h,
            this.g,
            this.d,
            this.f,
        )

        element.U0(
            relayoutNeeded,
            result,
            intrinsicsDiff,
            element.X0(this.e, this.k, null, this.m),
        )
    }
}
