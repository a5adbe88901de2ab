/*
 * Registers the app's presenters and a few helpers with Koin as factory definitions, so each
 * request builds a new instance and no instance is shared between screens. Entries take one of
 * three forms. Some call a constructor with dependencies looked up by type. Some build a factory
 * or provider class with the receiver in scope and then invoke it with the caller's parameters.
 * The rest pass those parameters to a top-level definition function. Dependencies are looked up
 * only when a presenter is requested, so the order of entries has no effect, and a missing
 * definition surfaces only at that request.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.presentation.account.ChangePasswordPresenter
import com.norbevia.app.domain.presentation.account.LoginPresenter
import com.norbevia.app.domain.presentation.account.ProfilePresenter
import com.norbevia.app.domain.presentation.account.ResetPasswordPresenter
import com.norbevia.app.domain.presentation.album.AlbumListPresenter
import com.norbevia.app.domain.presentation.album.AlbumPresenter
import com.norbevia.app.domain.presentation.album.PhotoBrowsePresenter
import com.norbevia.app.domain.presentation.apps.AppAgreementPresenter
import com.norbevia.app.domain.presentation.apps.ConnectedAppsPresenter
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.client.ClientActionsPresenter
import com.norbevia.app.domain.presentation.client.ClientCompliancePresenter
import com.norbevia.app.domain.presentation.client.ClientDisplayPresenter
import com.norbevia.app.domain.presentation.client.ClientGroupedPresenter
import com.norbevia.app.domain.presentation.communities.AddCommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.AddPostPresenter
import com.norbevia.app.domain.presentation.communities.CommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.CommunityCommentsPresenter
import com.norbevia.app.domain.presentation.communities.CommunityPresenter
import com.norbevia.app.domain.presentation.communities.ManageCommunityClientsPresenter
import com.norbevia.app.domain.presentation.communities.MentionsAndReactionsPresenter
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import com.norbevia.app.domain.presentation.communities.PostDetailsPresenter
import com.norbevia.app.domain.presentation.communities.PostsPresenter
import com.norbevia.app.domain.presentation.communities.ReportPostPresenter
import com.norbevia.app.domain.presentation.component.GifListPresenter
import com.norbevia.app.domain.presentation.component.ImageViewerPresenter
import com.norbevia.app.domain.presentation.main.MainPresenter
import com.norbevia.app.domain.presentation.main.SplashScreenPresenter
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.presentation.message.ConversationListPresenter
import com.norbevia.app.domain.presentation.message.MessageListPresenter
import com.norbevia.app.domain.presentation.metric.AddMetricPresenter
import com.norbevia.app.domain.presentation.metric.MetricListPresenter
import com.norbevia.app.domain.presentation.metric.MetricPresenter
import com.norbevia.app.domain.presentation.notifications.NotificationSettingsPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionPresenter
import com.norbevia.app.domain.presentation.resource.ResourceDisplayPresenter
import com.norbevia.app.domain.presentation.resource.ResourceListPresenter
import com.norbevia.app.domain.presentation.streaks.FetchAndPersistStreaksImage
import com.norbevia.app.domain.presentation.task.ProgressHistoryPresenter
import com.norbevia.app.domain.presentation.task.ProgressPresenter
import com.norbevia.app.domain.presentation.task.TaskListPresenter
import com.norbevia.app.domain.presentation.task.TaskReminderPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseDetailPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseGroupPresenter
import com.norbevia.app.domain.presentation.workout.WorkoutCompletePresenter
import com.norbevia.app.domain.presentation.workout.WorkoutPresenter
import com.norbevia.app.presentation.util.LocalSaveImage
import org.koin.dsl.module.module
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
import com.norbevia.app.presentation.logic.operation.SetNotificationsTopic

/**
 * Every entry uses factory rather than single, so a screen that asks twice gets two separate
 * objects, and any state a presenter keeps lasts only as long as the object holding it.
 */
val domainModule = module {
    // The class is given the receiver in scope so it can look up its own dependencies. The object
    // it yields is then called with it, the parameters the caller supplied when asking for the
    // presenter. The same two-step form recurs throughout the module.
    factory { AddCommunitiesPresenterFactory(this)(it) }
    factory { AddMetricPresenter(get<AddMetric>()) }
    factory { AddPostPresenterFactory(this)(it) }
    // Top-level definition functions receive only the caller's parameters and build the presenter
    // themselves.
    factory { albumListPresenterDefinition(it) }
    factory { albumPresenterDefinition(it) }
    factory { appAgreementPresenterDefinition(it) }
    // The argument's type is inferred from AttachmentOpener's constructor parameter, so get()
    // resolves whatever type that parameter declares.
    factory { AttachmentOpener(get()) }
    factory { calendarPresenterDefinition(it) }
    factory { ChangePasswordPresenter(get<ChangePassword>()) }
    // Both operations are resolved by type each time this presenter is built. Their own lifetimes
    // are set by their definitions, not by this entry.
    factory { ClientActionsPresenter(get<GetTaskList>(), get<UpdateTask>()) }
    factory { ClientCompliancePresenter(get<GetClientListCompliance>()) }
    factory { ClientDisplayPresenter(get<GetClient>()) }
    factory { ClientGroupedPresenter(get<GetClientListGrouped>()) }
    factory { CommunitiesPresenterFactory(this)(it) }
    factory { CommunityCommentsPresenterFactory(this)(it) }
    factory { CommunityPresenterFactory(this)(it) }
    factory { connectedAppsPresenterDefinition(it) }
    factory { ConversationListPresenter(get<GetConversationList>(), get<UpdateConversation>()) }
    // Built with no dependencies, and any parameters passed in are ignored.
    factory { DatesPresenter() }
    factory { ExerciseDetailPresenterProvider(this)(it) }
    factory { ExerciseGroupPresenterProvider(this)(it) }
    factory { FetchAndPersistStreaksImageFactory(this)(it) }
    factory { GifListPresenterFactory(this)(it) }
    factory { imageViewerPresenterDefinition(it) }
    // Not every entry is a presenter. This entry and the streaks image entry above build helpers
    // through the same receiver-then-parameters form.
    factory { LocalSaveImageFactory(this)(it) }
    factory { LoginPresenterProvider(this)(it) }
    // Seven operations are looked up, one per constructor argument, in the order written. If any
    // of them has no definition, the whole request for MainPresenter fails.
    factory { MainPresenter(get<GetAndSaveProfile>(), get<GetAndSaveConfiguration>(), get<SetNotificationsTopic>(), get<GetUnreadMessagesCount>(), get<Logout>(), get<GetPermissions>(), get<GetCommunities>()) }
    factory { ManageCommunityClientsPresenterFactory(this)(it) }
    factory { MentionsAndReactionsPresenterFactory(this)(it) }
    // Unlike the other factory classes, this is called with the parameters alone, without the
    // receiver, and its result is registered directly with no second call.
    factory { MentionsHandlerFactory(it) }
    // AttachmentOpener is itself a factory entry in this module, so each MessageListPresenter gets
    // its own new opener rather than one shared with other screens.
    factory { MessageListPresenter(get<AttachmentOpener>(), get<GetMessageList>(), get<AddMessage>(), get<GetGifsListOperation>()) }
    factory { MetricListPresenterProvider(this)(it) }
    factory { MetricPresenterProvider(this)(it) }
    factory { NotificationSettingsPresenterFactory(this)(it) }
    factory { NutritionFoodLogPresenterFactory(this)(it) }
    factory { NutritionPresenterFactory(this)(it) }
    factory { photoBrowsePresenterDefinition(it) }
    factory { PostCommentPresenterFactory(this)(it) }
    factory { PostDetailsPresenterFactory(this)(it) }
    factory { PostsPresenterFactory(this)(it) }
    factory { ProfilePresenterFactory(this)(it) }
    factory { ProgressHistoryPresenterProvider(this)(it) }
    factory { ProgressPresenterProvider(this)(it) }
    factory { ReportPostPresenterFactory(this)(it) }
    factory { ResetPasswordPresenterFactory(this)(it) }
    factory { ResourceDisplayPresenterProvider(this)(it) }
    factory { ResourceListPresenterProvider(this)(it) }
    factory { SplashScreenPresenter(get<GetLoggedStatus>()) }
    factory { TaskListPresenterProvider(this)(it) }
    factory { TaskReminderPresenterProvider(this)(it) }
    factory { WorkoutCompletePresenterFactory(this)(it) }
    // Like the mentions entry, this is called with the parameters alone, and its result is
    // registered directly.
    factory { WorkoutPresenterProvider(it) }
}
