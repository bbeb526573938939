/*
 * Covers saving a trick's video from the detail screen, and failed downloads. The first test
 * downloads trick 106 from the Latest list and checks that the file matches the stub's video byte
 * for byte. It also checks that the player switches to the local file, that a later database
 * change is handled exactly once, and that removing deletes the file. Then it points trick 102 at
 * a missing video and checks that nothing is kept. The second test calls the repository's download
 * flow directly for an HTTP 404 and for a refused connection.
 */
package com.zalrolor.yotricks.views

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.yotricks.R
import com.zalrolor.yotricks.components.ProgressDialog
import com.zalrolor.yotricks.components.exoplayer.ExoPlayerViewModel
import com.zalrolor.yotricks.data.DownloadStatus
import com.zalrolor.yotricks.data.TrickDownloadManager
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.latest.LatestFragment
import com.zalrolor.yotricks.views.trickDetail.TrickDetailFragment
import java.io.File
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class DownloadJobTest {

    private fun shown(main: MainActivity): Fragment =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    private fun openLatestTrick(main: MainActivity, row: Int): TrickDetailFragment {
        // All six rows are waited for so the row positions used by the tests match the full list.
        val latest = StartApp.runLooper("the latest list") { ((shown(main) as? LatestFragment)?.view as? RecyclerView)?.takeIf { it.adapter!!.itemCount == 6 } }
        // Scrolling first lets RecyclerView create a holder for a row that may be off screen.
        latest.scrollToPosition(row)
        StartApp.runLooper("row $row") { latest.findViewHolderForAdapterPosition(row) }.itemView.performClick()
        // The quality button being shown is taken as the sign that the trick's data has reached
        // the screen.
        return StartApp.runLooper("the trick detail") { (shown(main) as? TrickDetailFragment)?.takeIf { it.view != null && it.v<View>(R.id.videoQualityAction).isShown } }
    }

    /** Taps download and waits for the progress dialog to come and go. */
    private fun download(trick: TrickDetailFragment) {
        var dialogs = 0
        // Counts each ProgressDialog started under the detail's fragment manager; false leaves out
        // fragments of child managers.
        trick.parentFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) { if (f is ProgressDialog) dialogs++ }
        }, false)
        trick.v<View>(R.id.downloadAction).performClick()
        // Requiring exactly one started dialog stops the wait from passing before the dialog ever
        // appeared; the missing tag shows it has closed.
        StartApp.runLooper("the download to end") { if (dialogs == 1 && trick.parentFragmentManager.findFragmentByTag("Downloading video") == null) Unit else null }
    }

    @Test
    fun downloadSavesPlaysAndRemovesTheVideoAndAFailedOneStaysUnmarked() {
        val server = StubServer.shared
        val main = StartApp.launch().get()
        // Row 3 opens the trick whose video is saved as 106.mp4.
        val loop = openLatestTrick(main, 3)
        val file = File(main.filesDir, "106.mp4")
        download(loop)
        assertArrayEquals(File("stubs/server/data/video.mp4").readBytes(), file.readBytes())
        assertTrue(TrickDownloadManager.isTrickDownloaded(106))
        StartApp.runLooper("the remove button") { if (loop.v<View>(R.id.removeVideoAction).isShown) Unit else null }
        assertEquals(View.GONE, loop.v<View>(R.id.downloadAction).visibility)
        // Played from the saved file from now on
        val player = ViewModelProvider(main).get(ExoPlayerViewModel::class.java).player
        // The player's current item must switch to the saved file's URI.
        StartApp.runLooper("the local source") { player.currentMediaItem!!.playbackProperties!!.uri.toString().takeIf { it == "file://${file.path}" } }
        // A later change to the trick is handled once, not once more for each download
        fun loopShown() = ShadowLog.getLogsForTag("FirebaseAnalytics").count { "id-106" in it.msg && "trick-detail" in it.msg }
        val shown = loopShown()
        // Changing the favourite flag in the database triggers the update being counted.
        runBlocking { DatabaseManager.db.favoritesDao().updateFavoriteTrick(106, false) }
        StartApp.runLooper("the trick to update") { if (loopShown() > shown) Unit else null }
        // The pause and the extra idle give any duplicate handling time to log, so an extra count
        // would show in the assertion below.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one more line is allowed; handling once more for each download would make the
        // count higher.
        assertEquals(shown + 1, loopShown())

        loop.v<View>(R.id.removeVideoAction).performClick()
        assertEquals("Video Deleted", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
        assertFalse(TrickDownloadManager.isTrickDownloaded(106))
        assertTrue(loop.v<View>(R.id.downloadAction).isShown)

        // A video the server does not have: the dialog closes, nothing is saved or marked
        val sql = DatabaseManager.db.openHelper.writableDatabase
        // Points trick 102 at a path that, as the second test shows, the stub answers with 404;
        // the real URL is restored at the end of the test.
        sql.execSQL("UPDATE TrickEntity SET videoSDURL = ? WHERE id = 102", arrayOf("${server.baseUrl}videos/gone-360.mp4"))
        main.onBackPressed()
        val forward = openLatestTrick(main, 5)
        download(forward)
        assertFalse(TrickDownloadManager.isTrickDownloaded(102))
        assertFalse(File(main.filesDir, "102.mp4").exists())
        assertTrue(forward.v<View>(R.id.downloadAction).isShown)
        assertFalse(forward.v<View>(R.id.removeVideoAction).isShown)
        sql.execSQL("UPDATE TrickEntity SET videoSDURL = ? WHERE id = 102", arrayOf("${server.baseUrl}videos/v1f2w-360.mp4"))
    }

    @Test
    fun failedVideoDownloadsEndInOneErrorAndMarkNothing() = runBlocking {
        val server = StubServer.shared
        // HTTP 404, then a port nothing listens on
        val notFound = TricksRepository.downloadTricksVideo(7001, URL("${server.baseUrl}videos/gone-360.mp4")).toList()
        // single() shows the flow emits only one status, an Error wrapping retrofit's
        // HttpException with code 404.
        assertEquals(404, ((notFound.single() as DownloadStatus.Error).ex as HttpException).code())
        // Binding port 0 picks a free port, and closing the socket right away leaves nothing
        // listening there, so the connection is refused.
        val port = ServerSocket(0).use { it.localPort }
        val refused = TricksRepository.downloadTricksVideo(7002, URL("http://127.0.0.1:$port/videos/v1s1p-360.mp4")).toList()
        assertTrue(refused.single() is DownloadStatus.Error)
        // Neither failed id may be marked as downloaded.
        assertFalse(TrickDownloadManager.isTrickDownloaded(7001) || TrickDownloadManager.isTrickDownloaded(7002))
    }
}
