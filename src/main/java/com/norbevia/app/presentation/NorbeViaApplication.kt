/*
 * Boots the process-wide application object. It records itself in a static holder, then
 * initialises error reporting and the big-image viewer. Next it starts the dependency container
 * with six modules and hands a receiver from that container to the push library. Push setup must
 * come after the container starts, because the receiver is resolved from it.
 */
package com.norbevia.app.presentation

import android.app.Application

import com.cloudfiveapp.push.CloudFivePush
import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.data.operation.user.profile.UserType
import com.norbevia.app.presentation.injection.apiDataModule
import com.norbevia.app.presentation.injection.baseDataModule
import com.norbevia.app.presentation.injection.dataModule
import com.norbevia.app.presentation.injection.domainModule
import com.norbevia.app.presentation.injection.presentationModule
import com.norbevia.app.presentation.injection.productModule
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.rollbar.android.Rollbar

import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.startKoin
import org.koin.core.KoinContext

class NorbeViaApplication : Application() {

    companion object {
        /**
         * Set at the start of onCreate, so reading it earlier throws, since it is lateinit.
         */
        lateinit var instance: NorbeViaApplication
            private set
    }

    /**
     * Assigned only after startKoin returns, so it is unset while the modules load.
     */
    lateinit var koin: KoinContext
        private set

    // This build is the client product
    val isClient: Boolean
        get() = "client" == "client"

    /**
     * Both sides of isClient are the same literal, so this always yields CLIENT.
     */
    val userType: UserType
        get() = if (isClient) UserType.CLIENT else UserType.COACH

    override fun onCreate() {
        super.onCreate()
        instance = this

        Rollbar.init(this)
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))

        startKoin(
                this,
                listOf(
                        domainModule,
                        baseDataModule,
                        apiDataModule,
                        dataModule,
                        presentationModule,
                        productModule
                )
        )

        koin = getKoin()
        CloudFivePush.configure(this, koin.get<PushMessageReceiver>())
    }
}
