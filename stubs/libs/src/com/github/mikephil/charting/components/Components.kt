// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): chart components.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

class Description {
    var isEnabled = true
}

class Legend {
    var isEnabled = true
}

/** Sizes are in dp. Axis bounds are NaN until set, meaning "fit the data". */
abstract class AxisBase {
    var isEnabled = true
    var textSize = 10f
    var valueFormatter = ValueFormatter()
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN
    internal var textColor = Color.BLACK
    private var labelCount = 6
    private var forceLabels = false

    fun setTextColor(color: Int) {
        textColor = color
    }

    fun setLabelCount(count: Int, force: Boolean) {
        // Counts above 25 are kept here, unlike MPAndroidChart, which also caps the label count at
        // 25.
        labelCount = count.coerceAtLeast(2)
        forceLabels = force
    }

    /** Label values within [min, max]: exactly labelCount evenly spread when forced, otherwise round steps. */
    internal fun labelValues(min: Float, max: Float): List<Float> {
        if (forceLabels) return List(labelCount) { min + it * (max - min) / (labelCount - 1) }
        val raw = (max - min) / labelCount
        if (raw <= 0f) return listOf(min)
        val magnitude = 10f.pow(floor(log10(raw)))
        val step = listOf(1f, 2f, 5f, 10f).map { it * magnitude }.first { it >= raw }
        return generateSequence(ceil(min / step) * step) { it + step }.takeWhile { it <= max }.toList()
    }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }

    /**
     * Defaults to BOTTOM here, and no other position exists, unlike MPAndroidChart, whose XAxis
     * starts at TOP.
     */
    var position = XAxisPosition.BOTTOM
    var labelRotationAngle = 0f
}

class YAxis : AxisBase()
