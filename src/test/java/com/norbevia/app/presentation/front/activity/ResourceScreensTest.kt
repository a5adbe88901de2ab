/*
 * Exercises the Resources tab of the main activity: the folder list, the three section buttons
 * that each open a resource list, lesson pages rendered in a WebView, and the viewers a resource
 * file opens. Helpers wrap the steps that need waiting. They cover opening the tab, opening a
 * section until it shows an expected number of rows, reading the WebView's loaded HTML, and
 * catching the activity the file opener starts from the application context. Tests seed extra
 * attachments or edit lessons in the server's database, then check both the screens and the
 * database.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.viewer.ImageViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.PDFViewerActivity
import com.norbevia.app.presentation.front.activity.viewer.VideoViewerActivity
import com.norbevia.app.presentation.front.fragment.ResourceListFragment
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import com.norbevia.app.presentation.front.fragment.find
import com.norbevia.stubserver.Attachment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The Resources tab: folders, lessons and other resources, and the viewers they open, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ResourceScreensTest : AppTest() {

    /**
     * Each call starts a new main activity, so every test begins from a fresh tab.
     */
    private fun resources(): ResourceListFragment {
        val main = startMain()
        main.tab(R.string.navbar_resources)
        // find takes its type from the declared return type, so no explicit type argument is
        // needed.
        return main.supportFragmentManager.find()
    }

    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

    private fun RecyclerView.row(title: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title).text == title }

    /** The list a section button of the tab opens, once it shows [count] rows. */
    private fun ResourceListFragment.section(button: View, count: Int): ResourceListActivity {
        button.performClick()
        // The fragment's host activity is the one that started the list, so next is taken from
        // requireActivity().
        val list = next<ResourceListActivity>(requireActivity())
        until { list.binding.recycler.childCount == count }
        return list
    }

    private fun html(lesson: ResourceDisplayActivity): String {
        // The lesson is rendered through loadDataWithBaseURL. Waiting until the shadow has
        // recorded a call makes the returned data the lesson's HTML and never null.
        until { shadowOf(lesson.binding.webview).lastLoadDataWithBaseURL != null }
        return shadowOf(lesson.binding.webview).lastLoadDataWithBaseURL.data
    }

    /** The screen the file opener started (it starts from the application), built and shown. */
    private inline fun <reified A : Activity> opened(): A {
        // The opener starts its screen from the application context, so the started intent is read
        // from the application's shadow, not from the list activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun `a resource folder opens with its files`() {
        val tab = resources()
        val folders = tab.binding.recyclerFolders
        until { folders.childCount == 1 }
        assertEquals(listOf("Nutrition"), folders.titles())
        folders.row("Nutrition").performClick()
        val folder = next<ResourceListActivity>(tab.requireActivity())
        until { folder.binding.recycler.childCount == 2 }
        assertEquals("Nutrition", folder.binding.toolbarTitle.text.toString())
        assertEquals(listOf("Meal plan", "Shopping list"), folder.binding.recycler.titles())
    }

    @Test
    fun `the lessons, favourite lessons and other resources each list theirs`() {
        val tab = resources()
        // All three sections open from the same tab instance, each through a different button.
        // Each waits for its own row count: 3 lessons, 1 favourite, 1 other file.
        assertEquals(listOf("Sleep hygiene", "Protein basics", "Mindful eating"), tab.section(tab.binding.resourcesLessons, 3).binding.recycler.titles())
        assertEquals(listOf("Protein basics"), tab.section(tab.binding.resourcesLessonsFavorite, 1).binding.recycler.titles())
        assertEquals(listOf("Training plan.pdf"), tab.section(tab.binding.resourcesOther, 1).binding.recycler.titles())
    }

    @Test
    fun `a lesson reads from the lesson list and from the actions`() {
        val tab = resources()
        val lessons = tab.section(tab.binding.resourcesLessons, 3)
        lessons.binding.recycler.row("Sleep hygiene").performClick()
        assertTrue(html(next(lessons)).contains("Same bedtime every day"))

        // The tab's host is the main activity, so the same activity can switch to the actions tab.
        // The same lesson then has to open from a task row.
        val main = tab.requireActivity() as MainActivity
        main.tab(R.string.navbar_actions)
        val actions = main.supportFragmentManager.find<TaskListFragment>().binding.recycler
        // The row may appear only after the actions load, so the test waits for it before picking
        // the first row with that title.
        until { (0 until actions.childCount).any { actions.getChildAt(it).findViewById<TextView>(R.id.title)?.text == "Protein basics" } }
        (0 until actions.childCount).map { actions.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)?.text == "Protein basics" }.performClick()
        assertTrue(html(next(main)).contains("palm-sized portion"))
    }

    /** Opens [title] from [list], taps its star until [done] and the app has the answer too, and goes back with the result. */
    private fun star(list: ResourceListActivity, title: String, done: () -> Boolean) {
        list.binding.recycler.row(title).performClick()
        val lesson = next<ResourceDisplayActivity>(list)
        lesson.binding.toolbarFavorite.performClick()
        // The private flag is read by reflection because the server's state alone can change
        // before the lesson screen has handled the response. Waiting on both keeps the result sent
        // back from being stale.
        val changed = ResourceDisplayActivity::class.java.getDeclaredField("lessonFavoriteStateChanged").apply { isAccessible = true }
        until { done() && changed.getBoolean(lesson) }
        // Going back sets the lesson's result, but Robolectric does not deliver it to the caller.
        // receiveResult passes the code and intent to the list by hand, and that is what makes the
        // list reload.
        lesson.onBackPressed()
        shadowOf(list).receiveResult(lesson.intent, shadowOf(lesson).resultCode, shadowOf(lesson).resultIntent)
    }

    @Test
    fun `the star favourites and unfavourites a lesson, from the lessons and the favourites, and the lists follow`() {
        val tab = resources()
        val lessons = tab.section(tab.binding.resourcesLessons, 3)
        // The row's stable item id is used to detect the reload. Once the list has rebuilt its
        // items, the id read for the same title differs from the one captured before the star was
        // tapped.
        val mindful = { lessons.binding.recycler.run { getChildItemId(row("Mindful eating")) } }
        val shown = mindful()
        star(lessons, "Mindful eating") { 42 in server.db.lessons.first { it.id == "L3" }.favoriteBy }
        until { mindful() != shown } // the lessons list reloads

        // Two favourites are expected now: the one that was seeded and the lesson just starred.
        val favourites = tab.section(tab.binding.resourcesLessonsFavorite, 2)
        star(favourites, "Protein basics") { 42 !in server.db.lessons.first { it.id == "L2" }.favoriteBy }
        until { favourites.binding.recycler.titles() == listOf("Mindful eating") }

        // Unstarring from the reloaded lessons list puts the database back, which shows the star
        // works both ways from that list.
        star(lessons, "Mindful eating") { 42 !in server.db.lessons.first { it.id == "L3" }.favoriteBy }
    }

    private fun other(vararg files: Pair<String, String>): ResourceListActivity {
        // Each pair is a display name and a stored file name, saved as attachments of user 42. The
        // section waits for one row more than the files given, because another file is already
        // listed there.
        files.forEach { (name, file) -> server.db.attachments += Attachment().apply { id = name; userId = 42; createdAt = "2026-01-05T10:00:00.000Z"; filename = name; this.file = file } }
        val tab = resources()
        return tab.section(tab.binding.resourcesOther, files.size + 1)
    }

    @Test
    fun `resource files open in the image, video and PDF viewers, and any other link as a view intent`() {
        // Files are routed by type: jpg goes to the image viewer, mp4 to the video viewer, pdf to
        // the PDF viewer, and anything else to a plain VIEW intent.
        val list = other("Progress.jpg" to "photo-front-1.jpg", "Warm-up.mp4" to "warm-up.mp4", "Notes.docx" to "notes.docx")
        list.binding.recycler.row("Progress.jpg").performClick()
        assertEquals("Progress.jpg", opened<ImageViewerActivity>().binding.toolbarTitle.text.toString())
        list.binding.recycler.row("Warm-up.mp4").performClick()
        assertEquals("Warm-up.mp4", opened<VideoViewerActivity>().binding.toolbarTitle.text.toString())
        list.binding.recycler.row("Training plan.pdf").performClick()
        val pdf = opened<PDFViewerActivity>()
        assertEquals("Training plan.pdf", pdf.binding.toolbarTitle.text.toString())
        list.binding.recycler.row("Notes.docx").performClick()
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // A type without a viewer leaves the app as a VIEW intent on the file's URL on the local
        // server, built with the port the server bound.
        assertEquals("http://127.0.0.1:${server.port}/files/notes.docx", link.dataString)
    }

    /** The file a share intent started from [viewer] hands on, through the app's FileProvider. */
    private fun shared(viewer: Activity, type: String): File {
        // Sharing starts asynchronously after the file is written, so the chooser intent is
        // awaited before it is taken.
        until { shadowOf(viewer).peekNextStartedActivity() != null }
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(type, share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.norbevia.coachcatalystlive", uri.authority)
        // The content URI's path is mapped back to a file by stripping its /cache/ prefix. This
        // relies on the FileProvider exposing the cache directory under that root.
        return File(viewer.cacheDir, uri.path!!.removePrefix("/cache/"))
    }

    @Test
    fun `an image and a PDF share from their viewers`() {
        val list = other("Progress.jpg" to "photo-front-1.jpg")
        list.binding.recycler.row("Progress.jpg").performClick()
        val image = opened<ImageViewerActivity>()
        image.binding.share.performClick()
        assertTrue(shared(image, "image/jpg").length() > 0)

        list.binding.recycler.row("Training plan.pdf").performClick()
        val pdf = opened<PDFViewerActivity>()
        // The PDF has to be loaded into its ViewPager before share has a file to hand on. The
        // shared bytes are then compared with the server's copy byte for byte.
        until { pdf.binding.container.getChildAt(0).let { it is androidx.viewpager.widget.ViewPager && it.adapter != null } }
        pdf.binding.share.performClick()
        assertArrayEquals(server.db.files["training-plan.pdf"], shared(pdf, "application/pdf").readBytes())
    }
}
