package unnamed

/** Builds a block that runs [GestureHelper.h] on its [l16] receiver with the given arguments. */
internal fun scopedSuspend(
    scope: uz0,
    target: fq4,
    block: AnyFunction3,
    callback: AnyFunction1,
): suspend l16.() -> Unit = {
    GestureHelper.h(this, scope, target, block, callback)
}
