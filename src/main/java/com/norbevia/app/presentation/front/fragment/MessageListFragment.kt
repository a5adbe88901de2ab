/*
 * Shows one chat thread and acts as the view for MessageListPresenter: user actions such as
 * typing, send clicks, item clicks, scrolling and picked photos, videos, audio or GIFs are pushed
 * into subjects and observables that the presenter reads once subscribed. The presenter answers
 * through the display and setter overrides below. Whether the fragment is shown drives shared
 * state: when shown it enables its back callback, registers for new-message notifications,
 * refreshes the push warning and requests new messages, and when hidden or paused it undoes these
 * and closes the GIF panel. The GIF panel is a second list with its own paging and search query.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentMessagelistBinding
import com.norbevia.app.domain.presentation.message.AudioContent
import com.norbevia.app.domain.presentation.message.MessageListPresenter
import com.norbevia.app.domain.presentation.message.MessageListView
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import com.norbevia.app.presentation.front.adapter.GifAdapter
import com.norbevia.app.presentation.front.adapter.MessageListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.util.extension.timezone
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.listener.InfiniteScrollListener
import com.norbevia.app.presentation.util.module.AudioRecorder
import com.norbevia.app.presentation.util.module.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.TimeZone
import kotlin.collections.reversed
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.android.ext.android.getKoin

class MessageListFragment : BaseFragment<FragmentMessagelistBinding>(), MessageListView, NewMessageNotificationHandler.Listener {

    /**
     * Created on the thread that builds the fragment, so onNewMessage can emit on that thread's
     * looper whatever thread calls it.
     */
    private val threadHandler = android.os.Handler()

    override val timezone: TimeZone by lazy { context!!.timezone }

    // Deserializes the request from the fragment arguments
    override val request: GetMessageListRequest by lazy {
        // Throws if the fragment has no arguments, and NoSuchElementException if the serializer
        // cannot read a GetMessageListRequest from them.
        val arguments = arguments!!
        val serializer = NorbeViaApplication.instance.getKoin().instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition()))
        serializer.read(arguments, GetMessageListRequest::class) ?: throw NoSuchElementException()
    }

    override val messageInputTrigger by lazy { binding.inputMessage.textChangesString() }
    override val messageSendTrigger by lazy { binding.buttonSend.clicks() }
    /**
     * BehaviorSubject keeps its latest value, so an event emitted before the presenter subscribes
     * is still delivered on subscription.
     */
    override val itemClickTrigger = BehaviorSubject.create<MessageListView.Item>()
    override val loadMoreTrigger = BehaviorSubject.create<Unit>()
    override val loadNewTrigger = BehaviorSubject.create<Unit>()
    override val photoSendTrigger = BehaviorSubject.create<String>()
    override val videoSendTrigger = BehaviorSubject.create<String>()
    override val audioSendTrigger = BehaviorSubject.create<AudioContent>()
    override val gifSendTrigger = BehaviorSubject.create<GifInfo>()
    override val loadGifsTrigger = BehaviorSubject.create<Unit>()
    /**
     * Seeded so the presenter starts with an empty search query and a GIF count of zero.
     */
    override val gifSearchQuerySubject = BehaviorSubject.createDefault("")
    override val gifCountSubject = BehaviorSubject.createDefault(0)

    private val adapter by lazy { MessageListAdapter(context!!) { itemClickTrigger.onNext(it) } }
    /**
     * Picked photos and videos arrive as Base64 strings and are forwarded to the presenter; errors
     * become toasts.
     */
    private val photoPicker by lazy { ImagePicker(binding.container, activity!!, this, onPhotoBase64 = { photoSendTrigger.onNext(it) }, onVideoBase64 = {
        videoSendTrigger.onNext(it)
    }, onError = { showToast(it) }) }
    private val audioRecorder by lazy { AudioRecorder(binding.container, activity!!, this) { audioSendTrigger.onNext(it) } }
    private val presenter by inject<MessageListPresenter>()

    /**
     * Callbacks in order: a chosen GIF is sent, a new search query is stored and then a reload is
     * requested, and the close action hides the panel.
     */
    private val gifAdapter by lazy { GifAdapter(
            { gifSendTrigger.onNext(it) },
            { gifSearchQuerySubject.onNext(it);loadGifsTrigger.onNext(Unit) },
            { closeGif() }
    )  }

    fun closeGif(){
        binding.clGifParent.visibility = View.GONE
    }

    /**
     * Set only when an activity is attached; it starts disabled and is toggled by onHiddenChanged.
     */
    var dispatcherBackPressed: OnBackPressedCallback? = null


    override fun onCreated() {

        initBackPressedCallback()
        initGifsListViewProperties()

        // Recycler configuration
        val layoutManager = LinearLayoutManager(context).apply {
            // With reverseLayout, position 0 sits at the bottom, so displayItems reverses the
            // presenter's list and scrollToBottom targets position 0.
            reverseLayout = true
            stackFromEnd = true
        }

        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        // Paging goes through loadMoreTrigger, so the presenter decides whether and what to load.
        binding.recycler.addOnScrollListener(InfiniteScrollListener(layoutManager, 16) { loadMoreTrigger.onNext(Unit) })

        // Buttons
        binding.buttonPhoto.setOnClickListener { photoPicker.open() }
        binding.buttonMic.setOnClickListener {
            closeGif()
            audioRecorder.open()
        }

        binding.pushWarningClose.setOnClickListener {
            binding.pushWarningContainer.visibility = View.GONE
        }

        binding.pushWarningSettings.setOnClickListener {
            val intent = Intent()
            when {
                // Android O and later take the package through the documented EXTRA_APP_PACKAGE
                // extra.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.packageName)
                }
                // Lollipop up to Android N read the package and uid from the "app_package" and
                // "app_uid" extras instead.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", mContext.packageName)
                    intent.putExtra("app_uid", mContext.applicationInfo?.uid)
                }
                else -> {
                    // Older versions have no notification settings screen, so the app's details
                    // page is opened from a package: URI.
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:" + mContext.packageName)
                }
            }
            mContext.startActivity(intent)
        }

        //gif handling
        val gifLayoutManager = LinearLayoutManager(mContext)

        binding.rvGif.adapter = gifAdapter
        binding.rvGif.layoutManager = gifLayoutManager
        binding.rvGif.addOnScrollListener(InfiniteScrollListener(gifLayoutManager, 3) { loadGifsTrigger.onNext(Unit) })


        binding.buttonCollapse.setOnClickListener {
            // Tapping collapse expands the buttons and drops input focus; gaining focus collapses
            // them again.
            binding.buttonsCollapsed = false
            binding.inputMessage.clearFocus()
        }

        binding.inputMessage.setOnFocusChangeListener { _, b ->
            if (b) binding.buttonsCollapsed = true
        }

        // Emitted before presenter.subscribe; the subject keeps it, so the first GIF page is
        // requested as soon as the presenter subscribes.
        loadGifsTrigger.onNext(Unit)
        binding.buttonGif.setOnClickListener {
            val parent = binding.clGifParent
            if(parent.visibility == View.GONE) {
                parent.visibility = View.VISIBLE
            }else{
                parent.visibility = View.GONE
            }
        }


        // Subscribed last, after every view and listener is in place.
        presenter.subscribe(this)

    }

    private fun initGifsListViewProperties() {
        val displayMetrics = mContext.resources.displayMetrics
        val height = displayMetrics.heightPixels
        val gifViewParent = binding.clGifParent
        // The panel takes a fixed share of screen height, e.g. 1920 px / 2.75 = 698.18, truncated
        // to 698 px.
        gifViewParent.layoutParams.height = (height/2.75).toInt()
        binding.clGifParent.requestLayout()
    }

    private fun initBackPressedCallback() {
        activity?.let {
            // Bound to viewLifecycleOwner so the callback is removed with the view; created
            // disabled.
            dispatcherBackPressed = it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                if (binding.clGifParent.visibility == View.VISIBLE) {
                    binding.clGifParent.visibility = View.GONE
                } else {
                    // The callback disables itself before forwarding, otherwise the dispatcher
                    // would route this back press straight to it again.
                    dispatcherBackPressed?.isEnabled = false
                    it.onBackPressed()
                }
            }
        }
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the shown or hidden state each time the fragment resumes.
        onHiddenChanged(isHiddenOrParent)
    }

    override fun onPause() {
        // Pausing is handled as hiding, so the listener, back callback and GIF panel are released
        // before the pause completes.
        onHiddenChanged(true)
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {

        if (hidden) {
            dispatcherBackPressed?.isEnabled = false
            if(binding.clGifParent.visibility == View.VISIBLE) {
                binding.clGifParent.visibility = View.GONE
            }
            NewMessageNotificationHandler.unregisterListener()
        } else {
            dispatcherBackPressed?.isEnabled = true
            NewMessageNotificationHandler.registerListener(this)
            // Checked every time the fragment is shown, so returning from the settings screen
            // updates the warning.
            binding.pushWarningContainer.visibility = if (!NotificationManagerCompat.from(context!!).areNotificationsEnabled()) View.VISIBLE else View.GONE
            // Each time the fragment becomes visible it asks the presenter for messages that
            // arrived meanwhile.
            loadNewTrigger.onNext(Unit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        photoPicker.processResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        photoPicker.processPermissionResult(requestCode, permissions, grantResults)
    }

    override fun setSendEnabled(enabled: Boolean) {
        binding.buttonSend.isEnabled = enabled
        // A disabled send button is also drawn at half opacity.
        binding.buttonSend.alpha = if (enabled) 1f else 0.5f
    }

    override fun setMessage(text: String) {
        binding.inputMessage.setText(text)
    }

    override fun onNewMessage() {
        // Posted rather than emitted directly, so the presenter receives the event on
        // threadHandler's thread.
        threadHandler.post { loadNewTrigger.onNext(Unit) }
    }

    override fun scrollToBottom(smooth: Boolean) {
        // Position 0 is the newest message because of reverseLayout; the scroll runs 200 ms later
        // on the calling thread's looper.
        Handler().postDelayed({
            if (smooth) binding.recycler.smoothScrollToPosition(0) else binding.recycler.scrollToPosition(0)
        }, 200)

    }

    /**
     * The adapter gets the list reversed to match the reversed layout.
     */
    override fun displayItems(items: List<MessageListView.Item>) = adapter.setItems(items.reversed())
    override fun setName(name: String) {
        (activity as? CoachMessageListActivity)?.onClientNameLoad(name)
    }

    override fun broadCastClientbadge(badge: String) {
        // Sent only within the app, under the "broadCastBadgeNumber" action with the count as a
        // string extra.
        val badgeIntent = Intent("broadCastBadgeNumber")
        badgeIntent.putExtra("badgeCount", badge)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(badgeIntent)
    }

    override fun displayGifItems(items: List<Gif>) {
        gifAdapter.setItems(items)
        val layoutManager = binding.rvGif.layoutManager as LinearLayoutManager
        // findFirstVisibleItemPosition returns -1 when no row is laid out; in that case, if items
        // exist, the list jumps to position 1.
        if(layoutManager.findFirstVisibleItemPosition() == -1 && gifAdapter.itemCount > 0) binding.rvGif.scrollToPosition(1)
    }

    override fun getFragmentLayout() = R.layout.fragment_messagelist
}
