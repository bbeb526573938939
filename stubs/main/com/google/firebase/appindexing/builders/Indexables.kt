// Stands in for Firebase App Indexing's Indexables and the sticker builders, with the setters the
// app calls; build() gives an Indexable holding what was set (nested builders already built).
package com.google.firebase.appindexing.builders

import com.google.firebase.appindexing.Indexable

object Indexables {
    fun stickerBuilder() = StickerBuilder()
    fun stickerPackBuilder() = StickerPackBuilder()
}

abstract class IndexableBuilder<T : IndexableBuilder<T>>(private val type: String) {
    private val properties = linkedMapOf<String, Any>()

    @Suppress("UNCHECKED_CAST")
    protected fun put(key: String, value: Any): T {
        properties[key] = value
        return this as T
    }

    fun setName(name: String) = put("name", name)
    fun setUrl(url: String) = put("url", url)
    fun setImage(url: String) = put("image", url)
    fun setDescription(description: String) = put("description", description)
    fun setKeywords(vararg keywords: String) = put("keywords", keywords.toList())

    fun build() = Indexable(type, properties.toMap())
}

class StickerBuilder : IndexableBuilder<StickerBuilder>("Sticker") {
    fun setIsPartOf(stickerPack: StickerPackBuilder) = put("isPartOf", stickerPack.build())
}

class StickerPackBuilder : IndexableBuilder<StickerPackBuilder>("StickerPack") {
    fun setHasSticker(vararg stickers: StickerBuilder) = put("hasSticker", stickers.map { it.build() })
}
