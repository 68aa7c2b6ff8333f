// The model repository slot of CoroutineStateMachine.java; unnamed.ModelRepository is a Kotlin
// typealias Java cannot see, so this one lives in a package of its own.
package unnamed.state

interface ModelRepository
