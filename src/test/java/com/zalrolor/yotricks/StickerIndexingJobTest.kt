/*
 * Checks that starting the application schedules the sticker-indexing job, runs that job's service
 * by hand, and inspects what it handed to FirebaseAppIndex. The first indexed item must be the
 * pack, and the rest its stickers, in the order StickerData lists them. Each sticker must point
 * back at the pack, carry a yotricks sticker URL and have an image URI ending in a sticker_
 * resource id.
 */
package com.zalrolor.yotricks

import android.app.Service
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.JobIntentService
import org.robolectric.RuntimeEnvironment
import com.google.firebase.appindexing.FirebaseAppIndex
import com.zalrolor.yotricks.stickers.StickerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerIndexingJobTest {

    @Test
    fun stickerIndexing() {
        // the process start (MainApplication) enqueues the indexing job; JobIntentService keeps its enqueuer, bound to
        // the first test's JobScheduler, in a static map that outlives Robolectric's per-test application: start afresh
        val context: Context = RuntimeEnvironment.getApplication()
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        (context as MainApplication).onCreate()
        // 42 is the id the job is looked up under; the !! fails the test if no such job is
        // pending.
        val job = context.getSystemService(JobScheduler::class.java)!!.getPendingJob(42)!!
        assertEquals("com.zalrolor.yotricks.stickers.StickerIndexingService", job.service.className)

        // run it as the job scheduler would: the job's service handles the enqueued work
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
        // onHandleWork is protected in JobIntentService, hence the reflective call; the work gets
        // an empty Intent.
        service.javaClass.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())

        val indexed = FirebaseAppIndex.getInstance().lastUpdate
        val pack = indexed.first()
        val stickers = indexed.drop(1)
        assertEquals("StickerPack", pack.type)
        assertEquals("YoyoTricks", pack.properties["name"])
        assertEquals(StickerData.stickers(context.packageName).map { it.name }, stickers.map { it.properties["name"] })
        // The pack's hasSticker property must hold the same sticker items, in the same order.
        assertEquals(stickers, pack.properties["hasSticker"])
        stickers.forEach { sticker ->
            assertEquals("Sticker", sticker.type)
            assertEquals("YoyoTricks", (sticker.properties["isPartOf"] as com.google.firebase.appindexing.Indexable).properties["name"])
            assertTrue((sticker.properties["url"] as String).startsWith("yotricks://sticker/"))
            // The last path segment of the image URI is a resource id, which is turned back into
            // an entry name.
            val image = Uri.parse(sticker.properties["image"] as String).lastPathSegment!!.toInt()
            assertTrue(context.resources.getResourceEntryName(image).startsWith("sticker_"))
        }
    }
}
