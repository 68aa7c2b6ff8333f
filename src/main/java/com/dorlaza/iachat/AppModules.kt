/*
 * Declares the Koin singletons that androidModule and commonModule do not provide, then lists all
 * three modules for IaChatApplication to start. Each single is created on its first request and
 * then shared. Every get() is filled by type from whichever loaded module binds that type, so a
 * missing binding fails when the object is first resolved, not when this module is declared.
 */
package com.dorlaza.iachat

import com.dorlaza.iachat.di.androidModule
import com.dorlaza.iachat.di.commonModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import unnamed.AndroidModelSharer
import unnamed.AudioStore
import unnamed.BundledManifestLoader
import unnamed.CloudQuotaRepository
import unnamed.CrashReporter
import unnamed.CrashReporterImpl
import unnamed.ModelCatalog
import unnamed.ModelImporter
import unnamed.ModelLifecycle
import unnamed.ModelSharer
import unnamed.PreWarmManager
import unnamed.SessionManager
import unnamed.SessionManagerImpl
import unnamed.UriFileReader

/** What the app and its view models take that androidModule and commonModule do not bind. */
val startModule = module {
    // This binding answers only to CrashReporter, not to CrashReporterImpl.
    single<CrashReporter> { CrashReporterImpl() }
    single { ModelImporter(androidContext(), get()) }
    single<ModelSharer> { AndroidModelSharer(androidContext()) }
    single { AudioStore(androidContext()) }
    single { UriFileReader(androidContext()) }
    singleOf(::BundledManifestLoader)
    single { ModelCatalog(get(), get(), get(), get()) }
    single { CloudQuotaRepository(get()) }
    single { PreWarmManager(get(), get(), get()) }
    single { ModelLifecycle(get()) }
    single<SessionManager> { SessionManagerImpl() }
}

/** The Koin modules IaChatApplication starts. */
val appModules = listOf(androidModule, commonModule, startModule)
