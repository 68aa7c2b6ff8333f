package com.dorlaza.iachat.ui.models

import unnamed.Analytics
import unnamed.CrashReporter
import unnamed.ModelConfigUiState
import unnamed.ModelEngine
import unnamed.ModelRepository
import unnamed.bs2
import unnamed.hw5
import unnamed.hy4
import unnamed.in6
import unnamed.ps3

class ModelConfigViewModel(
    val repo: ModelRepository,
    val engine: ModelEngine,
    val analytics: Analytics,
    val crash: CrashReporter,
) : in6() {

    val configState: hw5 = ps3.a(ModelConfigUiState(null, true, false, false, null))

    /** Read-only view of [configState]. */
    val uiState: hy4 = bs2.u(configState)

    /**
     * Starts null and is never assigned inside this class, so any value comes from outside.
     */
    var modelName: String? = null
}
