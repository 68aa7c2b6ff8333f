package unnamed;

public final class NodePair {
  public final Node source;
  public final Port target;

  public NodePair(Node node, Port port) {
    this.source = node;
    this.target = port;
  }
}
