/*
 * Marker interface that adds no members to Sink, so any implementor can be used wherever a Sink is
 * expected.
 */
package unnamed;

public interface TypedBufferSink extends Sink {}
