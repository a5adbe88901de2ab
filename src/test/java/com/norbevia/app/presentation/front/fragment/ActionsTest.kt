/*
 * Tests the actions list of the main activity: the day's rows, moving between days through the
 * strip and the calendar dialog, marking tasks through their dialog, the reminder for yesterday's
 * unfinished items, and the streak dialog's share. Helpers read rows by adapter position,
 * scrolling each one into view, because tall rows leave most positions unattached. Every test
 * edits the server's database before startMain or between steps, then waits until both the rows
 * and the database show the expected state.
 */
package com.norbevia.app.presentation.front.fragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.TaskReminderActivity
import com.norbevia.app.presentation.front.dialog.LoaderDialog
import com.norbevia.stubserver.day
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * The Actions tab of ana against the stand-in server: her day's tasks, lessons and workouts, marking tasks,
 * yesterday's reminder and the streak celebration.
 */
@RunWith(RobolectricTestRunner::class)
class ActionsTest : AppTest() {

    /**
     * The first TaskListFragment among the main activity's fragments supplies the recycler each
     * test reads.
     */
    private val MainActivity.actions get() = supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().first()
    /** The row at [i], scrolled to, since task icons make rows tall; null once a reload has shortened the list. */
    private fun RecyclerView.at(i: Int): View? {
        // Each attempt succeeds if the position is past the end or already has a holder. Otherwise
        // the helper scrolls to the position and returns false so the wait tries again. With 6
        // items, asking for position 7 returns null at once instead of waiting.
        until { i >= adapter!!.itemCount || findViewHolderForAdapterPosition(i) != null || run { scrollToPosition(i); false } }
        return findViewHolderForAdapterPosition(i)?.itemView
    }
    /**
     * Walks adapter positions, not childCount, so rows not yet attached are still read. Each at
     * call scrolls as needed.
     */
    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).mapNotNull { at(it)?.findViewById<TextView>(R.id.title)?.text?.toString() }
    private fun RecyclerView.header() = at(0)?.findViewById<TextView>(R.id.count)?.text?.toString()
    /**
     * Scans positions for the first title that matches and returns that row. The !! fails the test
     * if the list was shortened between the search and the fetch.
     */
    private fun RecyclerView.row(title: String) = at((0 until adapter!!.itemCount).first { at(it)?.findViewById<TextView>(R.id.title)?.text == title })!!
    /**
     * The header reads done out of 3, for example count(1) gives the string with 1 and 3 filled
     * in.
     */
    private fun count(done: Int) = app.getString(R.string.actions_count, done, 3)
    private val app get() = com.norbevia.app.presentation.NorbeViaApplication.instance
    private fun task(id: String) = server.db.tasks.first { it.id == id }
    /**
     * Returns the latest dialog only once it is showing, so a dialog that was just dismissed is
     * not returned.
     */
    private fun dialog(): Dialog { until { ShadowDialog.getLatestDialog()?.isShowing == true }; return ShadowDialog.getLatestDialog() }

    @Test
    fun `today's tasks, lessons and workouts, then yesterday from the strip and a day from the calendar`() {
        val list = startMain().actions.binding.recycler
        until { list.header() == count(0) }
        assertEquals(listOf("Sleep hygiene", "Protein basics", "Leg day", "Drink 2L of water", "Walk 8,000 steps", "Evening journal"), list.titles())

        list.rootView.findViewById<View>(R.id.datesPrevious).performClick()
        until { list.titles().contains("Upper body") }
        // All three of yesterday's counted items were done in the seeded data, so the header reads
        // 3 of 3.
        assertEquals(count(3), list.header())

        list.rootView.findViewById<View>(R.id.datesCurrent).performClick()
        val calendar = dialog()
        val weekAgo = LocalDate.now(ZoneOffset.UTC).minusDays(7)
        // The calendar opens on the current month. When the day a week ago falls in the month
        // before, the test steps back one month before looking for its cell.
        if (weekAgo.monthValue != LocalDate.now(ZoneOffset.UTC).monthValue) calendar.findViewById<View>(R.id.calendarPrevious).performClick()
        val days = calendar.findViewById<RecyclerView>(R.id.recycler)
        val cells = { (0 until days.childCount).map { days.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.day)?.text == "${weekAgo.dayOfMonth}" } }
        until { cells().isNotEmpty() }
        cells().first().performClick()
        calendar.findViewById<View>(R.id.buttonConfirm).performClick()
        until { list.titles().contains("Mindful eating") }
        assertEquals(count(1), list.header())
    }

    @Test
    fun `a task with no icon marked done then undone from its dialog changes its row and the server, and an error reverts the row`() {
        // With no icon, the task goes through the layout for rows without an icon.
        task("T1").icon = null
        val list = startMain().actions.binding.recycler
        until { list.header() == count(0) }
        list.row("Drink 2L of water").performClick()
        dialog().findViewById<View>(R.id.buttonPositive).performClick()
        // The wait needs both the header and the server's status, so it checks that the row
        // changed and that the change was sent.
        until { list.header() == count(1) && task("T1").status[day(0)] == "DONE" }

        list.row("Drink 2L of water").performClick()
        dialog().findViewById<View>(R.id.buttonNegative).performClick()
        until { list.header() == count(0) && task("T1").status[day(0)] == "UNDONE" }

        // Removing the task on the server makes the next mark request fail.
        server.db.tasks.remove(task("T2")) // gone on the server, so marking it fails
        list.row("Walk 8,000 steps").performClick()
        dialog().findViewById<View>(R.id.buttonPositive).performClick()
        list.scrollToPosition(0)
        // A forced measure and layout lets the header be read as drawn right after the tap, before
        // the failing response arrives. The header shows 1 first, then the wait sees it fall back
        // to 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom) // the rows as drawn before the server answers
        assertEquals(count(1), list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.count).text.toString())
        until { list.header() == count(0) }
    }

    @Test
    fun `yesterday's unfinished task and workout open the reminder, which sends the ticked rows`() {
        // Clearing yesterday's status for the task and the workout's completion leaves both
        // unfinished, so startMain leads straight into the reminder.
        task("T1").status.remove(day(-1))
        server.db.workouts.first { it.id == 501 }.complete = null
        val reminder = next<TaskReminderActivity>(startMain())
        val rows = reminder.binding.recycler
        until { rows.titles() == listOf("Drink 2L of water", "Upper body") }
        rows.row("Drink 2L of water").performClick()
        // The submit button sits in the last row. Scrolling there and forcing a layout attaches
        // that row so the button can be found among the children.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rows.height, View.MeasureSpec.EXACTLY))
        rows.layout(rows.left, rows.top, rows.right, rows.bottom)
        (0 until rows.childCount).firstNotNullOf { rows.getChildAt(it).findViewById<View>(R.id.buttonSubmit) }.performClick()
        until { reminder.isFinishing }
        assertEquals("DONE", task("T1").status[day(-1)])
        // Only the task row was ticked, so it is recorded as done, and the unticked workout is
        // recorded as not complete rather than left unset.
        assertEquals(false, server.db.workouts.first { it.id == 501 }.complete)
    }

    @Test
    fun `the day's last task done shows the streak, whose share hands the fetched image to a share intent, or fails`() {
        // With two tasks and the workout already done, the header reads 2 of 3, and marking the
        // remaining task completes the day.
        task("T1").status[day(0)] = "DONE"; task("T2").status[day(0)] = "DONE"
        server.db.workouts.first { it.id == 502 }.complete = true
        val main = startMain()
        val list = main.actions.binding.recycler
        until { list.header() == count(2) }
        list.row("Evening journal").performClick()
        dialog().findViewById<View>(R.id.buttonPositive).performClick()
        // The streak dialog replaces the task dialog, so the wait uses its middle title to tell
        // the two apart.
        until { dialog().findViewById<TextView>(R.id.middleTitle)?.text == "5" }
        val share = dialog()
        share.findViewById<View>(R.id.share).performClick()

        until { shadowOf(main).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.norbevia.coachcatalystlive", image.authority)
        // The shared URI names a file in the cache directory holding the image fetched from the
        // server, and a non-empty length shows the download finished.
        assertTrue(File(main.cacheDir, image.lastPathSegment!!).length() > 0) // the image fetched from the server

        // With the server stopped, the second share's fetch fails. The wait checks that the loader
        // dialog is dismissed on that path too.
        server.stop() // with the network gone the share fails, and its loader goes
        share.findViewById<View>(R.id.share).performClick()
        until { ShadowDialog.getShownDialogs().none { it is LoaderDialog && it.isShowing } }
    }
}
