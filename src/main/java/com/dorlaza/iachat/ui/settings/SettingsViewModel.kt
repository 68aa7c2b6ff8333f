package com.dorlaza.iachat.ui.settings

import unnamed.Analytics
import unnamed.AppSettings
import unnamed.SettingsRepository
import unnamed.SettingsRepositoryImpl
import unnamed.StorageRepository
import unnamed.StorageRepositoryImpl
import unnamed.bs2
import unnamed.hy4
import unnamed.in6
import unnamed.ln6
import unnamed.xv5
import unnamed.yc

class SettingsViewModel(
    val repo: SettingsRepository,
    val analytics: Analytics,
    val storage: StorageRepository,
) : in6() {

    val settingsState: hy4

    /** Storage state derived from the settings flow, starting from the storage's current state. */
    val uiState: hy4

    init {
        val settingsFlow = (repo as SettingsRepositoryImpl).settingsFlow
        // Both states are built from the same settingsFlow; this one starts from a default
        // AppSettings().
        settingsState = bs2.T(
            settingsFlow,
            ln6.a(this),
            xv5(5000L, Long.MAX_VALUE),
            AppSettings(),
        )
        // The initial value is read once from storage.currentState() at construction, and the cast
        // requires StorageRepositoryImpl.
        uiState = bs2.T(
            yc(settingsFlow, this, 12.toByte()),
            ln6.a(this),
            xv5(5000L, Long.MAX_VALUE),
            (storage as StorageRepositoryImpl).currentState(),
        )
    }
}
