/*
 * Runs one resumable step chosen by variant, with started making the step run at most once.
 * Variant 0 begins collecting latest values for newValue. Other variants reset the player,
 * classify newValue against the current value and the position value, and update the track. They
 * wait for the seek only in the -3 case, and track.end() runs on every call.
 */
package unnamed

internal class SeekContinuation(
  private val player: SeekPlayer,
  private val newValue: Any?,
  private val track: SeekTrack,
  private val variant: Byte,
) {
  private var started: Boolean = false

  suspend fun invokeSuspend(result: Any?) {
    when (variant.toInt()) {
      0 -> {
        KotlinChecks.throwOnFailure(result)
        if (started) {
          return
        }
        started = true
        FlowUtils.collectLatestOf(ChatCoroutineLambda(player, newValue, track))
      }

      else -> {
        KotlinChecks.throwOnFailure(result)
        if (!started) {
          player.prepare()
          val value = player.position
          player.pendingSeek = Long.MIN_VALUE
          player.setFraction(0f)
          val progress =
            when {
              // The code maps the cases as follows: -4 when newValue equals the current value, -5
              // when it equals the position value, and -3 otherwise.
              newValue == player.currentValue.value -> -4.0f
              newValue == value.value -> -5.0f
              else -> -3.0f
            }
          track.begin(newValue)
          track.setOffset(0L)
          value.value = newValue
          player.setFraction(0f)
          player.applySeek(newValue)
          track.setProgress(progress)
          // Only the -3 case marks the step started and waits, so the other two finish at once.
          if (progress == -3.0f) {
            started = true
            player.awaitSeek()
          }
        }
        track.end()
      }
    }
  }
}
