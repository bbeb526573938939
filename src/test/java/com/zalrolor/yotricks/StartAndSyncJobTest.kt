package com.zalrolor.yotricks

import android.net.ConnectivityManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrolor.yotricks.data.IdentityRepository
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

    private val tables = listOf("TrickEntity", "RelatedTricksEntity", "BrowseCategoryEntity", "BrowseCategoryTrickEntity",
        "LevelUpCategoryEntity", "LevelUpCategoryTrickEntity", "NewEntity", "RumbleVideoEntity", "UserEntity")

    private fun snapshot(): Map<String, List<String>> {
        val sql = DatabaseManager.db.openHelper.readableDatabase
        return tables.associateWith { table ->
            sql.query("SELECT * FROM $table").use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null }
                    .toList().sorted()
            }
        }
    }

    private fun clearRoom() = tables.forEach { DatabaseManager.db.openHelper.writableDatabase.execSQL("DELETE FROM $it") }

    @Test
    fun startSyncsEverythingAndASecondStartLeavesTheSameData() {
        StubServer.shared
        clearRoom()
        runBlocking { IdentityRepository.login("tester", "secret1") }

        val main = StartApp.launch()
        val nav = main.get().findViewById<BottomNavigationView>(R.id.bottomNavView)
        assertEquals(5, nav.menu.size())
        assertEquals(R.id.navigation_latest, nav.selectedItemId)
        assertTrue(main.get().supportActionBar != null)

        val first = snapshot()
        val sql = DatabaseManager.db.openHelper.readableDatabase
        val toys = sql.query("SELECT DISTINCT trickType FROM TrickEntity").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        assertEquals(SkillToy.values().map { it.value() }.toSet(), toys)
        val levelUpToys = sql.query("SELECT DISTINCT tricksType FROM LevelUpCategoryEntity").use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        assertEquals(6, levelUpToys.size)
        tables.forEach { assertTrue("$it is empty", first.getValue(it).isNotEmpty()) }

        // A second start fetches everything again; with the data already stored, its splash moves on at once
        // and the refresh goes on behind it
        var finished = 0
        val splashViewModel = SplashViewModel()
        splashViewModel.hasFinishedLoadingData.observeForever { if (it) finished++ }
        splashViewModel.loadData()
        StartApp.runLooper("the second sync to finish") { if (finished >= 2) Unit else null }
        // news take their video links from the Rumble videos stored so far, which the first start fetches alongside
        val second = snapshot()
        (tables - listOf("NewEntity", "RumbleVideoEntity")).forEach { assertTrue("$it changed", first[it] == second[it]) }

        UserSession.logout()
        StartApp.runLooper("the logout") { if (snapshot().getValue("UserEntity").isEmpty()) Unit else null }
    }

    @Test
    fun offlineStartGoesStraightOn() {
        StubServer.shared
        clearRoom()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        StartApp.launch()
        assertTrue(snapshot().values.all { it.isEmpty() })
    }
}
