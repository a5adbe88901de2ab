/*
 * On each submit, takes the latest email and password and trims them. The email must be non-blank
 * and address-shaped; the password only non-blank. The resulting LoginRequest goes to the injected
 * operation, and the view is finished for each value the operation emits.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.misc.validate
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.validator.EmailValidator
import com.norbevia.app.domain.logic.validator.NonBlankValidator
import com.norbevia.app.domain.structure.request.LoginRequest

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom

class LoginPresenter(private val loginOperation: Operation<LoginRequest, Unit>) : Presenter<LoginView>() {

    override fun onSubscribed(view: LoginView) {
        // Submits are ignored until both the email and password triggers have emitted at least
        // once.
        view.submitTrigger
                .withLatestFrom(view.emailTrigger, BiFunction { _, email: String -> email })
                .withLatestFrom(view.passwordTrigger)
                .flatMap { (email, password) -> validate(email, password).handleWith(view) }
                .flatMap { loginOperation.invoke(it).runWith(view,
                        true,
                        true,
                        true) }
                .subscribe { view.finishSuccessfully() }
                .disposedBy(view)
    }

    private fun validate(email: String, password: String): Observable<LoginRequest>
        = Observable.create<LoginRequest> {
            // A thrown validator Error is caught by Observable.create and delivered as onError, so
            // no LoginRequest is emitted.
            val validEmail = email.trim()
                    .validate(NonBlankValidator())
                    .validate(EmailValidator())

            val validPassword = password.trim()
                    .validate(NonBlankValidator())

            it.onNext(LoginRequest(validEmail, validPassword))
            it.onComplete()
        }

}
