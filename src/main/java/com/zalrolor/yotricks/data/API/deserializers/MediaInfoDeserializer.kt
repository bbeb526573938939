/*
 * Gson deserializer that builds MediaInfo from a JSON object's id and source_url fields.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.MediaInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a WP media object {"id": Int, "source_url": String}.
 */
class MediaInfoDeserializer : JsonDeserializer<MediaInfo> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MediaInfo {
        val jsonObject = json.asJsonObject
        // A missing source_url gives null, but a missing or non-numeric id throws, as does input
        // that is not a JSON object.
        return MediaInfo(
            jsonObject.get("id").asInt,
            jsonObject.get("source_url")?.asString
        )
    }
}
