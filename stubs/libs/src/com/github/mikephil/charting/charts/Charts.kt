// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): pie and line chart views drawn on a Canvas.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/** Common part of the charts; the legend and description are kept as settings only and not drawn. */
abstract class Chart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val description = Description()
    val legend = Legend()
    internal val density = resources.displayMetrics.density
    internal val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val extraOffsets = FloatArray(4)

    /** Extra space around the chart, in dp. */
    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        floatArrayOf(left, top, right, bottom).copyInto(extraOffsets)
        invalidate()
    }

    internal fun contentRect() = RectF(
        paddingLeft + extraOffsets[0] * density,
        paddingTop + extraOffsets[1] * density,
        width - paddingRight - extraOffsets[2] * density,
        height - paddingBottom - extraOffsets[3] * density,
    )

    internal fun textPaint(sizeDp: Float, color: Int, align: Paint.Align) = paint.apply {
        style = Paint.Style.FILL
        textSize = sizeDp * density
        this.color = color
        textAlign = align
    }
}

/** Slices run clockwise from 12 o'clock; a tap selects one. There is no drag rotation, so dragDecelerationFrictionCoef is only kept. */
class PieChart(context: Context, attrs: AttributeSet?) : Chart(context, attrs) {
    var dragDecelerationFrictionCoef = 0.9f
    var isDrawHoleEnabled = true
    var holeRadius = 50f
    private var data: PieData? = null
    private var usePercentValues = false
    private var holeColor = Color.WHITE
    private var drawCenterText = true
    private var centerText: CharSequence = ""
    private var centerTextSize = 12f
    private var entryLabelColor = Color.WHITE
    private var entryLabelTextSize = 13f
    private var listener: OnChartValueSelectedListener? = null
    private var highlighted: Int? = null

    fun setData(data: PieData) {
        this.data = data
        highlighted = null
        invalidate()
    }

    fun setUsePercentValues(enabled: Boolean) {
        usePercentValues = enabled
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    fun setDrawCenterText(enabled: Boolean) {
        drawCenterText = enabled
    }

    fun setCenterText(text: CharSequence) {
        centerText = text
    }

    /** In dp. */
    fun setCenterTextSize(size: Float) {
        centerTextSize = size
    }

    /** Entries carry no labels here, so these only keep the setting. */
    fun setEntryLabelColor(color: Int) {
        entryLabelColor = color
    }

    fun setEntryLabelTextSize(size: Float) {
        entryLabelTextSize = size
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener) {
        this.listener = listener
    }

    fun highlightValues(highs: Array<Highlight>?) {
        highlighted = highs?.firstOrNull()?.x?.toInt()
        invalidate()
    }

    private fun shift() = (data?.dataSet?.selectionShift ?: 0f) * density

    private fun radius(rect: RectF) = min(rect.width(), rect.height()) / 2 - shift()

    private fun values() = data?.dataSet?.entries?.map { it.y }.orEmpty()

    override fun onDraw(canvas: Canvas) {
        val set = data?.dataSet
        val rect = contentRect()
        val radius = radius(rect)
        if (radius <= 0f) return
        val cx = rect.centerX()
        val cy = rect.centerY()
        val values = values()
        val total = values.sum()
        val gap = if (set == null) 0f else Math.toDegrees((set.sliceSpace * density / radius).toDouble()).toFloat()
        var start = -90f
        values.forEachIndexed { i, value ->
            val sweep = if (total > 0f) value / total * 360f else 0f
            val r = if (i == highlighted) radius + shift() else radius
            paint.style = Paint.Style.FILL
            paint.color = set!!.colors[i % set.colors.size]
            val sliceGap = if (values.size > 1) gap else 0f
            canvas.drawArc(RectF(cx - r, cy - r, cx + r, cy + r), start + sliceGap / 2, (sweep - sliceGap).coerceAtLeast(0f), true, paint)
            start += sweep
        }
        val hole = if (isDrawHoleEnabled) radius * holeRadius / 100f else 0f
        if (hole > 0f) {
            paint.color = holeColor
            canvas.drawCircle(cx, cy, hole, paint)
        }
        val pieData = data
        if (pieData != null && pieData.valueTextSize > 0f && total > 0f) {
            val textPaint = textPaint(pieData.valueTextSize, pieData.valueTextColor, Paint.Align.CENTER)
            start = -90f
            values.forEach { value ->
                val mid = Math.toRadians((start + value / total * 180f).toDouble())
                val r = if (hole > 0f) (radius + hole) / 2 else radius * 0.6f
                val shown = if (usePercentValues) value / total * 100f else value
                canvas.drawText(pieData.formatter.getFormattedValue(shown), cx + r * cos(mid).toFloat(), cy + r * sin(mid).toFloat(), textPaint)
                start += value / total * 360f
            }
        }
        if (drawCenterText && centerText.isNotEmpty()) {
            val width = ((if (hole > 0f) hole else radius) * 1.6f).toInt().coerceAtLeast(1)
            val textPaint = TextPaint(textPaint(centerTextSize, Color.BLACK, Paint.Align.LEFT))
            @Suppress("DEPRECATION")
            val layout = StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            canvas.save()
            canvas.translate(cx - width / 2f, cy - layout.height / 2f)
            layout.draw(canvas)
            canvas.restore()
        }
    }

    /** A tap on a slice highlights it and reports it; a tap elsewhere clears the selection. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val rect = contentRect()
        val radius = radius(rect)
        val dx = event.x - rect.centerX()
        val dy = event.y - rect.centerY()
        val distance = hypot(dx, dy)
        val values = values()
        val total = values.sum()
        var index: Int? = null
        if (total > 0f && distance <= radius && (!isDrawHoleEnabled || distance >= radius * holeRadius / 100f)) {
            val angle = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() + 90f + 360f) % 360f
            var end = 0f
            index = values.indexOfFirst { end += it / total * 360f; angle < end }.takeIf { it >= 0 }
        }
        highlighted = index
        invalidate()
        if (index == null) listener?.onNothingSelected()
        else listener?.onValueSelected(data!!.dataSet.entries[index], Highlight(index.toFloat()))
        performClick()
        return true
    }

    override fun performClick() = super.performClick()
}

class LineChart(context: Context, attrs: AttributeSet?) : Chart(context, attrs) {
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    var data: LineData? = null
    private var touchEnabled = true

    /** Kept as a setting: this chart has no touch gestures. */
    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    private fun range(axis: AxisBase, values: List<Float>): Pair<Float, Float> {
        val min = if (axis.axisMinimum.isNaN()) values.minOrNull() ?: 0f else axis.axisMinimum
        val max = if (axis.axisMaximum.isNaN()) values.maxOrNull() ?: 1f else axis.axisMaximum
        return if (max > min) min to max else min - 1f to max + 1f
    }

    override fun onDraw(canvas: Canvas) {
        val set = data?.dataSet ?: return
        val entries = set.entries.sortedBy { it.x }
        val (xMin, xMax) = range(xAxis, entries.map { it.x })
        val (yMin, yMax) = range(axisLeft, entries.map { it.y })
        val rect = contentRect()
        val xLabels = xAxis.labelValues(xMin, xMax).map { it to xAxis.valueFormatter.getAxisLabel(it, xAxis) }
        fun yLabels(axis: YAxis) = axis.labelValues(yMin, yMax).map { it to axis.valueFormatter.getAxisLabel(it, axis) }
        val margin = 4 * density
        fun labelWidth(axis: YAxis) = if (!axis.isEnabled) 0f else yLabels(axis)
            .maxOfOrNull { textPaint(axis.textSize, axis.textColor, Paint.Align.LEFT).measureText(it.second) + margin } ?: 0f
        rect.left += labelWidth(axisLeft)
        rect.right -= labelWidth(axisRight)
        if (xAxis.isEnabled) {
            val paint = textPaint(xAxis.textSize, xAxis.textColor, Paint.Align.LEFT)
            val longest = xLabels.maxOfOrNull { paint.measureText(it.second) } ?: 0f
            val angle = Math.toRadians(xAxis.labelRotationAngle.toDouble())
            rect.bottom -= paint.textSize + longest * abs(sin(angle)).toFloat() + margin
        }
        if (rect.width() <= 0f || rect.height() <= 0f) return
        fun px(x: Float) = rect.left + (x - xMin) / (xMax - xMin) * rect.width()
        fun py(y: Float) = rect.bottom - (y - yMin) / (yMax - yMin) * rect.height()
        for ((axis, align, x) in listOf(Triple(axisLeft, Paint.Align.RIGHT, rect.left - margin), Triple(axisRight, Paint.Align.LEFT, rect.right + margin))) {
            if (!axis.isEnabled) continue
            val paint = textPaint(axis.textSize, axis.textColor, align)
            yLabels(axis).forEach { (value, text) -> canvas.drawText(text, x, py(value) + paint.textSize / 3, paint) }
        }
        if (xAxis.isEnabled) {
            val paint = textPaint(xAxis.textSize, xAxis.textColor, if (xAxis.labelRotationAngle < 0f) Paint.Align.RIGHT else Paint.Align.CENTER)
            xLabels.forEach { (value, text) ->
                val x = px(value)
                val y = rect.bottom + margin + paint.textSize
                canvas.save()
                canvas.rotate(xAxis.labelRotationAngle, x, y - paint.textSize / 2)
                canvas.drawText(text, x, y, paint)
                canvas.restore()
            }
        }
        canvas.save()
        canvas.clipRect(rect)
        val path = Path()
        entries.forEachIndexed { i, e -> if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y)) }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1.5f * density
        paint.color = set.color
        canvas.drawPath(path, paint)
        paint.style = Paint.Style.FILL
        entries.forEach { e ->
            if (set.drawCircles) canvas.drawCircle(px(e.x), py(e.y), 3 * density, paint)
            if (set.drawValues) canvas.drawText(axisLeft.valueFormatter.getFormattedValue(e.y), px(e.x), py(e.y) - margin, textPaint(9f, set.color, Paint.Align.CENTER))
        }
        canvas.restore()
    }
}
