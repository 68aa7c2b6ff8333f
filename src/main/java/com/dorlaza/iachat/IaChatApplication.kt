/*
 * Prepares the process at startup: it loads the native library, initializes PDFBox resources and
 * starts Koin. It then launches background work on a shared Default-dispatcher scope that
 * refreshes the model catalog and cloud quota, and starts pre-warming in the manager's own scope.
 * Every get() call depends on Koin, so startKoin must run first. On critical memory pressure, the
 * previous trim job is cancelled before a new one is launched.
 */
package com.dorlaza.iachat

import android.app.Application
import android.content.ComponentCallbacks2
import android.util.Log
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.ActivityLifecycleTracker
import unnamed.CloudQuotaRepository
import unnamed.ModelCatalog
import unnamed.ModelLifecycle
import unnamed.PreWarmManager

class IaChatApplication : Application() {
    var activityCount = 0
    /**
     * SupervisorJob keeps one failing child, such as a crashed refresh, from cancelling the scope,
     * so later trim jobs can still be launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var trimJob: Job? = null

    override fun onCreate() {
        super.onCreate()
        for (lib in listOf("litertlm_jni")) {
            try {
                // A load failure is only logged, so startup continues without the native library.
                System.loadLibrary(lib)
            } catch (t: Throwable) {
                Log.w("IaChatApp", "No se pudo cargar $lib: ${t.message}")
            }
        }
        try {
            PDFBoxResourceLoader.init(this)
        } catch (_: Throwable) {
            // Se ignora: la app arranca igual sin los recursos de PDFBox.
        }
        startKoin {
            androidContext(this@IaChatApplication)
            modules(appModules)
        }
        scope.launch {
            get<ModelCatalog>().refreshCustomIndex()
            // A second refresh of the index runs only when the heal call returns true; the quota
            // refresh waits for the catalog work to finish.
            if (get<ModelCatalog>().healOlderRemoteIndexLosses()) {
                get<ModelCatalog>().refreshCustomIndex()
            }
            get<CloudQuotaRepository>().refresh()
        }
        // El precalentado corre en el scope propio del gestor.
        val preWarmManager = get<PreWarmManager>()
        preWarmManager.scope.launch { preWarmManager.start() }
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Con presión de memoria crítica se cancela la limpieza anterior y se lanza otra.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimJob?.cancel()
            trimJob = scope.launch { get<ModelLifecycle>().trimMemory() }
        }
    }

    companion object
}
