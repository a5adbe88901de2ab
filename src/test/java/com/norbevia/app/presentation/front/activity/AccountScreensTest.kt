/*
 * Tests sign-in, start-up and profile settings under Robolectric. Each test drives real screens
 * and then checks both the views and the records in server.db, which change as the app calls the
 * server. Small helpers launch the splash screen, fill and submit the login form, and open the
 * profile once its data has loaded. Stored login data is read and written through the local Koin
 * operations, to set up expired or revoked tokens.
 */
package com.norbevia.app.presentation.front.activity

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.data.util.structure.request.SaveObjectRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.dialog.LoaderDialog
import com.norbevia.app.presentation.front.dialog.RestartDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.TimeZone
import javax.imageio.ImageIO

/** Sign-in, start-up and the profile's settings, from the launcher and the side menu against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : AppTest() {

    /**
     * A getter, so each use re-reads the record with id 42 and sees the server's latest changes.
     * It throws if that user is missing.
     */
    private val ana get() = server.db.users.first { it.id == 42 }

    // The time-zone spinner selects as on a device, not by calling its listener at once (with no view) on every setSelection.
    @Before
    fun realSpinner() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /**
     * Cleared after each test, so the real-spinner setting does not leak into other test classes.
     */
    @After
    fun shadowSpinner() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /**
     * setup() takes the splash screen through create, start and resume, as a launcher start would.
     */
    private fun launch() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

    private fun LoginActivity.submit(email: String, password: String) {
        binding.inputEmail.setText(email)
        binding.inputPassword.setText(password)
        binding.submit.performClick()
    }

    /**
     * Reaches the profile from the main screen's side menu. It returns only once the e-mail text
     * is filled, meaning the profile data has arrived.
     */
    private fun profile() = startMain().let { it.sideMenu(R.string.my_profile); next<ProfileActivity>(it) }
        .also { p -> until { p.binding.includeProfile.email.text.isNotEmpty() } }

    @Test
    fun `a wrong password or an invalid e-mail shows the login error, and a coach is sent to the redirect warning`() {
        val login = next<LoginActivity>(launch())
        // The e-mail domain has no dot, so it fails as invalid and shows the same login_error text
        // as a wrong password.
        login.submit("ana@example", "member123")
        until { login.binding.error.visibility == View.VISIBLE }
        assertEquals(login.getString(R.string.login_error), login.binding.error.text.toString())

        login.binding.inputEmail.setText("ana@example.com") // typing clears the error
        assertEquals(View.INVISIBLE, login.binding.error.visibility)
        // A wrong password brings the error back after typing cleared it.
        login.submit("ana@example.com", "wrong")
        until { login.binding.error.visibility == View.VISIBLE }

        // A coach account signing in to this app is sent to WarningActivity with the redirect
        // title, not to the main screen.
        login.submit("coach@example.com", "coach123")
        val warning = next<WarningActivity>(login)
        assertEquals(login.getString(R.string.warning_redirect_title), warning.binding.header.text.toString())
    }

    @Test
    fun `a member logs in to the main screen, and the next start goes straight to it`() {
        val login = next<LoginActivity>(launch())
        // Spaces around the e-mail must not stop the login.
        login.submit(" ana@example.com ", "member123")
        val main = next<MainActivity>(login)
        // The test waits for both the navbar and the profile, so userId is read only after login
        // data is in place. It must equal the server user's id 42.
        until { main.binding.containerNavbar.childCount > 0 && main.userProfile != null }
        assertEquals("42", main.userId)

        // A second launch skips the login screen, which shows the login was stored.
        next<MainActivity>(launch())
    }

    @Test
    fun `a forgotten password is reset from the login screen`() {
        val login = next<LoginActivity>(launch())
        login.binding.resetPassword.performClick()
        val reset = next<ResetPasswordActivity>(login)
        // Has no @, so the screen shows its invalid-e-mail error and sends nothing.
        reset.binding.inputEmail.setText("ana.example.com")
        reset.binding.submit.performClick()
        until { reset.binding.error.visibility == View.VISIBLE }
        assertEquals(reset.getString(R.string.resetpassword_invalid_email), reset.binding.error.text.toString())

        reset.binding.inputEmail.setText("ana@example.com")
        reset.binding.submit.performClick()
        until { reset.binding.containerDone.visibility == View.VISIBLE }
        assertEquals(View.GONE, reset.binding.containerForm.visibility)
        // A valid e-mail hides the form, shows the done view, and is recorded by the server.
        assertTrue("ana@example.com" in server.db.resetRequests)
    }

    @Test
    fun `the password is changed from the profile, after the rules and the same-password check`() {
        val profile = profile()
        // Set only on the server record after the profile opened, so the same-password error below
        // can come only from the server's answer.
        ana.password = "old-pass!"
        profile.binding.includeProfile.changePassword.performClick()
        val change = next<ChangePasswordActivity>(profile)
        fun submit(password: String, repeat: String, error: Int) {
            change.binding.inputNewPassword.setText(password)
            change.binding.inputConfirmPassword.setText(repeat)
            change.binding.submit.performClick()
            until { change.binding.error.visibility == View.VISIBLE }
            assertEquals(change.getString(error), change.binding.error.text.toString())
        }
        // Two rule failures give the same message: a short password with a symbol, and a long one
        // made only of letters.
        submit("short!", "short!", R.string.changepassword_error_requirements)
        submit("longenough", "longenough", R.string.changepassword_error_requirements)
        submit("new-pass!", "new-pass?", R.string.changepassword_error_matching)
        // Passes the rules and matches its repeat, but equals the current server password, so the
        // same-password error shows.
        submit("old-pass!", "old-pass!", R.string.changepassword_error_same)

        change.binding.inputNewPassword.setText("new-pass!")
        change.binding.inputConfirmPassword.setText("new-pass!")
        change.binding.submit.performClick()
        // The screen finishes only after a successful change, and the server then holds the new
        // password.
        until { change.isFinishing }
        assertEquals("new-pass!", ana.password)
    }

    @Test
    fun `logging out from the profile and from the side menu leads to login, and the next start shows login`() {
        val profile = profile()
        // Logging out also clears the stored login, so a fresh launch lands on the login screen.
        profile.binding.includeProfile.logout.performClick()
        next<LoginActivity>(profile)
        next<LoginActivity>(launch())

        // startMain signs in again, so the side-menu logout starts from a stored login.
        val main = startMain()
        main.sideMenu(R.string.profile_logout)
        next<LoginActivity>(main)
        next<LoginActivity>(launch())
    }

    @Test
    fun `the profile shows name, e-mail, avatar and version, and a picked photo goes to the server as the new avatar`() {
        val profile = profile()
        val views = profile.binding.includeProfile
        assertEquals("Ana Lopez", profile.binding.toolbarTitle.text.toString())
        assertEquals("ana@example.com", views.email.text.toString())
        // Only the end of the version text is checked; the text before the number is not.
        assertTrue(views.ivAppVersion.text.endsWith("5.6"))
        // The avatar image arrives after the text fields, so the test waits for it.
        until { views.avatar.drawable != null }

        views.pickAvatar.performClick()
        profile.findViewById<View>(R.id.imagePickerGallery).performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // An 8x8 PNG is built in memory and registered under a content URI. The app reads the
        // picked photo through its content resolver, as it would from a gallery.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val uri = Uri.parse("content://gallery/picked.png")
        shadowOf(profile.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The server stores the avatar under a name starting with avatar-42-. Its bytes must equal
        // the PNG exactly.
        until { ana.avatar!!.startsWith("avatar-42-") }
        assertArrayEquals(png, server.db.files[ana.avatar])
    }

    @Test
    fun `notification choices are saved from the notifications screen and from the profile`() {
        val main = startMain()
        main.sideMenu(R.string.profile_notifications_title)
        val settings = next<NotificationSettingsActivity>(main)
        // Push being checked shows the saved settings have loaded, so the clicks below flip real
        // values: e-mails on, daily check-ins off.
        until { settings.binding.switchPush.isChecked }
        settings.binding.switchEmails.performClick()
        settings.binding.switchDailyCheckins.performClick()
        until { ana.notifications.email == true && !ana.notifications.use_morning_notification }
        // Push and message notifications are left as they were.
        assertTrue(ana.notifications.push && ana.notifications.use_message_notification)

        // The profile shows the same e-mail choice. Switching push off there must leave e-mail on.
        main.sideMenu(R.string.my_profile)
        val profile = next<ProfileActivity>(main)
        until { profile.binding.includeProfile.switchEmails.isChecked }
        profile.binding.includeProfile.switchPush.performClick()
        until { !ana.notifications.push }
        assertEquals(true, ana.notifications.email)
    }

    @Test
    fun `the daily reminder time is picked on the profile, put back, and switched off`() {
        val views = profile().binding.includeProfile
        assertEquals(View.VISIBLE, views.rowTimePicker.visibility)
        // Opens the time dialog, sets a time, and confirms with the positive button.
        fun pick(hours: Int, minutes: Int) {
            views.pickTime.performClick()
            val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
            dialog.updateTime(hours, minutes)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        pick(9, 15)
        // The time is stored zero-padded as HH:mm, and the button shows the same text.
        until { ana.notifications.time == "09:15" }
        assertTrue(views.pickTime.text.contains("09:15"))
        pick(7, 30) // the time at opening, within the throttle's half second, which holds this save back
        until { ana.notifications.time == "07:30" && ShadowDialog.getLatestDialog() is LoaderDialog } // its loader shows

        // Switching the reminder off clears the time to null. A newly opened profile then shows
        // the switch off.
        views.switchTime.performClick()
        until { ana.notifications.time == null }
        assertFalse(profile().binding.includeProfile.switchTime.isChecked)
    }

    @Test
    fun `a time zone picked on the profile and the automatic switch are saved, and the restart dialog restarts the app`() {
        val profile = profile()
        val spinner = profile.binding.includeProfile.pickTimezone
        // The zone list fills after the profile loads, so the test waits for the adapter to have
        // items.
        until { spinner.adapter != null && spinner.adapter.count > 0 }
        val first = spinner.selectedItemPosition
        // Takes the first zone whose label contains Tokyo; the saved value must be the zone id
        // Asia/Tokyo.
        val tokyo = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString().contains("Tokyo") }
        spinner.setSelection(tokyo)
        until { ana.timezone == "Asia/Tokyo" }
        spinner.setSelection(first) // the zone at opening
        until { ana.timezone == "Europe/Madrid" }
        // Saves the JVM's zone property so it can be restored after the automatic switch reads
        // London.
        val device = System.getProperty("user.timezone")
        System.setProperty("user.timezone", "Europe/London") // the device's zone, which the automatic switch takes
        profile.binding.includeProfile.switchTimezone.performClick()
        until { ana.automaticTimeZoneSetup && ana.timezone == "Europe/London" }
        System.setProperty("user.timezone", device)
        // setDefault(null) makes TimeZone recompute its default from the restored user.timezone
        // property. Without it, the London default could carry into later tests.
        TimeZone.setDefault(null)

        // A zone change leads to a restart dialog. Confirming it sends the app back to the splash
        // screen.
        until { ShadowDialog.getShownDialogs().any { it is RestartDialog && it.isShowing } }
        ShadowDialog.getShownDialogs().last { it is RestartDialog && it.isShowing }.findViewById<View>(R.id.buttonPositive).performClick()
        next<SplashScreenActivity>(profile)
    }

    private val koin get() = NorbeViaApplication.instance.koin
    /**
     * Reads the stored login through the Koin-provided local operation. value is null when nothing
     * is stored.
     */
    private fun stored() = koin.get<LocalGetObject<LoginData>>()(GetObjectRequest(LoginData::class)).blockingFirst().value
    private fun store(data: LoginData) = koin.get<LocalSaveObject<LoginData>>()(SaveObjectRequest(data)).blockingFirst()

    @Test
    fun `an expired token is refreshed before a call, and a login that cannot be refreshed goes back to login`() {
        storeLogin()
        // An expirationTime of 0 marks the token expired. The next launch must refresh it before
        // its calls, leaving a new, unexpired access token.
        store(stored()!!.copy(accessToken = "expired", expirationTime = 0))
        val main = next<MainActivity>(launch())
        until { main.binding.containerNavbar.childCount > 0 }
        assertTrue(stored()!!.accessToken != "expired" && !stored()!!.isExpired)

        // A refresh token the server rejects, with the access token again expired, makes the
        // refresh fail.
        store(stored()!!.copy(refreshToken = "revoked", expirationTime = 0))
        next<MainActivity>(launch())
        // Checks the application's next started activity without consuming it. The login screen
        // must start, and the stored login must be cleared to null.
        until { shadowOf(NorbeViaApplication.instance).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertEquals(null, stored())
    }

    @Test
    fun `an outdated app version shows the update warning`() {
        storeLogin()
        // A minimum version of 999 is above the app's version, so the start-up check must route to
        // the update warning.
        server.db.minAppVersion = "999"
        next<MainActivity>(launch())
        // The test waits for the started intent and then builds the warning screen from it, with
        // its real extras.
        val intent = shadowOf(NorbeViaApplication.instance).let { app -> until { app.peekNextStartedActivity() != null }; app.nextStartedActivity }
        val warning = Robolectric.buildActivity(WarningActivity::class.java, intent).setup().get()
        assertEquals(warning.getString(R.string.warning_update_title), warning.binding.header.text.toString())
    }
}
