package com.norbevia.app.presentation.logic.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.cloudfiveapp.push.CloudFivePush
import com.norbevia.app.AppTest
import com.norbevia.app.R
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.CommunityCommentsActivity
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.front.activity.PostDetailsActivity
import com.norbevia.app.presentation.front.activity.SplashScreenActivity
import com.norbevia.app.presentation.front.fragment.ClientMessageListFragment
import com.norbevia.app.presentation.front.fragment.MessageListFragment
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import com.norbevia.stubserver.Msg
import com.norbevia.stubserver.day
import com.norbevia.stubserver.ts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Pushes delivered to the app's push receiver as the push service would: a new message refreshes the open chat
 * and the badge; a notification opens the screen it names.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationsTest : AppTest() {

    private fun push(data: String) {
        CloudFivePush.receiver!!.onPushMessageReceived(Intent().putExtra("alert", "NorbeVia").putExtra("message", "News").putExtra("data", data))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val notifications get() = shadowOf(NorbeViaApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Taps the one notification shown; the splash screen it opens leads on to the main screen. */
    private fun tapNotification(): MainActivity {
        val intent = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        val main = next<MainActivity>(Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get())
        until { main.binding.containerNavbar.childCount > 0 && main.supportFragmentManager.fragments.count { it.id == R.id.containerFragment && !it.isHidden } == 1 }
        return main
    }

    private fun MainActivity.shownTab() = supportFragmentManager.fragments.single { it.isAdded && !it.isHidden && it.id == R.id.containerFragment }

    @Test
    fun `a new-message push sets the badge and opens the messages tab, and refreshes the open chat without a notification`() {
        val main = startMain()
        push("""{"notificationType":"NEW_MESSAGE","chatThreadId":"5","badge":"3"}""")
        val tab = main.binding.containerNavbar.let { tabs -> (0 until tabs.childCount).map { tabs.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.title).text == main.getString(R.string.navbar_messages) } }
        assertTrue(tab.findViewById<View>(R.id.badge).isShown)
        assertEquals("3", tab.findViewById<TextView>(R.id.badgeValue).text.toString())

        val opened = tapNotification()
        assertTrue(opened.shownTab() is ClientMessageListFragment)

        val chat = (opened.shownTab() as ClientMessageListFragment).childFragmentManager.fragments.filterIsInstance<MessageListFragment>().last()
        until { chat.binding.recycler.childCount > 0 }
        val thread = server.db.threads.first { it.memberId == 42 }
        synchronized(server.db) { thread.messages += Msg().apply { id = server.db.id(); senderId = 7; body = "See you Thursday"; createdAt = ts() } }
        push("""{"notificationType":"NEW_MESSAGE","chatThreadId":"${thread.id}","badge":"1"}""")
        val r = chat.binding.recycler
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); (0 until r.childCount).any { r.getChildAt(it).findViewById<TextView>(R.id.text)?.text == "See you Thursday" } }
        assertEquals(1, notifications.size)
    }

    @Test
    fun `a tasks push opens the actions tab at its day`() {
        storeLogin()
        push("""{"notificationType":"PREVIOUS_DAY_PENDING_TASKS","date":"${day(-1)}"}""")
        val main = tapNotification()
        val tasks = main.shownTab() as TaskListFragment
        until { tasks.view != null }
        assertEquals(ApiDates.parseDay(day(-1)), tasks.binding.dates.changeDayTrigger.value)
    }

    @Test
    fun `a community post push opens the post's comments`() {
        storeLogin()
        push("""{"push_type":"post","post_id":101,"community_id":1,"receiver_profile_id":42}""")
        val intent = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(PostDetailsActivity::class.java.name, intent.component!!.className)
        val details = Robolectric.buildActivity(PostDetailsActivity::class.java, intent).setup().get()
        next<CommunityCommentsActivity>(details)
    }
}
