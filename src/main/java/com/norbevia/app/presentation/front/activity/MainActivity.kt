package com.norbevia.app.presentation.front.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbevia.app.R
import com.norbevia.app.data.operation.config.GetBranding
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.databinding.ActivityMainBinding
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.presentation.main.MainPresenter
import com.norbevia.app.domain.presentation.main.MainView
import com.norbevia.app.domain.presentation.menu.MenuId
import com.norbevia.app.domain.presentation.menu.SideMenuItem
import com.norbevia.app.domain.structure.model.CalendarDay
import com.norbevia.app.domain.structure.model.PermissionList
import com.norbevia.app.domain.structure.model.PermissionType
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.MenuListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.ClientMessageListFragment
import com.norbevia.app.presentation.front.fragment.CommunitiesListFragment
import com.norbevia.app.presentation.front.fragment.ConversationListFragment
import com.norbevia.app.presentation.front.fragment.TaskListFragment
import com.norbevia.app.presentation.front.view.DatesView
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.mapper.BrandingMapper
import com.norbevia.app.presentation.logic.notification.handler.NewMessageNotificationHandler
import com.norbevia.app.presentation.util.extension.getPointsDimension
import com.norbevia.app.presentation.util.extension.serverUrl
import com.norbevia.app.presentation.util.extension.setAttributeColor
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.norbevia.app.presentation.util.module.Navbar

import io.reactivex.subjects.PublishSubject

import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin

class MainActivity : BaseActivity<ActivityMainBinding>(), MainView,
    NewMessageNotificationHandler.CountListener {

    private val presenter: MainPresenter by inject()
    private val navbar: Navbar by inject()
    private val getObjectOperation: LocalGetObject<LoginData> = get()

    private val navbarViews = mutableMapOf<Navbar.Item, Pair<View, Fragment>>()
    override val unreadMessagesCountReceivedTrigger: PublishSubject<Int> = PublishSubject.create()
    override val unreadMessagesCountReloadTrigger: PublishSubject<Unit> = PublishSubject.create()
    override val logoutClickTrigger: PublishSubject<Unit> = PublishSubject.create()
    override val sideMenuItemClickTrigger: PublishSubject<SideMenuItem> = PublishSubject.create()
    val origin: PostOrigin? by lazy {
        NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, PostOrigin::class) as PostOrigin?
    }
    override val unreadMessagesCountRequest: GetMessageListRequest by lazy {
            if (NorbeViaApplication.instance.isClient) GetMessageListRequest.Client
            else GetMessageListRequest.Coach("")
    }
    private var activeFragment: Fragment? = null

    override var tokenInfo: String = ""

    override var  socketUrl: String = NorbeViaApplication.instance.serverUrl + "/cable"

    override var userProfile: UserProfile? = null

    val adapter: MenuListAdapter by lazy {
        MenuListAdapter { sideMenuItemClickTrigger.onNext(it) }
    }

    override fun onCreated() {

        val value = getLoginData()
        tokenInfo = value?.accessToken.toString()

        presenter.subscribe(this@MainActivity)
        NewMessageNotificationHandler.registerCountListener(this@MainActivity)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            badgeReceiver, IntentFilter("broadCastBadgeNumber")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            communitiesBadgeReceiver, IntentFilter("communitiesBadge")
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroying() {
        NewMessageNotificationHandler.unregisterCountListener()
        presenter.unsubscribe(this@MainActivity)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(badgeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(communitiesBadgeReceiver)
    }

    override fun onResume() {
        super.onResume()
        unreadMessagesCountReloadTrigger.onNext(Unit)
    }

    // Switches to the tab a notification points to and, for coaches, opens the conversation.
    private fun processNotification() {

        val request = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
            .read(intent, Request::class) as Request? ?: Request()

        request.tasksDay?.let { calendarDay ->
            navbarViews.keys.firstOrNull { navbarItem -> navbarItem.title == R.string.navbar_actions }?.let { tasksItem ->
                changeNavbarItem(tasksItem)
            }
            navbarViews.values.map { it.second }.filterIsInstance<TaskListFragment>().firstOrNull()?.let {
                if (it.view != null) findViewById<DatesView>(R.id.dates).changeDayTrigger.onNext(calendarDay)
                else it.initialDay = calendarDay
            }
        }

        request.conversationId?.let { conversationId ->
            navbarViews.keys.firstOrNull { navbarItem -> navbarItem.title == R.string.navbar_messages }?.let { messagesItem ->
                changeNavbarItem(messagesItem)
            }
            if (!NorbeViaApplication.instance.isClient) {
                startActivity(
                    NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                        .write(Intent(this@MainActivity, CoachMessageListActivity::class.java),
                            listOf(GetMessageListRequest.Coach(conversationId)))
                )
            }
        }
    }

    override fun setMessagesBadge(number: Int?) {
        val number = if (activeFragment is ClientMessageListFragment) null else number
        navbarViews.values.filter { it.second is ClientMessageListFragment || it.second is ConversationListFragment}.forEach {
            it.first.findViewById<View>(R.id.badge).visibility = if (number != null) View.VISIBLE else View.GONE
            number?.let { count -> it.first.findViewById<TextView>(R.id.badgeValue).text = count.toString() }
        }
    }

    override fun onNewCount(count: Int) {
        unreadMessagesCountReceivedTrigger.onNext(count)
    }

    override fun saveUserId(user: UserProfile) {
        this.userProfile = user
    }

    private fun getLoginData() = getObjectOperation(GetObjectRequest(LoginData::class))
            .blockingFirst().value


    override fun broadcastConverstationState(conversation: HashMap<String, Map<String, Any>>) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("broadcastConverstationState").apply {
                putExtra("conversation", conversation)
            }
        )
    }

    val userId: String get() = userProfile!!.id

    private fun loadBranding() = setTheme(get<GetBranding>()(Unit).blockingFirst() map BrandingMapper())

    override fun close() {
        startActivity<LoginActivity>()
        finishAffinity()
    }

    override fun displayNavbar(permission: PermissionList) {
        loadBranding()
        initNavbar(permission)
        unreadMessagesCountReloadTrigger.onNext(Unit) // the count asked for on resume came before the tabs
        processNotification()
    }

    private fun initNavbar(permission: PermissionList) {
        if (NorbeViaApplication.instance.isClient) {
            setupSideMenu(permission)
        }
        val amountOfItems = navbar.getItems(permission).size

        navbar.getItems(permission).forEach { item ->
            val view = layoutInflater.inflate(R.layout.item_navbar, binding.containerNavbar, false)
            view.findViewById<ImageView>(R.id.icon).setImageResource(item.disabledIcon)
            val title = view.findViewById<TextView>(R.id.title)
            title.setText(item.title)
            title.textSize = getPointsDimension(
                if (amountOfItems > 4) R.dimen.text_xsmall else R.dimen.text_small
            )
            view.setOnClickListener {
                changeNavbarItem(item)
            }
            navbarViews[item] = view to item.create()
            binding.containerNavbar.addView(view)
        }
        val transaction = supportFragmentManager.beginTransaction()
        navbarViews.values.map { it.second }.forEach { fragment ->
            transaction.add(R.id.containerFragment, fragment)
            transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()

        if (origin == PostOrigin.NOTIFICATION) {
            navbarViews.keys.firstOrNull { navbarItem -> navbarItem.title == R.string.navbar_communities }
                ?.let { communitiesItem ->
                    changeNavbarItem(communitiesItem)
                }
            return
        }
        changeNavbarItem(navbar.getItems(permission).first())
    }

    internal fun changeNavbarItem(activeItem: Navbar.Item) {
        navbarViews.forEach { (item, views) ->
            val view = views.first
            if (activeItem == item) {
                view.findViewById<ImageView>(R.id.icon).setImageResource(item.enabledIcon)
                view.findViewById<ImageView>(R.id.icon).setAttributeColor(R.attr.colorPrimary)
                view.findViewById<TextView>(R.id.title).setAttributeColor(R.attr.colorPrimary)
            } else {
                view.findViewById<ImageView>(R.id.icon).setImageResource(item.disabledIcon)
                view.findViewById<ImageView>(R.id.icon).setResourceColor(R.color.text_navbar)
                view.findViewById<TextView>(R.id.title).setResourceColor(R.color.text_navbar)
            }
        }
        val transaction = supportFragmentManager.beginTransaction()
        val newFragment = navbarViews.getValue(activeItem).second
        navbarViews.values.map { it.second }.filter { it != newFragment }.forEach { fragment -> transaction.hide(fragment) }
        transaction.show(newFragment)
        activeFragment = newFragment
        transaction.commitAllowingStateLoss()
    }

    override fun displaySideMenu(name: String, iconUrl: String) {
        binding.navView.findViewById<TextView>(R.id.companyName).text = name
    }

    private fun setupSideMenu(permission: PermissionList) {
        binding.toolbar.setNavigationIcon(getDrawable(R.drawable.ic_menu))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)

        val recycler = binding.menu.recycler
            recycler.adapter = adapter

        val otherHistory = permission.isEnabled(PermissionType.nutrition)
        val otherList = (if (permission.isCommunityEnabled()) listOf<SideMenuItem>(SideMenuItem(MenuId.PROGRESS, getString(R.string.navbar_progress),
                R.drawable.navbar_progress_enabled, !otherHistory))
        else emptyList<SideMenuItem>() ) +
                (if (otherHistory) listOf<SideMenuItem>(SideMenuItem(MenuId.NUTRITION, getString(R.string.nutrition),
                        R.drawable.icon_nutrition, true)) else emptyList())
        val bottomList = listOf(
                SideMenuItem(MenuId.PROFILE, getString(R.string.my_profile), R.drawable.icon_profile),
                SideMenuItem(MenuId.NOTIFICATION, getString(R.string.profile_notifications_title), R.drawable.ic_notification),
                SideMenuItem(MenuId.CONNECTED_APPS, getString(R.string.connected_apps), R.drawable.connected_apps_icon),
                SideMenuItem(MenuId.LOGOUTS, getString(R.string.profile_logout), R.drawable.ic_logout)
        )
        adapter.setItems(otherList + bottomList)

        binding.menu.appVersion.text = "${getString(R.string.profile_app_version)} 5.6"
    }

    override fun presentProfile() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity<ProfileActivity>()
    }

    override fun presentNotifications() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity<NotificationSettingsActivity>()
    }

    override fun presentProgress() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity(
            NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                .write(Intent(this, ProgressListActivity::class.java), listOf(userId))
        )
    }

    override fun presentNewPostsBadge(count: Int) {

        navbarViews.values.filter { it.second is CommunitiesListFragment }.forEach {
            it.first.findViewById<View>(R.id.badge).visibility = if (count > 0) View.VISIBLE else View.GONE
            it.first.findViewById<TextView>(R.id.badgeValue).text = count.toString()
        }

    }

    override fun presentNutrition(){
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity<NutritionActivity>()
    }

    private val badgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val badgeCount = intent.getSerializableExtra("badgeCount") as String
            setMessagesBadge(badgeCount.toInt())
        }
    }

    private val communitiesBadgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val badgeCount = intent.getSerializableExtra("badgeCount") as String
            presentNewPostsBadge(badgeCount.toInt())
        }
    }
    override fun presentConnectedApps() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        startActivity<ConnectAppActivity>()
    }

    override fun onOptionsItemSelected(itemSide: MenuItem): Boolean {
        return when (itemSide.itemId) {
            android.R.id.home -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                true
            }
            else -> super.onOptionsItemSelected(itemSide)
        }
    }

    override val activityLayout: Int get() = R.layout.activity_main

    data class Request(
        val conversationId: String? = null,
        val tasksDay: CalendarDay? = null
    )
}
