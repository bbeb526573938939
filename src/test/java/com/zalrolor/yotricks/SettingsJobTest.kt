/*
 * Robolectric tests of the settings tab and of WebviewActivity. settingsTab walks the screen end
 * to end: switches saved to UserSettings, the delete-videos dialog, the rate and link buttons, the
 * in-app web view's back handling, and the switches' effect on a trick's player.
 * customTabWhereBrowserOffersOne checks that a browser offering Custom Tabs gets the page, with a
 * Share action for that page. installBrowser adds fake packages to the shadow package manager. The
 * shown, tap and dialogText helpers search view trees and wait through runLooper until a target
 * appears.
 */
package com.zalrolor.yotricks

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.KeyEvent
import android.view.TextureView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.ui.PlayerView
import com.zalrolor.yotricks.components.webview.activities.WebviewActivity
import com.zalrolor.yotricks.data.TrickDownloadManager
import com.zalrolor.yotricks.data.models.Trick
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StartApp.Companion.runLooper
import com.zalrolor.yotricks.stubserver.StartApp.Companion.views
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views._viewHolders.ItemTrickViewHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A browser as a device has one: it opens web pages; with [customTabs] it also offers the Custom Tabs service. */
    private fun installBrowser(packageName: String, customTabs: Boolean) {
        val pm = shadowOf(context.packageManager)
        val activity = ComponentName(packageName, "$packageName.Browser")
        // The activity filter matches http and https VIEW intents in the DEFAULT and BROWSABLE
        // categories, so browser queries find the package.
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http"); addDataScheme("https")
        })
        if (customTabs) {
            val service = ComponentName(packageName, "$packageName.CustomTabs")
            pm.addServiceIfNotPresent(service)
            // Listing the service under the Custom Tabs action is what makes the package count as
            // a Custom Tabs provider in service queries.
            pm.addIntentFilterForService(service, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
            // the browser's service is not here to bind to
            shadowOf(context as android.app.Application).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        }
    }

    /**
     * isShown is true only when the view and all of its ancestors are visible, so views of hidden
     * screens are left out.
     */
    private fun shown(activity: Activity) = views(activity.window.decorView).filter { it.isShown }

    /**
     * Waits until a shown view with the id exists, then clicks it; views with the same id on
     * hidden screens are never picked.
     */
    private fun tap(activity: Activity, id: Int) = runLooper("view $id") { shown(activity).firstOrNull { it.id == id } }.performClick()

    /**
     * Buttons are TextViews too, so the list holds the title, message and button labels.
     */
    private fun dialogText(dialog: Dialog) = views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun pressBack(activity: Activity) {
        // Both key events are sent because Activity acts on back at key up, after tracking it from
        // key down.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun settingsTab() {
        StubServer.shared
        // No browser here has the Custom Tabs service, so WebviewActivity falls back to its own
        // WebView.
        installBrowser("com.example.browser", customTabs = false)
        val main = StartApp.launch().get()

        // a trick on the latest tab with its video downloaded
        fun trickRow() = runLooper("a trick row with a Rumble video") {
            // Only bound children are scanned, and the row must carry a Trick with a nonzero
            // rumbleFID and mirroring allowed; the second call looks again after the tab is
            // switched back.
            shown(main).filterIsInstance<RecyclerView>().flatMap { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
                .filterIsInstance<ItemTrickViewHolder>().firstOrNull { (it.itemView.tag as Trick).let { t -> t.rumbleFID != 0 && !t.disableMirror } }
        }
        val trick = trickRow().itemView.tag as Trick
        // A fake video file and a download record together, so the delete test can check that both
        // go.
        val video = File(context.filesDir, "${trick.id}.mp4").apply { writeText("video") }
        TrickDownloadManager.addTrickIdAsDownload(trick.id)

        tap(main, R.id.nav_graph_section_settings)
        val version = runLooper("the settings screen") { shown(main).firstOrNull { it.id == R.id.appVersionText } as TextView? }
        assertEquals("v. 3.10.0", version.text.toString())

        // switches persist
        val autoplay = shown(main).first { it.id == R.id.autoplaySwitch } as SwitchCompat
        val leftHand = shown(main).first { it.id == R.id.leftHandSwitch } as SwitchCompat
        // Both switches start off, which the final reset keeps true for later runs in the same
        // process.
        assertFalse(autoplay.isChecked || leftHand.isChecked)
        autoplay.performClick(); leftHand.performClick()
        assertTrue(UserSettings.getAutoPlay(context) && UserSettings.getLeftHanded(context))

        // delete all videos: NO keeps them, YES deletes them
        tap(main, R.id.deleteVideosButton)
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialogText(dialog).contains("Are you sure you want to delete all videos?"))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // NO must leave both the file and the download record in place.
        assertTrue(video.exists() && TrickDownloadManager.isTrickDownloaded(trick.id))
        tap(main, R.id.deleteVideosButton)
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The toast can come after the click returns, so the looper runs until one exists.
        runLooper("the toast") { ShadowToast.getTextOfLatestToast() }
        assertEquals("Videos Deleted", ShadowToast.getTextOfLatestToast())
        assertFalse(video.exists() || TrickDownloadManager.isTrickDownloaded(trick.id))

        // rate opens the store page
        tap(main, R.id.rateButton)
        // nextStartedActivity takes the oldest intent started by main off its queue, so each tap's
        // intent is read once.
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.zalrolor.yotricks", store.dataString)

        // each link opens WebviewActivity with its address
        val links = mapOf(R.id.youtubeButton to "https://www.youtube.com/user/examplestudio",
            R.id.instagramButton to "https://www.instagram.com/examplestudio/", R.id.facebookButton to "https://www.facebook.com/ExampleStudio/",
            R.id.twitterButton to "https://twitter.com/ExampleStudio", R.id.discordButton to "https://discord.gg/examplestudio",
            R.id.faqButton to "https://examplestudio.example/ios-app-faqs.html", R.id.privacyButton to "https://examplestudio.example/privacy-policy/",
            R.id.termsAndConditionsButton to "https://examplestudio.example/terms-conditions/", R.id.contactUsButton to "https://examplestudio.example/contact/")
        // mapOf keeps insertion order, so the opened intents line up with links.values in the
        // assertion below.
        val opened = links.keys.map { id -> tap(main, id); shadowOf(main).nextStartedActivity }
        opened.forEach { assertEquals(WebviewActivity::class.java.name, it.component!!.className) }
        assertEquals(links.values.toList(), opened.map { it.getStringExtra("EXTRA_WEBVIEW_URL") })

        // no browser here offers a Custom Tab: the page opens in the in-app web view, and back goes through its history
        val web = Robolectric.buildActivity(WebviewActivity::class.java, opened.first()).setup().get()
        val webView = runLooper("the in-app web view") { shown(web).firstOrNull { it is WebView } as WebView? }
        assertEquals(links.getValue(R.id.youtubeButton), shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).pushEntryToHistory(links.getValue(R.id.youtubeButton))
        shadowOf(webView).pushEntryToHistory("https://www.youtube.com/watch?v=clip") // a link followed in the page
        // With two entries pushed, the first back returns one page inside the WebView instead of
        // closing it.
        pressBack(web)
        assertEquals(links.getValue(R.id.youtubeButton), webView.originalUrl)
        assertFalse(web.isFinishing)
        // With no earlier entry left, back finishes the activity.
        pressBack(web)
        assertTrue(web.isFinishing)

        // the switches take effect on trick detail: the video plays at once, mirrored
        tap(main, R.id.navigation_latest)
        trickRow().itemView.performClick()
        val player = runLooper("the trick's video to play") { shown(main).firstOrNull { it is PlayerView } as PlayerView? }
        assertTrue(player.videoSurfaceView is TextureView)
        // A scaleX of -1 flips the picture horizontally, which is how the left-handed switch shows
        // here.
        assertEquals(-1f, player.videoSurfaceView!!.scaleX)
        assertEquals(View.VISIBLE, shown(main).first { it.id == R.id.downloadAction }.visibility)

        // Set back to off because these settings are persisted through the context.
        UserSettings.setAutoPlay(context, false)
        UserSettings.setLeftHanded(context, false)
    }

    @Test
    fun customTabWhereBrowserOffersOne() {
        installBrowser("com.example.browser", customTabs = false)
        // Two browsers are installed and only the second has the service, so the tab intent must
        // name that package.
        installBrowser("com.example.tabs", customTabs = true)
        // each page's Share button shares that page, not one opened before
        for (url in listOf("https://example.com/first", "https://example.com/second")) {
            val web = Robolectric.buildActivity(WebviewActivity::class.java, WebviewActivity.getCallingIntent(context, url)).setup().get()
            // The activity starts a Custom Tab for the address instead of showing a page, and
            // finishes straight away.
            val tab = shadowOf(web).nextStartedActivity
            assertEquals("com.example.tabs", tab.`package`)
            assertEquals(url, tab.dataString)
            val share = tab.getBundleExtra(CustomTabsIntent.EXTRA_ACTION_BUTTON_BUNDLE)!!
                .getParcelable<android.app.PendingIntent>(CustomTabsIntent.KEY_PENDING_INTENT)!!
            // The share PendingIntent must carry this iteration's address, not the first one's.
            assertEquals(url, shadowOf(share).savedIntent.getStringExtra(Intent.EXTRA_TEXT))
            assertTrue(web.isFinishing)
        }
    }
}
