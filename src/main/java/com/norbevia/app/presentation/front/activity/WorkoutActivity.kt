/*
 * Shows one workout's exercises and description and hands off to the exercise-group screen.
 * onCreated sets up the views, then subscribes the activity to the injected presenter. The
 * presenter reads workoutData and startTrigger and calls back through displayWorkout,
 * displayExercises and openGroups. Parameters travel serialized in intents both in and out, and
 * onDestroying unsubscribes.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityWorkoutlistBinding
import com.norbevia.app.domain.presentation.workout.ExerciseGroupView
import com.norbevia.app.domain.presentation.workout.WorkoutPresenter
import com.norbevia.app.domain.presentation.workout.WorkoutView
import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.WorkoutListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import java.util.NoSuchElementException

import org.koin.android.ext.android.inject

class WorkoutActivity : BaseActivity<ActivityWorkoutlistBinding>(), WorkoutView {

    private val presenter: WorkoutPresenter by inject()

    private val adapter: WorkoutListAdapter by lazy { WorkoutListAdapter() }

    // The workout parameters are serialized into the launching intent.
    override val workoutData: WorkoutView.WorkoutData by lazy {
        // Read on first access; if the launching intent carries no WorkoutData, this throws
        // NoSuchElementException.
        NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .read(intent, WorkoutView.WorkoutData::class) ?: throw NoSuchElementException()
    }

    override val startTrigger: Observable<Unit> by lazy { findViewById<Button>(R.id.start_workout).clicks() }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        binding.startWorkout.backgroundTintList = ColorStateList.valueOf(getAttributeColor(R.attr.colorPrimary))

        // Subscribing last means the recycler and adapter are ready before the presenter pushes
        // any display calls.
        presenter.subscribe(this)
    }

    override fun openGroups(group: ExerciseGroupView.GroupedWorkout) {
        startActivity(
            NorbeViaApplication.instance.koin.get<ParametersSerializer>()
                .write(Intent(this, ExerciseGroupActivity::class.java), listOf(group))
        )
        // finish() drops this screen from the back stack, so pressing back from the group screen
        // does not come back here.
        finish()
    }

    override fun onDestroying() = presenter.unsubscribe(this)

    override val activityLayout: Int = R.layout.activity_workoutlist

    override fun displayWorkout(title: String) {
        binding.toolbarTitle.text = title
    }

    override fun displayExercises(exercises: List<WorkoutListItem>, description: String?) {
        adapter.setItems(exercises)

        // A null, empty or whitespace-only description hides the whole expandable block.
        if (description.isNullOrBlank()) {
            binding.expandTextView.visibility = View.GONE
        } else {
            with(binding.expandTextView) {
                visibility = View.VISIBLE
                text = Html.fromHtml(description)
            }

            with(binding.expandableText) {
                // Posting defers the check until after layout, when lineCount reflects the wrapped
                // text. For example, with a limit of 3, a 5-line text shows the more button and a
                // 2-line text hides it.
                post {
                    binding.more.visibility =
                        if (binding.expandableText.lineCount <= this@WorkoutActivity.resources.getInteger(R.integer.expandable_extended_limit)) View.GONE
                        else View.VISIBLE
                }

                // The more button forwards to the expand/collapse control's click.
                binding.more.setOnClickListener { binding.expandCollapse.performClick() }
            }
        }
    }
}
