/*
 * Builds a New item from a post-style JSON object. The id, date and rendered title come from the
 * top level and must be present. The rest come from its meta object, where each field is optional
 * and becomes null, or 0 for rumbleFID.
 */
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
    // A missing meta object makes the first meta lookup below throw.
    val meta = json.asJsonObject["meta"]
    // The date pattern has no zone, so it is read in the device's default time zone, and
    // parse(String) ignores any offset or fraction after the seconds. rumbleFID arrives as text:
    // "123" gives 123, while absent or non-numeric text gives 0.
    return New(
      id = json.asJsonObject["id"].asInt,
      date =
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(
        json.asJsonObject["date"].asString,
      ),
      title = json.asJsonObject["title"].asJsonObject["rendered"].asString,
      rumbleFID = meta.asJsonObject["rumbleFID"]?.asString?.toIntOrNull() ?: 0,
      content = meta.asJsonObject["yt_app_text"]?.asString,
      featuredImageURL = meta.asJsonObject["yt_app_image"]?.asString,
      linkURL = meta.asJsonObject["yt_app_link"]?.asString,
      linkText = meta.asJsonObject["yt_app_link_text"]?.asString,
      skillToy =
      meta.asJsonObject["yt_app_toy"]?.asString?.let {
        // Runs only when yt_app_toy is present; otherwise skillToy stays null and the parser is
        // not called.
        SkillToy.parse(it)
      },
    )
  }
}
