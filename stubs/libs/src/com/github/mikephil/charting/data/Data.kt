// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): chart data.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

open class Entry(val x: Float, val y: Float)

class PieEntry(value: Float) : Entry(0f, value)

/** sliceSpace and selectionShift are in dp. */
class PieDataSet(val entries: List<PieEntry>, val label: String) {
    /**
     * No clamp here, unlike MPAndroidChart, whose setter keeps the slice space within 0 to 20 dp.
     */
    var sliceSpace = 0f
    var selectionShift = 18f
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))
    /**
     * Stored but never read here, unlike MPAndroidChart, which uses it to decide whether entry
     * icons are drawn.
     */
    private var drawIcons = true

    fun setDrawIcons(enabled: Boolean) {
        drawIcons = enabled
    }
}

class PieData(val dataSet: PieDataSet) {
    internal var formatter = ValueFormatter()
    internal var valueTextSize = 13f
    internal var valueTextColor = Color.BLACK

    fun setValueFormatter(formatter: ValueFormatter) {
        this.formatter = formatter
    }

    fun setValueTextSize(size: Float) {
        valueTextSize = size
    }

    fun setValueTextColor(color: Int) {
        valueTextColor = color
    }
}

class LineDataSet(val entries: List<Entry>, val label: String) {
    var color = Color.rgb(140, 234, 255)
    internal var drawCircles = true
    internal var drawValues = true

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }
}

class LineData(val dataSet: LineDataSet)
