/*
 * Draws a horizontal bar chart of protein, carbs, fats and calories against their goals, with
 * marker lines at 50, 75, 100 and 125 percent. onCreated labels and places the markers, then calls
 * update with sample values so each bar starts at one marker. update turns each non-null value
 * into a bar through setupChartItem. setupChartItem sizes the bar from value over goal, caps it at
 * 125 percent and adds a darker inner segment past 100 percent. Marker and bar widths both come
 * from 70 percent of the screen width read through DimensionUtil, so bar ends can be compared with
 * the markers.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norbevia.app.R
import com.norbevia.app.databinding.MacrosDiagramViewBinding
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.util.DimensionUtil
import com.norbevia.app.presentation.util.extension.getResourceColor

class NutritionMacrosView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseView<MacrosDiagramViewBinding>(context, attrs, defStyleAttr) {

    override val layoutId: Int = R.layout.macros_diagram_view

    private val dimensions = DimensionUtil()
    private val defaultUnit = "g"

    override fun onCreated() {
        viewBinding.halfDivider.label.text = "50%"
        viewBinding.mediumDivider.label.text = "75%"
        viewBinding.fullDivider.label.text = "100%"
        viewBinding.plusFullDivider.label.text = "125%"

        // Marker positions use 70 percent of the screen width, the same span setupChartItem uses
        // for a 100 percent bar. With a 1000 px screen, totalWidth is 700 and step is 23.
        val totalWidth = (dimensions.getScreenRectPx().width() * 0.70).toInt()
        val step = (totalWidth * 0.034).toInt()

        // On that 1000 px screen, the 50 and 75 percent markers get widths 350+31=381 and
        // 525+31=556, and the 100 and 125 percent markers get 700+23=723 and 875+23=898.
        setupIndicator(viewBinding.halfDivider.root, (totalWidth / 2) + (totalWidth * 0.045).toInt())
        setupIndicator(viewBinding.mediumDivider.root, (0.75 * totalWidth).toInt() + (totalWidth * 0.045).toInt())
        setupIndicator(viewBinding.fullDivider.root, (totalWidth + step).toInt())
        setupIndicator(viewBinding.plusFullDivider.root, ((1.25 * totalWidth) + step).toInt())

        // The sample values give ratios of 0.5, 0.75, 1.0 and 1.25, so the four bars initially end
        // at the four markers.
        update("0.5","1","0.75","1","1.0","1","1.25","1")
    }

    /**
     * Each value is parsed with toFloat, so a non-numeric string throws. A null value leaves that
     * bar untouched, while a null goal is still passed on to setupChartItem.
     */
    fun update (
        protein: String?,
        proteinGoal: String?,
        carbs: String?,
        carbsGoal: String?,
        fats: String?,
        fatsGoal: String?,
        calories: String?,
        caloriesGoal: String?,
    ) {
        protein?.let {
            setupChartItem(
                viewBinding.protein.root,
                defaultUnit,
                context.getResourceColor(R.color.protein),
                context.getResourceColor(R.color.proteinDark),
                context.getText(R.string.nutrition_diagram_protein).toString(),
                it.toFloat(),
                proteinGoal
            )
        }
        carbs?.let {
            setupChartItem(
                viewBinding.carbs.root,
                defaultUnit,
                context.getResourceColor(R.color.carbs),
                context.getResourceColor(R.color.carbsDark),
                context.getText(R.string.nutrition_diagram_carbs).toString(),
                it.toFloat(),
                carbsGoal
            )
        }
        fats?.let {
            setupChartItem(
                viewBinding.fats.root,
                defaultUnit,
                context.getResourceColor(R.color.fats),
                context.getResourceColor(R.color.fatsDark),
                context.getText(R.string.nutrition_diagram_fats).toString(),
                it.toFloat(),
                fatsGoal
            )
        }
        // Calories pass an empty unit, so their value text carries no unit suffix.
        calories?.let {
            setupChartItem(
                viewBinding.calories.root,
                "",
                context.getResourceColor(R.color.calories),
                context.getResourceColor(R.color.caloriesDark),
                context.getText(R.string.nutrition_diagram_calories).toString(),
                it.toFloat(),
                caloriesGoal
            )
        }
    }

    /**
     * Lays out one bar row: it sets the label, the percentage text and the value text, sizes the
     * colored bar and toggles the dark overflow segment. A null goal leaves the percentage and
     * value texts as they were and gives the bar zero width.
     */
    private fun setupChartItem(
        view: View,
        unit: String,
        color: Int,
        darkColor: Int,
        content: String,
        currentValue: Float,
        goal: String?,
    ) {

        // Unlike in onCreated, this is the full screen width; the 0.7 factor is applied below.
        val totalWidth = dimensions.getScreenRectPx().width()

        val layoutParams = view.findViewById<ConstraintLayout>(R.id.linearLayout3).layoutParams
        view.findViewById<TextView>(R.id.label).text = content

        val percentage = if (goal!=null && goal.toFloat()!=0f) {
            // A goal of "0" falls through to a percentage of 0; a goal or value that is not a number
            // throws NumberFormatException from toFloat.
            currentValue/goal.toFloat()
        } else {
            0f
        }
        // Truncates toward zero, so a ratio of 0.999 shows 99%.
        val percentageIntValue = (percentage * 100).toInt()

        if (goal!=null) {
            view.findViewById<TextView>(R.id.percentual).text = "${percentageIntValue}%"
            view.findViewById<TextView>(R.id.percentual).setTextColor(color)

            // currentValue is a Float, so 150 over a goal of "100" reads 150.0/100 g.
            val internalValue = "$currentValue/$goal $unit"

            // Short bars show the value beside the bar instead of inside it
            if (percentageIntValue<=40) {
                view.findViewById<TextView>(R.id.sideValue).text = internalValue
                view.findViewById<TextView>(R.id.sideValue).setTextColor(color)
                view.findViewById<TextView>(R.id.value).visibility = View.GONE
                view.findViewById<TextView>(R.id.sideValue).visibility = View.VISIBLE
            } else {
                view.findViewById<TextView>(R.id.value).text = internalValue
                view.findViewById<TextView>(R.id.sideValue).visibility = View.GONE
                view.findViewById<TextView>(R.id.value).visibility = View.VISIBLE
            }
        }

        // For example, on a 1000 px screen, 30 of 100 gives 0.3 and a 210 px bar, with the text
        // placed beside it because 30 is at most 40.
        val internalProgressRatio = (totalWidth * 0.7) * (percentage)

        // Caps the width at the 125 percent length: 150 of 100 would give 1050 px but is held to
        // 875.
        layoutParams.width = if (percentage<=1.25) {
            internalProgressRatio.toInt()
        } else {
            ((totalWidth * 0.7) * 1.25).toInt()
        }

        view.findViewById<ConstraintLayout>(R.id.linearLayout3).layoutParams = layoutParams
        view.findViewById<ConstraintLayout>(R.id.linearLayout3).backgroundTintList =
            ColorStateList.valueOf(color)

        // Beyond 100 percent, a dark inner segment marks the excess. For 150 of 100 on a 1000 px
        // screen, its width is 875 minus 680, which is 195 px.
        if (percentage*100>100) {
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).layoutParams.width = (layoutParams.width - totalWidth * 0.68).toInt()
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).layoutParams = view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).layoutParams
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).visibility = View.VISIBLE
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).backgroundTintList =
                ColorStateList.valueOf(darkColor)
        } else {
            // Hidden at or below 100 percent so that a row updated again does not keep an earlier
            // overflow segment.
            view.findViewById<ConstraintLayout>(R.id.linearLayout3).findViewById<LinearLayout>(R.id.internalProgress).visibility = View.GONE
        }

    }

    /**
     * Changes only the width of the marker's layout params. Reassigning them makes the view
     * request a new layout.
     */
    fun setupIndicator(view: View, width: Int) {
        val divLayoutParams = view.layoutParams
        divLayoutParams.width = width
        view.layoutParams = divLayoutParams
    }

    override fun onDestroying() {}
}
