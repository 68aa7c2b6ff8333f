/*
 * Declares an abstract subtype of NodeSupport that adds no members.
 */
package unnamed;

public abstract class LayoutBase extends NodeSupport {}
