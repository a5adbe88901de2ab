/*
 * Declares what an add-metric screen provides. It supplies the metric, origin request, timezone
 * and calendar, emits day, value and submit events, and accepts a submit-enabled flag and a close
 * call.
 */
package com.norbevia.app.domain.presentation.metric

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import io.reactivex.Observable
import java.util.Calendar
import java.util.TimeZone
import kotlin.Unit

interface AddMetricView : View {

    // Configuration
    val request: Metric
    /**
     * AddMetricPresenter copies this value unchanged into every AddMetricRequest it builds.
     */
    val originRequest: GetMetricListRequest
    fun setSubmitEnabled(enabled: Boolean)

    // Triggers
    val dayTrigger: Observable<CalendarDay>
    /**
     * Emits raw text. The presenter parses it as a Double, and text that does not parse disables
     * submit.
     */
    val valueTrigger: Observable<String>
    val submitTrigger: Observable<Unit>

    // Preferences
    val timezone: TimeZone
    val currentCalendar: Calendar

    // Behavior
    fun close()
}
