/*
 * Runs the nutrition screen in one of two modes, chosen by the view. In client mode, each reload
 * fetches the connected apps and shows either the main content or the connection screen. Each day
 * click is paired with the configuration's id to fetch that day's summary. In coach mode, the main
 * content shows at once, and day clicks fetch summaries for the client the view supplies. Both
 * modes end in fetchNutritionSummary, which formats the day as a UTC timestamp, requests it, and
 * presents a header plus the food log rows.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.ConnectedAppList
import com.norbevia.app.domain.structure.model.NutritionInfo
import com.norbevia.app.domain.structure.model.NutritionTarget
import com.norbevia.app.domain.structure.model.TimeZones
import com.norbevia.app.domain.structure.request.GetMemberNutritionTargetRequest
import com.norbevia.app.domain.structure.request.GetNutritionSummariesRequest
import io.reactivex.rxkotlin.Observables
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Unit

class NutritionPresenter(
    val getConnectedAppsOperation: Operation<Unit, ConnectedAppList>,
    val getTargetSummary: Operation<GetMemberNutritionTargetRequest, NutritionTarget>,
    val getNutritionSummaryOperation: Operation<GetNutritionSummariesRequest, NutritionInfo>,
    private val getConfigurationOperation: Operation<Unit, Configuration>
) : Presenter<NutritionView>() {

    override fun onSubscribed(view: NutritionView) {
        // isClient is read once here, so the mode stays fixed for the whole subscription.
        if(view.isClient) {
            setupClient(view)
        } else {
            setupCoach(view)
        }
    }

    private fun setupCoach(view: NutritionView) {
        view.presentMainContent()
        view.dayClickTrigger
            .map {
                // If there is no client or clientId, the click is ignored. The fetch starts as a
                // side effect, and map always emits Unit.
                view.client?.clientId?.run {
                    fetchNutritionSummary(view, this, it)
                }
                Unit
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun setupClient(view: NutritionView) {
        // flatMap lets reloads overlap, and each one sets loading before its request starts.
        view.reloadTrigger.flatMap {
            view.setLoading(true)
            getConnectedAppsOperation(Unit).runWith(view, true, true, true)
        }.subscribe {
            view.setLoading(false)
            // The list must hold an entry whose app equals AppType.cronometer.name, or first
            // throws NoSuchElementException.
            val cronometer = it.list.first{ it.app == AppType.cronometer.name }
            if(cronometer.connected) {
                view.presentMainContent()
            } else {
                view.presentConnectionScreen()
            }
        }.disposedBy(view)

        // Nothing is fetched until the configuration has emitted and a day has been clicked. Later
        // clicks reuse the latest configuration, and a new configuration fetches again for the
        // last clicked day.
        Observables.combineLatest(getConfigurationOperation(Unit), view.dayClickTrigger)
            .map {
                fetchNutritionSummary(view, it.first.id, it.second)
            }
            .subscribe()
            .disposedBy(view)
    }

    private fun fetchNutritionSummary(view: NutritionView, clientId: String, it: CalendarDay) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern writes Z as a literal, so the zone is set to UTC to make that suffix true.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        dateFormat.timeZone = TimeZones.UTC
        val date = dateFormat.format(it.toDate())

        // The same timestamp is used for both ends of the range. toInt throws
        // NumberFormatException for an id that is not numeric.
        val request = GetNutritionSummariesRequest(clientId.toInt(), date.toString(), date.toString())

        getNutritionSummaryOperation(request).runWith(view, true, false, true)
            .subscribe {
                val header = FoodLogHeader("Food", "Amount")

                val fullList = arrayListOf<FoodLogType>()

                // The header is added only when foodLog is non-null, so an empty food log still
                // shows the header. A null summary or null foodLog gives an empty list.
                it?.foodLog?.let { foodLog ->
                    fullList.add(header)
                    fullList.addAll(foodLog)
                }

                // The summary passed here may be null.
                view.presentData(it, FoodLogList(fullList))
            }.disposedBy(view)
    }
}
