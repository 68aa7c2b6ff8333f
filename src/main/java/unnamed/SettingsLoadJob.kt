package unnamed

import com.dorlaza.iachat.ui.settings.SettingsViewModel

class SettingsLoadJob private constructor(
    private val variant: Int,
    private val target: Any,
    private val settingsIndex: Int,
) {
    constructor(loader: SettingsLoader, settingsIndex: Int) : this(3, loader, settingsIndex)

    constructor(viewModel: SettingsViewModel, settingsIndex: Int, variant: Int) :
        this(variant, viewModel, settingsIndex)

    /**
     * Variants 0–2 require a SettingsViewModel target. Any other value casts the target to
     * SettingsLoader, which the loader constructor fixes at 3.
     */
    suspend fun run() {
        when (variant) {
            0 -> (target as SettingsViewModel).settingsRepository.loadFirst(settingsIndex)
            1 -> (target as SettingsViewModel).settingsRepository.loadSecond(settingsIndex)
            2 -> (target as SettingsViewModel).settingsRepository.loadThird(settingsIndex)
            else -> (target as SettingsLoader).settingsRepository.load(settingsIndex)
        }
    }
}
