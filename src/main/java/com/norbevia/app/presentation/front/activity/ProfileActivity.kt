/*
 * Shows the user's profile screen and lets the user edit the avatar, notification switches, daily
 * notification time and timezone. ProfilePresenter pushes data in through displayProfile and
 * displayTimezones and calls the restart, dialog and close commands. Each user change flows back
 * out through the BehaviorSubject triggers the presenter reads. The presenter is attached at the
 * end of onCreated and detached in onDestroying. timezoneKeys is the list behind the timezone
 * spinner, shared by displayTimezones, which fills it, and displayTimezone, which looks selections
 * up in it.
 */
package com.norbevia.app.presentation.front.activity

import android.app.TimePickerDialog
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityProfileBinding
import com.norbevia.app.domain.presentation.account.ProfilePresenter
import com.norbevia.app.domain.presentation.account.ProfileView
import com.norbevia.app.domain.structure.model.Optional
import com.norbevia.app.domain.structure.model.TimezoneList
import com.norbevia.app.domain.structure.model.UserNotifications
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.dialog.RestartDialog
import com.norbevia.app.presentation.util.extension.locale
import com.norbevia.app.presentation.util.extension.underline
import com.norbevia.app.presentation.util.module.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

class ProfileActivity : BaseActivity<ActivityProfileBinding>(), ProfileView {

    override val activityLayout = R.layout.activity_profile

    private val presenter: ProfilePresenter by inject()

    /**
     * BehaviorSubject replays its latest value to each new subscriber, so the presenter sees the
     * current state even if it subscribes after a value was emitted.
     */
    override val restartClickTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()
    override val avatarSendTrigger: BehaviorSubject<String> = BehaviorSubject.create()
    override val timezoneSendTrigger: BehaviorSubject<TimeZone> = BehaviorSubject.create()
    override val timeNotificationsSendTrigger: BehaviorSubject<Optional<Pair<Int, Int>>> = BehaviorSubject.create()
    override val automaticTimezoneSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val emailNotificationsSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val pushNotificationsSendTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()
    override val communityNotificationsTrigger: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /**
     * Lazy, so binding is first read when the picker is opened or a result arrives, not at
     * construction; the gallery and camera paths both deliver a Base64 string into
     * avatarSendTrigger.
     */
    private val avatarPicker: ImagePicker by lazy {
        ImagePicker(
            activity = this,
            container = binding.container,
            onError = { showToast(it) },
            onGalleryBase64 = avatarSendTrigger::onNext,
            onPhotoBase64 = avatarSendTrigger::onNext
        )
    }

    override fun onCreated() {
        binding.includeProfile.ivAppVersion.text = getAppVersionName()

        binding.toolbarBack.setOnClickListener { onBackPressed() }

        binding.includeProfile.changePassword.underline()

        binding.includeProfile.changePassword.setOnClickListener {
            startActivity<ChangePasswordActivity>()
        }

        binding.includeProfile.pickAvatar.setOnClickListener {
            avatarPicker.open()
        }

        // Clients see the email row and the daily-time switch and get the push label; other users
        // have both rows hidden and the push switch relabelled for messages.
        if (NorbeViaApplication.instance.isClient) {
            listOf(binding.includeProfile.rowEmails, binding.includeProfile.rowTimeSwitch).forEach {
                it.visibility = View.VISIBLE
            }
            binding.includeProfile.labelPush.setText(R.string.profile_notifications_push)
        } else {
            listOf(binding.includeProfile.rowEmails, binding.includeProfile.rowTimeSwitch).forEach {
                it.visibility = View.GONE
            }
            binding.includeProfile.labelPush.setText(R.string.profile_notifications_messages)
        }

        // Attached only after every view above is configured.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    /**
     * Lazy for the same reason as the picker: binding is not read until the presenter first asks
     * for this stream.
     */
    override val logoutClickTrigger: Observable<Unit> by lazy {
        binding.includeProfile.logout.clicks()
    }

    /**
     * Every activity result goes to the avatar picker; nothing else here handles results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        avatarPicker.processResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        avatarPicker.processPermissionResult(requestCode, permissions, grantResults)
    }

    override fun displayProfile(profile: UserProfile, timezones: TimezoneList) {
        binding.toolbarTitle.text = profile.name
        binding.includeProfile.email.text = profile.email

        // The no-cache policies skip reading and writing both the memory and HTTP caches, so each
        // call fetches the avatar again.
        Picasso.get()
            .load(profile.avatar)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
            .into(binding.includeProfile.avatar)

        // Replace the previous listeners so restoring the state below sends no updates
        listOf(
            binding.includeProfile.switchPush,
            binding.includeProfile.switchEmails,
            binding.includeProfile.switchTime,
            binding.includeProfile.switchTimezone
        ).forEach { it.setOnCheckedChangeListener { _, _ -> } }

        // The switches are set while the no-op listeners are in place; the time switch is on
        // exactly when a notification time exists.
        binding.includeProfile.switchPush.isChecked = profile.notifications.allowPushes
        binding.includeProfile.switchEmails.isChecked = profile.notifications.allowEmails
        binding.includeProfile.switchTime.isChecked = profile.notifications.initialTime != null
        binding.includeProfile.switchTimezone.isChecked = profile.automaticTimezone
        // The current values are emitted explicitly because the no-op listeners swallowed the
        // switch changes above; the time value is emitted by displayTime instead.
        pushNotificationsSendTrigger.onNext(profile.notifications.allowPushes)
        emailNotificationsSendTrigger.onNext(profile.notifications.allowEmails)
        automaticTimezoneSendTrigger.onNext(profile.automaticTimezone)

        // This runs while the timezone switch listener is still a no-op, so if it unchecks that
        // switch, no false is emitted and the value sent above stands.
        displayTimezone(profile.timezone, timezones)
        // Non-clients always pass null, which hides the time row and emits an empty time.
        displayTime(
            profile.notifications.initialTime.takeIf { NorbeViaApplication.instance.isClient }
        )

        binding.includeProfile.switchPush.setOnCheckedChangeListener { _, value ->
            pushNotificationsSendTrigger.onNext(value)
        }

        binding.includeProfile.switchEmails.setOnCheckedChangeListener { _, value ->
            emailNotificationsSendTrigger.onNext(value)
        }

        // Turning the switch on starts from 08:00; turning it off passes null, which hides the row
        // and emits an empty Optional.
        binding.includeProfile.switchTime.setOnCheckedChangeListener { _, value ->
            displayTime(UserNotifications.Time(8, 0).takeIf { value })
        }

        // Turning the switch on resets the process default with setDefault(null), so getDefault
        // resolves the device zone again, and that zone is then emitted and selected. Turning it
        // off only emits false and keeps the current selection.
        binding.includeProfile.switchTimezone.setOnCheckedChangeListener { _, value ->
            if (value) {
                TimeZone.setDefault(null)
                displayTimezone(TimeZone.getDefault(), timezones)
            }
            automaticTimezoneSendTrigger.onNext(value)
        }
    }

    override fun displayTimezones(timezones: TimezoneList, profile: UserProfile) {
        // Entries are sorted by raw offset, with ties broken by label; for example, a +01:00 zone
        // comes before a +05:30 zone, and two +01:00 zones are ordered alphabetically by label.
        val values = timezones.items
            .map { getTimezoneName(it) to it.origin }
            .sortedWith(Comparator { o1, o2 ->
                when {
                    o1.second.rawOffset == o2.second.rawOffset -> o1.first.compareTo(o2.first)
                    else -> o1.second.rawOffset.compareTo(o2.second.rawOffset)
                }
            })

        // The list is refilled in place because the adapter below holds this same list instance.
        timezoneKeys.clear()
        timezoneKeys.addAll(values.map { it.first })

        binding.includeProfile.pickTimezone.apply {
            adapter = ArrayAdapter(
                this@ProfileActivity,
                R.layout.item_profile_timezone,
                timezoneKeys
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }

            // The listener is cleared while the profile's zone is selected and reinstalled
            // afterwards.
            onItemSelectedListener = null

            displayTimezone(profile.timezone, timezones)

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                                            id: Long) {
                    // values and timezoneKeys share one order, so the spinner position indexes
                    // straight into values.
                    displayTimezone(values[position].second, timezones)
                }
            }
        }
    }

    /**
     * Emits the selection first, then resolves it to a list item: by id if possible, otherwise by
     * the nearest raw offset. For example, +03:30 against +03:00 and +04:00 is 30 minutes from
     * each, and minBy keeps the first. An empty list makes minBy return null, and the !! then
     * throws.
     */
    private fun displayTimezone(selection: TimeZone, list: TimezoneList) {
        timezoneSendTrigger.onNext(selection)

        // Picking any zone other than the process default unchecks automatic timezone; while the
        // switch's real listener is installed, that also emits false.
        if (selection != TimeZone.getDefault()) {
            binding.includeProfile.switchTimezone.isChecked = false
        }

        // Without an id match, take the zone with the closest raw offset
        val match = list.items
            .firstOrNull { selection.id == it.id }
            ?: list.items
                .minBy { abs(selection.rawOffset - it.origin.rawOffset) }!!

        // The name is recomputed and looked up, so the result is -1 while timezoneKeys is still
        // empty, for example before displayTimezones has run.
        val position = timezoneKeys.indexOf(getTimezoneName(match))

        if (position >= 0) {
            binding.includeProfile.pickTimezone.setSelection(position)
        }
    }

    /**
     * A non-null time sets the label and installs a 24-hour picker, pre-filled with that time,
     * whose result comes back into this method. Null leaves the old label and listener in place
     * and only hides the row.
     */
    fun displayTime(time: UserNotifications.Time?) {
        time?.let {
            binding.includeProfile.pickTime.setOnClickListener {
                TimePickerDialog(
                    this@ProfileActivity,
                    { _, hours, minutes ->
                        displayTime(UserNotifications.Time(hours, minutes))
                    },
                    time.hours,
                    time.minutes,
                    true
                ).show()
            }

            binding.includeProfile.pickTime.text = getString(
                R.string.profile_notifications_timeformat, time.hours, time.minutes
            )
        }

        // Always emits: an Optional of (hours, minutes), or empty when time is null.
        timeNotificationsSendTrigger.onNext(time?.let { Optional(it.let { it.hours to it.minutes }) } ?: Optional.empty())

        binding.includeProfile.rowTimePicker.visibility = if (time == null) View.GONE else View.VISIBLE
    }

    /**
     * Only confirming the dialog emits restartClickTrigger.
     */
    override fun showRestartDialog() {
        RestartDialog(this) {
            restartClickTrigger.onNext(Unit)
        }.show()
    }

    /**
     * finishAffinity also finishes the activities below this one in the task with the same
     * affinity, so the splash screen starts without this history.
     */
    override fun restart() {
        startActivity<SplashScreenActivity>()
        finishAffinity()
    }

    override fun close() {
        startActivity<LoginActivity>()
        finishAffinity()
    }

    /**
     * ZZZZZ yields an ISO offset such as +05:30, and the zero offset "Z" is replaced with +00:00.
     * The current instant is formatted, so the label shows any daylight offset in effect now,
     * while sorting uses rawOffset.
     */
    private fun getTimezoneName(item: TimezoneList.Item): String {
        return SimpleDateFormat("ZZZZZ", locale)
            .apply { timeZone = item.origin }
            .format(Date())
            .takeIf { it != "Z" }
            .let {
                getString(R.string.profile_timezone_format, it ?: "+00:00", item.name)
            }
    }

    private fun getAppVersionName(): String {
        // The version text is a fixed literal, not read from the package info.
        return "${getString(R.string.profile_app_version)} 5.6"
    }

    /**
     * Labels behind the spinner adapter, in the same order as values in displayTimezones.
     */
    private val timezoneKeys = ArrayList<String>()
}
