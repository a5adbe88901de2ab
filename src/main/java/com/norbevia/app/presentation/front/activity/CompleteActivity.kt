/*
 * Runs the screen shown once a workout is complete, acting as the view that
 * WorkoutCompletePresenter is bound to. The presenter is subscribed in onCreated and unsubscribed
 * in onDestroying. It receives click, text and back-press streams from here, and setMessage,
 * setSendEnabled and moveActivity are the callbacks this view offers it. Launch data is read
 * lazily from the intent, and its userID decides both the layout and where leaving goes.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCompleteBinding
import com.norbevia.app.domain.presentation.workout.WorkoutCompletePresenter
import com.norbevia.app.domain.presentation.workout.WorkoutCompleteView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.norbevia.app.presentation.util.extension.textChangesString
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.NoSuchElementException

import org.koin.android.ext.android.getKoin

class CompleteActivity : BaseActivity<ActivityCompleteBinding>(), WorkoutCompleteView {
    override val activityLayout: Int
        get() = R.layout.activity_complete

    private val presenter by lazy { getKoin().get<WorkoutCompletePresenter>() }

    override val completeTrigger: Observable<Unit> by lazy {
        findViewById<TextView>(R.id.complete_workout).clicks()
    }

    override val backPressedTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()

    /**
     * Throws NoSuchElementException on first access if the intent carries no data; that first
     * access happens in onCreated.
     */
    override val workoutCompleteData: WorkoutCompleteView.WorkoutCompleteData by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, WorkoutCompleteView.WorkoutCompleteData::class) ?: throw NoSuchElementException()
    }

    override val messageInputTrigger: Observable<String> by lazy {
        binding.inputMessage.textChangesString()
    }

    override val messageSendTrigger: Observable<Unit> by lazy {
        binding.buttonSend.clicks()
    }

    override fun onCreated() {
        // Wrapping colorPrimary in a ColorStateList lets one value serve both as the text color
        // and as the background tint.
        val headerColor = getAttributeColor(R.attr.colorPrimary).let(ColorStateList::valueOf)
        findViewById<TextView>(R.id.header_title).setTextColor(headerColor)
        findViewById<TextView>(R.id.buttonSend).backgroundTintList = headerColor

        if (workoutCompleteData.userID.isNotBlank()) binding.mainLayout.visibility = View.GONE

        // Each lazy stream is built only when the presenter first reads it here.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setMessage(text: String) {
        binding.inputMessage.setText(text)
        // The toast appears on every call, whatever text is set.
        Toast.makeText(this, "Success! Your message has been sent to your coach.", Toast.LENGTH_LONG).show()
    }

    override fun setSendEnabled(enabled: Boolean) {
        binding.buttonSend.isEnabled = enabled
        binding.buttonSend.alpha = if (enabled) 1f else 0.5f
    }

    override fun moveActivity() {
        // A non-blank userID just finishes this screen. Otherwise MainActivity starts with an
        // empty parameter list written into its intent.
        if (workoutCompleteData.userID.isNotBlank()) {
            finish()
        } else {
            startActivity(
                NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                    .write(Intent(this, MainActivity::class.java), emptyList())
            )
        }
    }

    /**
     * Skipping super keeps back from closing the screen, leaving the presenter to decide.
     */
    override fun onBackPressed() {
        backPressedTrigger.onNext(Unit)
    }
}
