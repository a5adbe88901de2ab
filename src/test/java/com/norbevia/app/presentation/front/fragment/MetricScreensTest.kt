/*
 * Covers the Data tab's metric tiles, a metric's chart and entry list, adding an entry and
 * deleting one. metrics() opens the tab and returns its list. Tiles and rows are found by their
 * text, and server.db.metrics shows that adds and deletes reached the server. The file also
 * defines FragmentManager.find and findOrNull, which search nested child fragment managers depth
 * first.
 */
package com.norbevia.app.presentation.front.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.AddMetricActivity
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.MetricActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The Data tab's metrics, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MetricScreensTest : AppTest() {

    /**
     * Starts the member's app on the Data tab and returns the metric list once at least three
     * tiles are laid out.
     */
    private fun metrics(): RecyclerView {
        val main = startMain()
        main.tab(R.string.navbar_data)
        // find searches nested fragments too, so the list is found wherever the tab places it.
        val list = main.supportFragmentManager.find<MetricListFragment>().binding.recycler
        until { list.childCount >= 3 }
        return list
    }

    /**
     * Returns the first attached tile whose name matches; throws otherwise.
     */
    private fun RecyclerView.tile(name: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.name).text == name }

    /**
     * mapNotNull skips children without that id, such as the chart row in MetricActivity's list,
     * so the counts cover entry rows only.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun `the metrics show their latest value and unit, and a tile opens its chart and entries by range`() {
        val list = metrics()
        assertEquals("72.4 kg", list.tile("Weight").findViewById<TextView>(R.id.value).text.toString())
        assertEquals("79.5 cm", list.tile("Waist").findViewById<TextView>(R.id.value).text.toString())
        // A metric with no entries shows the empty-state title in its value slot.
        assertEquals(list.context.getString(R.string.metrics_empty_title), list.tile("Body fat").findViewById<TextView>(R.id.value).text.toString())

        list.tile("Weight").performClick()
        // The list's context is the MainActivity hosting it, which next needs as the starting
        // activity.
        val metric = next<MetricActivity>(list.context as MainActivity)
        val rows = metric.binding.recycler
        // Four entry rows, listed with the latest value first.
        until { rows.texts(R.id.date).size == 4 }
        assertEquals(listOf("72.4 kg", "72.9 kg", "73.5 kg", "74.2 kg"), rows.texts(R.id.value))
        val chart = rows.getChildAt(0).findViewById<LineChart>(R.id.chart)
        val tabs = rows.getChildAt(0).findViewById<TabLayout>(R.id.tabs)
        // The x-axis span of the first range serves as the baseline.
        val week = chart.xAxis.axisMaximum - chart.xAxis.axisMinimum
        tabs.getTabAt(3)!!.select()
        // After tab 3 the span is more than three times the first range's, and all four entries
        // are still plotted.
        assertTrue(chart.xAxis.axisMaximum - chart.xAxis.axisMinimum > 3 * week)
        assertEquals(4, chart.data!!.dataSet.entries.size)
    }

    @Test
    fun `an entry added with a picked date and value reaches the server, a value that is not a number keeps submit off`() {
        val list = metrics()
        list.tile("Waist").findViewById<View>(R.id.buttonAdd).performClick()
        val add = next<AddMetricActivity>(list.context as MainActivity)
        // "8o" contains a letter, so it does not parse as a number and submit stays off.
        add.binding.inputValue.setText("8o")
        until { !add.binding.submit.isEnabled }

        add.binding.inputDate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The date dialog's calendar is filled in after it opens, so it is polled.
        until { dialog.findViewById<View>(R.id.calendarPrevious) != null }
        // Moves the calendar to the previous month.
        dialog.findViewById<View>(R.id.calendarPrevious).performClick()
        val days = dialog.findViewById<RecyclerView>(R.id.recycler)
        // More than 27 cells ensures the day cells up to 28 exist; the last cell showing 10 is
        // then tapped.
        until { days.childCount > 27 }
        (0 until days.childCount).map { days.getChildAt(it) }.last { it.findViewById<TextView>(R.id.day)?.text == "10" }.performClick()
        // Confirm writes the picked date into the form.
        dialog.findViewById<View>(R.id.buttonConfirm).performClick()

        add.binding.inputValue.setText("80.25")
        until { add.binding.submit.isEnabled }
        // A successful submit finishes AddMetricActivity.
        add.binding.submit.performClick()
        until { add.isFinishing }
        // The last entry of member 42's waist metric is the one just added.
        val entry = server.db.metrics.first { it.userId == 42 && it.id == "waist" }.entries.last()
        assertEquals(80.25, entry.value, 0.0)
        // The stored date starts with yyyy-MM-dd, so its first 10 characters must equal the 10th
        // of the previous month.
        assertEquals(LocalDate.now().minusMonths(1).withDayOfMonth(10).toString(), entry.date.take(10))
    }

    @Test
    fun `deleting an entry, tapped twice, removes it from the list and the server`() {
        val list = metrics()
        list.tile("Weight").performClick()
        val metric = next<MetricActivity>(list.context as MainActivity)
        val rows = metric.binding.recycler
        until { rows.texts(R.id.date).size == 4 }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.value)?.text == "72.9 kg" }
            .findViewById<View>(R.id.buttonDelete).apply { performClick(); performClick() }
        // Two taps are made; the list must then lose one entry row, going from 4 to 3.
        until { rows.texts(R.id.date).size == 3 }
        // The server must also drop entry 903, the one whose row was deleted.
        until { server.db.metrics.first { it.userId == 42 && it.id == "weight" }.entries.none { it.id == 903 } }
        assertFalse("72.9 kg" in rows.texts(R.id.value))
    }
}

/** The first fragment of type [F] under this manager, at any depth. */
inline fun <reified F : Fragment> FragmentManager.find(): F = findOrNull(F::class.java)!!

/**
 * Checks each fragment before its children and returns the first match at any depth, or null when
 * there is none.
 */
fun <F : Fragment> FragmentManager.findOrNull(type: Class<F>): F? = fragments.firstNotNullOfOrNull {
    // The cast cannot fail, since isInstance was checked just before it.
    @Suppress("UNCHECKED_CAST")
    if (type.isInstance(it)) it as F else it.childFragmentManager.findOrNull(type)
}
