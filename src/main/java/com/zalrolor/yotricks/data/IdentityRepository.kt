/*
 * Wraps the account endpoints of the API service in suspend calls that return a YTResult instead
 * of throwing. login and renewToken read a LoginCredentials body and reject a blank or "null"
 * token. They then store the token in UserSession, mark the user logged in, and sign in to
 * Firebase when a Firebase token is present. forgotPassword, register and setPassword send a JSON
 * body and map the HTTP outcome to Ok(true) or a YTError. renewToken and setPassword send the
 * access token already held by UserSession, so they depend on an earlier successful login.
 */
package com.zalrolor.yotricks.data

import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.UnauthorizedException
import com.zalrolor.yotricks.UserDoesNotExistException
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.YTError
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.API.APIInterface
import com.zalrolor.yotricks.data.firebase.FirebaseAuth
import com.zalrolor.yotricks.data.models.LoginCredentials

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

object IdentityRepository {
    /**
     * One service instance shared by every call in this object.
     */
    private val api = APIInterface.service

    suspend fun login(email: String, password: String):
            YTResult<LoginCredentials> { return try {
        val response = api.requestCredentials(email, password)
        // A missing body becomes Err(YTError.Unknown), so the when below handles both an empty and
        // a filled response.
        val ytResult = response.body()?.let { Ok(it) } ?: Err(YTError.Unknown)
        when (ytResult) {
            is Ok -> {
                // The server may send the literal string "null" instead of a token
                if (ytResult.value.token.isBlank() ||
                    ytResult.value.token == "null"
                ) {
                    return Err(YTError.Unknown)
                }
                // The session is written before the Firebase step, so it stays set even when that
                // step returns Err.
                UserSession.setAccessToken(ytResult.value.token)
                UserSession.setUserLoggedIn()
                // With no Firebase token the credentials are returned as they are; otherwise
                // Firebase Ok keeps them and Firebase Err turns the whole login into Unknown.
                ytResult.value.firebaseToken?.let {
                    val firebaseAuth = FirebaseAuth()
                    when (firebaseAuth.authenticate(it)) {
                        is Ok -> ytResult
                        is Err -> Err(YTError.Unknown)
                    }
                } ?: ytResult
            }
            is Err -> Err(YTError.Unknown)
        }
    } catch (e: Exception) {
        // Only UserDoesNotExistException gets its own error; every other exception, including
        // network failures, becomes Unknown.
        when (e) {
            is UserDoesNotExistException -> Err(YTError.UserDoesNotExist)
            else -> Err(YTError.Unknown)
        }
    } }

    suspend fun renewToken(): YTResult<LoginCredentials> {
        // Read before the try, so the token sent is whatever UserSession holds when renewal
        // starts.
        val token = UserSession.accessToken()
        return try {
            val response = api.renewToken(token)
            val ytResult = response.body()?.let { Ok(it) } ?: Err(YTError.Unknown)
            when (ytResult) {
                is Ok -> {
                    // The server may send the literal string "null" instead of a token
                    if (ytResult.value.token.isBlank() ||
                        ytResult.value.token == "null"
                    ) {
                        return Err(YTError.Unknown)
                    }
                    UserSession.setAccessToken(ytResult.value.token)
                    UserSession.setUserLoggedIn()
                    ytResult.value.firebaseToken?.let {
                        val firebaseAuth = FirebaseAuth()
                        // The Firebase result is discarded here, so renewal returns the
                        // credentials even if Firebase sign-in fails.
                        firebaseAuth.authenticate(it)
                    }
                    ytResult
                }
                is Err -> Err(YTError.Unknown)
            }
        } catch (e: Exception) {
            // The same exception maps to Unauthorized here but to UserDoesNotExist in login,
            // because a renewal failure means the stored session is no longer accepted; an
            // invalid or expired token does so too.
            when (e) {
                is UserDoesNotExistException, is UnauthorizedException -> Err(YTError.Unauthorized)
                else -> Err(YTError.Unknown)
            }
        }
    }

    suspend fun forgotPassword(email: String): YTResult<Boolean> {
        // The server expects the email under the key "user_login".
        val json = JSONObject().apply {
            put("user_login", email)
        }
        val requestBody =
            json.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return try {
            val response = api.forgotPassword(requestBody)
            if (response.isSuccessful) {
                Ok(true)
            } else if (response.code() == 401) {
                Err(YTError.AccountToResetPasswordDoesNotExist)
            } else {
                Err(YTError.Unknown)
            }
        } catch (e: Exception) {
            // Any exception, such as a network failure, is reported as Unknown.
            Err(YTError.Unknown)
        }
    }

    suspend fun register(
        username: String, email: String, password: String,
    ): YTResult<Boolean> {
        val json = JSONObject().apply {
            put("username", username)
            put("email", email)
            put("password", password)
        }
        val requestBody = json
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return try {
            val response = api.register(requestBody)
            if (response.isSuccessful) {
                Ok(true)
            } else {
                // A missing or non-JSON error body throws here and ends in the catch below as
                // Unknown.
                val errorBody = response.errorBody()!!.string()
                val jsonObject = JSONObject(errorBody)
                // The code field inside the JSON error body is checked, not the HTTP status. For
                // example, a body with code 406 maps to UserAlreadyExists.
                if (jsonObject.getInt("code") == 406) {
                    Err(YTError.UserAlreadyExists)
                } else {
                    Err(YTError.Unknown)
                }
            }
        } catch (e: Exception) {
            Err(YTError.Unknown)
        }
    }

    suspend fun setPassword(password: String): YTResult<Boolean> {
        // The stored access token authorizes the change; this call does not check whether it is
        // present.
        val token = UserSession.accessToken()
        val json = JSONObject().apply {
            put("password", password)
        }
        val requestBody = json
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return try {
            val response = api.setPassword(token, requestBody)
            if (response.isSuccessful) {
                Ok(true)
            } else {
                Err(YTError.Unknown)
            }
        } catch (e: Exception) {
            Err(YTError.Unknown)
        }
    }
}
