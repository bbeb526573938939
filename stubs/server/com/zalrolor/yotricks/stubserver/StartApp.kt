// The start command (not a test): stands in for a device. Runs the app under Robolectric as Android
// would, against StubServer, then prints the text on screen, saves a screenshot and sums up Room.
// Run with: mvn -q test-compile exec:exec
package com.zalrolor.yotricks.stubserver

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.util.CoilContentProvider
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.views.MainActivity
import com.zalrolor.yotricks.views._adapters.LatestRecyclerViewAdapter
import com.zalrolor.yotricks.views.splash.SplashActivity
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StubServer.start()
        val main = launch()
        runLooper("the latest tab to list its items") {
            views(main.get().window.decorView).firstOrNull { it is RecyclerView && it.isShown && it.adapter is LatestRecyclerViewAdapter && it.childCount > 0 }
        }
        val settled = System.currentTimeMillis() + 3_000
        runLooper("images to load") { if (System.currentTimeMillis() > settled) Unit else null }

        val decor = main.get().window.decorView
        println("Text on screen:")
        views(decor).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.forEach { println("  ${it.text}") }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/start/screen.png").absoluteFile.apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")

        val sql = DatabaseManager.db.openHelper.readableDatabase
        fun counts(query: String) = sql.query(query).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getInt(1)}" else null }.toList().joinToString()
        }
        println("Room holds:")
        println("  browse categories: " + counts("SELECT tricksType, COUNT(*) FROM BrowseCategoryEntity GROUP BY tricksType"))
        println("  tricks: " + counts("SELECT trickType, COUNT(*) FROM TrickEntity GROUP BY trickType"))
        println("  level-up categories: " + counts("SELECT tricksType, COUNT(*) FROM LevelUpCategoryEntity GROUP BY tricksType"))
        println("  news: " + counts("SELECT 'posts', COUNT(*) FROM NewEntity") + "; rumble videos: " + counts("SELECT 'videos', COUNT(*) FROM RumbleVideoEntity"))
        server.stop()
    }

    companion object {
        /** Starts the app as Android would: the launcher intent starts the splash, which syncs with the server and then starts MainActivity. */
        fun launch(): ActivityController<MainActivity> {
            // Android creates the content providers of the merged manifest before the app runs; Robolectric
            // makes them only on use, and Coil's (from its library manifest) gives Coil its context
            Robolectric.setupContentProvider(CoilContentProvider::class.java)
            val splash = Robolectric.buildActivity(SplashActivity::class.java,
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
            val next = runLooper("the splash to start MainActivity") { shadowOf(splash.get()).nextStartedActivity }
            splash.pause()
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
            splash.stop()
            if (splash.get().isFinishing) splash.destroy()
            return main
        }

        /** Runs the main looper (fake clock in step with real time) while the app's IO threads work, until [done] gives a value. */
        fun <T> runLooper(what: String, done: () -> T?): T {
            val end = System.currentTimeMillis() + 120_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                done()?.let { return it }
                Thread.sleep(50)
            }
            error("Timed out waiting for $what")
        }

        fun views(v: View): List<View> =
            listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
