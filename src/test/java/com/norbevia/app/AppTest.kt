/*
 * Base for end-to-end screen tests under Robolectric. Each test gets a new StubServer seeded from
 * a JSON file, and its address is published as a system property. Helpers poll the main looper
 * until a condition holds, because network replies arrive on other threads. storeLogin must run
 * before the launcher is built, so that startMain finds a saved login. next, tab, sideMenu and
 * pickPhoto then walk the screens and answer their requests as the framework would.
 */
package com.norbevia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.domain.structure.request.LoginRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.SplashScreenActivity
import com.norbevia.stubserver.StubServer
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The app under Robolectric against a fresh stand-in server, which the app's setting is pointed at; the
 * screens are driven as a user would, waiting for the network as a user does.
 */
abstract class AppTest {

    lateinit var server: StubServer

    @Before
    fun startServer() {
        // Port 0 lets the server pick a free port, which the next line reads back through
        // server.port.
        server = StubServer(0, File("stubs/server/seed.json")).start()
        // Set for every test, because each server has its own port.
        System.setProperty("norbevia.server_url", "http://127.0.0.1:${server.port}")
        Robolectric.setupContentProvider(PicassoProvider::class.java) // the manifest's provider; Robolectric does not start it
        // FileProvider keeps each authority's folders in a static map, and each test has a data folder of its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main thread until [done] holds, for ten seconds at most. */
    fun until(done: () -> Boolean) {
        // The deadline is fixed up front. Each loop idles the looper, tests done, then sleeps 20
        // ms. A condition that never holds fails with IllegalStateException after about ten
        // seconds.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            // Runs every queued main-thread task, including callbacks posted after network
            // replies.
            shadowOf(Looper.getMainLooper()).idle()
            // the stand-in server changes its lists on its own threads while [done] may read them
            if (try { done() } catch (e: ConcurrentModificationException) { false }) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The screen that [from] opened, once it has. */
    inline fun <reified A : Activity> next(from: Activity): A {
        // Polls because the earlier screen may start the next one only after asynchronous work.
        // Peeking leaves the intent in the queue.
        until { shadowOf(from).peekNextStartedActivity() != null }
        // This getter removes the intent from the queue, so the next read sees the following one.
        val intent = shadowOf(from).nextStartedActivity
        // Fails the test if another activity was started. The !! throws if the intent names no
        // component.
        assertEquals(A::class.java.name, intent.component!!.className)
        // Builds the new activity with the same intent and takes it through setup's lifecycle
        // steps, since Robolectric does not launch it by itself.
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** Logs in through the app's own operations and saves the configuration, as a finished login leaves them. */
    fun storeLogin(email: String = "ana@example.com", password: String = "member123") {
        // The operations come from the application's Koin container, so they share the HTTP
        // clients and storage the screens use.
        val koin = NorbeViaApplication.instance.koin
        // blockingFirst waits for the reply and rethrows any error, so a rejected login fails
        // here.
        koin.get<Login>()(LoginRequest(email, password)).blockingFirst()
        // The profile is fetched first because the configuration operation takes it as its input.
        koin.get<GetAndSaveConfiguration>()(koin.get<GetAndSaveProfile>()(Unit).blockingFirst()).blockingFirst()
    }

    /** The main screen that the launcher opens with a stored login, once its tabs show. */
    fun startMain(email: String = "ana@example.com", password: String = "member123"): MainActivity {
        storeLogin(email, password)
        // The splash screen is built only after the login is stored, and it must open
        // MainActivity.
        val main = next<MainActivity>(Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get())
        // Tabs appear after the main screen loads, so this waits for the first one before any tap.
        until { main.binding.containerNavbar.childCount > 0 }
        return main
    }

    /** Taps the navbar tab titled [title]. */
    fun MainActivity.tab(title: Int) {
        // Matches each tab's title view against the string resource. first throws
        // NoSuchElementException when no tab has that title.
        val tabs = binding.containerNavbar
        (0 until tabs.childCount).map { tabs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == getString(title) }.performClick()
        // Runs the work the click posted before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the side menu and taps its item titled [title]. */
    fun MainActivity.sideMenu(title: Int) {
        binding.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START)
        val items = binding.menu.recycler
        // Menu rows fill in after the drawer opens, so this waits until the wanted row exists
        // before clicking it.
        until { (0 until items.childCount).any { items.getChildAt(it).findViewById<TextView>(R.id.title).text == getString(title) } }
        (0 until items.childCount).map { items.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text == getString(title) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps Gallery in the opened picker of [screen] and hands it a photo file as the gallery's answer. */
    fun pickPhoto(screen: Activity, name: String = "track.jpg", bytes: ByteArray = byteArrayOf(-1, -40, -1, 0, 1, 2, 3)) {
        // The picker must already be showing. The click is expected to start a content request for
        // a result.
        screen.findViewById<View>(R.id.imagePickerGallery).performClick()
        // Consumes the recorded request so that its intent can be answered below.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The file goes into the activity's files folder; the FileProvider reset keeps that folder
        // per test.
        val file = File(screen.filesDir, name).apply { writeBytes(bytes) }
        // Answers with RESULT_OK and the file's Uri as data, the shape of a gallery reply.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }
}
