/*
 * Screen for connecting or disconnecting a Cronometer account through OAuth. Once subscribed in
 * onCreated, the presenter drives the screen by calling presentAppAgreement, presentConnected or
 * hideContents. agree() saves a random state value and opens the authorization page. The redirect
 * carries a code and state, which redirectCode checks against the saved value. The disconnect
 * button pushes a value into the disconnectApp subject that the view exposes.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAppAgreementBinding
import com.norbevia.app.domain.presentation.apps.AppAgreementPresenter
import com.norbevia.app.domain.presentation.apps.AppAgreementView
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.ConnectedAppItem
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import java.util.UUID

/**
 * Presentation - Front / Activity
 * AppAgreementActivity
 *
 */
class AppAgreementActivity : BaseActivity<ActivityAppAgreementBinding>(), AppAgreementView {

  override val activityLayout = R.layout.activity_app_agreement

  // MARK: - Properties

  override val disconnectApp = PublishSubject.create<AppType>()

  /**
   * On first access, reads a ConnectedAppItem from the launching intent, using a serializer
   * resolved from the application's Koin container.
   */
  override val app by lazy {
    NorbeViaApplication.instance
        .koin.inject<ParametersSerializer>().value.read(intent, ConnectedAppItem::class)
  }

  // Authorization code delivered by the OAuth redirect
  override val redirectCode by lazy {
    // Read once from the launching intent's data URI; null when that intent carries no URI, no
    // "code" parameter, or not the "state" that agree() sent with its request.
    val state = getPreferences(MODE_PRIVATE).getString("state", null)
    // getPreferences storage is private to this activity class, so within this code only agree()
    // writes the state compared here.
    intent.data?.takeIf { state != null && it.getQueryParameter("state") == state }?.getQueryParameter("code")
  }

  private val presenter: AppAgreementPresenter by inject()

  // MARK: - BaseActivity

  override fun onCreated() {
    binding.toolbarBack.setOnClickListener { onBackPressed() }

    // unsubscribe in onDestroying ends this registration.
    presenter.subscribe(this)

    binding.agree.setOnClickListener { agree() }
    binding.doNotAgree.setOnClickListener { doNotAgree() }
  }

  override fun onDestroying() {
    presenter.unsubscribe(this)
  }

  // MARK: - AppAgreementView

  override fun agree() {
    // Opens the authorization page in a Custom Tab; the redirect back carries the authorization
    // code as the "code" query parameter that redirectCode reads, and this request's new state.
    val state = UUID.randomUUID().toString()
    // Each call replaces the earlier state, so only a redirect from the latest request matches.
    // apply() updates the in-memory value at once, before the disk write finishes.
    getPreferences(MODE_PRIVATE).edit().putString("state", state).apply()
    val url = "https://www.cronometer.com/oauth/authorize?" +
        "response_type=code" +
        "&" +
        "client_id=${getString(R.string.cronometer_client_id)}" +
        "&" +
        "redirect_uri=norbevia://cronometer" +
        "&" +
        "state=$state"
    CustomTabsIntent.Builder()
        .build()
        .launchUrl(this, Uri.parse(url))
  }

  override fun doNotAgree() {
    finish()
  }

  override fun presentAppAgreement() {
    binding.title.text = getString(R.string.cronometer_title)
    binding.description.text = getString(R.string.cronometer_description)
    binding.icon.setImageResource(R.drawable.cronometer_logo)
    binding.agree.visibility = View.VISIBLE
    binding.disconnect.visibility = View.GONE
    binding.doNotAgree.visibility = View.VISIBLE
  }

  override fun presentConnected() {
    binding.title.text = getString(R.string.cronometer_connected_title)
    binding.description.text = getString(R.string.cronometer_connected_description)
    // INVISIBLE keeps the buttons' layout space, unlike the GONE used in presentAppAgreement and
    // hideContents.
    binding.agree.visibility = View.INVISIBLE
    binding.doNotAgree.visibility = View.INVISIBLE
    binding.disconnect.visibility = View.VISIBLE
    binding.icon.visibility = View.VISIBLE
    binding.icon.setImageResource(R.drawable.cronometer_logo)
    // Each call replaces the earlier listener. It always emits cronometer, whatever app holds.
    binding.disconnect.setOnClickListener {
      disconnectApp.onNext(AppType.cronometer)
    }
  }

  /**
   * Leaves the icon's visibility unchanged.
   */
  override fun hideContents() {
    binding.title.visibility = View.GONE
    binding.description.visibility = View.GONE
    binding.agree.visibility = View.GONE
    binding.disconnect.visibility = View.GONE
    binding.doNotAgree.visibility = View.GONE
  }

  /**
   * Only delegates and never calls setIntent, so the lazy properties keep reading the intent that
   * created the activity.
   */
  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
  }
}
