package unnamed

import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel

// The models and model-config screens on the stand-in renderer.

object ModelsScreens {
    /** The installed models. */
    @JvmStatic fun Models(navigator: AppNavigator, viewModel: ModelsViewModel, composer: w82) {}

    /** One model's configuration form. */
    @JvmStatic fun ModelConfig(navigator: AppNavigator, modelId: String, viewModel: ModelConfigViewModel, composer: w82) {}
}
