/*
 * Turns a favorites response into a TrickFavoritedRoot of TrickFavorited ids, accepting two
 * shapes. It first reads the JSON as a list of integer lists and keeps the first inner list. If
 * that fails or yields nothing, it rereads the JSON as a list of string-to-int maps and takes the
 * values of the first map.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.TrickFavorited
import com.zalrolor.yotricks.data.models.TrickFavoritedRoot
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FavoritedDeserializer : JsonDeserializer<TrickFavoritedRoot> {
  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): TrickFavoritedRoot {
    val trickIds =
      try {
        val ids = Gson()
          .fromJson<List<List<Int>>>(
            json,
            object : TypeToken<List<List<Int>>>() {}.type,
          ).firstOrNull() ?: emptyList()
        // an empty result falls back to the map format
        if (ids.isEmpty()) {
          // The exception only moves control into the catch, so [[]] and [] are retried as maps.
          throw JsonParseException("")
        }
        ids
      } catch (e: Exception) {
        // For [{"a":3,"b":7}] this yields [3, 7] with the keys dropped; a null parse or an empty
        // list gives no favorites.
        Gson()
          .fromJson<List<Map<String, Int>>>(
            json,
            object : TypeToken<List<Map<String, Int>>>() {}.type,
          )?.firstOrNull()
          ?.values
          ?.toList() ?: emptyList()
      }
    val trickFavorites =
      trickIds.map { item ->
        TrickFavorited(
          item,
        )
      }
    return TrickFavoritedRoot(trickFavorites)
  }
}
