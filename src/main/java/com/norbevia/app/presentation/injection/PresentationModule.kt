/*
 * Registers the presentation layer's dependencies in a Koin module so that callers can obtain them
 * with get() or inject(). Every binding is a factory, which builds a new instance on each request,
 * except the update warning configuration, which is a single shared instance stored under a name.
 * Each get() inside a binding resolves the constructor argument by its expected type from the same
 * graph.
 */
package com.norbevia.app.presentation.injection

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.domain.architecture.misc.Logger
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.activity.warning.WarningConfiguration
import com.norbevia.app.presentation.front.activity.warning.UpdateWarningConfiguration
import com.norbevia.app.presentation.injection.injected.AndroidFileOpener
import com.norbevia.app.presentation.injection.injected.AndroidLogger
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.notification.CloudFivePushMessageReceiver
import com.norbevia.app.presentation.logic.notification.NotificationHandlerRegistry
import com.norbevia.app.presentation.logic.notification.PendingIntentHandler
import com.norbevia.app.presentation.logic.notification.resolver.CommunityNotificationResolver
import com.norbevia.app.presentation.logic.operation.GetNotificationsTopic
import com.norbevia.app.presentation.logic.operation.LocalGetString
import com.norbevia.app.presentation.logic.operation.LocalSaveString
import com.norbevia.app.presentation.logic.operation.RemoveNotificationsTopic
import com.norbevia.app.presentation.logic.operation.SetNotificationsTopic
import com.norbevia.app.presentation.logic.operation.ShareContent
import org.koin.dsl.module.module

val presentationModule = module {
    // The get() must resolve to a Context, so a Context has to be available in the graph before
    // preferences are requested.
    factory<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(get()) }
    factory<GetNotificationsTopic> { GetNotificationsTopic() }
    factory<LocalGetString> { LocalGetString(get()) }
    factory<LocalSaveString> { LocalSaveString(get()) }
    // Because GetNotificationsTopic is a factory, this and the next binding each receive their own
    // new instance.
    factory<RemoveNotificationsTopic> { RemoveNotificationsTopic(get(), get<GetNotificationsTopic>()) }
    factory<SetNotificationsTopic> { SetNotificationsTopic(get(), get<GetNotificationsTopic>()) }

    factory<ParametersSerializer> { ParametersSerializer(get()) }
    factory<Logger> { AndroidLogger() }
    factory<FileOpener> { AndroidFileOpener(get()) }

    // As a factory, each injection point gets a separate registry, so anything registered on one
    // instance is not visible through another.
    factory<NotificationHandlerRegistry> { NotificationHandlerRegistry() }
    factory<CommunityNotificationResolver> { CommunityNotificationResolver(get()) }
    factory<PendingIntentHandler> { PendingIntentHandler(get(), get()) }
    factory<PushMessageReceiver> { CloudFivePushMessageReceiver(get(), get(), get(), get()) }
    // The cast binds it under the WarningConfiguration type, so lookups must ask for that type
    // together with the UPDATE name.
    single(WarningActivity.Type.UPDATE.name) { UpdateWarningConfiguration(get()) as WarningConfiguration }

    factory<ShareContent> { ShareContent(get()) }
}
