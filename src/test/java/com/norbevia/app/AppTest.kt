package com.norbevia.app

import android.app.Activity
import android.os.Looper
import com.norbevia.stubserver.StubServer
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
        server = StubServer(0, File("stubs/server/seed.json")).start()
        System.setProperty("norbevia.server_url", "http://127.0.0.1:${server.port}")
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main thread until [done] holds, for five seconds at most. */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The screen that [from] opened, once it has. */
    inline fun <reified A : Activity> next(from: Activity): A {
        until { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }
}
