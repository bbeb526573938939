/*
 * Checks that the shop item in the bottom navigation opens a web view at the shop address and sets
 * the toolbar title to Shop.
 */
package com.zalrolor.yotricks

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StartApp.Companion.runLooper
import com.zalrolor.yotricks.stubserver.StartApp.Companion.views
import com.zalrolor.yotricks.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopJobTest {

    @Test
    fun shopTab() {
        // Reading the property only makes sure the shared stub exists before the app starts.
        StubServer.shared
        val main = StartApp.launch().get()
        // Only a shown view with this id is clicked, since the id alone could match a hidden one.
        views(main.window.decorView).first { it.id == R.id.nav_graph_section_shop && it.isShown }.performClick()
        // The looper runs until a visible WebView exists under the window.
        val webView = runLooper("the shop page") { views(main.window.decorView).firstOrNull { it is WebView && it.isShown } as WebView? }
        assertEquals("https://examplestudio.example/shop/", shadowOf(webView).lastLoadedUrl)
        assertEquals("Shop", main.findViewById<Toolbar>(R.id.mainToolbar)!!.title.toString())
    }
}
