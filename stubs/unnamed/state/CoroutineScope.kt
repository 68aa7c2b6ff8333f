// CoroutineScope under the name ChatTask.java gives it; unnamed.CoroutineScope is a Kotlin typealias
// Java cannot see, so this one lives in a package of its own. It is the short-named scope uz0.
package unnamed.state

import unnamed.uz0

interface CoroutineScope : uz0
