/*
 * Reads a string-to-string map and takes the trick id from the text after the last underscore of
 * its first value.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.TrickMastered
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MasteredDeserializer : JsonDeserializer<TrickMastered> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TrickMastered {

        val idsByKey = Gson().fromJson<Map<String, String>>(
            json,
            object : TypeToken<Map<String, String>>() {}.type
        )

        // For {"k":"mastered_42"} the id is 42; a null map gives 0, but an empty map makes first()
        // throw and a non-numeric suffix makes toInt() throw.
        val id = idsByKey?.values?.first()?.split("_")?.last()?.toInt() ?: 0
        return TrickMastered(id)
    }
}
