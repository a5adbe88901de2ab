/*
 * Collects an email address and a submit tap, and hands both to the injected presenter as reactive
 * triggers. The presenter drives the screen back through setLoading and showSuccess. It is
 * attached in onCreated and detached in onDestroying. Errors pass through a combined handler that
 * checks form validation first.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityResetpasswordBinding
import com.norbevia.app.domain.architecture.misc.Validator
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.presentation.account.ResetPasswordPresenter
import com.norbevia.app.domain.presentation.account.ResetPasswordView
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.logic.handler.CustomFormErrorHandler
import com.norbevia.app.presentation.util.extension.setLoading
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.module.Form
import com.jakewharton.rxbinding3.view.clicks
import org.koin.android.ext.android.inject

class ResetPasswordActivity : BaseActivity<ActivityResetpasswordBinding>(), ResetPasswordView {

    override val activityLayout = R.layout.activity_resetpassword

    private val presenter by inject<ResetPasswordPresenter>()

    override fun onCreated() {

        binding.toolbarBack.setOnClickListener {
            finish()
        }

        // Subscribing comes after the toolbar listener is set, and the triggers are lazy, so the
        // binding is first read here or later.
        presenter.subscribe(this)

    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setLoading(loading: Boolean) {

        binding.submit.setLoading(loading)
        // The indicator is visible only while loading and is fully removed from layout otherwise.
        binding.submitIndicator.visibility = if (loading) View.VISIBLE else View.GONE

    }

    override fun showSuccess() {

        // On success the form is hidden for good, and the toolbar back button is the only way out.
        binding.containerForm.visibility = View.GONE
        binding.containerDone.visibility = View.VISIBLE

    }

    override val emailTrigger by lazy { binding.inputEmail.textChangesString() }

    override val submitTrigger by lazy { binding.submit.clicks() }

    private val form by lazy {
        binding.run {
            // The form pairs the error view with the email input, so validation messages appear
            // next to that field.
            Form(error, inputEmail)
        }
    }

    // Validation errors are shown on the form, everything else goes to the default handler.
    override val handler by lazy {
        // A Validator.Error becomes the invalid-email message on the form, and any other error
        // falls through to the base handler.
        CombinedErrorHandler(
            CustomFormErrorHandler(form, Validator.Error::class to R.string.resetpassword_invalid_email),
            super.handler
        )
    }

}
