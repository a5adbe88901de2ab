/*
 * Checks the progress screen in two places, ProgressListActivity from the side menu and the
 * Progress tab, along with a habit's month-by-month history. The list helpers scroll every row
 * into view before reading it, because tall rows leave some positions unbound. The second test
 * edits server.db before startup: it clears the org's features and moves a task's start day back,
 * then marks a day last month as done. It then walks the history calendar back to that month.
 */
package com.norbevia.app.presentation.front.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.ProgressHistoryActivity
import com.norbevia.app.presentation.front.activity.ProgressListActivity
import com.norbevia.stubserver.DAY0
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ana's progress against the stand-in server: streak, compliance per habit and last days, from the side menu or
 * the Progress tab, and one habit's history month by month.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressTest : AppTest() {

    /** The row at [i], scrolled to, since habit icons make rows tall. */
    private fun RecyclerView.at(i: Int): View {
        // The condition either finds the holder or scrolls and returns false, so each retry
        // scrolls again until a layout has bound that position.
        until { findViewHolderForAdapterPosition(i) != null || run { scrollToPosition(i); false } } // scrolled again until a layout shows it
        return findViewHolderForAdapterPosition(i)!!.itemView
    }
    /**
     * Null when the view has no child with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /**
     * Visits every adapter position, scrolling each into view, and keeps only rows with a counter,
     * keyed by title; a repeated title keeps its last counter.
     */
    private fun RecyclerView.counters() =
        (0 until adapter!!.itemCount).mapNotNull { at(it).run { text(R.id.counter)?.let { c -> text(R.id.title) to c } } }.toMap()
    /**
     * Returns the first position whose title matches, scrolled into view; throws if none does.
     */
    private fun RecyclerView.row(title: String) = at((0 until adapter!!.itemCount).first { at(it).text(R.id.title) == title })

    @Test
    fun `the side menu's progress shows the streak and each habit's compliance and last days`() {
        val main = startMain()
        main.sideMenu(R.string.navbar_progress)
        val progress = next<ProgressListActivity>(main)
        until { progress.supportFragmentManager.fragments.isNotEmpty() }
        val list = (progress.supportFragmentManager.fragments.first() as ProgressFragment).binding.recycler
        // Three habits have counters once the data has loaded.
        until { list.counters().size == 3 }
        // Row 0 holds the streak, a count of days in a row.
        assertEquals("4", list.at(0).text(R.id.daysInARow))
        // Each counter reads done/total, for example 7 done out of 21.
        assertEquals(mapOf("Drink 2L of water" to "7/21", "Walk 8,000 steps" to "6/21", "Evening journal" to "5/11"), list.counters())
        // The last-week strip has one child per day, seven in all.
        assertEquals(7, list.row("Walk 8,000 steps").findViewById<ViewGroup>(R.id.lastWeekDays).childCount)
    }

    @Test
    fun `without communities the Progress tab shows it, and a habit's history goes back month by month`() {
        // With no features the org has no communities, so Progress takes a navbar tab.
        server.db.org.features.clear()
        // The second day of the month before DAY0.
        val lastMonth = DAY0.minusMonths(1).withDayOfMonth(2)
        // A start day of -70 moves T1's start back far enough to cover last month, and that day is
        // marked DONE under its ISO date key.
        server.db.tasks.first { it.id == "T1" }.apply { startDay = -70; status[lastMonth.toString()] = "DONE" }
        val main = startMain()
        main.tab(R.string.navbar_progress)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ClientProgressFragment>().first()
        until { tab.childFragmentManager.fragments.isNotEmpty() }
        // The ProgressFragment is nested in the tab's child manager and is added after the tab
        // appears.
        val list = (tab.childFragmentManager.fragments.first() as ProgressFragment).binding.recycler
        until { list.counters().size == 3 }
        list.row("Drink 2L of water").performClick()

        val history = next<ProgressHistoryActivity>(main)
        assertEquals("Drink 2L of water", history.binding.toolbarTitle.text.toString())
        val calendar = history.binding.historyCalendar
        val title = calendar.findViewById<TextView>(R.id.calendarTitle)
        // The calendar title is empty until the first month has been drawn.
        until { title.text.isNotEmpty() }
        // it opens on the month the habit ends (20 days on), and goes back a month at a time
        val end = DAY0.plusDays(20)
        // The month count from lastMonth to end is the number of clicks: year*12+month of each.
        // For example, an end two months after lastMonth gives two clicks.
        repeat((end.year * 12 + end.monthValue) - (lastMonth.year * 12 + lastMonth.monthValue)) {
            val shown = title.text.toString()
            calendar.findViewById<View>(R.id.calendarPrevious).performClick()
            // Waits for the title to change before the next click, so each click moves exactly one
            // month.
            until { title.text != shown }
        }
        // Day cells of the month now shown, checked in the condition below.
        val days = calendar.findViewById<RecyclerView>(R.id.recycler)
        // a done day is drawn in white on its colour; the other days of the month are not done
        until { (0 until days.childCount).map { days.getChildAt(it) }.any { it.findViewById<TextView>(R.id.day)?.let { d -> d.text == "2" && d.currentTextColor == Color.WHITE } == true } }
    }
}
