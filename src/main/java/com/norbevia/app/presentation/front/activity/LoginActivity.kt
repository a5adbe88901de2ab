/*
 * Login screen that gives a presenter streams of email text, password text and submit clicks, and
 * is driven back through setLoading, finishSuccessfully and the error handler. The presenter is
 * subscribed when the view is created and unsubscribed when it is being destroyed. Errors go
 * through a combined handler. An invalid account type opens the redirect warning screen. Bad
 * credentials or validation failures put the login error message on the form. The handler
 * inherited from the base activity is combined last.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityLoginBinding
import com.norbevia.app.domain.architecture.misc.Validator
import com.norbevia.app.domain.logic.handler.CombinedErrorHandler
import com.norbevia.app.domain.logic.handler.CustomErrorHandler
import com.norbevia.app.domain.presentation.account.LoginPresenter
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.handler.CustomFormErrorHandler
import com.norbevia.app.presentation.util.extension.setLoading
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.extension.underline
import com.norbevia.app.presentation.util.module.Form
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import org.jetbrains.anko.startActivity
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.getKoin

class LoginActivity : BaseActivity<ActivityLoginBinding>(), LoginView {

    private val presenter: LoginPresenter by inject()

    /**
     * Lazy, so the binding is read on first use, not at construction. The form ties the error view
     * to both inputs.
     */
    private val form by lazy {
        val error = binding.error
        val texts = arrayOf<EditText>(binding.inputEmail, binding.inputPassword)
        Form(error, *texts)
    }

    override val activityLayout: Int
        get() = R.layout.activity_login

    /**
     * Lazy, so the presenter gets the same stream instance each time it reads this trigger.
     */
    override val emailTrigger: Observable<String> by lazy {
        binding.inputEmail.textChangesString()
    }

    override val passwordTrigger: Observable<String> by lazy {
        binding.inputPassword.textChangesString()
    }

    override val submitTrigger: Observable<Unit> by lazy {
        binding.submit.clicks()
    }

    override val handler by lazy {
        CombinedErrorHandler(
            CustomErrorHandler(
                LoginView.InvalidAccountTypeError::class to {
                    // Wrong account type: show the redirect warning screen
                    val serializer = NorbeViaApplication.instance.getKoin().get<ParametersSerializer>()
                    // Puts the REDIRECT type into the intent that starts WarningActivity, using
                    // the serializer from the application's Koin container.
                    val intent = serializer.write(
                        Intent(this@LoginActivity, WarningActivity::class.java),
                        listOf(WarningActivity.Type.REDIRECT)
                    )
                    startActivity(intent)
                }
            ),
            CustomFormErrorHandler(
                form,
                LoginView.InvalidCredentialsError::class to R.string.login_error,
                Validator.Error::class to R.string.login_error
            ),
            super.handler
        )
    }

    override fun onCreated() {
        binding.resetPassword.underline()
        binding.resetPassword.setOnClickListener { startActivity<ResetPasswordActivity>() }
        // Subscribed after the reset link is set up, so the screen is ready before the presenter
        // acts on it.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setLoading(loading: Boolean) {
        binding.submit.setLoading(loading)
        // The indicator is shown only while loading and is removed from layout otherwise.
        binding.submitIndicator.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun finishSuccessfully() {
        startActivity<MainActivity>()
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish()
    }

}
