/*
 * Screen where the user types a new password twice and submits it, exposing the two text streams
 * and the submit clicks as triggers for the injected presenter. The presenter is subscribed in
 * onCreated and unsubscribed in onDestroying. It reports back through setLoading and
 * finishSuccessfully. Errors pass through a form handler combined with the base handler.
 */
package com.norbevia.app.presentation.front.activity

import android.widget.Toast
import androidx.core.view.isVisible
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityChangepasswordBinding
import com.norbevia.app.domain.architecture.misc.Validator
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.logic.validator.RepeatValidator
import com.norbevia.app.domain.presentation.account.ChangePasswordPresenter
import com.norbevia.app.domain.presentation.account.ChangePasswordView
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.logic.handler.CustomFormErrorHandler
import com.norbevia.app.presentation.util.extension.setLoading
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.module.Form
import com.jakewharton.rxbinding3.view.clicks
import org.koin.android.ext.android.inject

class ChangePasswordActivity : BaseActivity<ActivityChangepasswordBinding>(), ChangePasswordView {

  private val presenter: ChangePasswordPresenter by inject()

  /**
   * Lazy, so binding is not touched while the activity is being constructed.
   */
  private val form by lazy { Form(binding.error, binding.inputNewPassword, binding.inputConfirmPassword) }

  /**
   * Each trigger is lazy, so its stream is only created the first time it is read.
   */
  override val passwordTrigger by lazy { binding.inputNewPassword.textChangesString() }
  override val repeatPasswordTrigger by lazy { binding.inputConfirmPassword.textChangesString() }
  override val submitTrigger by lazy { binding.submit.clicks() }

  /**
   * A mismatch between the two fields, reuse of the old password and unmet requirements each map
   * to their own message, and super.handler is kept as the second handler.
   */
  override val handler by lazy {
    CombinedErrorHandler(
      CustomFormErrorHandler(form,
        RepeatValidator.Error::class to R.string.changepassword_error_matching,
        ChangePasswordView.SamePasswordError::class to R.string.changepassword_error_same,
        Validator.Error::class to R.string.changepassword_error_requirements),
      super.handler)
  }

  override val activityLayout = R.layout.activity_changepassword

  override fun onCreated() {
    binding.toolbarBack.setOnClickListener { onBackPressed() }
    presenter.subscribe(this)
  }

  override fun onDestroying() {
    presenter.unsubscribe(this)
  }

  /**
   * The indicator is visible exactly while loading is true.
   */
  override fun setLoading(loading: Boolean) {
    binding.submit.setLoading(loading)
    binding.submitIndicator.isVisible = loading
  }

  /**
   * Shows a short success toast, then closes the screen.
   */
  override fun finishSuccessfully() {
    Toast.makeText(this, R.string.changepassword_success, Toast.LENGTH_SHORT).show()
    finish()
  }
}
