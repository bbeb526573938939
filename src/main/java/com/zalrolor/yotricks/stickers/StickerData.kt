/*
 * Builds a fixed catalog of yoyo-themed stickers, pairing each display name with a custom-scheme
 * link, a resource-backed image URI and search keywords. The only entry point is the companion's
 * stickers function, which needs a package name to form the image URIs. It allocates a fresh list
 * on every call, with no caching. Entries come back in the order they are added, from the numbered
 * styles 1A to 5A through to Solstice Winter.
 */
package com.zalrolor.yotricks.stickers

import android.net.Uri
import com.zalrolor.yotricks.R

/**
 * As a data class, equality, hashing and copy use all five properties, and keywords compare by
 * list contents; url and image are plain strings, so callers parse them if they need Uri objects.
 */
data class StickerData(
        val name: String,
        val url: String,
        val image: String,
        val description: String,
        val keywords: List<String>
) {
    /**
     * Named Factory, so Java code reaches the builder as StickerData.Factory.stickers(...) instead
     * of through Companion.
     */
    companion object Factory {
        /**
         * Returns 18 entries built the same way; packageName goes verbatim into each image URI,
         * and the android.resource scheme looks up the numeric id inside that package, so it must
         * be the package that holds these drawables.
         */
        fun stickers(packageName: String): List<StickerData> {
            val stickerList = mutableListOf<StickerData>()

            val oneAImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_1a}").toString()
            // Every keyword list ends with "tricks" and "yoyoTricks"; only the leading entries
            // vary per sticker.
            val oneAkeywords = listOf("1A", "yoyo", "tricks", "yoyoTricks")
            // The link slug is the lowercase name, here "1a"; for names with spaces the spaces are
            // dropped, so "Cage Free" becomes "cagefree".
            stickerList.add(StickerData("1A", "yotricks://sticker/1a", oneAImage, "Yoyo 1A Style", oneAkeywords))

            val twoAImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_2a}").toString()
            val twoAkeywords = listOf("2A", "yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("2A", "yotricks://sticker/2a", twoAImage, "Yoyo 2A Style", twoAkeywords))

            val threeAImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_3a}").toString()
            val threeAkeywords = listOf("3A", "yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("3A", "yotricks://sticker/3a", threeAImage, "Yoyo 3A Style", threeAkeywords))

            val fourAImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_4a}").toString()
            val fourAkeywords = listOf("4A", "yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("4A", "yotricks://sticker/4a", fourAImage, "Yoyo 4A Style", fourAkeywords))

            val fiveAImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_5a}").toString()
            val fiveAkeywords = listOf("5A", "yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("5A", "yotricks://sticker/5a", fiveAImage, "Yoyo 5A Style", fiveAkeywords))

            // Arcade, Atlas and Cage Free are the only entries tagged "Throwback".
            val arcadeImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_arcade}").toString()
            val arcadekeywords = listOf("Throwback", "Arcade", "yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Arcade", "yotricks://sticker/arcade", arcadeImage, "Arcade Yoyo", arcadekeywords))

            val atlasImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_atlas}").toString()
            val atlaskeywords = listOf("Throwback", "Atlas", "yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Atlas", "yotricks://sticker/atlas", atlasImage, "Atlas Yoyo", atlaskeywords))

            val cageFreeImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_cage_free}").toString()
            // Uses "string" where the yoyo entries use "yoyo", in line with its description.
            val cageFreekeywords = listOf("Throwback", "Cage Free", "string", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Cage Free", "yotricks://sticker/cagefree", cageFreeImage, "Cage Free String", cageFreekeywords))

            // From Canon on, entries carrying the generic yoyo keyword spell it "Yoyo", while
            // earlier entries use lowercase "yoyo", so exact-case comparison treats them as
            // different words.
            val canonImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_canon}").toString()
            val canonkeywords = listOf("Canon", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Canon", "yotricks://sticker/canon", canonImage, "Canon Yoyo", canonkeywords))

            val civilityImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_civility}").toString()
            val civilitykeywords = listOf("Civility", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Civility", "yotricks://sticker/civility", civilityImage, "Civility Yoyo", civilitykeywords))

            val ethosImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_ethos}").toString()
            val ethoskeywords = listOf("Ethos", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Ethos", "yotricks://sticker/ethos", ethosImage, "Ethos Yoyo", ethoskeywords))

            val fizzImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_fizz}").toString()
            val fizzkeywords = listOf("Fizz", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Fizz", "yotricks://sticker/fizz", fizzImage, "Fizz Yoyo", fizzkeywords))

            // Juggling and Magic carry no yoyo keyword at all.
            val jugglingImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_juggling}").toString()
            val jugglingkeywords = listOf("Juggling", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Juggling", "yotricks://sticker/juggling", jugglingImage, "Juggling", jugglingkeywords))

            val magicImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_magic}").toString()
            val magickeywords = listOf("Magic", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Magic", "yotricks://sticker/magic", magicImage, "Magic", magickeywords))

            val oracleImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_oracle}").toString()
            val oraclekeywords = listOf("Oracle", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Oracle", "yotricks://sticker/oracle", oracleImage, "Oracle Yoyo", oraclekeywords))

            val sageImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_sage}").toString()
            val sagekeywords = listOf("Sage", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Sage", "yotricks://sticker/sage", sageImage, "Sage Yoyo", sagekeywords))

            // The name and first keyword keep the space, while the url slug joins the words as
            // "solsticesummer".
            val solsticesummerImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_solstice_summer}").toString()
            val solsticesummerkeywords = listOf("Solstice Summer", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Solstice Summer", "yotricks://sticker/solsticesummer", solsticesummerImage, "Solstice Summer Yoyo", solsticesummerkeywords))

            val solsticewinterImage = Uri.parse("android.resource://$packageName/${R.drawable.sticker_solstice_winter}").toString()
            val solsticewinterkeywords = listOf("Solstice Winter", "Yoyo", "tricks", "yoyoTricks")
            stickerList.add(StickerData("Solstice Winter", "yotricks://sticker/solsticewinter", solsticewinterImage, "Solstice Winter Yoyo", solsticewinterkeywords))

            // The return type is List, so callers get a read-only view of the mutable list built
            // here.
            return stickerList
        }
    }
}
