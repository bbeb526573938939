/*
 * Toggles a trick's favorite or mastered state, showing a toast and writing to FavoritesRepository
 * on an IO coroutine. Each toggle records its intent in a pending map, writes, then clears the
 * entry. The complete…WithProcessing methods overlay those pending entries on stored lists so that
 * reads made during a write already show the change. A mastery write that reports a level-up opens
 * a dialog on the main thread, and the dialog closes itself.
 */
package com.zalrolor.yotricks

import android.content.Context
import android.os.Handler
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zalrolor.yotricks.data.FavoritesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

object FavoritesTricksManager {

    /**
     * Tracks favorite changes still being written, keyed by trick id, so list reads can reflect
     * them early. Concurrent maps, since writes run on IO threads while lists merge elsewhere.
     */
    private val favoritesPendingToProcess = ConcurrentHashMap<Int, Boolean>()
    /**
     * Pending mastery changes keyed by trick id. Each holds the new mastered flag and the trick's
     * XP, so list merges can adjust the totals.
     */
    private val masteredPendingToProcess = ConcurrentHashMap<Int, Pair<Boolean, Int>>()

    fun markAsFavorite(trickId: Int, isFavorite: Boolean) {
        Toast.makeText(MainApplication.ctx!!, if (isFavorite) "Favorite Added" else "Favorite Removed", Toast.LENGTH_SHORT).show()
        GlobalScope.launch(Dispatchers.IO) {
            // Recorded before the repository write so readers during the write see the new state;
            // removed afterwards, unless a later toggle of the same trick has replaced it.
            favoritesPendingToProcess[trickId] = isFavorite
            FavoritesRepository.updateFavoriteTrick(trickId, isFavorite)
            favoritesPendingToProcess.remove(trickId, isFavorite)
        }
    }

    /**
     * Takes a Context, unlike markAsFavorite, because the level-up dialog is shown on it after the
     * write.
     */
    fun markAsMastered(context: Context, trickId: Int, isMastered: Boolean, trickXP: Int) {
        Toast.makeText(context, if (isMastered) "Trick Mastered" else "Mastered Removed", Toast.LENGTH_SHORT).show()
        GlobalScope.launch(Dispatchers.IO) {
            masteredPendingToProcess[trickId] = Pair(isMastered, trickXP)
            val masteredResults = FavoritesRepository.updateMasteredTrick(trickId, isMastered, trickXP)
            // Uses the same conditional removal as favorites. Pair equality compares both the flag
            // and the XP.
            masteredPendingToProcess.remove(trickId, Pair(isMastered, trickXP))
            // didLevelUp is read null-safely, so a null result shows no dialog.
            if (masteredResults?.didLevelUp == true) {
                withContext(Dispatchers.Main) {
                    showLevelUpDialog(context)
                }
            }
        }
    }

    private fun showLevelUpDialog(context: Context) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle("You've Leveled Up!")
        builder.setPositiveButton(LevelUpPhrases.randomPhrase()) { _, _ -> }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        // Dismisses the dialog after four seconds even if the button was never pressed.
        Handler().postDelayed(
            Runnable { alertDialog.dismiss() },
            4000 /* 4 sec */
        )
    }

    /**
     * Example: stored [1, 2] with pending {3: true, 2: false} becomes [1, 3]. Once anything is
     * pending, the list goes through a set, so duplicates collapse and the order follows the set.
     */
    fun completeFavoritesListWithProcessing(favoritesList: List<Int>): List<Int> {
        if (favoritesPendingToProcess.isEmpty()) {
            return favoritesList
        }
        var processedList = favoritesList.toSet()
        val favoritePending = favoritesPendingToProcess.filterValues { it }.keys.toList()
        processedList = processedList.union(favoritePending)
        val unFavoritePending = favoritesPendingToProcess.filterValues { !it }.keys.toList()
        // Removals are applied after additions. Each trick id has only one pending entry, so an
        // addition and a removal never clash.
        processedList = processedList.minus(unFavoritePending)
        return processedList.toList()
    }

    /**
     * Returns the merged list plus the change in mastered count and in XP caused by pending
     * entries. Both changes are zero when nothing is pending.
     */
    fun completeMasteredListWithProcessing(masteredList: List<Int>): Triple<List<Int>, Int, Int> {
        if (masteredPendingToProcess.isEmpty()) { return Triple(masteredList, 0, 0) }

        var processedListSet = masteredList.toSet()
        var xp = 0
        var tricksMastered = 0

        masteredPendingToProcess.filterValues { it.first }.apply {
            // Count only pending masteries not yet present in the list
            forEach { (key, value) ->
                if (!processedListSet.contains(key)) {
                    tricksMastered++
                    xp += value.second
                }
            }
            processedListSet = processedListSet.union(keys)
        }

        masteredPendingToProcess.filterValues { !it.first }.apply {
            // Count only pending removals of tricks present in the list
            forEach { (key, value) ->
                if (processedListSet.contains(key)) {
                    tricksMastered--
                    xp -= value.second
                }
            }
            // Example: stored [1] with pending {2: (true, 50), 1: (false, 30)} gives [2], a count
            // change of 0 and an XP change of 20.
            processedListSet = processedListSet.minus(keys.toSet())
        }

        return Triple(processedListSet.toList(), tricksMastered, xp)
    }
}
