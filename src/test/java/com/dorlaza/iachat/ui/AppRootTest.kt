package com.dorlaza.iachat.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dorlaza.iachat.AppNavigator
import com.dorlaza.iachat.MainActivity
import com.dorlaza.iachat.app.Route
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ComposeHostView
import unnamed.DemoConfig
import unnamed.ShareHandler

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppRootTest {

    @Before
    fun koin() {
        startKoin { modules(module { single { ShareHandler() } }) }
    }

    @After
    fun noKoin() {
        stopKoin()
        DemoConfig.demoSection = null
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    @Test
    fun mainActivityShowsTheThemedRootThroughTheRenderer() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = views(activity.window.decorView).filterIsInstance<ComposeHostView>().single()
        assertNotNull(host.root)
        assertNotNull(host.root!!.rootNode)
    }

    @Test
    fun navigatorStartsAtChatOrTheDemoSectionAndPopsBack() {
        val nav = AppNavigator()
        assertEquals(Route.Chat, nav.current)
        nav.navigate(Route.ModelConfig("gemma"))
        assertEquals(Route.ModelConfig("gemma"), nav.current)
        assertTrue(nav.popBackStack())
        assertFalse(nav.popBackStack())
        DemoConfig.demoSection = "catalog"
        assertEquals(Route.Catalog, AppNavigator().current)
    }
}
