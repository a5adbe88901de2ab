/*
 * Tests the Data tab's photo albums under Robolectric. Helpers reach the album list on the Data
 * tab's second page, wait for its three rows, open an album by title, and open a photo from its
 * grid. shown turns a server photo's createdAt instant into the date text a screen should show in
 * Europe/Madrid, so expected dates come from server.db rather than fixed strings. The tests cover
 * photo counts, uploading a gallery photo, paging through photos and deleting one, and
 * side-by-side comparison.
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
import com.norbevia.app.presentation.front.fragment.AlbumListFragment
import com.norbevia.app.presentation.front.fragment.DataFragment
import com.norbevia.app.presentation.front.fragment.PhotoBrowseFragment
import com.norbevia.app.presentation.front.fragment.find
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import java.io.File
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The Data tab's photo albums, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AlbumScreensTest : AppTest() {

    /**
     * Tab index 1 of the Data screen is the album list. The test waits for its three albums
     * (Front, Side and Back) before returning.
     */
    private fun albums(): RecyclerView {
        val main = startMain()
        main.tab(R.string.navbar_data)
        main.supportFragmentManager.find<DataFragment>().binding.tabs.getTabAt(1)!!.select()
        val list = main.supportFragmentManager.find<AlbumListFragment>().binding.recycler
        until { list.childCount == 3 }
        return list
    }

    /**
     * Searches only the laid-out child views, not the whole adapter. first throws if no row has
     * that title.
     */
    private fun RecyclerView.row(title: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title).text == title }

    /**
     * The list's context is the main screen, which starts the album screen.
     */
    private fun open(title: String): AlbumActivity {
        val list = albums()
        list.row(title).performClick()
        val album = next<AlbumActivity>(list.context as Activity)
        // Waits until every adapter item is laid out, so rows can be clicked by position.
        until { album.binding.recycler.adapter!!.itemCount > 0 && album.binding.recycler.childCount == album.binding.recycler.adapter!!.itemCount } // its photos have come
        return album
    }

    /**
     * Waits for the row at the position to exist before clicking it.
     */
    private fun AlbumActivity.browse(position: Int): PhotoBrowseActivity {
        until { binding.recycler.childCount > position }
        binding.recycler.getChildAt(position).performClick()
        return next(this)
    }

    /** The date a photo screen shows for the server's photo [id], in the member's time zone. */
    private fun shown(id: Int) = SimpleDateFormat("MMM d, yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("Europe/Madrid") }
        .format(Date.from(Instant.parse(server.db.albums.flatMap { it.photos }.first { it.id == id }.createdAt)))

    private val PhotoBrowseActivity.date get() = binding.toolbarTitle.text.toString()

    @Test
    fun `the albums show their titles and photo counts`() {
        val list = albums()
        // The count text is singular for exactly one photo and plural otherwise, including zero.
        assertEquals("2 photos", list.row("Front").findViewById<TextView>(R.id.count).text.toString())
        assertEquals("1 photo", list.row("Side").findViewById<TextView>(R.id.count).text.toString())
        assertEquals("0 photos", list.row("Back").findViewById<TextView>(R.id.count).text.toString())
    }

    @Test
    fun `a photo picked from the gallery goes to the server as base64 and shows first`() {
        val album = open("Front")
        album.binding.toolbarAdd.performClick()
        album.findViewById<View>(R.id.imagePickerGallery).performClick()
        val pick = shadowOf(album).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        // The picked file is a copy of a server photo's bytes written to the cache, so the upload
        // can be checked byte for byte.
        val picked = File(album.cacheDir, "picked.jpg").apply { writeBytes(server.db.files["photo-side-1.jpg"]!!) }
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val front = server.db.albums.first { it.userId == 42 && it.id == "front" }
        // Front grows from 2 photos to 3, and the new photo is at index 0. The server's bytes for
        // it equal the picked file, so the base64 upload decodes to the same bytes.
        until { front.photos.size == 3 }
        assertArrayEquals(picked.readBytes(), server.db.files[front.photos[0].file])

        until { album.binding.recycler.childCount == 3 }
        // The first grid row opens the new photo and shows its date.
        assertEquals(shown(front.photos[0].id), album.browse(0).date)
    }

    @Test
    fun `the browser pages through the photos, and a confirmed delete removes the shown photo`() {
        // 10:00 UTC on Jan 5 is 11:00 Jan 5 in Madrid but 00:00 Jan 6 in Kiritimati (UTC+14). Only
        // a date taken in the member's zone shows Jan 5.
        server.db.albums.flatMap { it.photos }.first { it.id == 951 }.createdAt = "2026-01-05T10:00:00.000Z"
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati")) // a device far from UTC still shows the photo's day
        val album = open("Front")
        val browser = album.browse(1)
        // The device zone is restored even if the check fails, so later tests keep the JVM's zone.
        try { assertEquals(shown(951), browser.date) } finally { TimeZone.setDefault(deviceZone) }
        // Grid row 1 opened photo 951. Moving the viewer to item 0 shows photo 952, and the title
        // follows.
        browser.supportFragmentManager.find<PhotoBrowseFragment>().view!!.findViewById<ScrollGalleryView>(R.id.viewer).currentItem = 0
        assertEquals(shown(952), browser.date)

        // Deleting needs the dialog's positive button. The wait holds until the server album keeps
        // only 951 and the browser has set RESULT_OK.
        browser.binding.btnDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()
        until { server.db.albums.first { it.userId == 42 && it.id == "front" }.photos.map { it.id } == listOf(951) && shadowOf(browser).resultCode == android.app.Activity.RESULT_OK }
        assertEquals(shown(951), browser.date)
        browser.binding.toolbarClose.performClick()
        // The browser's result is passed back to the album by hand. The album then reloads to a
        // single row.
        shadowOf(album).receiveResult(browser.intent, shadowOf(browser).resultCode, shadowOf(browser).resultIntent)
        until { album.binding.recycler.childCount == 1 }
    }

    @Test
    fun `two photos compare side by side, from the album and from the browser`() {
        val album = open("Front")
        // From the album, the top title shows 952 and the bottom 951. From the browser opened on
        // 951, that shown photo goes on top.
        album.binding.toolbarCompare.performClick()
        val compare = next<PhotoCompareActivity>(album)
        assertEquals(listOf(shown(952), shown(951)), listOf(compare.binding.toolbarTitleTop.text.toString(), compare.binding.toolbarTitleBottom.text.toString()))

        val browser = album.browse(1)
        browser.binding.buttonCompare.performClick()
        val fromBrowser = next<PhotoCompareActivity>(browser)
        assertEquals(listOf(shown(951), shown(952)), listOf(fromBrowser.binding.toolbarTitleTop.text.toString(), fromBrowser.binding.toolbarTitleBottom.text.toString()))
    }
}
