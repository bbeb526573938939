/*
 * Turns one trick JSON object into a Trick by reading each field by key, with a default for most
 * keys that are absent. PostID and Title are read without a null check, so an object lacking
 * either throws instead of yielding a Trick.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.Trick
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class TrickDeserializer : JsonDeserializer<Trick> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Trick {
        val id = json.asJsonObject["PostID"].asInt
        // RumbleFID arrives as a string: "123" gives 123, while a missing or non-numeric value
        // such as "abc" gives 0.
        val fid =
            json.asJsonObject["RumbleFID"]?.asString?.toIntOrNull() ?: 0
        val yt = json.asJsonObject["YouTube"]?.asString ?: ""
        val levelUpCat = json.asJsonObject["LevelUpCat"]?.asString
        // Comma-separated ids with unparsable parts dropped, so "3,7,x" gives [3, 7] and a missing
        // key gives an empty list.
        val levelUpCategories = levelUpCat?.split(",")
            ?.map { it.toIntOrNull() }?.filterNotNull() ?: emptyList()
        val difficulty = json.asJsonObject["Difficulty"]?.asString ?: ""
        val disableMirror = json.asJsonObject["DisableMirror"]?.asBoolean ?: false
        val xp = json.asJsonObject["LevelUpXP"]?.asInt ?: 0
        val timeStr = json.asJsonObject["TrickTime"]?.asString ?: ""
        // TrickTime is parsed from a string, so "45" gives 45 and an empty or non-numeric value
        // gives 0.
        val duration = timeStr.toIntOrNull() ?: 0
        val title = json.asJsonObject["Title"].asString
        val url = json.asJsonObject["Permalink"]?.asString ?: ""
        // Each product field prefers its Product* key and falls back to the ProductRelated* key on
        // its own, so values can mix both sources; productId stays null when neither key exists.
        val productId = json.asJsonObject["ProductID"]?.asInt
            ?: json.asJsonObject["ProductRelatedID"]?.asInt
        val productTitle = json.asJsonObject["ProductTitle"]?.asString
            ?: json.asJsonObject["ProductRelatedTitle"]?.asString ?: ""
        val productUrl = json.asJsonObject["ProductURL"]?.asString
            ?: json.asJsonObject["ProductRelatedURL"]?.asString ?: ""
        val productPoster = json.asJsonObject["ProductPoster"]?.asString
            ?: json.asJsonObject["ProductRelatedPoster"]?.asString ?: ""
        // Only the PostID of each related object is kept, and an element without one throws.
        val related = json.asJsonObject["Related"]?.asJsonArray
            ?.map { it.asJsonObject["PostID"].asInt } ?: emptyList()

        // True only when ProductID itself is present, even if productId was filled from
        // ProductRelatedID.
        val hasProduct =
            json.asJsonObject["ProductID"] != null

        // isFavorite always starts false because nothing in this JSON sets it.
        return Trick(
            id = id,
            rumbleFID = fid,
            levelUpCategoriesIds = levelUpCategories,
            isFavorite = false,
            experience = xp,
            duration = duration,
            difficulty = difficulty,
            title = title,
            permalink = url,
            productId = productId,
            productTitle = productTitle,
            productURL = productUrl,
            productPosterURL = productPoster,
            relatedTricksIds = related,
            hasUsedYoyo = hasProduct,
            disableMirror = disableMirror,
            youTubeId = yt
        )
    }
}
