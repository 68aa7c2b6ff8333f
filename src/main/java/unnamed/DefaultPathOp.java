/*
 * A PathOp subclass that adds no members and keeps the base behaviour unchanged.
 */
package unnamed;

public final class DefaultPathOp extends PathOp {
}
