/*
 * Extension helpers that the job tests share to read and drive the running activity. Every lookup
 * goes through the shown views only. The waiting variants poll through StartApp.runLooper until
 * their block returns a non-null value, so a helper returns only after the screen shows what was
 * asked for. logIn and logOut act on the repositories and the session directly rather than through
 * the screen, and serverIdle waits until the stub server's request count stops changing.
 */
package com.zalrolor.yotricks

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.data.UserRepository
import com.zalrolor.yotricks.data.database.DatabaseManager
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog

// Small ways to look at and tap the running app, shared by the level-up job tests

internal fun Activity.shownViews(): List<View> = StartApp.views(window.decorView).filter { it.isShown }

/**
 * Collects the text of every shown TextView, in the order StartApp.views yields them.
 */
internal fun Activity.texts(): List<String> = shownViews().filterIsInstance<TextView>().map { it.text.toString() }

@Suppress("UNCHECKED_CAST")
internal fun <T : View> Activity.view(id: Int): T? = shownViews().firstOrNull { it.id == id } as T?

internal fun <T : View> Activity.waitView(id: Int): T = StartApp.runLooper("view ${resources.getResourceEntryName(id)}") { view<T>(id) }

/**
 * Matches on the whole text, so a view whose text only contains the string does not count.
 */
internal fun Activity.waitText(text: String): TextView =
    StartApp.runLooper("\"$text\" on screen") { shownViews().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } }

/** The list row (a RecyclerView's item view) that shows [title]. */
internal fun Activity.row(title: String): View =
    generateSequence(waitText(title) as View) { it.parent as? View }.first { it.parent is RecyclerView }

/**
 * Waits for the field to be shown, then replaces its whole text.
 */
internal fun Activity.type(id: Int, text: String) = waitView<EditText>(id).setText(text)

internal fun Activity.tap(id: Int) {
    // The view must be shown before it is clicked, so a tap on a screen that has not appeared yet
    // waits instead of failing.
    waitView<View>(id).performClick()
    // The block is Unit at once, so the looper gets one pass that lets work posted by the click
    // run before the caller checks anything.
    StartApp.runLooper("the tap to be handled") { Unit }
}

internal fun Activity.openLevelUpTab() {
    // Setting the selected item switches the bottom navigation to the level-up section, the same
    // effect as tapping that tab.
    waitView<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.nav_graph_section_level_up
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Fragment> Activity.fragment(type: Class<T>): T = StartApp.runLooper("a ${type.simpleName}") {
    // Searches recursively through child fragment managers, because the dashboard pages sit inside
    // other fragments.
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    // Only fragments that are added and have a view count, so a fragment that has been created but
    // not yet laid out does not match.
    all((this as FragmentActivity).supportFragmentManager).firstOrNull { type.isInstance(it) && it.isAdded && it.view != null } as T?
}

/**
 * Requires the fragment's view, and throws if the fragment has none.
 */
internal fun Fragment.texts(): List<String> =
    StartApp.views(requireView()).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

/** The showing alert dialog whose title or message is [text]. */
internal fun dialog(text: String): AlertDialog = StartApp.runLooper("a dialog \"$text\"") {
    (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && text in it.texts() }
}

/**
 * listOfNotNull drops the title or message when the dialog lacks one, so index 0 is the title only
 * when both are present.
 */
internal fun AlertDialog.texts() = listOfNotNull(findViewById<TextView>(R.id.alertTitle), findViewById<TextView>(android.R.id.message))
    .map { it.text.toString() }

/**
 * Clears any stored user first, then logs in and loads the user's info. runBlocking makes the
 * caller continue only after both calls return.
 */
internal fun logIn(username: String, password: String) = runBlocking {
    UserRepository.removeUserInfo()
    IdentityRepository.login(username, password)
    UserRepository.fetchSelfUserInfo()
}

internal fun logOut() {
    UserSession.logout()
    StartApp.runLooper("the logout") {
        // Both conditions must hold: the session reports logged out, and the user row in Room is
        // gone.
        if (!UserSession.isUserLoggedIn() && runBlocking { DatabaseManager.db.userDao().getUser() } == null) Unit else null
    }
}

/** Lets the syncs of earlier starts finish. */
internal fun serverIdle(server: StubServer) {
    // seen starts at -1 so that the first pass never matches. Each pass that sees a new count
    // records it, sleeps one second and returns null to poll again. The wait ends when the count
    // has not changed across that second; for example, counts of 5, 7 and 7 take three passes.
    var seen = -1
    StartApp.runLooper("the server to be idle") {
        val now = server.requests.get()
        if (now == seen) Unit else { seen = now; Thread.sleep(1_000); null }
    }
}
