/*
 * Shows a food log list that arrives by local broadcast. onCreated wires the adapter, subscribes
 * this view to the presenter and registers a receiver for the "foodLogBroadcast" action. Each
 * broadcast's "foodLog" extra goes to presentFoodLog, which switches between the placeholder and
 * the list. onDestroying unregisters the same receiver. Both steps run only while a context is
 * attached.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.NutritionFoodlogFragmentBinding
import com.norbevia.app.domain.presentation.nutrition.FoodLogList
import com.norbevia.app.domain.presentation.nutrition.FoodLogType
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogView
import com.norbevia.app.presentation.front.adapter.FoodLogAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import org.koin.android.ext.android.getKoin

class FoodLogFragment : BaseFragment<NutritionFoodlogFragmentBinding>(), NutritionFoodLogView {

    private val presenter: NutritionFoodLogPresenter by lazy { getKoin().get<NutritionFoodLogPresenter>() }
    private val adapter: FoodLogAdapter by lazy { FoodLogAdapter() }

    /**
     * One receiver instance is kept so the one registered is the same one later unregistered.
     */
    private val foodLogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The safe cast gives null when the extra is missing or of another type, and the view
            // then stays as it is.
            val foodLogList = intent.getSerializableExtra("foodLog") as? FoodLogList
            presentFoodLog(foodLogList?.list)
        }
    }

    override fun onCreated() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        presenter.onSubscribed(this)

        context?.let {
            LocalBroadcastManager.getInstance(it)
                    .registerReceiver(foodLogReceiver, IntentFilter("foodLogBroadcast"))
        }

    }

    /**
     * A null list changes nothing. An empty list shows the placeholder and hides the recycler. A
     * non-empty list does the reverse and hands its items to the adapter.
     */
    fun presentFoodLog(foodLogList: List<FoodLogType>?) {
        foodLogList?.apply {
            if(foodLogList.isEmpty()) {
                binding.placeholder.visibility = View.VISIBLE
                binding.recycler.visibility = View.GONE
            } else {
                binding.placeholder.visibility = View.GONE
                binding.recycler.visibility = View.VISIBLE
                adapter.setItems(foodLogList)
            }
        }

    }

    override fun getFragmentLayout() = R.layout.nutrition_foodlog_fragment

    /**
     * This pairs with the registration in onCreated, so broadcasts stop reaching this fragment.
     */
    override fun onDestroying() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(foodLogReceiver)
        }
    }
}
