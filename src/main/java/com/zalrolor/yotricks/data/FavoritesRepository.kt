/*
 * Keeps a user's favorite and mastered tricks in step between the local database and the backend.
 * The fetch methods ask the server for trick ids. The get methods return live local queries,
 * optionally filtered by text. The update methods write the local tables first and then call the
 * server, so the local change stays even if the request fails. Marking a trick mastered also
 * recomputes the stored user's experience and level progress locally, then applies any new level
 * the server reports through UserRepository.
 */
package com.zalrolor.yotricks.data

import androidx.lifecycle.LiveData

import com.zalrolor.yotricks.Err
import com.zalrolor.yotricks.Ok
import com.zalrolor.yotricks.UserSession
import com.zalrolor.yotricks.YTError
import com.zalrolor.yotricks.YTResult
import com.zalrolor.yotricks.data.API.APIInterface
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.data.database.TrickEntity
import com.zalrolor.yotricks.data.database.UserFavoriteTrickEntity
import com.zalrolor.yotricks.data.database.UserMasteredTrickEntity
import com.zalrolor.yotricks.data.models.TrickMasteredUpdate
import kotlin.math.max
import kotlin.math.min

object FavoritesRepository {
    private val db = DatabaseManager.db
    private val api = APIInterface.Companion.service

    // Favorites

    suspend fun fetchFavorites(userId: Int): YTResult<List<Int>> {
        val token: String = UserSession.accessToken()
        return try {
            val response = api.favoritesList(
                url = "yotricks/v2/level-up-trick-list/$userId",
                token = token,
            )
            if (response.isSuccessful) {
                // A successful response with a missing body or root becomes Err, just like an HTTP
                // error or a thrown exception, so callers cannot tell these causes apart.
                response.body()?.root?.map { it.trickId }?.let { Ok(it) } ?: Err(YTError.Unknown)
            } else {
                Err(YTError.Unknown)
            }
        } catch (e: Exception) {
            Err(YTError.Unknown)
        }
    }

    fun getFavoriteTricks(containingText: String): LiveData<List<TrickEntity>> {
        // Empty text selects the unfiltered query; otherwise the text is wrapped in % wildcards so
        // it matches anywhere, e.g. "loop" becomes "%loop%".
        return if (containingText.isEmpty())
            db.favoritesDao().favoriteTricks
        else
            db.favoritesDao().getFavoriteTricks("%$containingText%")
    }

    suspend fun updateFavoriteTrick(trickId: Int, isFavorite: Boolean): Boolean {
        val token: String = UserSession.accessToken()
        val userId: Int = UserSession.userId()
        val favoriteTrick = UserFavoriteTrickEntity(UserSession.userId(), trickId)

        // The flag and the join row change before the network call, so observers of the LiveData
        // queries see the change at once and keep it if the request below fails; removal is keyed
        // by trickId only.
        db.favoritesDao().updateFavoriteTrick(trickId, isFavorite)
        if (isFavorite)
            db.favoritesDao().insertUserFavoriteTrick(favoriteTrick)
        else // remove from database
            db.favoritesDao().removeUserFavoriteTrick(trickId)

        // update backend
        return try {
            val response = api.markAsFavorite(
                url = "yotricks/v2/level-up-add-fav/$userId/$trickId",
                token = token,
            )
            // The result is the server's isFavorited value, so false can mean either an
            // unfavorited trick or a failed request.
            response.body()?.isFavorited ?: false
        } catch (e: Exception) {
            false
        }
    }

    // Mastered

    suspend fun fetchMastered(userId: Int): YTResult<List<Int>> {
        val token: String = UserSession.accessToken()
        return try {
            val response = api.masteredList(
                url = "yotricks/v2/level-up-mastered-tricks/$userId",
                token = token,
            )
            if (response.isSuccessful) {
                response.body()?.map { it.trickId }?.let { Ok(it) } ?: Err(YTError.Unknown)
            } else {
                Err(YTError.Unknown)
            }
        } catch (e: Exception) {
            Err(YTError.Unknown)
        }
    }

    fun getMasteredTricks(containingText: String): LiveData<List<TrickEntity>> {
        return if (containingText.isEmpty())
            db.favoritesDao().masteredTricks
        else
            db.favoritesDao().getMasteredTricks("%$containingText%")
    }

    suspend fun updateMasteredTrick(trickId: Int, isMastered: Boolean, trickXP: Int): TrickMasteredUpdate? {
        val token: String = UserSession.accessToken()
        val userId: Int = UserSession.userId()
        val masteredTrick = UserMasteredTrickEntity(UserSession.userId(), trickId)

        db.favoritesDao().updateMasteredTrick(trickId, isMastered)
        if (isMastered)
            db.favoritesDao().insertUserMasteredTrick(masteredTrick)
        else // remove from database
            db.favoritesDao().removeUserMasteredTrick(trickId)

        // update user experience locally
        db.userDao().getUser()?.apply {
            val xpleft = if (isMastered) nextLevelExperienceLeft - trickXP else nextLevelExperienceLeft + trickXP
            // Progress per XP is taken from current progress: with 40% complete and 300 XP left,
            // scale is 60 / -300 = -0.2, and mastering a 50 XP trick gives 250 left and -0.2 * 250
            // + 100 = 50%. With 0 XP left, the division yields infinity or NaN, hence the -100
            // fallback.
            var scale = (100 - nextLevelPercentComplete) / -nextLevelExperienceLeft.toDouble()
            if (scale.isInfinite() || scale.isNaN())
                scale = -100.0
            if (isMastered) {
                numberOfTricksLearned += 1
                experience += trickXP
            } else {
                numberOfTricksLearned -= 1
                experience -= trickXP
            }
            // XP left never goes below zero, and the percentage below is clamped to 0..100, so
            // overshooting a level shows 100%.
            nextLevelExperienceLeft = max(xpleft, 0)
            nextLevelPercentComplete = min(max(scale * xpleft + 100.0, 0.0), 100.0)
            db.userDao().updateExperience(id, experience, numberOfTricksLearned, nextLevelExperienceLeft, nextLevelPercentComplete)
        }

        // update backend
        try {
            val response = api.markAsMastered(
                url = "yotricks/v2/level-up-mastered-trick/$userId/$trickId/$trickXP",
                token = token,
            )

            // A failed response, an empty body or an exception all return null, while the local
            // changes above are already stored.
            if (!response.isSuccessful)
                return null
            val update = response.body() ?: return null

            // update user level if user leveled up
            val newLevel = update.newLevel
            // The level is only written when the server reports a newLevel and the session holds a
            // non-negative user id; a missing nextLevel or percentComplete defaults to 0.
            if (newLevel != null && UserSession.userId() >= 0) {
                UserRepository.updateLevel(userId = UserSession.userId(),
                    level = newLevel,
                    nextLevel = update.nextLevel ?: 0,
                    percentComplete = update.percentComplete ?: 0.0)
            }
            return update

        } catch (e: Exception) {
            return null
        }
    }
}
