package com.dorlaza.iachat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Log
import androidx.startup.InitializationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLog
import unnamed.CloudQuotaRepository
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command's launcher (./start), not a test: Robolectric starts the app and MainActivity
 * with the demo_* extras given as -Dapp.extras=key=value,... and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        // The manifest's startup provider, which Android creates as the app starts: WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dorlaza.iachat.androidx-startup")
        // The app's background start work ends with the quota refresh; its log is printed.
        runBlocking {
            withTimeoutOrNull(20_000) { GlobalContext.get().get<CloudQuotaRepository>().quota.first { it != null } }
        }
        println("== Arranque")
        ShadowLog.getLogs().filter { it.type >= Log.INFO }.forEach { println("  ${it.tag}: ${it.msg}") }
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.dorlaza.iachat", "com.dorlaza.iachat.MainActivity")
        System.getProperty("app.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("com.dorlaza.iachat.MainActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== Pantalla")
        printTree(activity.window.decorView, 0)
    }

    private fun printTree(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is EditText -> println("  ".repeat(depth) + "[campo: ${view.text.ifEmpty { view.hint ?: "" }}]")
            is TextView -> if (view.text.isNotBlank()) println("  ".repeat(depth) + if (view.isClickable) "[${view.text}]" else view.text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}
