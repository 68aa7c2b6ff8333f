/*
 * Starts the app under Robolectric and prints a text dump of what it shows. The sequence is: start
 * the startup provider, wait for the quota refresh, print the startup log, build an intent from
 * system-property extras, optionally import a model file, then launch MainActivity. After launch
 * it repeatedly idles the main looper and flattens the view tree to text until the text stops
 * changing. The text is printed at the end.
 */
package com.dorlaza.iachat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Log
import androidx.startup.InitializationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowLog
import com.dorlaza.iachat.ui.models.ModelsViewModel
import java.io.File
import unnamed.CloudQuotaRepository
import unnamed.ModelsUiState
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
            // Waits at most 20 seconds. On timeout withTimeoutOrNull returns null, and the launch
            // continues anyway.
            withTimeoutOrNull(20_000) { GlobalContext.get().get<CloudQuotaRepository>().quota.first { it != null } }
        }
        println("== Arranque")
        // Only entries at INFO level or higher are printed; verbose and debug logs are dropped.
        ShadowLog.getLogs().filter { it.type >= Log.INFO }.forEach { println("  ${it.tag}: ${it.msg}") }
        val intent = Intent(Intent.ACTION_MAIN).setClassName("com.dorlaza.iachat", "com.dorlaza.iachat.MainActivity")
        // Example: "a=1,b=x=y,junk" gives a→"1" and b→"x=y". The key ends at the first '=', and
        // entries with no '=' are dropped. A missing property gives an empty map.
        val extras = System.getProperty("app.extras").orEmpty().split(',').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        // model_file=<path>: imported first, as "+ Añadir modelo" does, so demo_model can name it.
        extras["model_file"]?.let { importModel(File(it)) }
        // model_file is kept out of the intent because it was already used for the import.
        extras.filterKeys { it != "model_file" }.forEach { (key, value) -> intent.putExtra(key, value) }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName("com.dorlaza.iachat.MainActivity") as Class<Activity>
        // setup() takes the activity through create, start, resume and visible before the polling
        // starts.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // The screen is printed once it has stopped changing (a demo prompt's reply streamed to its end).
        var shown = ""
        var still = 0
        val end = System.currentTimeMillis() + 60_000
        // Stops after 15 identical dumps in a row, which is about 1.5 seconds unchanged at 100 ms
        // per poll, or after 60 seconds at most.
        while (still < 15 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
            val now = StringBuilder().also { printTree(activity.window.decorView, 0, it) }.toString()
            // Any change resets the counter, so a reply that is still streaming keeps the loop
            // running.
            if (now == shown) still++ else still = 0
            shown = now
        }
        println("== Pantalla")
        print(shown)
    }

    private fun importModel(file: File) {
        val models = GlobalContext.get().get<ModelsViewModel>()
        models.importModel(Uri.fromFile(file).toString(), file.name)
        runBlocking {
            // Waits until importing has ended and a model with the file's name is listed, for at
            // most 60 seconds. The message below is printed even if the wait timed out.
            withTimeoutOrNull(60_000) { models.uiState.first { (it as ModelsUiState).let { s -> !s.isImporting && s.models.any { m -> m.name == file.name } } } }
        }
        println("== Modelo importado: ${file.name}")
    }

    private fun printTree(view: View, depth: Int, out: StringBuilder) {
        // A hidden view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is EditText -> out.append("  ".repeat(depth) + "[campo: ${view.text.ifEmpty { view.hint ?: "" }}]\n")
            is TextView -> if (view.text.isNotBlank()) out.append("  ".repeat(depth) + (if (view.isClickable) "[${view.text}]" else view.text) + "\n")
        }
        // Children are indented one level deeper, two spaces per level.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1, out)
    }
}
