/*
 * Both branches pause for SEND_DELAY and send the same way; they differ only in which owner field
 * gets written.
 */
package unnamed

// Waits, sends the target, then records it on the owner.
suspend fun CoroutineScopeRef.delayedAssignCoroutine(
    client: TargetClient,
    target: Target,
    owner: TargetOwner,
    variant: Byte
) {
    when (variant.toInt()) {
        0 -> {
            DelayHelper.pause(TargetTimings.SEND_DELAY)
            client.send(target)
            owner.primaryTarget = target
        }
        else -> {
            // Any variant byte other than 0, negative values included, takes this branch and
            // writes secondaryTarget.
            DelayHelper.pause(TargetTimings.SEND_DELAY)
            client.send(target)
            owner.secondaryTarget = target
        }
    }
}
