package unnamed

internal class SessionContinuation(private val owner: SessionOwner, private val variant: Byte) {
  private var started: Boolean = false

  suspend fun invokeSuspend(result: Any?) {
    KotlinChecks.throwOnFailure(result)
    // A repeated resume returns early, so the await runs at most once.
    if (started) return
    started = true
    // Variant 0 awaits the U start, every other variant the V start.
    when (variant.toInt()) {
      0 -> owner.awaitStartU()
      else -> owner.awaitStartV()
    }
  }
}
