// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): value and axis label formatting.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.components.AxisBase
import java.text.DecimalFormat

open class ValueFormatter {
    /**
     * Rounds to at most two decimals here, unlike MPAndroidChart, which returns the plain float
     * string.
     */
    open fun getFormattedValue(value: Float): String = DecimalFormat("#.##").format(value)

    open fun getAxisLabel(value: Float, axis: AxisBase): String = getFormattedValue(value)
}

class PercentFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = DecimalFormat("0.0 %").format(value / 100f)
}
