/*
 * On each submit, takes the latest password and repeated password and checks them in turn: not
 * blank, at least 8 characters, a special character, and a matching repeat. It then hands the
 * resulting ChangePasswordRequest to the injected operation and finishes the view for each value
 * the operation emits.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.misc.validate
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.handleWith
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.logic.validator.LengthValidator
import com.norbevia.app.domain.logic.validator.NonBlankValidator
import com.norbevia.app.domain.logic.validator.RepeatValidator
import com.norbevia.app.domain.logic.validator.SpecialCharacterValidator
import com.norbevia.app.domain.structure.request.ChangePasswordRequest

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.withLatestFrom

class ChangePasswordPresenter(private val changePasswordOperation: Operation<ChangePasswordRequest, Unit>) : Presenter<ChangePasswordView>() {

    override fun onSubscribed(view: ChangePasswordView) {
        // Submits that come before both fields have emitted are dropped, because withLatestFrom
        // waits for a value from each other source; the second withLatestFrom yields a Pair that
        // is destructured below.
        view.submitTrigger
                .withLatestFrom(view.passwordTrigger, BiFunction { _, password: String -> password })
                .withLatestFrom(view.repeatPasswordTrigger)
                .flatMap { (password, repeatedPassword) -> validate(password, repeatedPassword).handleWith(view) }
                .flatMap { changePasswordOperation.invoke(it).runWith(view,
                        true,
                        true,
                        true) }
                .subscribe {
                    view.finishSuccessfully()
                }
                .disposedBy(view)
    }

    private fun validate(password: String, repeatedPassword: String): Observable<ChangePasswordRequest>
        = Observable.create<ChangePasswordRequest> {
            // Trimming comes first, so "  pass!word  " is judged as "pass!word" (9 characters) and
            // passes. A validator throw here is caught by Observable.create and sent as onError,
            // so no request is emitted.
            val validPassword = password.trim()
                    .validate(NonBlankValidator())
                    .validate(LengthValidator(8))
                    .validate(SpecialCharacterValidator())

            // Both sides are trimmed before comparing, so spaces at the ends alone never cause a
            // mismatch.
            val validRepeatedPassword = repeatedPassword.trim()
                    .validate(RepeatValidator(validPassword))

            it.onNext(ChangePasswordRequest(validPassword, validRepeatedPassword))
            it.onComplete()
        }

}
