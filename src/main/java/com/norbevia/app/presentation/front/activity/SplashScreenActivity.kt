/*
 * A splash screen that hands its lifecycle to a presenter, subscribing in onCreated and
 * unsubscribing in onDestroying. Navigation happens through the two view callbacks, startLogin and
 * startMain. Each builds an intent for its target activity and replaces the current task with it.
 * Each passes parameters through a ParametersSerializer fetched from the application's Koin
 * container and suppresses the transition animation.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.os.Bundle

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivitySplashscreenBinding
import com.norbevia.app.domain.architecture.misc.map
import com.norbevia.app.domain.presentation.main.SplashScreenPresenter
import com.norbevia.app.domain.presentation.main.SplashScreenView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.mapper.MainActivityRequestMapper

import org.koin.android.ext.android.inject

class SplashScreenActivity: BaseActivity<ActivitySplashscreenBinding>(), SplashScreenView {

    override val activityLayout = R.layout.activity_splashscreen

    private val presenter by inject<SplashScreenPresenter>()

    override fun onCreated() = presenter.subscribe(this)
    override fun onDestroying() = presenter.unsubscribe(this)

    override fun startLogin() {
        val serializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
        val loginIntent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair removes the splash from
        // the back stack so Back cannot return to it.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Login receives an empty parameter list.
        startActivity(serializer.write(loginIntent, emptyList()))
        // Zero for both animation resources turns off the enter and exit transitions.
        overridePendingTransition(0, 0)
    }

    override fun startMain() {
        // When the launching intent has no extras, an empty Bundle still goes through the mapper,
        // so a request is always written.
        val extras = intent?.extras ?: Bundle()
        val serializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The extras, converted by MainActivityRequestMapper, become the single parameter stored
        // in the main intent.
        startActivity(serializer.write(mainIntent, listOf(extras.map(MainActivityRequestMapper()))))
        overridePendingTransition(0, 0)
    }

}
