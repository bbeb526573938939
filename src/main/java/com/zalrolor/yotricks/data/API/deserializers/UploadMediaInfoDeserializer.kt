/*
 * Gson deserializer that builds MediaInfoUpload from a JSON object's id and source_url.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.MediaInfoUpload
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads the uploaded avatar's WP media object {"id": Int, "source_url": String}.
 */
class UploadMediaInfoDeserializer : JsonDeserializer<MediaInfoUpload> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MediaInfoUpload {
        val jsonObject = json.asJsonObject
        // Unlike MediaInfoDeserializer, source_url is read without a null check, so a response
        // lacking it throws instead of giving a null url.
        return MediaInfoUpload(jsonObject.get("id").asInt, jsonObject.get("source_url").asString)
    }
}
