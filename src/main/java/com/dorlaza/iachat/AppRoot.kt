package com.dorlaza.iachat

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import com.dorlaza.iachat.app.Route
import com.dorlaza.iachat.ui.catalog.ModelCatalogViewModel
import unnamed.AppUtilKt
import unnamed.DemoConfig
import unnamed.LabelRenderer
import unnamed.StandInContent
import unnamed.StandInState
import unnamed.ThemeContent
import unnamed.ct5
import unnamed.j62
import unnamed.l25
import unnamed.qp2
import unnamed.sg7
import unnamed.u53
import unnamed.vh6
import unnamed.vk3
import unnamed.w82
import unnamed.x62

// The app root on real Compose: IaChatTheme hands the decompiled theme root to IaChatNavHost, which
// shows theme and navigation through the stand-in renderer (StandInContent).

/** The theme IaChatTheme sets around the nav host: wraps the nav content in the decompiled theme. */
private val LocalAppTheme = staticCompositionLocalOf<(x62) -> x62> { { it } }

/** The app theme (the decompiled root, ThemeKt.AppTheme on the renderer) for the nav host under it. */
@Composable
fun IaChatTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppTheme provides ::ThemedRoot) { content() }
}

/** The navigation root: Route destinations over a back stack, under the app theme. */
@Composable
fun IaChatNavHost() {
    AppNavHost(remember { AppNavigator() })
}

/** The nav host over a given back stack; system back pops it while it has a route to return to. */
@Composable
fun AppNavHost(navigator: AppNavigator) {
    val theme = LocalAppTheme.current
    val root = remember(theme, navigator) { theme(NavRoot(navigator)) }
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    DisposableEffect(navigator, dispatcher) {
        dispatcher?.addCallback(navigator.back)
        onDispose { navigator.back.remove() }
    }
    StandInContent(root)
}

/**
 * The theme root: the decompiled root, LabelRenderer case 8 -> MiscHelpers.SystemThemeEffect (the
 * stored theme mode of the settings Koin gives as hl5, or demo_theme) -> g86.a, the theme over the
 * content, which reaches it through ThemeContent.local.
 */
private class ThemedRoot(private val content: x62) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as w82
        c.providing(mapOf(ThemeContent.local to content)) { LabelRenderer(8).invoke(c, 1) }
        return vh6.a
    }
}

/** The back stack of routes; Chat is the start unless demo_section names another route. */
class AppNavigator {
    private val stack: StandInState = ct5.h(listOf(startRoute()))

    @Suppress("UNCHECKED_CAST")
    val backStack: List<Route> get() = stack.value as List<Route>

    val current: Route get() = backStack.last()

    /** System back: pops a route, enabled only while there is one to return to. */
    val back = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    fun navigate(route: Route) {
        stack.value = backStack + route
        back.isEnabled = true
    }

    /** Drops the top route; false at the start route. */
    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        stack.value = backStack.dropLast(1)
        back.isEnabled = backStack.size > 1
        return true
    }

    private fun startRoute(): Route = when (DemoConfig.demoSection?.lowercase()) {
        "catalog" -> Route.Catalog
        "models" -> Route.Models
        "settings" -> Route.Settings
        else -> Route.Chat
    }
}

/**
 * The route switch. The catalog shows AppUtilKt.ModelCatalogScreen: back pops the stack, and its
 * view model is Koin's, kept in the activity's ViewModelStore as koinViewModel keeps it. The other
 * destinations show nothing: the chat, models, model config and settings screen functions and the
 * drawer/top-bar scaffold are not among the decompiled files (g86.a, where SystemThemeEffect expects
 * them, is missing from them).
 */
private class NavRoot(val navigator: AppNavigator) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (navigator.current) {
            Route.Chat -> Unit
            Route.Catalog -> AppUtilKt.ModelCatalogScreen(
                object : j62 {
                    override fun invoke(): Any? = navigator.popBackStack()
                },
                catalogViewModel(composer as w82),
                composer,
                0,
            )
            Route.Models -> Unit
            is Route.ModelConfig -> Unit
            Route.Settings -> Unit
        }
        return vh6.a
    }
}

/** The catalog view model from Koin, resolved once per ViewModelStore (the activity's). */
private fun catalogViewModel(composer: w82): ModelCatalogViewModel {
    val owner = vk3.a(composer)!!
    val type = l25.a.b(ModelCatalogViewModel::class.java)
    return sg7.n0(type, owner.viewModelStore, qp2.o(owner), u53.a(composer)) as ModelCatalogViewModel
}
