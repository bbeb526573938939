/*
 * Runs the profile-sharing flow against the shared stub server. A fresh account is registered, the
 * app is launched and logged in, and the share button on the Level Up dashboard is tapped. The
 * test then checks the sending intent the app started and the image it wrote to its cache. It logs
 * out at the end so later tests start signed out.
 */
package com.zalrolor.yotricks

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.TextView
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareProfileJobTest {

    @Test
    fun shareTheProfileCard() {
        StubServer.shared.register("share9", "share9@example.com", "pass9word")
        val main = StartApp.launch()
        val app = main.get()
        logIn("share9", "pass9word")
        app.openLevelUpTab()
        // Waiting for the header to show this account's nickname keeps the tap from happening
        // before the dashboard has loaded.
        StartApp.runLooper("the dashboard header") { app.view<TextView>(R.id.nickNameText)?.takeIf { it.text == "share9" } }
        app.tap(R.id.shareButton)

        val share = StartApp.runLooper("the share intent") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("image/png", share.type)
        // Without this read grant, the receiving app could not open the content URI.
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://${app.packageName}.fileprovider", "${uri.scheme}://${uri.authority}")
        // The card must be as wide as the screen and have some height.
        val card = BitmapFactory.decodeFile(File(app.cacheDir, "images/shared_profile.png").path)
        assertEquals(app.resources.displayMetrics.widthPixels, card.width)
        assertTrue(card.height > 0)
        logOut()
    }
}
