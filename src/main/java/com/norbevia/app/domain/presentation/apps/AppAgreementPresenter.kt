/*
 * Decides what the app agreement screen shows on subscribe: the connected state, a connect call
 * that uses the redirect code, or the agreement itself. It also starts a disconnect request for
 * each app the view emits.
 */
package com.norbevia.app.domain.presentation.apps

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.architecture.mvp.Presenter
import com.norbevia.app.domain.extension.runWith
import com.norbevia.app.domain.structure.request.ConnectCronometerRequest
import com.norbevia.app.domain.structure.request.DisconnectAppRequest

class AppAgreementPresenter(val connectCronometerOperation: Operation<ConnectCronometerRequest, Unit>,
                            val disconnectAppOperation: Operation<DisconnectAppRequest, Unit>)
    : Presenter<AppAgreementView>() {

    override fun onSubscribed(view: AppAgreementView) {
        // The connected check runs first, so a redirect code is ignored for an app already marked
        // connected. A null app falls through to the next checks.
        if (view.app?.connected == true) {
            view.presentConnected()
        } else if (view.redirectCode != null) {
            view.setLoading(true)
            view.redirectCode?.let {
                val disposable = connectCronometerOperation.invoke(ConnectCronometerRequest(it))
                        .runWith(view, true, true, true)
                        .subscribe({
                            view.setLoading(false)
                            view.presentConnected()
                        })

                disposable.disposedBy(view)
            }!!
        } else {
            view.presentAppAgreement()
        }

        // Each emitted AppType starts its own disconnect request inside map. The outer subscribe
        // is what makes the mapping run at all.
        view.disconnectApp
                .map {
                    disconnectAppOperation.invoke(DisconnectAppRequest(it.name))
                            .runWith(view, true, true, true)
                            .subscribe { view.presentAppAgreement() }
                            .disposedBy(view)
                }
                .subscribe()
                .disposedBy(view)
    }
}
