/*
 * Gson deserializer that maps the isFavorited field of a JSON object to TrickFavoritedUpdate.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.TrickFavoritedUpdate
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads {"isFavorited": Boolean}.
 */
class TrickFavoritedInfoDeserializer : JsonDeserializer<TrickFavoritedUpdate> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TrickFavoritedUpdate {
        // The field is required: when it is absent, get returns null and reading it throws, so the
        // response fails rather than defaulting to false.
        return TrickFavoritedUpdate(json.asJsonObject.get("isFavorited").asBoolean)
    }
}
