// Merged library lambdas under short names: each merged class holds the captured values
// of many library lambdas (Compose, kotlinx.coroutines, WorkManager, Ktor) and picks its body by a
// kind. vf3, d70, l3, h75 are launched as coroutine bodies; the others are passed as flows,
// collectors or callbacks. No job runs them; a constructor takes what its callers pass.
package unnamed

import kotlinx.coroutines.CoroutineScope

/** A merged library suspend lambda launched as `suspend CoroutineScope.() -> Unit`. */
abstract class LibraryLaunchBlock : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = notRun()
}

class vf3(vararg captured: Any?) : LibraryLaunchBlock()

class d70(vararg captured: Any?) : LibraryLaunchBlock()

class l3(vararg captured: Any?) : LibraryLaunchBlock()

class h75(vararg captured: Any?) : LibraryLaunchBlock()

/** Merged library lambdas passed as values. */
class zd(vararg captured: Any?)

class rd0(vararg captured: Any?)

class vg(vararg captured: Any?)

class p8(vararg captured: Any?)

class nn2(vararg captured: Any?)

class e22(vararg captured: Any?)

class pc(vararg captured: Any?)
