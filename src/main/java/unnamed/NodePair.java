/*
 * Immutable pairing of a source Node with a target Port.
 */
package unnamed;

public final class NodePair {
  public final Node source;
  public final Port target;

  public NodePair(Node source, Port target) {
    this.source = source;
    this.target = target;
  }
}
