/*
 * Contract for the reset screen: it supplies email and submit streams and receives a success
 * callback.
 */
package com.norbevia.app.domain.presentation.account

import com.norbevia.app.domain.architecture.mvp.View

import io.reactivex.Observable

interface ResetPasswordView : View {

    val emailTrigger: Observable<String>
    val submitTrigger: Observable<Unit>

    fun showSuccess()
}
