package com.dorlaza.iachat

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import org.koin.android.ext.android.get
import unnamed.DemoConfig
import unnamed.ShareHandler

class MainActivity : ComponentActivity() {

    /**
     * Lazy, so the Koin lookup only happens when the first intent is handled.
     */
    private val shareHandler: ShareHandler by lazy { get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dibuja de borde a borde, detrás de las barras del sistema.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)
        // Solo en builds depurables: parámetros de demo leídos de los extras del intent.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Missing extras come back as null.
            val demo: (String) -> String? = { key -> intent.getStringExtra(key) }
            DemoConfig.demoModel = demo("demo_model")
            DemoConfig.demoPrompt = demo("demo_prompt")
            // send ausente/≠"false" => true; "false" explícito => false.
            DemoConfig.demoSend = demo("demo_send") != "false"
            DemoConfig.demoImage = demo("demo_image")
            DemoConfig.demoDocument = demo("demo_document")
            DemoConfig.demoSection = demo("demo_section")
            DemoConfig.demoTheme = demo("demo_theme")
            // Null when the extra is absent, true only for "true", and false for any other value.
            DemoConfig.demoMetrics = demo("demo_metrics")?.let { it == "true" }
            DemoConfig.demoAttachMenu = demo("demo_attach_menu") == "true"
            DemoConfig.demoDrawer = demo("demo_drawer") == "true"
            // Demo mode turns on if any demo extra is present or a flag is true. demo_send is
            // ignored here because it defaults to true.
            DemoConfig.demoMode = listOf(
                DemoConfig.demoModel, DemoConfig.demoPrompt, DemoConfig.demoImage,
                DemoConfig.demoDocument, DemoConfig.demoSection, DemoConfig.demoTheme,
            ).any { it != null } || DemoConfig.demoMetrics != null ||
                DemoConfig.demoAttachMenu || DemoConfig.demoDrawer
        }
        setContent { IaChatTheme { IaChatNavHost() } }
        // Cold-start por compartir (la instancia llega también vía onNewIntent si la app ya vive).
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent see this one and not the launch
        // intent.
        setIntent(intent)
        handleIntent(intent)
    }

    /** Extrae la URI compartida del intent (SEND con EXTRA_STREAM, o VIEW). */
    private fun handleIntent(intent: Intent?) {
        intent ?: return
        when (intent.action) {
            Intent.ACTION_SEND -> {
                // A SEND without EXTRA_STREAM, such as plain text, is ignored.
                val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                if (uri != null) shareHandler.onSharedRef(uri.toString())
            }
            Intent.ACTION_VIEW -> intent.data?.let { shareHandler.onSharedRef(it.toString()) }
        }
    }
}
