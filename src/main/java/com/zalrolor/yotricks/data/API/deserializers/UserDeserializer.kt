/*
 * Builds a User from a JSON object whose profile values sit in "meta" as arrays, taking the first
 * element of each. Every field read is wrapped in try so an unreadable value falls back to a
 * default. The id is read outside any guard, so a missing id still throws.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.data.models.User
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class UserDeserializer : JsonDeserializer<User> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): User {
        val meta = json.asJsonObject.get("meta")
        val userName = try {
            meta?.asJsonObject?.get("nickname")
                ?.asJsonArray?.firstOrNull()?.asString ?: ""
        } catch (_: Exception) {
            ""
        }
        // An absent key gives null, but a value that cannot be read as a string gives "".
        val userEmail = try {
            json.asJsonObject.get("user_email")?.asString
        } catch (_: Exception) {
            ""
        }
        // Null when the key is absent, the array is empty or the first element is not a number.
        val avatarId = try {
            meta?.asJsonObject?.get("wp_user_avatar")
                ?.asJsonArray?.firstOrNull()?.asInt
        } catch (_: Exception) {
            null
        }
        // The level falls back to 1, while the experience and trick counters below fall back to 0.
        val levelUpCurrentLevel = try {
            meta?.asJsonObject?.get("level_up_current_level")
                ?.asJsonArray?.firstOrNull()?.asInt ?: 1
        } catch (_: Exception) {
            1
        }
        val levelUpTotalExp = try {
            meta?.asJsonObject?.get("level_up_total_exp")
                ?.asJsonArray?.firstOrNull()?.asInt ?: 0
        } catch (_: Exception) {
            0
        }
        val levelUpTotalTricks = try {
            meta?.asJsonObject?.get("level_up_total_tricks")
                ?.asJsonArray?.firstOrNull()?.asInt ?: 0
        } catch (_: Exception) {
            0
        }
        // Avatar URL, favorite and mastered lists and next-level info are left null because this
        // JSON does not supply them.
        return User(
            id = json.asJsonObject["id"].asInt,
            nickname = userName,
            email = userEmail,
            avatarId = avatarId,
            avatarURL = null,
            favoriteTricksIds = null,
            masteredTricksIds = null,
            level = levelUpCurrentLevel,
            experience = levelUpTotalExp,
            numberOfTricksLearned = levelUpTotalTricks,
            nextLevelInfo = null,
        )
    }
}
