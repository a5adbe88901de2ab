/*
 * Supplies the password, repeated-password and submit streams that ChangePasswordPresenter
 * combines, a finishSuccessfully callback and a nested SamePasswordError type.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View

import io.reactivex.Observable

interface ChangePasswordView : View {

    val passwordTrigger: Observable<String>

    val repeatPasswordTrigger: Observable<String>

    val submitTrigger: Observable<Unit>

    fun finishSuccessfully()

    class SamePasswordError : RuntimeException()

}
