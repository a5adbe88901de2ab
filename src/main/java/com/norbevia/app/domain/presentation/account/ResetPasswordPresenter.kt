/*
 * Turns each submit tap into a password reset: the newest email text is paired with the tap, then
 * trimmed and checked by both validators. The resulting request goes to the reset operation, and
 * the view shows success. The subscription is tied to the view through disposedBy.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.misc.validate
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.validator.EmailValidator
import com.norbevia.app.domain.logic.validator.NonBlankValidator
import com.norbevia.app.domain.structure.request.ResetPasswordRequest

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class ResetPasswordPresenter(
    private val resetPasswordOperation: Operation<ResetPasswordRequest, Unit>
) : Presenter<ResetPasswordView>() {

    override fun onSubscribed(view: ResetPasswordView) {

        // withLatestFrom drops any submit tap that arrives before emailTrigger has emitted,
        // because there is no email to pair it with yet.
        view.submitTrigger
            .withLatestFrom(view.emailTrigger, BiFunction<Unit, String, String> { _, t2 -> t2 })
            .flatMap { validate(it).handleWith(view) }
            .flatMap { resetPasswordOperation(it).runWith(view, true, true, true) }
            .subscribe { view.showSuccess() }
            .disposedBy(view)
    }

    private fun validate(email: String) = Observable.create<ResetPasswordRequest> {
        // If either validate call throws inside Observable.create, the exception reaches
        // subscribers as onError instead of onNext.
        val request = ResetPasswordRequest(
            email = email
                .trim()
                .validate(NonBlankValidator())
                .validate(EmailValidator())
        )

        it.onNext(request)
    }
}
