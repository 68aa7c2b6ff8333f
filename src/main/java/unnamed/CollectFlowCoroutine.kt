/*
 * Runs the body of one pointer gesture, picked by the constructor that built the object. The first
 * constructor sets kind 0 and fills the gesture fields. The second sets kind 1 and fills the press
 * fields. Kind 0 waits for the first down in the Initial pass and hands it to handleGesture. Kind
 * 1 starts a reset of pressScope, consumes the down, and passes resetJob along when it launches
 * the press, cancel or release work. On an up, it also calls onTap.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Cuerpo de un gesto de puntero, en dos variantes según [kind]:
 *
 * - 0: espera el primer contacto en la pasada inicial y lo entrega a [handleGesture].
 * - 1: toque con presión: reinicia [PressScope], avisa el press, espera el levantamiento
 *   o la cancelación y llama a onTap con la posición final.
 */
class CollectFlowCoroutine {

    /**
     * Holds 0 for the gesture variant and 1 for the press variant; run treats any value other than
     * 0 as the press variant.
     */
    private val kind: Byte

    /**
     * Only the first constructor sets these, so reading them when kind is 1 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gestureState: GestureState
    private lateinit var target: GestureTarget
    private lateinit var onDown: DownListener
    private lateinit var onUp: UpListener
    private lateinit var handler: GestureHandler

    /**
     * Only the second constructor sets these.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var onPress: PressHandler
    private lateinit var onTap: TapListener
    private lateinit var pressScope: PressScope

    constructor(
        gestureState: GestureState,
        target: GestureTarget,
        onDown: DownListener,
        onUp: UpListener,
        handler: GestureHandler,
    ) {
        kind = 0
        this.gestureState = gestureState
        this.target = target
        this.onDown = onDown
        this.onUp = onUp
        this.handler = handler
    }

    constructor(
        scope: CoroutineScope,
        onPress: PressHandler,
        onTap: TapListener,
        pressScope: PressScope,
    ) {
        kind = 1
        this.scope = scope
        this.onPress = onPress
        this.onTap = onTap
        this.pressScope = pressScope
    }

    suspend fun run(pointerScope: PointerScope) {
        when (kind.toInt()) {
            0 -> {
                val down = pointerScope.awaitDown(false, PointerEventPass.Initial)
                handleGesture(pointerScope, down, gestureState, target, onDown, onUp, handler)
            }
            else -> {
                // UNDISPATCHED runs reset on the current thread right away, up to its first
                // suspension, before the down is awaited.
                val resetJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    pressScope.reset()
                }
                val down = pointerScope.awaitDown()
                down.consume()
                // Identity check: no press work is launched when the handler is the NoPressHandler
                // object.
                if (onPress !== NoPressHandler) {
                    scope.launchAfter(resetJob) { onPress.invoke(pressScope, down.position) }
                }
                val up = pointerScope.awaitUpOrCancellation(PointerEventPass.Main)
                // Null means the gesture was cancelled, so pressScope is cancelled instead of
                // released and no tap fires.
                if (up == null) {
                    scope.launchAfter(resetJob) { pressScope.cancel() }
                } else {
                    up.consume()
                    scope.launchAfter(resetJob) { pressScope.release() }
                    // onTap runs directly in this coroutine, not through launchAfter, so it does
                    // not get resetJob.
                    onTap.invoke(up.position)
                }
            }
        }
    }
}
