/*
 * Covers the coach's Communities tab. One test renames a community, rejects a blank name, swaps
 * the cover twice, and deletes a community whose remove option is offered. The other test works
 * inside a community: it removes and re-adds a member and pins a post. communities() starts the
 * coach app and waits until both seeded communities are listed, and both tests begin there. Where
 * the build shows the client's controls, the tests build the member screen's intent or call the
 * coach options method directly, then check the effect in server.db.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.R
import com.norbevia.app.presentation.CoachAppTest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.fragment.CommunitiesListFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The coach's Communities tab and a community's coach actions, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp") // every row of a list laid out
class CoachCommunityScreensTest : CoachAppTest() {

    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }
    private fun RecyclerView.row(id: Int, text: String) = rows().first { it.findViewById<TextView>(id)?.text == text }
    private fun RecyclerView.has(id: Int, text: String) = rows().any { it.findViewById<TextView>(id)?.text == text }
    /**
     * Returns null instead of throwing, so callers can wait with until for a post to appear. It
     * matches on the start of the text.
     */
    private fun RecyclerView.post(start: String) = rows().firstOrNull { it.findViewById<TextView>(R.id.content)?.text?.startsWith(start) == true }

    private fun communities(): Pair<MainActivity, CommunitiesListFragment> {
        val main = startCoach()
        main.tab(R.string.navbar_communities)
        val tab = main.fragment<CommunitiesListFragment>()
        // Both titles must be listed before either test taps a row, because each test uses both
        // communities or the first one.
        until { tab.binding.recycler.has(R.id.title, "Runners") && tab.binding.recycler.has(R.id.title, "Coach veteran chat") }
        return main to tab
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy graphics have no decoder for a picked file on SDK 35 (ImageDecoder.nCreate(fd, length, ...))
    fun `a community is renamed from its menu, a blank name keeps submit off, and a community that is not a default one is deleted`() {
        val (main, tab) = communities()
        val list = tab.binding.recycler
        // The more button opens a contextual picker inside tab.binding.container, and the edit
        // option is looked up there rather than in the row.
        list.row(R.id.title, "Runners").findViewById<View>(R.id.more).performClick()
        tab.binding.container.findViewById<View>(R.id.edit).performClick()
        val edit = next<AddCommunityActivity>(main)
        assertEquals("Runners", edit.binding.communityName.text.toString())
        // A single space counts as blank and turns submit off. The valid name that follows turns
        // it on again.
        edit.binding.communityName.setText(" ")
        until { !edit.binding.submit.isEnabled }
        edit.binding.communityName.setText("Trail runners")
        until { edit.binding.submit.isEnabled }
        // An 8 by 8 RGB image encoded as JPEG by ImageIO gives real image bytes that the native
        // graphics mode can decode.
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        repeat(2) { n -> // each picked cover shows
            val shown = edit.binding.coverImage.drawable
            edit.binding.changeCover.performClick()
            pickPhoto(edit, "cover$n.jpg", jpeg)
            // Each pass keeps the drawable shown before the pick and waits for a different
            // non-null one, so the second pick must replace the first cover.
            until { edit.binding.coverImage.drawable.let { it != null && it !== shown } }
        }
        edit.binding.submit.performClick()
        // Both the new title on the server and the edit screen finishing are required, so the save
        // has completed before the list is used again.
        until { server.db.communities.first { it.id == 1 }.title == "Trail runners" && edit.isFinishing }

        list.row(R.id.title, "Coach veteran chat").findViewById<View>(R.id.more).performClick()
        // The veteran chat offers no remove option. The picker is then cancelled so it does not
        // stay open over the list.
        assertEquals(View.GONE, tab.binding.container.findViewById<View>(R.id.remove).visibility)
        tab.binding.container.findViewById<View>(R.id.contextualPickerCancel).performClick()

        // Pushing Unit into reloadTrigger makes the tab fetch again, since the renamed title
        // appears in the list only after that.
        tab.reloadTrigger.onNext(Unit)
        until { list.has(R.id.title, "Trail runners") }
        list.row(R.id.title, "Trail runners").findViewById<View>(R.id.more).performClick()
        tab.binding.container.findViewById<View>(R.id.remove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonPositive).performClick()
        // Deletion keeps the community on the server and sets archivedAt, while the list drops the
        // row.
        until { server.db.communities.first { it.id == 1 }.archivedAt != null && !list.has(R.id.title, "Trail runners") }
    }

    @Test
    fun `the coach removes and adds a member, and pins a post from the coach's options`() {
        val (main, tab) = communities()
        tab.binding.recycler.row(R.id.title, "Runners").performClick()
        val community = next<CommunityActivity>(main)
        val posts = community.binding.recycler
        until { posts.post("Ran my first 5k") != null }

        // This build's product hides the toolbar's member button (its user type is the client's), so the intent is the one that button builds.
        val members = Robolectric.buildActivity(ManageCommunityUsersActivity::class.java, NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            .write(Intent(community, ManageCommunityUsersActivity::class.java), listOf(community.community!!))).setup().get()
        val users = members.binding.recycler
        until { users.has(R.id.name, "Carl D.") }
        // Each tap on a member toggles membership: the first removes user 43 and hides the check
        // mark, and the second adds them back.
        users.row(R.id.name, "Carl D.").performClick()
        until { 43 !in server.db.communities.first { it.id == 1 }.members }
        // Waiting for the check mark to hide keeps the second tap from acting on the row before
        // the removal has shown.
        until { users.row(R.id.name, "Carl D.").findViewById<View>(R.id.checked).visibility == View.GONE }
        users.row(R.id.name, "Carl D.").performClick()
        until { 43 in server.db.communities.first { it.id == 1 }.members }

        // The product shows the client's options for the post; the coach's are the ones its presenter shows a coach.
        posts.post("Ran my first 5k")!!.findViewById<View>(R.id.options).performClick()
        // optionsTrigger holds the post whose options were asked for. Passing it on shows the
        // coach's sheet, which holds pinPost.
        community.displayOptionsForCoachesOnPublicPosts(community.optionsTrigger.value!!)
        community.binding.container.findViewById<View>(R.id.pinPost).performClick()
        until { server.db.posts.first { it.id == 101 }.pinned }
        // The pin also records who pinned it, and the test expects 7 in pinnedBy.
        assertEquals(7, server.db.posts.first { it.id == 101 }.pinnedBy)
    }
}
