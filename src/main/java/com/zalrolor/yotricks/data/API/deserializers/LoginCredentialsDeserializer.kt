/*
 * Turns a login response into LoginCredentials, or into an exception that says why login failed. A
 * success body must carry a token string and may carry firebase_custom_token. Any failure while
 * reading these moves control to the errors object, whose keys pick which exception is thrown.
 */
package com.zalrolor.yotricks.data.API.deserializers

import com.zalrolor.yotricks.UnauthorizedException
import com.zalrolor.yotricks.UserDoesNotExistException
import com.zalrolor.yotricks.data.models.LoginCredentials
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LoginCredentialsDeserializer : JsonDeserializer<LoginCredentials> {
  @Throws(JsonParseException::class)
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): LoginCredentials {
    return try {
      // A missing firebase_custom_token becomes null through the safe call, while a missing token
      // throws and falls into the catch.
      LoginCredentials(
        json.asJsonObject["token"].asString,
        json.asJsonObject["firebase_custom_token"]?.asString,
      )
    } catch (e: Exception) {
      // The auth failure key is checked first, so an errors object holding both keys gives
      // UserDoesNotExistException. If errors itself is absent, reading it throws a
      // NullPointerException from inside the catch.
      if (
        json.asJsonObject["errors"].asJsonObject.has(
          REST_JWT_AUTH_FAILURE_KEY,
        )
      ) {
        throw UserDoesNotExistException()
      } else if (
        json.asJsonObject["errors"].asJsonObject.has(
          REST_JWT_VALIDATION_FAILURE_KEY,
        )
      ) {
        throw UnauthorizedException()
      } else {
        throw Exception()
      }
    }
  }

  companion object {
    private const val REST_JWT_AUTH_FAILURE_KEY = "rest_jwt_auth_failure"
    private const val REST_JWT_VALIDATION_FAILURE_KEY =
      "rest_jwt_validation_failure"
  }
}
