/*
 * Supplies the email, password and submit streams that LoginPresenter reads, a finishSuccessfully
 * callback, and three nested exception types.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View

import io.reactivex.Observable

interface LoginView : View {

    val emailTrigger: Observable<String>

    val passwordTrigger: Observable<String>

    val submitTrigger: Observable<Unit>

    fun finishSuccessfully()

    class InvalidCredentialsError : RuntimeException()

    class AccountExpiredError : RuntimeException()

    class InvalidAccountTypeError : RuntimeException()

}
