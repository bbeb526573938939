/*
 * Tests the routines feature end to end. On the dashboard's routines page it creates, reorders,
 * searches and removes routines; on a routine's page it edits the trick list, scores the routine
 * and manages its score history; it also checks the ordering and date rules of the models. Private
 * helpers find resumed fragments through nested fragment managers, read Firestore documents back
 * to confirm what was stored, and feed MotionEvents to the lists so their drag helper sees a real
 * gesture. Each UI test logs in as the stub's tester account, works through the screen, waits with
 * runLooper for the expected state and logs out at the end.
 */
package com.zalrolor.yotricks

import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.widget.SearchView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.Source
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.zalrolor.yotricks.data.IdentityRepository
import com.zalrolor.yotricks.data.models.UserFirebase
import com.zalrolor.yotricks.stubserver.StartApp
import com.zalrolor.yotricks.stubserver.StartApp.Companion.runLooper
import com.zalrolor.yotricks.stubserver.StartApp.Companion.views
import com.zalrolor.yotricks.stubserver.StubServer
import com.zalrolor.yotricks.views.MainActivity
import com.zalrolor.yotricks.views.levelUp.dashboard.pages.RoutinesPageFragment
import com.zalrolor.yotricks.views.levelUp.routine.CreateRoutineFragment
import com.zalrolor.yotricks.views.levelUp.routine.RoutineDetailFragment
import com.zalrolor.yotricks.views.levelUp.routine.AddTricksRoutineFragment
import com.zalrolor.yotricks.views.levelUp.routine.AddCustomTrickFragment
import com.zalrolor.yotricks.views.levelUp.routine.RoutineClickerFragment
import com.zalrolor.yotricks.views.levelUp.routine.RoutineScoreHistoryFragment
import com.zalrolor.yotricks.views.trickDetail.TrickDetailFragment
import com.zalrolor.yotricks.data.models.Routine
import com.zalrolor.yotricks.data.models.RoutineScores
import android.widget.NumberPicker
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.zalrolor.yotricks.data.models.RoutineScore
import com.zalrolor.yotricks.data.models.RoutineComparator
import com.zalrolor.yotricks.data.firebase.FirebaseRoutines
import kotlinx.coroutines.flow.first
import com.zalrolor.yotricks.data.models.RoutineTrick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The 360x1000dp screen is tall enough to lay out the rows these tests reach with
 * findViewHolderForAdapterPosition, which returns null for a row that is not laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class RoutinesJobTest {

    /**
     * Recursive, because the routine screens are fragments nested inside other fragments.
     */
    private fun fragments(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Only resumed fragments that have a view count. This lets a null result mean that a dialog or
     * screen has closed.
     */
    private inline fun <reified T : Fragment> MainActivity.find(): T? =
        fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }

    /**
     * Reads the user document at users/1, whose routines map holds a summary of each routine:
     * name, toy, style, position and trick count.
     */
    private fun userDoc() = Firebase.firestore.document("users/1").get(Source.DEFAULT).result.toObject(UserFirebase::class.java)!!

    /**
     * Only shown, non-blank texts are kept, so hidden labels and empty fields do not shift the
     * lists the tests compare.
     */
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /**
     * Tab index 2 is the routines page of the dashboard.
     */
    private fun openRoutinesTab(main: MainActivity): RoutinesPageFragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!.findViewById<View>(R.id.nav_graph_section_level_up)!!.performClick()
        val tabs = runLooper("the dashboard") { main.findViewById<TabLayout?>(R.id.tabLayout) }
        tabs.getTabAt(2)!!.view.performClick()
        return runLooper("the routines page") { main.find<RoutinesPageFragment>() }
    }

    /**
     * toy and style are radio button ids, and style is null for a routine without a style. The
     * Create action goes through the toolbar menu, and the helper returns once the dialog is gone.
     */
    private fun createRoutine(main: MainActivity, name: String, toy: Int, style: Int?) {
        val create = runLooper("the create dialog") { main.find<CreateRoutineFragment>() }
        val root = create.requireView()
        root.findViewById<TextView>(R.id.nameEditText)!!.text = name
        root.findViewById<View>(toy)!!.performClick()
        style?.let { root.findViewById<View>(it)!!.performClick() }
        root.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_create, 0)
        runLooper("the create dialog to close") { if (main.find<CreateRoutineFragment>() == null) Unit else null }
    }

    /**
     * Each event is stamped with the current uptime, and the main looper is then advanced 100 ms
     * so that the drag helper's handling of that step runs before the next event.
     */
    private fun touch(list: RecyclerView, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Drags the row at adapter position [from] by its handle onto the row at [to], a row at a time, or [fast] in one move. */
    private fun drag(list: RecyclerView, from: Int, to: Int, fast: Boolean = false) {
        val row = list.findViewHolderForAdapterPosition(from)!!.itemView
        val handle = row.findViewById<View>(R.id.dragHandlerIcon)!!
        // The coordinates are the centre of the drag handle in the list's coordinates: the row's
        // offset plus the handle's offset within the row.
        val x = row.left + handle.left + handle.width / 2f
        var y = row.top + handle.top + handle.height / 2f
        touch(list, MotionEvent.ACTION_DOWN, x, y)
        // the first move only hands the gesture to the drag helper
        if (fast) touch(list, MotionEvent.ACTION_MOVE, x, y)
        // A slow drag moves a quarter row at a time in |to - from| * 5 + 1 steps. drag(list, 3, 2)
        // therefore takes 6 steps and 1.5 rows upward; drag(list, 0, 2, fast = true) takes one
        // step of 2.25 rows downward.
        repeat(if (fast) 1 else Math.abs(to - from) * 5 + 1) {
            y += row.height * (if (fast) Math.abs(to - from) + 0.25f else 0.25f) * (if (to < from) -1 else 1)
            touch(list, MotionEvent.ACTION_MOVE, x, y)
        }
        touch(list, MotionEvent.ACTION_UP, x, y)
    }

    /** The routine names on screen, top to bottom. */
    private fun names(list: RecyclerView) = views(list).filter { it.id == R.id.routineNameText && it.isShown }
        .sortedBy { list.findContainingItemView(it)!!.y }.map { (it as TextView).text.toString() }

    /**
     * Finds the ViewHolder whose routine name text matches exactly.
     */
    private fun row(list: RecyclerView, name: String) =
        views(list).filterIsInstance<TextView>().first { it.id == R.id.routineNameText && it.text == name }.let { t ->
            list.findContainingViewHolder(t)!!
        }

    /**
     * Idling before and after gives the toolbar menu time to reflect the current mode, and gives
     * the chosen action time to run.
     */
    private fun menu(main: MainActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        main.findViewById<Toolbar>(R.id.mainToolbar)!!.menu.performIdentifierAction(id, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Returns null when the scores document does not exist. scoreAndHistory relies on this to see
     * that all scores have been cleared.
     */
    private fun scores(id: String) = Firebase.firestore.document("routines/$id/scores/1").get(Source.DEFAULT).result.toObject(RoutineScores::class.java)

    private fun routineDoc(id: String) = Firebase.firestore.document("routines/$id").get(Source.DEFAULT).result.toObject(Routine::class.java)!!

    /** Creates a 1A routine named [name] on the routines tab and opens it. */
    private fun openNewRoutine(main: MainActivity, name: String): RoutineDetailFragment {
        val root = openRoutinesTab(main).requireView()
        root.findViewById<View>(R.id.createRoutineButton)!!.performClick()
        createRoutine(main, name, R.id.radioYoyo, R.id.radio1A)
        val list = root.findViewById<RecyclerView>(R.id.routinesList)!!
        runLooper("the routine") { if (list.adapter!!.itemCount == 2) Unit else null }
        row(list, name).itemView.performClick()
        return runLooper("the routine detail") { main.find<RoutineDetailFragment>() }
    }

    @Test
    fun routinesTab() {
        StubServer.shared
        runBlocking { IdentityRepository.login("tester", "secret1") }
        val main = StartApp.launch().get()
        val root = openRoutinesTab(main).requireView()
        // The empty state shows only the message and the create button.
        assertEquals(listOf("You have no routines yet.", "Create Routine"), texts(root))
        root.findViewById<View>(R.id.createRoutineButton)!!.performClick()
        createRoutine(main, "Morning", R.id.radioYoyo, R.id.radio3A)
        // Once a routine exists, further routines are added through addRoutinesButton rather than
        // the empty-state button.
        main.findViewById<View>(R.id.addRoutinesButton)!!.performClick()
        createRoutine(main, "Kendama fun", R.id.radioKendama, null)
        // the mistake: a blank name leaves Create disabled
        main.findViewById<View>(R.id.addRoutinesButton)!!.performClick()
        val create = runLooper("the create dialog") { main.find<CreateRoutineFragment>() }
        create.requireView().findViewById<TextView>(R.id.nameEditText)!!.text = "   "
        // performIdentifierAction returns false for a name that is only spaces, meaning the Create
        // action was not performed.
        assertFalse(create.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_create, 0))
        create.requireView().findViewById<TextView>(R.id.nameEditText)!!.text = "Evening"
        create.requireView().findViewById<View>(R.id.radio5A)!!.performClick()
        create.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_create, 0)
        runLooper("the create dialog to close") { if (main.find<CreateRoutineFragment>() == null) Unit else null }
        val list = root.findViewById<RecyclerView>(R.id.routinesList)!!
        // An item count of 4 is the "Reorganize Routines" button row plus three routines.
        runLooper("three routines") { if (list.adapter!!.itemCount == 4) Unit else null }
        // All three are at position 0, so they list newest first: Evening, Kendama fun, then
        // Morning. Kendama fun has no style line.
        assertEquals(listOf("Reorganize Routines", "Evening", "5A", "0 tricks", "0 sec", "Kendama fun", "0 tricks", "0 sec",
            "Morning", "3A", "0 tricks", "0 sec"), texts(list))
        // The kendama routine was created without a style, so its style string is null.
        assertEquals(setOf(Triple("Morning", "yo-yo", "3A"), Triple("Kendama fun", "kendama", null), Triple("Evening", "yo-yo", "5A")),
            userDoc().routines.values.map { Triple(it.name, it.skillToyString, it.styleString) }.toSet())

        // reorganize: drag Morning above Kendama fun, save
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button)!!.performClick()
        runLooper("edit mode") { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.dragHandlerIcon)?.takeIf { it.isShown } }
        // In the list, Morning is at adapter position 3 and Kendama fun at 2, so this moves
        // Morning above Kendama fun.
        drag(list, 3, 2)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button)!!.performClick()
        // The reorder is saved only when edit mode is left, so a non-zero position in the user
        // document marks the save.
        runLooper("the order saved") { if (userDoc().routines.values.any { it.position != 0 }) Unit else null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(listOf("Evening", "Morning", "Kendama fun"), userDoc().routines.values.sortedBy { it.position }.map { it.name })
        assertEquals(listOf("Evening", "Morning", "Kendama fun"), names(list))

        // in edit mode, a long-press drag while searching leaves the order alone
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button)!!.performClick()
        // This click turns edit mode back on for the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val search = main.findViewById<Toolbar>(R.id.mainToolbar)!!.menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("N", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // With the query "N" the button row is gone and all three names still match, so position 2
        // holds Kendama fun.
        val kendama = list.findViewHolderForAdapterPosition(2)!!.itemView
        var y = kendama.top + kendama.height / 2f
        touch(list, MotionEvent.ACTION_DOWN, kendama.width / 2f, y)
        // The finger is held for 800 ms so the press counts as a long press before the moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        // Six quarter-row moves take the finger 1.5 rows up, which would be enough to reorder if
        // dragging were allowed while searching.
        repeat(6) { y -= kendama.height / 4f; touch(list, MotionEvent.ACTION_MOVE, kendama.width / 2f, y) }
        touch(list, MotionEvent.ACTION_UP, kendama.width / 2f, y)
        search.setQuery("", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("Evening", "Morning", "Kendama fun"), names(list))

        // remove Evening
        row(list, "Evening").itemView.findViewById<View>(R.id.removeRoutineButton)!!.performClick()
        // A count of 3 is the button row plus the two routines left.
        runLooper("the removal") { if (list.adapter!!.itemCount == 3) Unit else null }
        assertEquals(listOf("Morning", "Kendama fun"), userDoc().routines.values.sortedBy { it.position }.map { it.name })

        // search: no button row, matches only, any case
        search.setQuery("FUN", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // While searching, the button row is left out and only the matching routine is listed,
        // with its tricks and seconds.
        assertEquals(listOf("Kendama fun", "0 tricks", "0 sec"), texts(list))
        search.setQuery("", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // With the search cleared, the button row says "Save Routines", so edit mode is still on.
        assertEquals(listOf("Save Routines"), texts(list.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals(listOf("Morning", "Kendama fun"), names(list))
        UserSession.logout()
        runLooper("logout") { if (UserSession.isUserLoggedIn()) null else Unit }
    }

    @Test
    fun routineDetail() {
        StubServer.shared
        runBlocking { IdentityRepository.login("tester", "secret1") }
        val main = StartApp.launch().get()
        val detail = openNewRoutine(main, "Flow")
        val root = detail.requireView()
        // A new routine starts with 0 tricks and 0 seconds and no trick rows.
        assertEquals(listOf("Flow", "Tricks", "0", "Seconds", "0", "Score Routine", "Score History", "Add Tricks"), texts(root))
        assertEquals("Yoyo 1A Routine", main.supportActionBar?.title)
        root.findViewById<View>(R.id.addTricksButton)!!.performClick()
        val add = runLooper("add tricks") { main.find<AddTricksRoutineFragment>() }
        val addList = add.requireView().findViewById<RecyclerView>(R.id.tricksList)!!
        // A count above 3 shows that the level's tricks have loaded below the "Add Custom Trick"
        // row.
        runLooper("tricks to pick") { if (addList.adapter!!.itemCount > 3) Unit else null }
        assertEquals("1A - Yoyo Tricks", add.requireView().findViewById<Toolbar>(R.id.toolbar)!!.title)
        // Row 0 is the "Add Custom Trick" button, so rows 1 and 2 are the first two tricks.
        addList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.selectedCheckBox)!!.performClick()
        addList.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.selectedCheckBox)!!.performClick()
        // The subtitle adds up the chosen tricks. Bind is 30 seconds, so the other trick is 25,
        // for 55 in all.
        assertEquals("2 tricks - 55 seconds", add.requireView().findViewById<Toolbar>(R.id.toolbar)!!.subtitle)
        val search = add.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery("zzz", false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // "zzz" matches no trick, and the one item left is the custom-trick button row.
        runLooper("search") { if (addList.adapter!!.itemCount == 1) Unit else null }
        search.setQuery("", false)
        runLooper("search cleared") { if (addList.adapter!!.itemCount > 3) Unit else null }
        addList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button)!!.performClick()
        val custom = runLooper("custom trick") { main.find<AddCustomTrickFragment>() }
        val customToolbar = custom.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        custom.requireView().findViewById<TextView>(R.id.nameEditText)!!.text = " "
        // A blank name makes the Add action return false, and the custom-trick form stays open.
        assertFalse(customToolbar.menu.performIdentifierAction(R.id.action_add, 0))
        custom.requireView().findViewById<TextView>(R.id.nameEditText)!!.text = "Freestyle"
        custom.requireView().findViewById<NumberPicker>(R.id.durationNumberPicker)!!.value = 20
        customToolbar.menu.performIdentifierAction(R.id.action_add, 0)
        runLooper("custom trick closed") { if (main.find<AddCustomTrickFragment>() == null) Unit else null }
        // The 20-second custom trick brings the total to 3 tricks and 55 + 20 = 75 seconds.
        assertEquals("3 tricks - 75 seconds", add.requireView().findViewById<Toolbar>(R.id.toolbar)!!.subtitle)
        // The new custom trick is listed directly under the button row, ahead of the level's
        // tricks.
        assertEquals(listOf("Add Custom Trick", "Freestyle", "20 sec", "Bind"), texts(addList).take(4))
        add.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_done, 0)
        runLooper("add tricks closed") { if (main.find<AddTricksRoutineFragment>() == null) Unit else null }
        val list = root.findViewById<RecyclerView>(R.id.routineTricksList)!!
        menu(main, R.id.action_save)
        // single fails unless the user document holds exactly this one routine.
        val id = userDoc().routines.values.single().id
        runLooper("saved") { if (routineDoc(id).tricks!!.size == 3) Unit else null }
        // The saved order is Bind, Breakaway, then the custom Freestyle, not the order shown in
        // the add-tricks list.
        assertEquals(listOf("Bind", "Breakaway", "Freestyle"), routineDoc(id).tricks!!.map { it.name })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // edit: remove Breakaway, save; the custom trick keeps its place
        menu(main, R.id.action_edit)
        // In edit mode, row 1 is Breakaway, the second trick.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeTrickButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        menu(main, R.id.action_save)
        runLooper("saved") { if (routineDoc(id).tricks!!.size == 2) Unit else null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Positions are renumbered after the removal, so Freestyle goes from 2 to 1. A custom
        // trick is stored with id -1 and its custom flag set.
        assertEquals(listOf(RoutineTrick(104, false, "Bind", 30, 0), RoutineTrick(-1, true, "Freestyle", 20, 1)), routineDoc(id).tricks)
        // Seconds is 30 + 20 = 50. Each trick row of a catalogue trick also shows its XP and its
        // Mastered and Favorite boxes.
        assertEquals(listOf("Flow", "Tricks", "2", "Seconds", "50", "Score Routine", "Score History", "Bind", "30 sec", "25 xp", "Mastered", "Favorite",
            "Freestyle", "20 sec", "Add Tricks"), texts(root))
        // The summary in the user document is updated to the new trick count as well.
        assertEquals(2, userDoc().routines[id]!!.numberOfTricks)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runLooper("trick detail") { main.find<TrickDetailFragment>() }
        assertEquals("Bind", main.supportActionBar?.title)
        UserSession.logout()
        runLooper("logout") { if (UserSession.isUserLoggedIn()) null else Unit }
    }

    @Test
    fun scoreAndHistory() {
        StubServer.shared
        runBlocking { IdentityRepository.login("tester", "secret1") }
        val main = StartApp.launch().get()
        val detail = openNewRoutine(main, "Scored")
        val root = detail.requireView()
        val id = userDoc().routines.values.single().id
        // Each call opens the clicker, taps the plus and minus buttons, checks the counters and
        // the help dialog, saves, and waits for the clicker to close. It then sleeps 1.1 s so that
        // consecutive scores are more than a second apart in wall-clock time.
        fun score(plus: Int, minus: Int) {
            root.findViewById<View>(R.id.scoreRoutineButton)!!.performClick()
            val clicker = runLooper("clicker") { main.find<RoutineClickerFragment>() }
            val v = clicker.requireView()
            repeat(plus) { v.findViewById<View>(R.id.greenButton)!!.performClick() }
            repeat(minus) { v.findViewById<View>(R.id.redButton)!!.performClick() }
            assertEquals("Score Routine", v.findViewById<Toolbar>(R.id.toolbar)!!.title)
            assertEquals(listOf("+$plus", "-$minus"), texts(v).takeLast(2))
            v.findViewById<View>(R.id.helpButton)!!.performClick()
            val help = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals("How to Score", texts(help.window!!.decorView).first())
            help.dismiss()
            v.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_save, 0)
            runLooper("clicker closed") { if (main.find<RoutineClickerFragment>() == null) Unit else null }
            Thread.sleep(1100)
        }
        score(3, 1)
        // The scores document appears once the first score has been saved.
        runLooper("score saved") { scores(id) }
        // Editing and saving the routine between the two scores makes the history mark the older
        // score with "Routine changed since this score".
        menu(main, R.id.action_edit)
        menu(main, R.id.action_save)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        Thread.sleep(1100)
        score(2, 0)
        root.findViewById<View>(R.id.scoreHistoryButton)!!.performClick()
        val history = runLooper("history") { main.find<RoutineScoreHistoryFragment>() }
        val list = history.requireView().findViewById<RecyclerView>(R.id.routineScoreList)!!
        runLooper("scores") { if (list.adapter!!.itemCount == 2) Unit else null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The newest score comes first. Lines containing " at " are timestamps and are filtered
        // out.
        assertEquals(listOf("+2 / -0", "Routine changed since this score", "+3 / -1"), texts(list).filter { !it.contains(" at ") })
        // Row 1 is the older +3 / -1 score. A long click opens a list dialog with the single item
        // "Remove".
        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val ctx = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf("Remove"), texts(ctx!!.window!!.decorView))
        ctx!!.listView.performItemClick(ctx.listView.getChildAt(0), 0, 0)
        // the rows follow at once, before Firestore does
        assertEquals(1, list.adapter!!.itemCount)
        runLooper("one removed") { scores(id)!!.scores.takeIf { it.size == 1 } }
        // Timestamps are zeroed so that only the remaining +2 / -0 score is compared.
        assertEquals(listOf(RoutineScore(0.0, 2, 0)), scores(id)!!.scores.map { it.copy(timestamp = 0.0) })
        menu(main, R.id.action_clear_all)
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Clear All Scores", texts(confirm.window!!.decorView).first())
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // One posted task is enough for the list to empty; the Firestore document is then awaited
        // separately.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(0, list.adapter!!.itemCount)
        // Once every score is cleared, the scores document is gone and scores returns null.
        runLooper("all removed") { if (scores(id) == null) Unit else null }
        UserSession.logout()
        runLooper("logout") { if (UserSession.isUserLoggedIn()) null else Unit }
    }

    @Test
    fun removeTakesTheTappedRow() {
        StubServer.shared
        runBlocking { IdentityRepository.login("tester", "secret1") }
        // Each routine is written straight to Firestore with four custom 10-second tricks. For
        // Park Session, the unknown trick sits at position 0, so its custom tricks take positions
        // 1 to 4.
        listOf("Morning Flow", "Night Lights", "Park Session").forEachIndexed { i, name ->
            // Park Session begins with a trick the app no longer has
            val gone = if (i == 2) listOf(RoutineTrick(9999, false, "Gone", 10, 0)) else listOf()
            CoroutineScope(Dispatchers.IO).launch {
                FirebaseRoutines().saveRoutine(Routine(id = "r$i", name = name, position = i,
                    tricks = gone + listOf("Loop", "Brain", "Hand", "Wrist").mapIndexed { p, t -> RoutineTrick(null, true, t, 10, gone.size + p) })).first()
            }
        }
        // The saves run on the IO dispatcher, so the test waits until the user document lists all
        // three routines.
        runLooper("three routines saved") { if (userDoc().routines.size == 3) Unit else null }
        val main = StartApp.launch().get()
        val list = openRoutinesTab(main).requireView().findViewById<RecyclerView>(R.id.routinesList)!!
        // A count of 4 is the button row plus the three routines, listed by their positions 0, 1
        // and 2.
        runLooper("three routines") { if (list.adapter!!.itemCount == 4) Unit else null }
        // routines: drag Park Session above Night Lights, remove Night Lights, then at once Morning Flow
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button)!!.performClick()
        runLooper("edit mode") { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.dragHandlerIcon)?.takeIf { it.isShown } }
        // Park Session at adapter position 3 is dragged onto Night Lights at 2.
        drag(list, 3, 2)
        row(list, "Night Lights").itemView.findViewById<View>(R.id.removeRoutineButton)!!.performClick()
        row(list, "Morning Flow").itemView.findViewById<View>(R.id.removeRoutineButton)!!.performClick()
        // The list loses both removed rows at once, leaving the button row and Park Session, while
        // Firestore catches up afterwards.
        assertEquals(2, list.adapter!!.itemCount)
        runLooper("the removals") { if (userDoc().routines.size == 1) Unit else null }
        assertEquals(listOf("Park Session"), userDoc().routines.values.map { it.name })
        // tricks: drag Loop at once two rows down, Loop above Wrist, remove Hand, then Wrist
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button)!!.performClick()
        // Leaving edit mode hides the handles, and the routine is opened only once its handle is
        // hidden.
        runLooper("routine row") { row(list, "Park Session").takeIf { !it.itemView.findViewById<View>(R.id.dragHandlerIcon).isShown } }.itemView.performClick()
        val tricks = runLooper("the routine detail") { main.find<RoutineDetailFragment>() }.requireView().findViewById<RecyclerView>(R.id.routineTricksList)!!
        // Five tricks are stored but four are shown, because the trick the app no longer has is
        // not listed.
        runLooper("four tricks") { if (tricks.adapter!!.itemCount == 4) Unit else null }
        menu(main, R.id.action_edit)
        fun remove(name: String) = views(tricks).first { it is TextView && it.text == name }.let { tricks.findContainingItemView(it)!! }
            .findViewById<View>(R.id.removeTrickButton)!!.performClick()
        // If the fast drag lands Loop at index 2, the rows read Brain, Hand, Loop, Wrist. Dragging
        // row 3 onto row 2 then swaps Wrist and Loop, and removing Hand and Wrist leaves Brain,
        // Loop.
        drag(tricks, 0, 2, fast = true)
        drag(tricks, 3, 2)
        remove("Hand")
        remove("Wrist")
        menu(main, R.id.action_save)
        // The saved list is exactly Brain and Loop, so the unknown trick is not kept in the
        // document either.
        assertEquals(listOf("Brain", "Loop"), runLooper("saved") { routineDoc("r2").tricks!!.takeIf { it.size < 4 } }.map { it.name })
        UserSession.logout()
        runLooper("logout") { if (UserSession.isUserLoggedIn()) null else Unit }
    }

    @Test
    fun routineRules() {
        // order: position first, then newest first
        val a = Routine(id = "a", position = 1, createdAt = 10.0)
        val b = Routine(id = "b", position = 0, createdAt = 5.0)
        val c = Routine(id = "c", position = 0, createdAt = 8.0)
        // b and c share position 0 and come before a. Between them, c is newer (8.0 against 5.0)
        // and comes first.
        assertEquals(listOf("c", "b", "a"), listOf(a, b, c).sortedWith(RoutineComparator()).map { it.id })
        // a never updated routine dates from its creation
        assertEquals(10_000L, a.lastUpdatedDate().time)
        assertEquals(20_500L, a.copy(updatedAt = 20.5).lastUpdatedDate().time)
        // signed out: reading or creating routines gives FirebaseNoUser
        runBlocking {
            // No login happens in this test, so both the read and the create are expected to fail
            // with FirebaseNoUser.
            assertEquals(YTError.FirebaseNoUser, (FirebaseRoutines().getRoutines().first() as Err).error)
            assertEquals(YTError.FirebaseNoUser, (FirebaseRoutines().createRoutine("x", SkillToy.Kendama, null).first() as Err).error)
        }
    }
}
