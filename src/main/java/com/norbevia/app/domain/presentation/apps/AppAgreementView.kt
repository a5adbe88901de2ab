package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.structure.model.AppType
import com.norbevia.app.domain.structure.model.ConnectedAppItem

import io.reactivex.Observable

/*

    If view.app is connected -> presentConnected
    Else if view.redirectCode == null -> presentAppAgreement
    Else if view.redirectCode != null -> invoke connect operation;
        success -> view.presentConnected

    If view.disconnectApp -> invoke disconnect operation;
        success -> view.presentAppAgreement

 */
interface AppAgreementView : View {
    fun hideContents()
    fun presentAppAgreement()
    fun presentConnected()

    fun agree()
    fun doNotAgree()

    /**
     * A null value means the app is treated as not connected.
     */
    val app: ConnectedAppItem?
    val redirectCode: String?
    val disconnectApp: Observable<AppType>
}
