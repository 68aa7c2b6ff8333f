/*
 * Forwards temperature and top-p values to the view model's settings repository. A private helper
 * passes a float as the y half of a packed offset to a node's suspending action, and returns the y
 * it gets back.
 */
package unnamed

import com.dorlaza.iachat.ui.settings.SettingsViewModel

suspend fun setTemperatureSetting(viewModel: SettingsViewModel, value: Float) {
    viewModel.repo.setTemperature(value)
}

suspend fun setTopPSetting(viewModel: SettingsViewModel, value: Float) {
    viewModel.repo.setTopP(value)
}

/**
 * Result keeps only the low 32 bits (y). For f = 1.5f, packed is 0x000000003FC00000 and the y read
 * back is 1.5f if the action leaves it unchanged.
 */
private suspend fun measureFloat(node: SemanticsNodeValue, f: Float): Float {
    // checkNotNull throws IllegalStateException when the node has no such action.
    val action = checkNotNull(node.a.d.b.g(SemanticsActions.e) as (suspend (PackedOffset) -> PackedOffset)?)
    node.a.d.e(SemanticsProperties.w) as ScrollAxisRange
    // Packs (0, f) into one value: x in the high 32 bits, y in the low 32 bits.
    val packed = (0.0f.toRawBits().toLong() shl 32) or (f.toRawBits().toLong() and 0xffffffffL)
    val result = action(PackedOffset(packed))
    return Float.fromBits((result.a and 0xffffffffL).toInt())
}
