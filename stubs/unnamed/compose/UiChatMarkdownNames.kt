// Stand-in for the markdown renderer's table parts that ItemListContent (a markdown TABLE) calls:
// MarkdownNode = the parser's ASTNode (a = its type, a() = its children), NodeType = its element
// type (oe6.HEADER / oe6.ROW = GFM HEADER / ROW, NodeKind.b = TABLE_SEPARATOR), ContentSlot = a cell-row
// composable (B(text, node, width, style, composer, changed)), TableRowIndexLocal.a = the row-index local and TableBodyRow the
// row content that reads it.
package unnamed

/** An element type of the markdown tree. */
class NodeType(val name: String) : ElementType() {
    override fun toString() = name
}

/** GFM TABLE_SEPARATOR. */
object NodeKind {
    @JvmField val b = NodeType("TABLE_SEPARATOR")

    /** The alert marker of a block quote (its first child of this type names the alert). */
    @JvmField val g = NodeType("BLOCK_QUOTE_ALERT")
}

/** ASTNode (g0 under the name the table code uses): a = type; a() = children; startOffset / endOffset into the source text. */
class MarkdownNode(
    a: NodeType,
    private val children: List<MarkdownNode> = emptyList(),
    @JvmField val startOffset: Int = 0,
    @JvmField val endOffset: Int = 0,
) : AstNode(a) {
    override fun a(): List<MarkdownNode> = children
}

/** A table-row composable: B(content, node, cellWidth, style, composer, changed). */
interface ContentSlot {
    fun B(content: Any?, node: Any?, width: Any?, style: Any?, composer: Any?, changed: Any?): Any?
}

/** The local that gives a table row its index (from 1). */
object TableRowIndexLocal {
    @JvmField val a = CompositionLocalKey { _ -> 0 }
}

/** A body row of the table: the row slot with the row's node, cell width and style. */
class TableBodyRow(
    private val slot: ContentSlot,
    private val content: String,
    private val node: MarkdownNode,
    private val width: Float,
    private val style: TextStyleBase,
) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        slot.B(content, node, DpValue(width), style, composer, 0)
        return Unit
    }
}
