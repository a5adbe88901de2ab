// Stand-in for the Android device that hosts the app: it starts the stand-in server, points the app at it,
// launches the app's launcher activity under Robolectric and prints what the first screen shows.
package com.norbevia.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norbevia.stubserver.StubServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.system.exitProcess

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080, File("stubs/server/seed.json")).apply { start() }
    System.setProperty("norbevia.server_url", "http://127.0.0.1:${server.port}")
    System.setProperty("robolectric.usePreinstrumentedJars", "false")
    println("stand-in server at http://127.0.0.1:${server.port}")
    val result = JUnitCore.runClasses(Launch::class.java)
    result.failures.forEach { println(it.trace) }
    server.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
class Launch {

    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity = Robolectric.buildActivity(Class.forName(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        // The launcher may hand on to the first real screen.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next != null) activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            Thread.sleep(20)
        }
        println("first screen: ${activity.javaClass.simpleName}")
        print(activity.window.decorView)
    }

    private fun print(view: View) {
        if (!view.isShown) return
        when (view) {
            is EditText -> println("  [${view.hint ?: ""}] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("  ${view.text}")
            is ViewGroup -> (0 until view.childCount).forEach { print(view.getChildAt(it)) }
        }
    }
}
