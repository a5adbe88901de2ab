/*
 * Drives the coach's view of one client through Robolectric. Each test starts the coach app, opens
 * the only row of the Compliance tab, and taps from the client's overview into her actions,
 * progress, nutrition, conversation, metrics and album. ana() does this shared opening and returns
 * only once the overview shows the client's email. Results that reach the server are checked by
 * waiting with until on server.db rather than by reading the UI. The tall screen qualifier keeps
 * every list row laid out, which the row helpers need because they read only attached children.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.R
import com.norbevia.app.domain.structure.request.NutritionClient
import com.norbevia.app.presentation.CoachAppTest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.fragment.AlbumListFragment
import com.norbevia.app.presentation.front.fragment.ClientComplianceFragment
import com.norbevia.app.presentation.front.fragment.DataFragment
import com.norbevia.app.presentation.front.fragment.MetricListFragment
import com.norbevia.app.presentation.front.fragment.ProgressFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.stubserver.day
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** A client's screens as the coach opens them from the Compliance tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp") // every row of a list laid out
class CoachClientScreensTest : CoachAppTest() {

    /**
     * Only attached children are visited, so a row scrolled out of the RecyclerView is never
     * found.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    /**
     * Rows that lack a TextView with the given id are skipped, so rows of other view types do not
     * break the lookup.
     */
    private fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
    /**
     * Throws NoSuchElementException when no row matches, so callers first wait with until for the
     * text to appear.
     */
    private fun RecyclerView.row(id: Int, text: String) = rows().first { it.findViewById<TextView>(id)?.text == text }

    /** Ana's overview, opened from her row on the Compliance tab. */
    private fun ana(): ClientDisplayActivity {
        val main = startCoach()
        main.tab(R.string.navbar_compliance)
        val list = main.fragment<ClientComplianceFragment>().binding.recycler
        // The list must hold exactly one row before its first child is tapped, so the tap lands on
        // the only client and not on a list that is still loading.
        until { list.childCount == 1 }
        list.getChildAt(0).performClick()
        val display = next<ClientDisplayActivity>(main)
        // Waiting on the email means the client has been fetched, so the title is read afterwards
        // without a wait.
        until { display.binding.email.text == "ana@example.com" }
        return display
    }

    @Test
    fun `the overview shows the client, and her actions for the day are marked done`() {
        val display = ana()
        assertEquals("Ana Lopez", display.binding.toolbarTitle.text.toString())
        display.binding.clClientActions.performClick()
        val actions = next<ClientActionsActivity>(display)
        assertEquals("Ana Lopez", actions.binding.toolbarTitle.text.toString())
        val rows = actions.binding.rvTasks
        until { "Drink 2L of water" in rows.texts(R.id.title) }
        rows.row(R.id.title, "Drink 2L of water").performClick()
        // Tapping a task opens a confirmation dialog. Waiting until it shows keeps getLatestDialog
        // from returning null or an older dialog when the positive button is tapped.
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()
        // A task's status is keyed by day, so day(0) checks that the confirmation marked today's
        // entry.
        until { server.db.tasks.first { it.id == "T1" }.status[day(0)] == "DONE" }
    }

    @Test
    fun `the overview opens the client's progress, nutrition and conversation`() {
        val display = ana()
        display.binding.progress.performClick()
        val progress = next<CoachProgressActivity>(display)
        // The progress list lives in the activity's first ProgressFragment.
        val items = progress.supportFragmentManager.fragments.filterIsInstance<ProgressFragment>().first().binding.recycler
        until { "Drink 2L of water" in items.texts(R.id.title) }

        display.binding.nutrition.performClick()
        // Nutrition is checked through the intent that was started, not through a running
        // activity: its component class, and the client id that ParametersSerializer wrote into
        // it, read back as a NutritionClient.
        val nutrition = shadowOf(display).nextStartedActivity
        assertEquals(NutritionActivity::class.java.name, nutrition.component!!.className)
        assertEquals("42", NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(nutrition, NutritionClient::class)!!.clientId)

        display.binding.messages.performClick()
        val chat = next<CoachMessageListActivity>(display)
        until { chat.binding.toolbarTitle.text == "Ana Lopez" }
    }

    @Test
    fun `the client's metrics take an added entry and lose a deleted one, and her album a picked photo`() {
        val display = ana()
        display.binding.metrics.performClick()
        val data = next<CoachDataActivity>(display)
        val metrics = data.supportFragmentManager.fragments.filterIsInstance<DataFragment>().first()
        val tiles = metrics.childFragmentManager.fragments.filterIsInstance<MetricListFragment>().first().binding.recycler
        until { tiles.texts(R.id.name).containsAll(listOf("Weight", "Waist")) }
        tiles.row(R.id.name, "Waist").findViewById<View>(R.id.buttonAdd).performClick()
        val add = next<AddMetricActivity>(data)
        add.binding.inputValue.setText("78.5")
        // Submit is enabled only after the typed value is accepted, so the click waits for it.
        until { add.binding.submit.isEnabled }
        add.binding.submit.performClick()
        // Matching on userId 42 and id "waist" confirms the entry was stored under this client's
        // Waist metric.
        until { server.db.metrics.first { it.userId == 42 && it.id == "waist" }.entries.any { it.value == 78.5 } }

        tiles.row(R.id.name, "Weight").performClick()
        val metric = next<MetricActivity>(data)
        // The wait for four dated rows ensures the row showing 72.9 kg is laid out before its
        // delete button is tapped.
        until { metric.binding.recycler.texts(R.id.date).size == 4 }
        metric.binding.recycler.row(R.id.value, "72.9 kg").findViewById<View>(R.id.buttonDelete).performClick()
        // Deletion is confirmed by entry id 903 leaving the server's Weight metric for user 42.
        until { server.db.metrics.first { it.userId == 42 && it.id == "weight" }.entries.none { it.id == 903 } }

        // Tab index 1 of the DataFragment switches its child fragment to the album list.
        metrics.binding.tabs.getTabAt(1)!!.select()
        val albums = metrics.childFragmentManager.fragments.filterIsInstance<AlbumListFragment>().first().binding.recycler
        until { "Front" in albums.texts(R.id.title) }
        albums.row(R.id.title, "Front").performClick()
        val album = next<AlbumActivity>(data)
        until { album.binding.recycler.childCount == 2 } // a photo picked before the album has come is not sent
        album.binding.toolbarAdd.performClick()
        album.findViewById<View>(R.id.imagePickerGallery).performClick()
        // The gallery pick is answered by hand. A cache file is filled with a stored photo's
        // bytes, and receiveResult hands its file Uri to the album as the picker's result.
        val pick = shadowOf(album).nextStartedActivityForResult
        val picked = File(album.cacheDir, "picked.jpg").apply { writeBytes(server.db.files["photo-side-1.jpg"]!!) }
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The album already held two photos, so a count of three means exactly the picked one was
        // added.
        until { server.db.albums.first { it.userId == 42 && it.id == "front" }.photos.size == 3 }
    }
}
