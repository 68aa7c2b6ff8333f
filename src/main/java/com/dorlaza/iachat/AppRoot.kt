/*
 * Builds the app's composable root. IaChatTheme provides ThemedRoot as the wrapper in
 * LocalAppTheme, and AppNavHost wraps its NavRoot with whatever wrapper is current, so the nav
 * host is themed only under IaChatTheme; elsewhere the default wrapper returns NavRoot as is.
 * AppNavigator keeps the route list in state, and NavRoot reads navigator.current each time it
 * runs. The navigator's back callback is added to the activity's dispatcher while the nav host is
 * composed, and it is enabled only while more than one route is stacked.
 */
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
import com.dorlaza.iachat.ui.chat.ChatViewModel
import com.dorlaza.iachat.ui.models.ModelConfigViewModel
import com.dorlaza.iachat.ui.models.ModelsViewModel
import com.dorlaza.iachat.ui.settings.SettingsViewModel
import unnamed.ChatScreen
import unnamed.ComposeLambdaFunction
import unnamed.DemoConfig
import unnamed.LabelRenderer
import unnamed.Lambda0
import unnamed.ModelsScreens
import unnamed.StandInContent
import unnamed.StandInState
import unnamed.ThemeContent
import unnamed.StateFactories
import unnamed.NoArgFunction
import unnamed.l25
import unnamed.qp2
import unnamed.sg7
import unnamed.u53
import unnamed.ViewModelStoreOwners
import unnamed.StandInComposer
import unnamed.x62

// The app root on real Compose: IaChatTheme hands the app's theme root to IaChatNavHost, which
// shows theme and navigation through the stand-in renderer (StandInContent).

/** The theme IaChatTheme sets around the nav host: wraps the nav content in the app theme. */
private val LocalAppTheme = staticCompositionLocalOf<(x62) -> x62> { { it } }

/** The app theme (the app root, AppThemeSetup.AppTheme on the renderer) for the nav host under it. */
@Composable
fun IaChatTheme(content: @Composable () -> Unit) {
    // The wrapper is the ThemedRoot constructor: AppNavHost calls it with its NavRoot and shows
    // the result.
    CompositionLocalProvider(LocalAppTheme provides ::ThemedRoot) { content() }
}

/** The navigation root: Route destinations over a back stack, under the app theme. */
@Composable
fun IaChatNavHost() {
    // remember keeps this navigator, and with it the back stack, only while this call stays in the
    // composition.
    AppNavHost(remember { AppNavigator() })
}

/** The nav host over a given back stack; system back pops it while it has a route to return to. */
@Composable
fun AppNavHost(navigator: AppNavigator) {
    val theme = LocalAppTheme.current
    // Rebuilt only when the wrapper or the navigator changes, not when the route changes.
    val root = remember(theme, navigator) { theme(NavRoot(navigator)) }
    // Null without a dispatcher owner; then no callback is added, and back is not handled here.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    DisposableEffect(navigator, dispatcher) {
        // With no lifecycle owner, the callback stays until remove(). The dispatcher tries the
        // most recently added enabled callback first.
        dispatcher?.addCallback(navigator.back)
        onDispose { navigator.back.remove() }
    }
    StandInContent(root)
}

/**
 * The theme root: the app root, LabelRenderer case 8 -> MiscHelpers.SystemThemeEffect (the
 * stored theme mode of the settings Koin gives as SettingsSource, or demo_theme) -> RootTheme.show, the theme over the
 * content, which reaches it through ThemeContent.local.
 */
private class ThemedRoot(private val content: x62) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as StandInComposer
        c.providing(mapOf(ThemeContent.local to content)) { LabelRenderer(8).invoke(c, 1) }
        return Unit
    }
}

/** The back stack of routes; Chat is the start unless demo_section names another route. */
class AppNavigator {
    /**
     * Starts with one route, and popBackStack never drops the last one, so the list is never empty
     * and last() in current cannot throw.
     */
    private val stack: StandInState = StateFactories.mutableStateOf(listOf(startRoute()))

    /**
     * The unchecked cast holds because stack is private and only this class assigns it, always
     * with a List<Route>.
     */
    @Suppress("UNCHECKED_CAST")
    val backStack: List<Route> get() = stack.value as List<Route>

    val current: Route get() = backStack.last()

    /** System back: pops a route, enabled only while there is one to return to. */
    val back = object : OnBackPressedCallback(false) {
        // Created disabled, so a back press at the start route is left to other callbacks;
        // navigate enables it.
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    fun navigate(route: Route) {
        // There is no duplicate check: from [Chat], navigating to Models twice gives [Chat,
        // Models, Models], and two backs are needed to reach Chat.
        stack.value = backStack + route
        back.isEnabled = true
    }

    /** Drops the top route; false at the start route. */
    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        stack.value = backStack.dropLast(1)
        // Recomputed after the drop: [Chat, Models] becomes [Chat], size 1, so the callback turns
        // off.
        back.isEnabled = backStack.size > 1
        return true
    }

    /**
     * The section is compared in lower case, so "Models" and "MODELS" both give Route.Models; null
     * or any other text gives Chat.
     */
    private fun startRoute(): Route = when (DemoConfig.demoSection?.lowercase()) {
        "catalog" -> Route.Catalog
        "models" -> Route.Models
        "settings" -> Route.Settings
        else -> Route.Chat
    }
}

/**
 * The route switch. The catalog and settings show through ComposeLambdaFunction's destination
 * lambdas (kinds 23 and the default), the others through their screen functions; back pops the
 * stack. View models are Koin's, kept in the activity's ViewModelStore as koinViewModel keeps them.
 */
private class NavRoot(val navigator: AppNavigator) : x62 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as StandInComposer
        // Handed only to the catalog and settings destinations; its result is popBackStack's
        // Boolean, which is false at the start route.
        val back: Lambda0 = object : NoArgFunction, Lambda0 {
            override fun invoke(): Any? = navigator.popBackStack()
        }
        // Each route in a group of its own, as NavHost gives each destination: no screen reads another's slots.
        val route = navigator.current
        c.group(route) { show(route, c, back) }
        return Unit
    }

    private fun show(route: Route, c: StandInComposer, back: Lambda0) {
        when (route) {
            // Chat, Models and ModelConfig receive the navigator itself, so they can push routes
            // as well as pop them.
            Route.Chat -> ChatScreen.Screen(navigator, screenViewModel(c, ChatViewModel::class.java), c)
            Route.Catalog -> ComposeLambdaFunction(back, screenViewModel(c, ModelCatalogViewModel::class.java), 23.toByte()).invoke(c, 1)
            Route.Models -> ModelsScreens.Models(navigator, screenViewModel(c, ModelsViewModel::class.java), c)
            is Route.ModelConfig ->
                ModelsScreens.ModelConfig(navigator, route.modelId, screenViewModel(c, ModelConfigViewModel::class.java), c)
            Route.Settings -> ComposeLambdaFunction(back, screenViewModel(c, SettingsViewModel::class.java), 29.toByte()).invoke(c, 1)
        }
    }
}

/** A screen's view model from Koin, resolved once per ViewModelStore (the activity's). */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> screenViewModel(composer: StandInComposer, type: Class<T>): T {
    // Throws NullPointerException when no ViewModelStoreOwner is current for this composer.
    val owner = ViewModelStoreOwners.current(composer)!!
    // Nothing route-specific, such as ModelConfig's modelId, goes into this lookup, only the
    // class, the owner's store and its default extras.
    return sg7.resolveViewModel(l25.a.b(type), owner.viewModelStore, qp2.defaultExtras(owner), u53.a(composer)) as T
}
