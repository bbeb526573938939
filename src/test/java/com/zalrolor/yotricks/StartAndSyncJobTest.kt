/*
 * Checks the start-up sync against the stub server. After launch, every listed table must hold
 * rows, and trick and Level Up categories must cover every SkillToy value. A second sync must
 * leave each table's rows unchanged. The sync is driven through SplashViewModel and waited for by
 * counting its finished signals. Tables are compared as sorted row strings, so row order does not
 * matter. A second test makes the device look offline and checks that a start sends no request.
 */
package com.zalrolor.yotricks

import android.net.ConnectivityManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.data.TricksRepository
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.splash.SplashViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAndSyncJobTest {

    /**
     * Tables compared between the two syncs; the first sync must fill each of them.
     */
    private val tables = listOf("TrickEntity", "RelatedTricksEntity", "BrowseCategoryEntity", "BrowseCategoryTrickEntity",
        "LevelUpCategoryEntity", "LevelUpCategoryTrickEntity", "UserEntity")

    /**
     * Each row becomes its column values joined by a pipe, with SQL null written as null, and the
     * rows are sorted. For example, a row (1, null, Loop) reads 1|null|Loop.
     */
    private fun column(query: String) = DatabaseManager.db.openHelper.readableDatabase.query(query).use { c ->
        generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null }
            .toList().sorted()
    }

    private fun snapshot() = tables.associateWith { column("SELECT * FROM $it") }

    /** Runs the sync that every start runs, until it has finished. */
    private fun sync() {
        // This is read before loadData because it decides how many finished signals to wait for.
        val stored = runBlocking { TricksRepository.areTricksStored() }
        var finished = 0
        val splashViewModel = SplashViewModel()
        // Counts every true the LiveData emits; observeForever needs no lifecycle owner.
        splashViewModel.hasFinishedLoadingData.observeForever { if (it) finished++ }
        splashViewModel.loadData()
        // with data already stored, the splash moves on at once and the refresh goes on behind it
        StartApp.runLooper("the sync to finish") { if (finished >= (if (stored) 2 else 1)) Unit else null }
    }

    @Test
    fun startSyncsEverythingAndASecondStartLeavesTheSameData() {
        StubServer.shared
        // Logging in before launch lets UserEntity be checked along with the other tables.
        runBlocking { IdentityRepository.login("tester", "secret1") }

        val main = StartApp.launch()
        val nav = main.get().findViewById<BottomNavigationView>(R.id.bottomNavView)
        // Five bottom tabs, with Latest selected at start.
        assertEquals(5, nav.menu.size())
        assertEquals(R.id.navigation_latest, nav.selectedItemId)
        assertTrue(main.get().supportActionBar != null)

        sync()
        val first = snapshot()
        assertEquals(SkillToy.values().map { it.value() }.sorted(), column("SELECT DISTINCT trickType FROM TrickEntity"))
        assertEquals(SkillToy.values().map { it.value() }.sorted(), column("SELECT DISTINCT tricksType FROM LevelUpCategoryEntity"))
        tables.forEach { assertTrue("$it is empty", first.getValue(it).isNotEmpty()) }

        // a second start fetches everything again
        sync()
        val second = snapshot()
        // Equal row lists rule out missing, changed and duplicated rows after the refetch.
        tables.forEach { assertTrue("$it changed", first[it] == second[it]) }

        UserSession.logout()
        // Waits until the user row is gone, so the database no longer holds a logged-in user.
        StartApp.runLooper("the logout") { if (column("SELECT * FROM UserEntity").isEmpty()) Unit else null }
    }

    @Test
    fun offlineStartGoesStraightOn() {
        val server = StubServer.shared
        serverIdle(server)
        val before = server.requests.get()
        val context = RuntimeEnvironment.getApplication()
        // With no active network, the device looks offline to the app.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        StartApp.launch()
        // An unchanged request count means the launch contacted the server not even once.
        assertEquals(before, server.requests.get())
    }
}
