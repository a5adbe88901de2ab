/*
 * Shows the coach's conversation list and exchanges Rx streams with a presenter. The fragment
 * exposes triggers for reloads, item clicks, status clicks, search text and tab changes, and the
 * presenter starts reading them in onCreated. The presenter answers through displayItems and
 * openMessageList. Reloads are pushed on resume while visible, when the fragment is shown again,
 * and on new-message notifications. A local broadcast receiver lives from onCreated to
 * onDestroying and patches cached items in place without a reload.
 */
package com.norbevia.app.presentation.front.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.data.util.ApiDates
import com.norbevia.app.databinding.FragmentConversationlistBinding
import com.norbevia.app.domain.presentation.message.ConversationListPresenter
import com.norbevia.app.domain.presentation.message.ConversationListView
import com.norbevia.app.domain.structure.model.ConversationList
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.CoachMessageListActivity
import com.norbevia.app.presentation.front.activity.ProfileActivity
import com.norbevia.app.presentation.front.adapter.ConversationListAdapter
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.util.extension.tabChanges
import com.norbevia.app.presentation.util.extension.textChangesString

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin

class ConversationListFragment: BaseFragment<FragmentConversationlistBinding>(),
        ConversationListView,
        NewMessageNotificationHandler.Listener {

    private val presenter: ConversationListPresenter by inject()
    private var listItems: List<ConversationList.Item>? = null


    override val request = GetMessageListRequest.Coach("")
    override val reloadTrigger = PublishSubject.create<Boolean>()
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so a presenter that
     * subscribes again receives the last clicked item at once.
     */
    override val itemClickTrigger = BehaviorSubject.create<ConversationList.Item>()
    override val itemStatusClickTrigger = BehaviorSubject.create<Pair<ConversationList.Item, ConversationListView.Status>>()
    /**
     * Lazy, so the binding is read only when the presenter first asks for the stream, which
     * happens after the view exists.
     */
    override val searchValueTrigger by lazy { binding.inputSearch.textChangesString() }
    override val tabChangeTrigger: Observable<ConversationListView.Tab> by lazy {
        binding.tabs.tabChanges()
            .map {
                // Tab positions map in order from 0 to 3, and any other index throws inside the
                // stream. For example, tapping the third tab (position 2) emits FOLLOW_UP.
                when (it.position) {
                    0 -> ConversationListView.Tab.INBOX
                    1 -> ConversationListView.Tab.UNREAD
                    2 -> ConversationListView.Tab.FOLLOW_UP
                    3 -> ConversationListView.Tab.DONE
                    else -> throw IllegalArgumentException()
                }
            }
    }

    public override fun getFragmentLayout() = R.layout.fragment_conversationlist

    private val adapter by lazy {
        // The adapter is first built in onCreated when it is attached to the recycler, so context
        // is non-null at that point.
        ConversationListAdapter(context!!, { itemClickTrigger.onNext(it) }, { item, status -> itemStatusClickTrigger.onNext(item to status) })
    }

    override fun onCreated() {
        binding.toolbarProfile.setOnClickListener {
            val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            mContext.startActivity(serializer.write(Intent(mContext, ProfileActivity::class.java), emptyList()))
        }
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        // Subscribing after the recycler is wired means the first displayItems call lands in an
        // attached adapter.
        presenter.subscribe(this)

        // Registration here is paired with unregistration in onDestroying, so the receiver never
        // outlives the view.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
            conversationReceive,
            IntentFilter("broadcastConverstationState"))
    }

    override fun onDestroying() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(conversationReceive)
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still gets onResume, so this check leaves reloads for hidden fragments
        // to onHiddenChanged.
        if (isVisible) {
            reloadTrigger.onNext(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            // Unregistering takes no argument, so this clears whichever listener the handler
            // currently holds.
            NewMessageNotificationHandler.unregisterListener()
        } else {
            reloadTrigger.onNext(true)
            NewMessageNotificationHandler.registerListener(this)
        }
    }

    override fun displayItems(items: List<ConversationList.Item>) {
        // The list is a copy, but its item objects are shared with the adapter, so the receiver's
        // in-place edits reach both.
        this.listItems = items.toList()
        adapter.setItems(items)
    }

    override fun openMessageList(request: GetMessageListRequest) {
        val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
        mContext.startActivity(serializer.write(Intent(mContext, CoachMessageListActivity::class.java), listOf(request)))
    }

    override fun onNewMessage() {
        // A notification reload passes false, while resume and unhide pass true.
        reloadTrigger.onNext(false)
    }


    // Applies a pushed conversation state update to the matching list item
    private val conversationReceive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every lookup below casts directly, so a missing key or a different type throws
            // inside onReceive.
            val conversationList = (intent.getSerializableExtra("conversation") as HashMap<*, *>)
            val updatedConversation = conversationList["updatedConversation"] as Map<*,*>

            // The numeric id arrives as a Double. For example, 42.0 becomes 42 and then "42",
            // which is compared to item.id.
            val id = (updatedConversation["id"] as Double).toInt().toString()
            val isDone = updatedConversation["done"] as Boolean
            val isUnread = updatedConversation["unread"] as Boolean
            // The preview arrives wrapped in quotes, which are stripped here
            val lastContent = if (updatedConversation["message_preview"] != null)
                (updatedConversation["message_preview"] as String).subSequence(1, (updatedConversation["message_preview"] as String).length-1).toString()
            else
                ""
            // The raw created_at string is passed through ApiDates.formatDateToISO before it is
            // stored as lastDate.
            val createdAt = ApiDates.formatDateToISO(updatedConversation["created_at"] as String)

            // Before the first displayItems call the cache is null, so the update is dropped.
            listItems?.let {
                for (item in it){
                    // Every item with a matching id is updated, not only the first one.
                    if(item.id == id){
                        item.isDone = isDone
                        item.isUnread = isUnread
                        item.lastDate = createdAt
                        item.lastContent = lastContent
                    }
                }
                // The same list is handed back to the adapter so it redraws with the mutated
                // items.
                adapter.setItems(it)
            }
        }
    }
}
