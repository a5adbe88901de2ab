/*
 * Shows the logged macronutrients as a donut pie chart plus a separate nutrition chart view, or a
 * placeholder when there is no summary. Data arrives as a local broadcast on "foodLogBroadcast"
 * carrying a serialized NutritionInfo under "nutritionSummary". The receiver posts it to the UI
 * thread and calls presentSummary, which sets the three views' visibility and feeds both charts.
 * onCreated styles the chart before registering the receiver, and onDestroying unregisters it.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbevia.app.R
import com.norbevia.app.databinding.NutritionMacrosFragmentBinding
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogView
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.model.NutritionSummary
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.getResourceColor
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.koin.android.ext.android.inject

class NutritionMacrosFragment : BaseFragment<NutritionMacrosFragmentBinding>(), NutritionFoodLogView, OnChartValueSelectedListener {

    private val presenter: NutritionFoodLogPresenter by inject()

    override fun onCreated() {
        presenter.onSubscribed(this)
        // The chart is styled before the receiver is registered, so any broadcast that arrives
        // draws into an already configured chart.
        setupPieChart(binding.pieChart)

        // The receiver is registered only if the fragment has a context at this point. It is
        // unregistered in onDestroying.
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                nutritionMacrosReceiver, IntentFilter("foodLogBroadcast")
            )
        }
    }

    override fun getFragmentLayout() = R.layout.nutrition_macros_fragment

    override fun onDestroying() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(nutritionMacrosReceiver)
        }
    }

    private fun setupPieChart(pieChart: PieChart) {
        // With percent values on, each slice is shown as its share of the sum of all entries, not
        // of the kcal total.
        pieChart.setUsePercentValues(true)
        pieChart.description.isEnabled = false
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        pieChart.dragDecelerationFrictionCoef = 0.95f
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)
        // A 70 percent hole turns the pie into a ring and leaves room for the kcal center text.
        pieChart.holeRadius = 70f
        pieChart.setDrawCenterText(true)

        // Selection callbacks go to onValueSelected and onNothingSelected, which are empty, so
        // tapping a slice changes no other view.
        pieChart.setOnChartValueSelectedListener(this)

        pieChart.setEntryLabelColor(Color.BLACK)
        pieChart.setEntryLabelTextSize(12f)

        // disable legend
        val legend = pieChart.legend
        legend.isEnabled = false
    }

    fun presentSummary(nutritionSummary: NutritionInfo?) {
        // A null NutritionInfo and a NutritionInfo with a null summary both lead to the
        // placeholder. A null target is passed on to the nutrition chart as null values.
        if (nutritionSummary?.summary == null) {
            binding.nutritionChart.visibility = View.GONE
            binding.pieChart.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE
        } else {
            presentPieChart(nutritionSummary.summary)
            binding.nutritionChart.update(
                nutritionSummary.summary?.protein,
                nutritionSummary.target?.protein,
                nutritionSummary.summary?.carbs,
                nutritionSummary.target?.carbs,
                nutritionSummary.summary?.fat,
                nutritionSummary.target?.fat,
                nutritionSummary.summary?.kcal,
                nutritionSummary.target?.kcal
            )
            binding.nutritionChart.visibility = View.VISIBLE
            binding.pieChart.visibility = View.VISIBLE
            binding.placeholder.visibility = View.GONE
        }

    }

    private fun presentPieChart(nutritionSummary: NutritionSummary?) {
        val pieChart = binding.pieChart

        val entries: ArrayList<PieEntry> = ArrayList()
        val colors: ArrayList<Int> = ArrayList()
        val kcalSummary : Float? = nutritionSummary?.kcal?.toFloat()

        // If the fragment has no context or kcal is null, entries stay empty and an empty data set
        // is drawn, but the center text is still set.
        if (context != null && kcalSummary != null) {
            val kcalSummaryFloat = kcalSummary.toFloat()

            nutritionSummary?.fat?.let {
                // Fat counts 9 kcal per gram, protein and carbs 4. Example: 20 g fat, 30 g protein
                // and 75 g carbs at 600 kcal give 0.3, 0.2 and 0.5. With percent values, these
                // entries are rescaled against their own sum.
                val fatsKcalProportion = (it.toFloat() * 9) / kcalSummaryFloat
                entries.add(PieEntry(fatsKcalProportion))
                // Each color is added together with its entry, so slice i and color i stay paired
                // even when a nutrient is null and skipped.
                colors.add(requireContext().getResourceColor(R.color.fats))
            }

            nutritionSummary?.protein?.let {
                val proteinsKcalProportion = (it.toFloat() * 4) / kcalSummaryFloat
                entries.add(PieEntry(proteinsKcalProportion))
                colors.add(requireContext().getResourceColor(R.color.protein))
            }

            nutritionSummary?.carbs?.let {
                val carbsKcalProportion = (it.toFloat() * 4) / kcalSummaryFloat
                entries.add(PieEntry(carbsKcalProportion))
                colors.add(requireContext().getResourceColor(R.color.carbs))
            }

        }

        val dataSet = PieDataSet(entries, "")

        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 2f
        dataSet.selectionShift = 5f
        dataSet.colors = colors

        val data = PieData(dataSet)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(0f)
        data.setValueTextColor(Color.WHITE)
        pieChart.setData(data)
        // Clears any highlight left over from the previous data.
        pieChart.highlightValues(null)

        // Update center text of pie chart
        val centerWord = nutritionSummary?.kcal
        // The center text shows the kcal value in bold, with a smaller grey "kcal" label on the
        // line below.
        pieChart.setCenterTextSize(resources.getDimension(R.dimen.text_xsmall))
        pieChart.setCenterText(
            Html.fromHtml("<b>$centerWord</b><br><span style=\"color:#9CA3AF; font-size:8sp\">kcal</span>")
        )

        // Forces the chart to redraw with the new data and center text.
        pieChart.invalidate()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) { }

    override fun onNothingSelected() { }

    private val nutritionMacrosReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // If the extra is missing, this is null and presentSummary shows the placeholder.
            val nutrition = intent.getSerializableExtra("nutritionSummary") as NutritionInfo?
            activity?.runOnUiThread {
                presentSummary(nutrition)
            }
        }
    }
}
