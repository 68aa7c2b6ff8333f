/*
 * Merges two interfaces into one type that adds no members.
 */
package unnamed;

public interface InputHandlerScope extends CoroutineScopeRef, InputHandlerElement {
}
