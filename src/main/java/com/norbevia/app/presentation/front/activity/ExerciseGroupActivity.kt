/*
 * Shows one exercise group at a time from a grouped workout read out of the launching intent, with
 * the index `order` picking which entry of `groupedWorkout.group.groups` is on screen. The
 * injected presenter is handed this view in `onCreated` and released in `onDestroying`, and it
 * gets the next and previous click streams and the adapter's events through the exposed
 * observables and subjects. `setItems` moves the index and updates the list, toolbar title and
 * bottom labels. Stepping one past the last group opens the completion screen and closes this one.
 * `order` is saved and restored across recreation.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityExercisegrouplistBinding
import com.norbevia.app.domain.presentation.workout.ExerciseDetailView
import com.norbevia.app.domain.presentation.workout.ExerciseGroupPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseGroupView
import com.norbevia.app.domain.presentation.workout.WorkoutCompleteView
import com.norbevia.app.domain.structure.model.TaskList.Item
import com.norbevia.app.domain.structure.model.TaskList.Item.Workout
import com.norbevia.app.domain.structure.request.SavePerformanceRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ExercisesListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.getAttributeColor
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.NoSuchElementException
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class ExerciseGroupActivity : BaseActivity<ActivityExercisegrouplistBinding>(),
    ExerciseGroupView {

    companion object {
        private const val ORDER_BUNDLE_KEY = "order_bundle_key"
    }

    /**
     * Index into `groupedWorkout.group.groups`. Every read casts that entry to `ExerciseGroup`, so
     * any other item type throws `ClassCastException`.
     */
    var order = 0

    override val activityLayout = R.layout.activity_exercisegrouplist

    private val presenter: ExerciseGroupPresenter by inject()
    /**
     * Lazy, so the view lookup happens on first use, after the layout is inflated, and not when
     * the activity is constructed.
     */
    override val nextTrigger: Observable<Unit> by lazy { findViewById<ConstraintLayout>(R.id.next).clicks() }
    override val prevTrigger: Observable<Unit> by lazy { findViewById<LinearLayout>(R.id.preview).clicks() }
    /**
     * The adapter below feeds these subjects through its callbacks. A `BehaviorSubject` replays
     * its latest value to each new subscriber.
     */
    override val onClickTrigger: BehaviorSubject<Workout.Exercise> = BehaviorSubject.create()
    override val onSaveProgress: BehaviorSubject<SavePerformanceRequest> = BehaviorSubject.create()
    override val onSomthScrollItem: BehaviorSubject<String> = BehaviorSubject.create()

    // The workout is passed in through the launching intent
    override val groupedWorkout: ExerciseGroupView.GroupedWorkout by lazy {
        // A null result from the serializer becomes `NoSuchElementException` the first time the
        // workout is touched.
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, ExerciseGroupView.GroupedWorkout::class) ?: throw NoSuchElementException()
    }

    private val adapter by lazy {
        ExercisesListAdapter(onClickTrigger::onNext, onSaveProgress::onNext, onSomthScrollItem::onNext)
    }

    override fun onCreated() {

        binding.toolbarBack.setOnClickListener {
            this.onBackPressed()
        }
        // Uses the current `order`, which is 0 unless it was set before this runs.
        binding.toolbarTitle.text = (groupedWorkout.group.groups[order] as Item.Workout.ExerciseGroup).title
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setItems((groupedWorkout.group.groups[order] as Item.Workout.ExerciseGroup))

        presenter.subscribe(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved index. A nonzero index is redrawn through `setItems(0)`, which keeps
        // the position but reapplies the title, list and button labels for that group.
        if (savedInstanceState != null) {
            order = savedInstanceState.getInt(ORDER_BUNDLE_KEY, 0)
            if (order > 0) {
                setItems(0)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ORDER_BUNDLE_KEY, order)
    }

    override fun onDestroying() {
        // Pairs with the `subscribe` call in `onCreated`.
        presenter.unsubscribe(this)
    }

    override fun openExerciseDetail(exercise: Workout.Exercise) {
        // The serializer writes a one-element list holding the exercise and the workout's user id
        // into the detail activity's intent.
        startActivity(
            NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().write(
                Intent(this, ExerciseDetailActivity::class.java),
                arrayOf<Any>(ExerciseDetailView.ExerciseDetailData(exercise, this.groupedWorkout.userId)).toList()
            )
        )
    }

    // Moves by step through the groups; stepping past the last one completes the workout
    override fun setItems(step: Int) {
        // Branches are tried in order. With four groups and `order` 2, a step of +1 gives 3, which
        // is `size - 1`, so the third branch shows the Complete styling. Another +1 gives 4, which
        // equals `size`, so the workout completes. A target below 0 or above `size` matches no
        // branch and does nothing. With a single group, this first branch wins at index 0, so the
        // Complete styling never shows, and +1 completes at once.
        if (order + step == 0) {
            binding.previewText.text = ""
            order += step
            binding.nextText.text = getString(R.string.calendar_dates_next)
            adapter.setItems((groupedWorkout.group.groups[order] as Item.Workout.ExerciseGroup))
            binding.recycler.scheduleLayoutAnimation()
            binding.toolbarTitle.text = (groupedWorkout.group.groups[order] as Item.Workout.ExerciseGroup).title
        } else if ((order + step) > 0 && (order + step) < groupedWorkout.group.groups.size - 1) {
            // Target lies strictly between the first and last index. The list and title are read
            // at `order + step` before `order` is advanced.
            adapter.setItems((groupedWorkout.group.groups[order + step] as Item.Workout.ExerciseGroup))
            binding.recycler.scheduleLayoutAnimation()
            binding.toolbarTitle.text = (groupedWorkout.group.groups[order + step] as Item.Workout.ExerciseGroup).title
            order += step
            binding.previewText.text = getString(R.string.previous)
            binding.imageComplete.visibility = View.GONE
            binding.nextText.text = getString(R.string.calendar_dates_next)

        } else if (order + step == this.groupedWorkout.group.groups.size - 1) {
            // Target is the last group. The next button turns into a Complete action, with its
            // icon and text tinted with the theme's `colorPrimary`.
            adapter.setItems((groupedWorkout.group.groups[order + step] as Item.Workout.ExerciseGroup))
            binding.recycler.scheduleLayoutAnimation()
            binding.toolbarTitle.text = (groupedWorkout.group.groups[order + step] as Item.Workout.ExerciseGroup).title
            order += step
            binding.nextText?.apply {
                text = getString(R.string.complete)
                binding.imageComplete.visibility = View.VISIBLE
                binding.imageComplete.imageTintList = ColorStateList.valueOf(
                    this@ExerciseGroupActivity.getAttributeColor(
                        R.attr.colorPrimary
                    )
                )
                setTextColor(
                    ColorStateList.valueOf(
                        this@ExerciseGroupActivity.getAttributeColor(
                            R.attr.colorPrimary
                        )
                    )
                )
            }

        } else if (order + step == groupedWorkout.group.groups.size) {
            // Target is one past the last group. The completion screen gets the user id and a
            // `Complete` item built from the group's id and title.
            startActivity(
                NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().write(
                    Intent(this, CompleteActivity::class.java),
                    arrayOf<Any>(
                        WorkoutCompleteView.WorkoutCompleteData(
                            groupedWorkout.userId,
                            Item.Workout.Complete(groupedWorkout.group.id, groupedWorkout.group.title)
                        )
                    ).toList()
                )
            )
            // Closes this screen so that back navigation from the completion screen does not
            // return here.
            finish()
        }
    }



    override fun successDialog() {
        Toast.makeText(this, "Progress Saved", Toast.LENGTH_LONG).show()
    }

    override fun scrollToItem(position: String) {
        // Parses the string as an index. A non-numeric value throws `NumberFormatException`.
        binding.recycler.smoothScrollToPosition(position.toInt())
    }

    override fun updateExercisePerformance(exerciseID: String, performance: String) {
        (groupedWorkout.group.groups[order] as Item.Workout.ExerciseGroup).exercises.forEach {
            // Only the group at the current `order` is searched. Every exercise with a matching id
            // is updated, and no match changes nothing.
            if (it.id == exerciseID) {
                it.currentProgress = performance
            }
        }
    }
}
