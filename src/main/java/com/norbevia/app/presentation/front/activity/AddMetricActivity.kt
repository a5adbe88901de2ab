/*
 * Lets the user enter one new value for a metric on a chosen day. The metric and its list request
 * come from the launching intent. The activity hands its inputs to an injected presenter as
 * streams: the value field's text changes, submit clicks, and a BehaviorSubject of selected days.
 * The presenter drives the screen back through setLoading, setSubmitEnabled and close. onCreated
 * sets the day before subscribing the presenter, so the day stream already holds a value at
 * subscription, and onDestroying unsubscribes it.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAddmetricBinding
import com.norbevia.app.domain.presentation.calendar.CalendarView
import com.norbevia.app.domain.presentation.metric.AddMetricPresenter
import com.norbevia.app.domain.presentation.metric.AddMetricView
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.Metric
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.CalendarDialog
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.timezone
import com.norbevia.app.presentation.util.extension.setLoading
import com.norbevia.app.presentation.util.extension.textChangesString
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.koin.android.ext.android.inject
import java.text.DateFormat
import java.util.Calendar
import java.util.NoSuchElementException
import java.util.TimeZone

class AddMetricActivity : BaseActivity<ActivityAddmetricBinding>(), AddMetricView {
	override
	val activityLayout: Int
		get() = R.layout.activity_addmetric

	private
	val presenter: AddMetricPresenter by inject()

	private
	val dateFormat: DateFormat by dateFormatter(R.string.metrics_add_dateformat)

	// Read from the launching intent's parameters
	override
	/**
	 * If the intent carries no Metric, the first access throws NoSuchElementException rather than
	 * yielding null; onCreated reads it for the unit label.
	 */
	val request: Metric by lazy {
		NorbeViaApplication.instance.koin.get<ParametersSerializer>()
			.read(intent, Metric::class) ?: throw NoSuchElementException()
	}

	override
	val originRequest: GetMetricListRequest by lazy {
		NorbeViaApplication.instance.koin.get<ParametersSerializer>()
			.read(intent, GetMetricListRequest::class) ?: throw NoSuchElementException()
	}

	override
	val timezone: TimeZone by lazy { applicationContext.timezone }

	override
	/**
	 * Being a BehaviorSubject, it replays the latest day to any subscriber that arrives after the
	 * selection was made.
	 */
	val dayTrigger: BehaviorSubject<CalendarDay> = BehaviorSubject.create()

	private
	/**
	 * Every assignment reformats the date label, but only a non-null day is pushed to dayTrigger;
	 * assigning null emits nothing.
	 */
	var day: CalendarDay? = null
		set(value) {
			field = value

			binding.inputDate.text = dateFormat.format(value?.toDate())

			value?.run { dayTrigger.onNext(this) }
		}

	override
	/**
	 * Returns a fresh Calendar on each read, reflecting the moment it is asked for.
	 */
	val currentCalendar: Calendar
		get() = Calendar.getInstance()

	override
	val valueTrigger: Observable<String> by lazy {
		binding
			.inputValue
			.textChangesString()
	}

	override
	val submitTrigger: Observable<Unit> by lazy {
		binding
			.submit
			.clicks()
	}

	override fun onCreated() {
		// Assigning through the setter fills the date label and emits today before the presenter
		// subscribes.
		day = CalendarDay.current()

		binding.unit.text = request.unit

		binding.toolbarBack.setOnClickListener {
			onBackPressed()
		}

		binding.inputDate.setOnClickListener {
			// The day!! relies on onCreated having set day already; the callback assigns through
			// the setter, so each pick re-emits on dayTrigger.
			CalendarDialog(this, day!!) {
				day = it
			}.also { dialog ->
				dialog.show()
				// The range has no lower bound and ends at today, set after the dialog is shown.
				dialog.setRange(CalendarView.Range(null, CalendarDay.current()))
			}
		}

		presenter.subscribe(this)
	}

	override fun onDestroying() {
		presenter.unsubscribe(this)
	}

	/**
	 * Both inputs are disabled while loading, so neither value nor date can change during a
	 * pending submit.
	 */
	override fun setLoading(loading: Boolean) {
		binding.submit.setLoading(loading)
		binding.submitIndicator.visibility = if (loading) View.VISIBLE else View.GONE
		binding.inputValue.isEnabled = !loading
		binding.inputDate.isEnabled = !loading
	}

	override fun setSubmitEnabled(enabled: Boolean) {
		binding.submit.isEnabled = enabled
	}

	override fun close() {
		finish()
	}
}
