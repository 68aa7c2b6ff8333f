/*
 * Packs one integer setting write as an object whose run suspends until the repository call
 * returns. The two public constructors decide the target: the loader constructor always uses
 * variant 3, while the view-model constructor takes the caller's variant.
 */
package unnamed

import com.dorlaza.iachat.ui.settings.SettingsViewModel

class IntSettingJob private constructor(
    private val variant: Int,
    private val target: Any,
    private val value: Int,
) {
    constructor(loader: SettingsLoader, value: Int) : this(3, loader, value)

    /**
     * The variant must be 0, 1 or 2 here. For example, 3 would reach the loader branch and throw
     * ClassCastException on the view model.
     */
    constructor(viewModel: SettingsViewModel, value: Int, variant: Int) :
        this(variant, viewModel, value)

    /**
     * Variants 0–2 require a SettingsViewModel target. Any other variant casts the target to
     * SettingsLoader, which the loader constructor fixes at 3.
     */
    suspend fun run() {
        when (variant) {
            0 -> (target as SettingsViewModel).settingsRepository.setContextSize(value)
            1 -> (target as SettingsViewModel).settingsRepository.setMaxTokens(value)
            2 -> (target as SettingsViewModel).settingsRepository.setThreads(value)
            else -> (target as SettingsLoader).settingsRepository.load(value)
        }
    }
}
