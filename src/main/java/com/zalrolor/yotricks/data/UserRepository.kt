/*
 * Keeps the signed-in user's profile in step between the remote API and the local database, with
 * every call authorised by the token from UserSession. fetchSelfUserInfo loads the profile and
 * fills in level, favorite and mastered data in parallel, then hands it to saveUser and refreshes
 * the stored avatar URL through avatarUrl. The other methods update nickname, email, avatar or
 * level, or clear local data. Every network call returns a YTResult, where any exception becomes
 * Err(YTError.Unknown) and a 401 where handled also forces a logout.
 */
package com.zalrolor.yotricks.data

import android.net.Uri

import androidx.lifecycle.LiveData

import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.FavoritesTricksManager
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.YTError
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.API.APIInterface
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.database.UserEntity
import com.zalrolor.yotricks.data.database.UserFavoriteTrickEntity
import com.zalrolor.yotricks.data.database.UserMasteredTrickEntity
import com.zalrolor.yotricks.data.models.MediaInfo
import com.zalrolor.yotricks.data.models.MediaInfoUpload
import com.zalrolor.yotricks.data.models.NextLevelInfo
import com.zalrolor.yotricks.data.models.User
import com.zalrolor.yotricks.helpers.ImageHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

object UserRepository {
  private val db = DatabaseManager.db
  private val api = APIInterface.service

  suspend fun fetchSelfUserInfo(): YTResult<User> {
    val token = UserSession.accessToken()

    try {
      val response = api.selfUserInfo(token)

      if (response.isSuccessful) {
        val user = response.body() ?: return Err(YTError.Unknown)

        UserSession.setUserId(user.id) // Assign new userId

        // coroutineScope resumes only after all three children finish, so user is fully filled in
        // before it is saved. Each child writes its own fields. An exception escaping a child
        // cancels the others and reaches the outer catch as Err(YTError.Unknown).
        coroutineScope {
          launch(Dispatchers.IO) {
            // On Err, user.nextLevelInfo keeps whatever value the response gave it.
            when (val result = nextLevelInfo(user.id)) {
              is Ok -> {
                user.nextLevelInfo = result.value
              }

              is Err -> {}
            }
          }
          launch(Dispatchers.IO) {
            val favoritesResult = FavoritesRepository.fetchFavorites(user.id)
            // A failed fetch or a null list becomes an empty list, so the processing step still
            // runs and the field is always assigned.
            val favoritesList = when (favoritesResult) {
              is Ok -> favoritesResult.value ?: emptyList()
              is Err -> emptyList()
            }
            val completedList =
              FavoritesTricksManager.completeFavoritesListWithProcessing(favoritesList)
            user.favoriteTricksIds = completedList
          }
          launch(Dispatchers.IO) {
            val masteredResult = FavoritesRepository.fetchMastered(user.id)
            val masteredList = when (masteredResult) {
              is Ok -> masteredResult.value ?: emptyList()
              is Err -> emptyList()
            }
            // The counts are added to the server's values, not put in their place: experience 100
            // from the response plus 20 from processing gives 120.
            val (completedList, numberOfTricksLearned, experience) = FavoritesTricksManager.completeMasteredListWithProcessing(
              masteredList
            )
            user.masteredTricksIds = completedList
            user.numberOfTricksLearned += numberOfTricksLearned
            user.experience += experience
          }
        }

        // The profile is written to the database only while a session is logged in.
        if (UserSession.isUserLoggedIn()) {
          coroutineScope {
            saveUser(user)
          }
        }

        // Fetch avatar URL associated to user
        if (user.avatarId != null) {
          // The returned result is discarded. On success avatarUrl writes the URL into the user
          // row, and a failure does not change the Ok returned below.
          avatarUrl(user.id, user.avatarId)
        }

        return Ok(user)
      } else if (response.code() == 401) {
        UserSession.forceLogout()
        return Err(YTError.Unauthorized)
      }

      return Err(YTError.Unknown)
    } catch (e: Exception) {
      return Err(YTError.Unknown)
    }
  }

  suspend fun updateSelfUserInfo(nickname: String?, email: String?): YTResult<User> {
    val token = UserSession.accessToken()
    val json = JSONObject()
    // org.json drops a key whose value is null, so a null argument leaves that field out of the
    // request body.
    json.put("nickname", nickname)
    json.put("email", email)
    val requestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    try {
      val response = api.updateSelfUserInfo(token, requestBody)

      if (response.isSuccessful) {
        val user = response.body() ?: return Err(YTError.Unknown)
        // A null email from the server is stored as an empty string.
        db.userDao().updateNicknameAndEmail(user.id, user.nickname, user.email ?: "")

        return Ok(user)
      } else if (response.code() == 401) {
        UserSession.forceLogout()
        return Err(YTError.Unauthorized)
      } else if (response.code() == 400) {
        // A missing or empty error body gives null. Malformed JSON throws and is caught as
        // Unknown.
        val errorJson = response.errorBody()?.string()?.let {
          if (it.isNotEmpty()) JSONObject(it) else null
        }
        if (errorJson?.has("code") == true) {
          val reason = errorJson.getString("code")
          // Only these two server codes are mapped. A 400 with any other code, or with none,
          // returns Unknown.
          if (reason == "rest_invalid_param") {
            return Err(YTError.InvalidEmail)
          } else if (reason == "rest_user_invalid_email") {
            return Err(YTError.EmailAlreadyInUse)
          }
        }
      }

      return Err(YTError.Unknown)
    } catch (e: Exception) {
      return Err(YTError.Unknown)
    }
  }

  suspend fun avatarUrl(userId: Int, avatarId: Int): YTResult<MediaInfo> {
    val token = UserSession.accessToken()

    try {
      val response = api.avatarUrl("wp/v2/media/$avatarId", token)

      if (response.isSuccessful) {
        val mediaInfo = response.body() ?: return Err(YTError.Unknown)

        val dao = db.userDao()
        // Stores the media URL with the avatar id on the row for userId.
        dao.updateAvatar(userId, avatarId, mediaInfo.url)

        return Ok(mediaInfo)
      }

      return Err(YTError.Unknown)
    } catch (e: Exception) {
      return Err(YTError.Unknown)
    }
  }

  suspend fun uploadAvatarUrl(imageUri: Uri): YTResult<MediaInfoUpload> {
    val token = UserSession.accessToken()
    // Compression and part building run outside the try, so exceptions here reach the caller
    // rather than becoming Err.
    val imageFile = ImageHelper.compress(imageUri)
    val mediaType = "image/*".toMediaTypeOrNull()
    val requestBody = imageFile.asRequestBody(mediaType)
    // The last path segment plus ".jpg" names the upload: path "/images/42" gives "42.jpg".
    val filename = imageUri.path?.split("/")?.last()
    val image = MultipartBody.Part.createFormData("file", "$filename.jpg", requestBody)

    try {
      // With Retrofit, an unsuccessful response has a null body, which yields
      // Err(YTError.Unknown).
      val mediaInfoUpload = api.uploadAvatar(token, image).body() ?: return Err(YTError.Unknown)
      // The stored user row supplies the id to update. With no row, Err is returned.
      val user = db.userDao().getUser() ?: return Err(YTError.Unknown)

      db.userDao().updateAvatar(user.id, mediaInfoUpload.id, mediaInfoUpload.url)

      return Ok(mediaInfoUpload)
    } catch (e: Exception) {
      return Err(YTError.Unknown)
    }
  }

  suspend fun nextLevelInfo(userId: Int): YTResult<NextLevelInfo> {
    val token = UserSession.accessToken()

    try {
      val response = api.nextLevelInfo("yotricks/v2/level-up-next-level-calc-endpoint/$userId", token)
      // As in uploadAvatarUrl, an unsuccessful response gives a null body and thus Unknown.
      val nextLevelInfo = response.body() ?: return Err(YTError.Unknown)

      return Ok(nextLevelInfo)
    } catch (e: Exception) {
      return Err(YTError.Unknown)
    }
  }

  suspend fun saveUser(user: User) {
    // Inserting user
    val userEntity = UserEntity(user)
    // Keeps the avatar URL already stored instead of the value built from user, since insertUser
    // replaces the row.
    val userBD = db.userDao().getUser()
    userEntity.avatarURL = userBD?.avatarURL
    db.userDao().insertUser(userEntity)

    // A null list leaves stored favorites untouched, while an empty list clears them. Old ids
    // {1,2} and new {2,3} store rows {2,3}, turn trick 1 off and trick 3 on, and leave trick 2
    // alone.
    if (user.favoriteTricksIds != null) {
      // Retrieve existing trick IDs from the database
      val existingTrickIds = db.favoritesDao().getFavoriteTricksIds()

      // Update liked tricks
      val likeTrickEntities = user.favoriteTricksIds!!.map { UserFavoriteTrickEntity(user.id, it) }

      // The existing ids were read before this removal, so the diff below compares against the old
      // state.
      db.favoritesDao().removeAllUserFavoriteTricks()
      db.favoritesDao().insertUserFavoriteTricks(likeTrickEntities)

      // Toggle off tricks that are in the database but not in the new list
      val likeTrickIds = likeTrickEntities.map { it.trickId }.toSet()
      val existingTrickIdsSet = existingTrickIds.toSet()

      // Update already on tricks
      (existingTrickIdsSet - likeTrickIds).forEach { toggleOffTrickId ->
        db.favoritesDao().updateFavoriteTrick(toggleOffTrickId, false)
      }

      // Update new tricks
      (likeTrickIds - existingTrickIdsSet).forEach { toggleOnTrickId ->
        db.favoritesDao().updateFavoriteTrick(toggleOnTrickId, true)
      }
    }

    // Mirrors the favorites sync for mastered tricks, with updateMasteredTrick setting the flag.
    if (user.masteredTricksIds != null) {
      // Retrieve existing trick IDs from the database
      val existingTrickIds = db.favoritesDao().getMasteredTricksIds()

      // Update mastered tricks
      val masteredTrickEntities = user.masteredTricksIds!!.map { UserMasteredTrickEntity(user.id, it) }

      db.favoritesDao().removeAllUserMasteredTricks()
      db.favoritesDao().insertUserMasteredTricks(masteredTrickEntities)

      // Toggle off tricks that are in the database but not in the new list
      val masteredTrickIds = masteredTrickEntities.map { it.trickId }.toSet()
      val existingTrickIdsSet = existingTrickIds.toSet()

      // Update already on tricks
      (existingTrickIdsSet - masteredTrickIds).forEach { toggleOffTrickId ->
        db.favoritesDao().updateMasteredTrick(toggleOffTrickId, false)
      }

      // Update new tricks
      (masteredTrickIds - existingTrickIdsSet).forEach { toggleOnTrickId ->
        db.favoritesDao().updateMasteredTrick(toggleOnTrickId, true)
      }
    }
  }

  fun getUser(): LiveData<UserEntity?> {
    // The LiveData emits null while no user row exists.
    return db.userDao().getUserLiveData()
  }

  /**
   * Changes only the local row. Nothing is sent to the API.
   */
  suspend fun updateLevel(userId: Int, level: Int, nextLevel: Int, percentComplete: Double) {
    db.userDao().updateLevel(userId, level, nextLevel, percentComplete)
  }

  /**
   * Deletes favorites, mastered tricks and the user row from the local database.
   */
  suspend fun removeUserInfo() {
    db.favoritesDao().removeAllUserFavoriteTricks()
    db.favoritesDao().removeAllUserMasteredTricks()
    db.userDao().removeUser()
  }
}
