package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.client.GetClient
import com.norbevia.app.data.operation.client.GetClientListCompliance
import com.norbevia.app.data.operation.client.GetClientListGrouped
import com.norbevia.app.data.operation.community.GetCommunities
import com.norbevia.app.data.operation.community.GetPermissions
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.message.AddMessage
import com.norbevia.app.data.operation.message.GetConversationList
import com.norbevia.app.data.operation.message.GetGifsListOperation
import com.norbevia.app.data.operation.message.GetMessageList
import com.norbevia.app.data.operation.message.GetUnreadMessagesCount
import com.norbevia.app.data.operation.message.UpdateConversation
import com.norbevia.app.data.operation.metric.AddMetric
import com.norbevia.app.data.operation.task.GetTaskList
import com.norbevia.app.data.operation.task.UpdateTask
import com.norbevia.app.data.operation.user.auth.ChangePassword
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.presentation.account.ChangePasswordPresenter
import com.norbevia.app.domain.presentation.account.ForgotPasswordPresenter
import com.norbevia.app.domain.presentation.account.LoginPresenter
import com.norbevia.app.domain.presentation.account.ProfilePresenter
import com.norbevia.app.domain.presentation.book.BookListPresenter
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.client.ClientActionsPresenter
import com.norbevia.app.domain.presentation.client.ClientCompliancePresenter
import com.norbevia.app.domain.presentation.client.ClientDisplayPresenter
import com.norbevia.app.domain.presentation.client.ClientGroupedPresenter
import com.norbevia.app.domain.presentation.client.ClientListPresenter
import com.norbevia.app.domain.presentation.client.ClientProgressPresenter
import com.norbevia.app.domain.presentation.form.FormListPresenter
import com.norbevia.app.domain.presentation.main.MainPresenter
import com.norbevia.app.domain.presentation.main.SplashScreenPresenter
import com.norbevia.app.domain.presentation.message.ConversationListPresenter
import com.norbevia.app.domain.presentation.message.GifListPresenter
import com.norbevia.app.domain.presentation.message.MessageListPresenter
import com.norbevia.app.domain.presentation.metric.AddMetricPresenter
import com.norbevia.app.domain.presentation.plan.PlanPresenter
import com.norbevia.app.presentation.logic.operation.SetNotificationsTopic
import org.koin.dsl.module.module

/**
 * Koin module for presenters and their helpers. Every entry is a factory, so each injection builds
 * a new instance and no presenter state is shared between screens.
 */
val domainModule = module {
    // Koin resolves dependencies only when a definition is first requested. A missing definition
    // therefore fails at that injection point, not when the module loads.
    factory { AttachmentOpener(get()) }

    // The explicit type arguments pin each constructor slot to one operation. Reordering them or
    // changing a type here fails at compile time instead of resolving to the wrong dependency.
    factory { MainPresenter(get<GetAndSaveProfile>(), get<GetAndSaveConfiguration>(), get<SetNotificationsTopic>(), get<GetUnreadMessagesCount>(), get<Logout>(), get<GetPermissions>(), get<GetCommunities>()) }
    factory { ClientListPresenter(get()) }
    factory { ClientGroupedPresenter(get<GetClientListGrouped>()) }
    factory { ClientDisplayPresenter(get<GetClient>()) }
    factory { ClientActionsPresenter(get<GetTaskList>(), get<UpdateTask>()) }
    factory { ClientCompliancePresenter(get<GetClientListCompliance>()) }
    factory { ClientProgressPresenter(get()) }
    factory { ProfilePresenter(get()) }
    // Untyped get() calls rely on Koin inferring each parameter type from the constructor. If two
    // parameters share a type, both receive the same definition, so add type arguments when that
    // matters.
    factory { PlanPresenter(get(), get(), get(), get(), get()) }
    factory { SplashScreenPresenter(get<GetLoggedStatus>()) }
    factory { LoginPresenter(get(), get(), get()) }
    factory { BookListPresenter(get(), get(), get()) }
    factory { ChangePasswordPresenter(get<ChangePassword>()) }
    factory { ForgotPasswordPresenter(get(), get()) }
    factory { FormListPresenter(get()) }
    factory { ConversationListPresenter(get<GetConversationList>(), get<UpdateConversation>()) }
    // AttachmentOpener comes from the factory in this module, so each MessageListPresenter gets
    // its own opener rather than a shared one.
    factory { MessageListPresenter(get<AttachmentOpener>(), get<GetMessageList>(), get<AddMessage>(), get<GetGifsListOperation>()) }
    factory { GifListPresenter(get(), get()) }
    factory { AddMetricPresenter(get<AddMetric>()) }
    // DatesPresenter takes no dependencies, but it stays a factory so every screen still gets a
    // fresh instance.
    factory { DatesPresenter() }

}
