/*
 * Checks the launch path under Robolectric. With nothing stored, the splash screen leads to the
 * login screen with its e-mail field, password field and submit button showing. With a stored
 * login, the main screen builds five navbar tabs, from Actions first to Resources last.
 */
package com.norbevia.app.presentation

import android.widget.TextView
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.presentation.front.activity.LoginActivity
import com.norbevia.app.presentation.front.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun `with nothing stored the launcher opens the login screen`() {
        // setup() runs the splash screen through create, start and resume before its next screen
        // is taken.
        val login = next<LoginActivity>(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        assertTrue(login.binding.inputEmail.isShown && login.binding.inputPassword.isShown && login.binding.submit.isShown)
    }

    @Test
    fun `with a stored login and configuration the main screen shows its tabs`() {
        val main = startMain()
        val tabs = main.binding.containerNavbar
        // The titles are read only once all five tabs exist. Reading earlier would get null
        // children and fail on findViewById.
        until { tabs.childCount == 5 }
        val titles = (0 until 5).map { tabs.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(main.getString(R.string.navbar_actions), titles.first())
        assertEquals(main.getString(R.string.navbar_resources), titles.last())
    }
}
