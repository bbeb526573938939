/*
 * Indexes the app's sticker pack and its stickers with Firebase App Indexing as background work
 * queued through JobIntentService. Sticker data comes from StickerData.Factory, keyed by the
 * package name. Each entry becomes a StickerBuilder that points back to the pack by name. The pack
 * builder then lists those same builders. The pack and every built sticker go to the index in one
 * update call.
 */
package com.zalrolor.yotricks.stickers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.JobIntentService
import com.zalrolor.yotricks.R
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.builders.Indexables
import com.google.firebase.appindexing.builders.StickerBuilder

class StickerIndexingService : JobIntentService() {
    /**
     * The same job id is passed on every enqueue, so all indexing requests for this service share
     * one job.
     */
    private val UNIQUE_JOB_ID = 42

    fun enqueueWork(context: Context) {
        enqueueWork(context, StickerIndexingService::class.java, UNIQUE_JOB_ID, Intent())
    }

    override fun onHandleWork(intent: Intent) {
        //Define the image, thumbnail, and keywords for your indexed sticker
        val imageUri = Uri.parse("android.resource://$packageName/${R.drawable.sticker_pack}").toString()

        // Each sticker names the pack below as the one it is part of.
        val stickers: List<StickerBuilder> = StickerData.Factory.stickers(packageName).map { stickerData ->
            Indexables.stickerBuilder()
                .setName(stickerData.name)
                .setUrl(stickerData.url)
                .setImage(stickerData.image)
                .setDescription(stickerData.description)
                .setKeywords(*stickerData.keywords.toTypedArray()) // Your keywords
                .setIsPartOf(Indexables.stickerPackBuilder().setName("YoyoTricks"))
        }

        // The stickers link to the pack only through the name "YoyoTricks", so this name must stay
        // equal to the one given in setIsPartOf above.
        val packBuilder = Indexables.stickerPackBuilder()
            .setName("YoyoTricks")
            .setImage(imageUri)
            .setDescription("YoyoTricks Stickers")
            .setUrl("yotricks://sticker/pack/yoyoTricks")
            .setHasSticker(*stickers.toTypedArray())

        // The pack is built first and passed as the first indexable, followed by every sticker
        // builder built in list order.
        FirebaseAppIndex.getInstance().update(packBuilder.build(), *stickers.map { it.build() }.toTypedArray())
    }
}
