/*
 * Picks two video URLs out of a video.files object and builds a RumbleVideo with fid, vid and both
 * URLs, defaulting absent values to 0 or empty text.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.RumbleVideo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class RumbleVideoDeserializer : JsonDeserializer<RumbleVideo> {
  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): RumbleVideo {
    // get video files
    val videos = json.asJsonObject["video"]?.asJsonObject?.get("files") as JsonObject
    // The first and last entries of files, in the JSON's key order, become small and large, so a
    // single entry gives the same URL twice. An empty files object makes first() throw, and the
    // cast above throws when video or files is absent.
    val smallVideo = videos.entrySet().first().value as? JsonObject
    val largeVideo = videos.entrySet().last().value as? JsonObject

    return RumbleVideo(
      json.asJsonObject["fid"]?.asInt ?: 0,
      json.asJsonObject["vid"]?.asString ?: "",
      smallVideo?.get("url")?.asString ?: "",
      largeVideo?.get("url")?.asString ?: "",
    )
  }
}
