/*
 * Copies one JSON object's term_id, slug, name and parent fields straight into a LevelUpCategory
 * whose list starts empty.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.LevelUpCategory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LevelUpCategoryDeserializer : JsonDeserializer<LevelUpCategory> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): LevelUpCategory {
        // No field has a null check, so a missing key throws on the null result, and a non-numeric
        // term_id or parent makes asInt throw.
        return LevelUpCategory(
            json.asJsonObject["term_id"].asInt,
            json.asJsonObject["slug"].asString,
            json.asJsonObject["name"].asString,
            json.asJsonObject["parent"].asInt,
            emptyList()
        )
    }
}
