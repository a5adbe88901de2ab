/*
 * Drives the nutrition screens and the Cronometer connected-apps flow from the side menu, checking
 * them against the server's user records. Connection state is either set straight on a server user
 * or reached through the app's agreement screen and the redirect intent built here in place of the
 * Cronometer page's answer. The tests then read the stored code and app flag on the server to
 * prove what the app sent.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.fragment.FoodLogFragment
import com.norbevia.app.presentation.front.fragment.NutritionMacrosFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Nutrition and connected apps from the side menu, against the stand-in server; Cronometer's own page is not opened. */
@RunWith(RobolectricTestRunner::class)
class NutritionScreensTest : AppTest() {

    /**
     * Reads the user straight from server.db, so checks see the server's state and not the app's.
     */
    private fun user(id: Int) = server.db.users.first { it.id == id }

    /**
     * Collects text from every visible TextView, walking each ViewGroup. isShown also needs every
     * ancestor to be visible, so text on a hidden tab or placeholder is left out.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Taps the row whose app_title matches exactly; first throws if no laid-out row has it.
     */
    private fun RecyclerView.tap(title: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.app_title).text == title }.performClick()

    @Test
    fun `without Cronometer the nutrition screen leads to the connected apps`() {
        val main = startMain()
        main.sideMenu(R.string.nutrition)
        val nutrition = next<NutritionActivity>(main)
        until { nutrition.binding.notConnectedPlaceholder.visibility == View.VISIBLE }
        nutrition.binding.connectNutritionData.performClick()
        val apps = next<ConnectAppActivity>(nutrition)
        // Api's connected_apps adds cronometer as false when a user has no entry for it. A user
        // with no apps therefore lists exactly one available app and none connected.
        until { apps.binding.availableRecycler.childCount == 1 }
        assertEquals(0, apps.binding.connectedRecycler.childCount)
    }

    @Test
    fun `the macros and the food log show the day picked`() {
        // Only the flag on the server user changes here; the screen then has to show data instead
        // of the placeholder.
        user(42).apps["cronometer"] = true
        val main = startMain()
        main.sideMenu(R.string.nutrition)
        val nutrition = next<NutritionActivity>(main)
        val fragments = nutrition.supportFragmentManager.fragments
        val macros = fragments.filterIsInstance<NutritionMacrosFragment>().single().binding
        val log = fragments.filterIsInstance<FoodLogFragment>().single().binding
        // Waits for both the main view and the chart figure; the chart text is matched by its
        // prefix only.
        until { nutrition.binding.nutritionMain.visibility == View.VISIBLE && texts(macros.nutritionChart).any { it.startsWith("910.0/2100") } }

        nutrition.binding.tabs.getTabAt(1)!!.select()
        until { texts(log.recycler).contains("Chicken breast") }
        assertTrue(texts(log.recycler).containsAll(listOf("FOOD", "Oats", "80 g", "Brown rice")))

        // The previous-date button moves the date picker one day back. The log must then show that
        // day's foods and none of today's.
        nutrition.binding.cvDatesView.findViewById<View>(R.id.previousDate).performClick()
        until { texts(log.recycler).contains("Salmon") }
        assertTrue("Oats" !in texts(log.recycler))
        // Back on the macros tab, the chart must follow the same picked day, so both fragments are
        // tied to the one date.
        nutrition.binding.tabs.getTabAt(0)!!.select()
        until { texts(macros.nutritionChart).any { it.startsWith("281.0/2100") } }
    }

    @Test
    fun `Cronometer is connected through its authorisation page and the redirect that brings its state back, then disconnected right away`() {
        val main = startMain()
        main.sideMenu(R.string.connected_apps)
        val apps = next<ConnectAppActivity>(main)
        until { apps.binding.availableRecycler.childCount == 1 }
        apps.binding.availableRecycler.tap("cronometer")
        val agreement = next<AppAgreementActivity>(apps)
        assertEquals(View.VISIBLE, agreement.binding.agree.visibility)

        agreement.binding.agree.performClick()
        // Agreeing starts a browser view of Cronometer's authorisation page, not an activity of
        // the app, so the test reads that intent instead of opening it.
        val page = shadowOf(agreement).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("www.cronometer.com", page.data!!.host)
        // The redirect_uri uses the app's own scheme, and the intents built below imitate that
        // redirect.
        assertEquals("norbevia://cronometer", page.data!!.getQueryParameter("redirect_uri"))

        // a redirect that does not bring back the state of the request is not taken: the agreement shows again
        val stale = Robolectric.buildActivity(AppAgreementActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("norbevia://cronometer?code=auth-code-0"))).setup().get()
        assertEquals(stale.getString(R.string.cronometer_title), stale.binding.title.text.toString())

        // The state the app put into the authorisation url must come back unchanged for the
        // redirect to be taken.
        val state = page.data!!.getQueryParameter("state")
        // A link followed in a browser carries CATEGORY_BROWSABLE, and an intent filter matches
        // only if it declares every category the intent carries. resolveActivity then checks that
        // the manifest really routes this redirect to AppAgreementActivity.
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("norbevia://cronometer?code=auth-code-1&state=$state")).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = agreement.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        assertEquals(AppAgreementActivity::class.java.name, target)
        val connected = Robolectric.buildActivity(AppAgreementActivity::class.java, redirect).setup().get()
        // The disconnect button showing means the app finished sending the code. Api's
        // cronometer_code route stores it and marks the app connected.
        until { connected.binding.disconnect.visibility == View.VISIBLE }
        assertEquals("auth-code-1", user(42).cronometerCode)
        assertEquals(true, user(42).apps["cronometer"])

        // Disconnecting goes through Api's disconnect_app, which sets the app's flag to false.
        connected.binding.disconnect.performClick()
        until { connected.binding.agree.visibility == View.VISIBLE }
        assertEquals(false, user(42).apps["cronometer"])
    }

    @Test
    fun `a connected Cronometer is listed as connected and disconnected from its screen`() {
        // The checks below read user 43, so carl's login is that user, and the test expects one
        // connected app from the start.
        val main = startMain("carl@example.com")
        main.sideMenu(R.string.connected_apps)
        val apps = next<ConnectAppActivity>(main)
        until { apps.binding.connectedRecycler.childCount == 1 }
        assertEquals(0, apps.binding.availableRecycler.childCount)
        apps.binding.connectedRecycler.tap("cronometer")
        val agreement = next<AppAgreementActivity>(apps)
        until { agreement.binding.disconnect.visibility == View.VISIBLE }
        agreement.binding.disconnect.performClick()
        until { agreement.binding.agree.visibility == View.VISIBLE }
        assertEquals(false, user(43).apps["cronometer"])
        // For cronometer, disconnect_app clears cronometerCode as well as the flag.
        assertEquals(null, user(43).cronometerCode)
    }
}
