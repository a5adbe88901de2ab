/*
 * Turns metric numbers and their direction of change into display text and an icon. A value prints
 * with at most two decimals and no trailing zeros, followed by the unit. A change reuses that same
 * value text with a sign in front.
 */
package com.norbevia.app.presentation.util.module

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norbevia.app.R
import com.norbevia.app.domain.presentation.metric.MetricView
import java.text.DecimalFormat

/**
 * Metric values and changes as the metric screens show them, e.g. "72.5 kg" and "+1.2 kg".
 */
class MetricFormatter(private val context: Context) {

    /**
     * Trailing zeros are dropped and extra digits are rounded: 72.50 prints as "72.5", 3.0 as "3"
     * and 1.236 as "1.24". The decimal separator follows the default locale.
     */
    private val number = DecimalFormat("0.##")

    /**
     * trim removes the trailing space when the unit is empty, so 3.0 with "" gives "3".
     */
    fun format(value: Double, unit: String): String = "${number.format(value)} $unit".trim()

    fun format(change: MetricView.Change, unit: String): String = when (change) {
        is MetricView.Change.Increasing -> "+" + format(change.value, unit)
        is MetricView.Change.Decreasing -> "-" + format(change.value, unit)
        // Neutral shows zero with no sign, e.g. "0 kg".
        MetricView.Change.Neutral -> format(0.0, unit)
    }

    fun getIcon(change: MetricView.Change): Drawable? = ContextCompat.getDrawable(context, when (change) {
        is MetricView.Change.Increasing -> R.drawable.metric_change_increase
        is MetricView.Change.Decreasing -> R.drawable.metric_change_decrease
        MetricView.Change.Neutral -> R.drawable.metric_change_neutral
    })
}
