/*
 * Shows a client's nutrition data in two tabbed fragments, driven by a presenter that is
 * subscribed on create and unsubscribed on destroy. The presenter listens to the activity's
 * triggers: reloadTrigger fires on every resume, and dayClickTrigger fires on calendar taps.
 * Because dayClickTrigger is a BehaviorSubject, it replays the last tapped day to new subscribers.
 * The presenter then calls back to show either a connection placeholder or the main content, and
 * passes data that is rebroadcast locally to the fragments.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityNutritionBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.nutrition.FoodLogList
import com.norbevia.app.domain.presentation.nutrition.NutritionPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.request.NutritionClient
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.FoodLogFragment
import com.norbevia.app.presentation.front.fragment.NutritionMacrosFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.addTabChangedListener
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.NoSuchElementException
import org.koin.android.ext.android.getKoin

class NutritionActivity : BaseActivity<ActivityNutritionBinding>(), NutritionView {
    override val reloadTrigger: PublishSubject<Unit> = PublishSubject.create()

    private val presenter by inject<NutritionPresenter>()

    override val dayClickTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()

    /**
     * Read from the launching intent on first access; a missing or unreadable client throws
     * NoSuchElementException there.
     */
    override val client: NutritionClient by lazy {
        val params = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, NutritionClient::class)
        return@lazy params ?: throw NoSuchElementException()
    }

    override val isClient: Boolean = NorbeViaApplication.instance.isClient

    override fun onCreated() {
        presenter.subscribe(this)


        with(binding) {
            toolbarBack.setOnClickListener { onBackPressed() }

            // Both fragments are added to the same container in one transaction; hiding all but
            // one is left to the tab listener.
            supportFragmentManager.beginTransaction().apply {
                tabFragments.values.forEach { fragment ->
                    add(R.id.containerFragment, fragment)
                }
            }.commit()

            // The tab position is used as the map key, so a position with no entry is ignored.
            tabs.addTabChangedListener { tab ->
                tabFragments[tab.position]?.let { fragment ->
                    supportFragmentManager.beginTransaction().apply {
                        // Fragments are compared by identity against the lazily built map, so the
                        // same instances added above are hidden here.
                        tabFragments.values.filterNot { it == fragment }.forEach { hiddenFragment ->
                            hide(hiddenFragment)
                        }
                        show(fragment)
                    }.commit()
                }
            }

            cvDatesView.dayListener = { day -> dayClickTrigger.onNext(day) }
            // Adding zero days yields the current day, so the calendar range ends today; the start
            // is left null.
            cvDatesView.changeRangeTrigger.onNext(CalendarView.Range(null, CalendarDay { add(Calendar.DAY_OF_MONTH, 0) }))
        }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun presentConnectionScreen() {
        binding.notConnectedPlaceholder.visibility = VISIBLE

        binding.connectNutritionData.setOnClickListener { presentConnectedApps() }
    }

    override fun presentMainContent() {
        binding.notConnectedPlaceholder.visibility = GONE
        binding.nutritionMain.visibility = VISIBLE
    }

    /**
     * Receivers must register for the "foodLogBroadcast" action and read the "nutritionSummary"
     * and "foodLog" keys; the summary may be null.
     */
    override fun presentData(nutritionSummary: NutritionInfo?, list: FoodLogList) {
        // Share data between fragments
        val intent = Intent("foodLogBroadcast").apply {
            putExtra("nutritionSummary", nutritionSummary)
            putExtra("foodLog", list)
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onResume() {
        super.onResume()
        // Emits on each resume, so data reloads after returning from ConnectAppActivity.
        reloadTrigger.onNext(Unit)
    }

    private fun presentConnectedApps() {
        // Starts ConnectAppActivity with an empty parameter list written through the serializer.
        val intent = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .write(Intent(this, ConnectAppActivity::class.java), emptyList())

        startActivity(intent)
    }

    /**
     * Keys match tab positions; the lazy delegate keeps one instance per tab for the activity's
     * lifetime.
     */
    private val tabFragments: Map<Int, Fragment> by lazy {
        mapOf(
            0 to NutritionMacrosFragment(),
            1 to FoodLogFragment()
        )
    }

    override val activityLayout = R.layout.activity_nutrition
}
