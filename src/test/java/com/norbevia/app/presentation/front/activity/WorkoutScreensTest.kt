/*
 * Follows a workout from the actions list through its exercise groups to completion, at a screen
 * height tall enough that every row is laid out and can be found among the recycler's children.
 * startLegDay opens the workout and starts it, and save records one exercise's performance and
 * waits for the confirming toast. The tests check both the screens and the server's database,
 * including a title containing & and # that must survive queries, and the note message sent to the
 * coach.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Today's workout of ana, opened from her actions: its exercises, each group's performance saved on the server,
 * an exercise's video and history, a note to the coach and the completion.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for every row
class WorkoutScreensTest : AppTest() {

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    private fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
    private fun RecyclerView.row(title: String) = rows().first { it.findViewById<TextView>(R.id.title)?.text == title }
    /**
     * Exercises are found by id across every workout and block. first throws if the id is missing.
     */
    private fun exercise(id: Int) = server.db.workouts.flatMap { it.blocks }.flatMap { it.exercises }.first { it.id == id }

    /** The "Leg day" workout opened from today's actions, then started. */
    private fun startLegDay(): ExerciseGroupActivity {
        val main = startMain()
        val actions = main.supportFragmentManager.fragments.filterIsInstance<TaskListFragment>().first().binding.recycler
        // The workout row appears only after the actions load, so the test waits for it before
        // tapping.
        until { actions.texts(R.id.title).contains("Leg day") }
        actions.row("Leg day").performClick()
        val workout = next<WorkoutActivity>(main)
        until { workout.binding.recycler.childCount > 0 }
        assertEquals("Leg day", workout.binding.toolbarTitle.text.toString())
        assertEquals(listOf("Warm-up", "Strength"), workout.binding.recycler.texts(R.id.tvBlockTitle))
        // The middle title comes from the database because the first test renames that exercise
        // before starting.
        assertEquals(listOf("Jumping jacks", exercise(704).title, "Lunge"), workout.binding.recycler.texts(R.id.title))
        workout.binding.startWorkout.performClick()
        return next<ExerciseGroupActivity>(workout)
    }

    private fun ExerciseGroupActivity.save(title: String, performance: String) {
        until { binding.recycler.texts(R.id.title).contains(title) }
        val row = binding.recycler.row(title)
        row.findViewById<View>(R.id.buttonAdd).performClick()
        row.findViewById<EditText>(R.id.inputMessage).setText(performance)
        row.findViewById<View>(R.id.save).performClick()
        // The toast text confirms the server accepted the save. Resetting the toasts afterwards
        // keeps the next save's wait from matching this one's toast.
        until { ShadowToast.getTextOfLatestToast() == "Progress Saved" }
        ShadowToast.reset()
    }

    @Test
    fun `a workout's groups, each exercise's performance saved with next and previous, and an exercise's video and history`() {
        val squat = "Squat & #1" // a title and performances with a query's own characters, with the history kept
        // The stored history is renamed along with the exercise, so the history screen only shows
        // past entries if the app looks them up by the new title intact.
        server.db.performances.filter { it.title == "Squat" }.forEach { it.title = squat }
        exercise(704).title = squat
        val groups = startLegDay()
        assertEquals("Warm-up", groups.binding.toolbarTitle.text.toString())
        groups.save("Jumping jacks", "12 & 10 reps")
        assertEquals("12 & 10 reps", exercise(703).performance)

        groups.binding.next.performClick()
        until { groups.binding.toolbarTitle.text == "Strength" }
        // On the last group the next button reads Complete, which shows the group index has
        // reached the end.
        assertEquals(groups.getString(R.string.complete), groups.binding.nextText.text.toString())
        groups.save(squat, "62.5kg #PR")
        assertEquals("62.5kg #PR", exercise(704).performance)
        // Going back to the first group and forward again makes the test wait until the Strength
        // rows are rebuilt before opening an exercise.
        groups.binding.preview.performClick()
        until { groups.binding.toolbarTitle.text == "Warm-up" }
        groups.binding.next.performClick()

        until { groups.binding.recycler.texts(R.id.title).contains(squat) }
        groups.binding.recycler.row(squat).performClick()
        val detail = next<ExerciseDetailActivity>(groups)
        assertEquals("https://www.youtube.com/embed/aclHkVaku9U", shadowOf(detail.binding.videoPlayer).lastLoadedUrl)
        // The history lists the newly saved performance together with the earlier ones kept under
        // the renamed title.
        until { detail.binding.recycler.texts(R.id.description).containsAll(listOf("62.5kg #PR", "55kg", "50kg")) }
    }

    @Test
    fun `a note about the finished workout reaches the coach, Send only for non-blank text, and completing records it`() {
        val groups = startLegDay()
        // Two taps on next pass the Warm-up and Strength groups. The second tap, on the last
        // group, opens the completion screen.
        groups.binding.next.performClick()
        until { groups.binding.toolbarTitle.text == "Strength" }
        groups.binding.next.performClick()
        val complete = next<CompleteActivity>(groups)

        assertFalse(complete.binding.buttonSend.isEnabled)
        complete.binding.inputMessage.setText("   ")
        // Text made only of spaces keeps Send disabled, the same as empty text.
        assertFalse(complete.binding.buttonSend.isEnabled)
        complete.binding.inputMessage.setText("Felt strong")
        assertTrue(complete.binding.buttonSend.isEnabled)
        complete.binding.buttonSend.performClick()
        val thread = server.db.threads.first { it.memberId == 42 }
        // The message body is the workout's title and a note label followed by the typed text. The
        // last message in the thread of user 42 is compared exactly.
        until { thread.messages.last().body == "Workout \"Leg day\"\nNote: \n\nFelt strong" }
        // Sending clears the input, so a second tap cannot send the same note again.
        assertEquals("", complete.binding.inputMessage.text.toString())

        complete.binding.completeWorkout.performClick()
        // Completing reports to the server and then starts the main activity. The test waits for
        // that start before checking the database.
        until { shadowOf(complete).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(complete).nextStartedActivity.component!!.className)
        assertEquals(true, server.db.workouts.first { it.id == 502 }.complete)
    }
}
