package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.SkillToy
import com.zalrolor.yotricks.data.models.New
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.SimpleDateFormat

class NewDeserializer : JsonDeserializer<New> {
  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): New {
    // "meta" is required; every optional field below reads from it and defaults to null, 0 or "".
    val meta = json.asJsonObject["meta"]
    return New(
      id = json.asJsonObject["id"].asInt,
      date =
      SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss").parse(
        json.asJsonObject["date"].asString,
      ),
      title = json.asJsonObject["title"].asJsonObject["rendered"].asString,
      rumbleId = meta.asJsonObject["rumbleFID"]?.asString?.toIntOrNull() ?: 0,
      appText = meta.asJsonObject["yt_app_text"]?.asString,
      appImage = meta.asJsonObject["yt_app_image"]?.asString,
      appLink = meta.asJsonObject["yt_app_link"]?.asString,
      appLinkText = meta.asJsonObject["yt_app_link_text"]?.asString,
      appToy =
      meta.asJsonObject["yt_app_toy"]?.asString?.let {
        // Runs only when "yt_app_toy" is present.
        SkillToy.parse(it)
      },
      appToys = meta.asJsonObject["all"]?.asString ?: "",
    )
  }
}
