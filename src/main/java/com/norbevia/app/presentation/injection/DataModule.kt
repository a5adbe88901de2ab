/*
 * Registers the app's data-layer operations with Koin so the rest of the app can obtain them by
 * type. Three local-storage objects are kept as shared singletons built on the string store, while
 * every remote or composite operation is a factory that produces a fresh instance on each request.
 * Simple remote operations are built directly around the client resolved under HttpClients.MAIN.
 * The rest are handed to helper objects that receive the definition scope and the caller's
 * parameters. Nothing here runs until Koin loads the module and a dependency is first requested.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.album.AddPhoto
import com.norbevia.app.data.operation.album.DeletePhoto
import com.norbevia.app.data.operation.album.GetAlbum
import com.norbevia.app.data.operation.album.GetAlbumList
import com.norbevia.app.data.operation.app.DisconnectApp
import com.norbevia.app.data.operation.app.GetConnectedApps
import com.norbevia.app.data.operation.client.GetClient
import com.norbevia.app.data.operation.client.GetClientListCompliance
import com.norbevia.app.data.operation.client.GetClientListGrouped
import com.norbevia.app.data.operation.coach.GetCoachList
import com.norbevia.app.data.operation.community.AddCommunity
import com.norbevia.app.data.operation.community.AddLikeToPost
import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.data.operation.community.ConnectCronometer
import com.norbevia.app.data.operation.community.DeleteCommunity
import com.norbevia.app.data.operation.community.DeletePost
import com.norbevia.app.data.operation.community.GetCommunities
import com.norbevia.app.data.operation.community.GetCommunityPosts
import com.norbevia.app.data.operation.community.GetCommunityUsers
import com.norbevia.app.data.operation.community.GetMentionsAndReactions
import com.norbevia.app.data.operation.community.GetOrganizationsUsers
import com.norbevia.app.data.operation.community.GetPermissions
import com.norbevia.app.data.operation.community.GetPostComments
import com.norbevia.app.data.operation.community.ManageUserInCommunity
import com.norbevia.app.data.operation.community.RemoveLikeFromPost
import com.norbevia.app.data.operation.community.ReportPost
import com.norbevia.app.data.operation.community.UploadPhoto
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.data.operation.config.GetTimezoneList
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalRemoveObject
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.message.AddMessage
import com.norbevia.app.data.operation.message.AddMessageFromWorkout
import com.norbevia.app.data.operation.message.GetConversationList
import com.norbevia.app.data.operation.message.GetGifsListOperation
import com.norbevia.app.data.operation.message.GetMessageList
import com.norbevia.app.data.operation.message.GetUnreadMessagesCount
import com.norbevia.app.data.operation.message.UpdateConversation
import com.norbevia.app.data.operation.metric.AddMetric
import com.norbevia.app.data.operation.metric.DeleteMetric
import com.norbevia.app.data.operation.metric.GetMetric
import com.norbevia.app.data.operation.metric.GetMetricList
import com.norbevia.app.data.operation.notifications.UpdateNotificationSettings
import com.norbevia.app.data.operation.nutrition.GetMemberNutritionTarget
import com.norbevia.app.data.operation.nutrition.GetNutritionSummary
import com.norbevia.app.data.operation.resource.GetResource
import com.norbevia.app.data.operation.resource.GetResourceList
import com.norbevia.app.data.operation.resource.PutLessonFavorite
import com.norbevia.app.data.operation.streaks.GetStreaks
import com.norbevia.app.data.operation.streaks.ShareMemberStreak
import com.norbevia.app.data.operation.task.GetProgress
import com.norbevia.app.data.operation.task.GetProgressHistory
import com.norbevia.app.data.operation.task.GetTaskList
import com.norbevia.app.data.operation.task.UpdateTask
import com.norbevia.app.data.operation.user.auth.ChangePassword
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.data.operation.user.auth.RefreshLogin
import com.norbevia.app.data.operation.user.auth.ResetPassword
import com.norbevia.app.data.operation.user.profile.ChangeAvatar
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.data.operation.user.profile.UpdateProfile
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.data.operation.workout.GetPerformanceList
import com.norbevia.app.data.operation.workout.SavePerformance

import org.koin.dsl.module.module
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.presentation.logic.operation.LocalGetString
import com.norbevia.app.presentation.logic.operation.LocalSaveString

/**
 * Each entry is only a lambda that Koin runs when its type is requested, so the order of entries
 * does not affect resolution, and dependencies declared in other modules must be loaded alongside
 * this one.
 */
val dataModule = module {
    // The local object store is registered once, as the Any-typed variant; Koin matches on the erased
    // class, so a request for LocalGetObject<Configuration> and the like finds it.
    single { LocalGetObject<Any>(get(), get<LocalGetString>()) }
    // The getter reads through LocalGetString, while saving and removal both go through
    // LocalSaveString; the untyped first get() in the getter and saver is filled in from the
    // constructor's parameter type.
    single { LocalSaveObject<Any>(get(), get<LocalSaveString>()) }
    // Removal is wired only to the saving side of the string store, not to the reader.
    single { LocalRemoveObject<Any>(get<LocalSaveString>()) }
    // The configuration itself is read locally, while the timezone list comes from the backend.
    factory { GetConfiguration(get<LocalGetObject<Configuration>>()) }

    // In helper-built entries, this is the Koin definition scope, handed to the helper so it can
    // resolve its own dependencies, and it is the parameter list supplied by the caller at
    // injection. The helper is invoked with those parameters, and whatever it returns becomes the
    // instance registered for that type.
    factory { AddCommunityFactory(this)(it) }
    factory { AddLikeToPostFactory(this)(it) }
    // In direct entries, the operation is constructed around the client definition selected by
    // HttpClients.MAIN, and any parameters the caller passes are not used.
    factory { AddMessage(get(HttpClients.MAIN)) }
    factory { AddMessageFromWorkout(get(HttpClients.MAIN)) }
    factory { AddMetric(get(HttpClients.MAIN)) }
    factory { AddPhoto(get(HttpClients.MAIN)) }
    factory { AddPostFactory(this)(it) }
    // The helpers ending in Definition are called exactly like those ending in Factory, with the
    // scope first and then the parameters, so both kinds follow one calling convention.
    factory { ChangeAvatarDefinition(this)(it) }
    factory { ChangePasswordDefinition(this)(it) }
    factory { CompleteWorkout(get(HttpClients.MAIN)) }
    factory { ConnectCronometerFactory(this)(it) }
    factory { DeleteCommunityFactory(this)(it) }
    factory { DeleteMetric(get(HttpClients.MAIN)) }
    factory { DeletePhoto(get(HttpClients.MAIN)) }
    factory { DeletePostFactory(this)(it) }
    factory { DisconnectAppFactory(this)(it) }
    factory { GetAlbum(get(HttpClients.MAIN)) }
    factory { GetAlbumListDefinition(this)(it) }
    // Because this is a factory, the helper runs again on every request, and an injected
    // GetAndSaveConfiguration shares nothing with earlier ones except what its own dependencies
    // share.
    factory { GetAndSaveConfigurationFactory(this)(it) }
    factory { GetAndSaveProfileDefinition(this)(it) }
    factory { GetBrandingFactory(this)(it) }
    factory { GetClientFactory(this)(it) }
    factory { GetClientListComplianceFactory(this)(it) }
    factory { GetClientListGroupedFactory(this)(it) }
    factory { GetCoachListFactory(this)(it) }
    factory { GetCommunitiesFactory(this)(it) }
    factory { GetCommunityPostsFactory(this)(it) }
    factory { GetCommunityUsersFactory(this)(it) }
    factory { GetConnectedAppsFactory(this)(it) }
    // Entries are keyed by the type they produce rather than by position, so inserting a new
    // operation among the alphabetical list does not change what neighbouring entries resolve to.
    factory { GetConversationList(get(HttpClients.MAIN)) }
    factory { GetGifsListOperation(get(HttpClients.MAIN)) }
    factory { GetLocalProfileDefinition(this)(it) }
    factory { GetLoggedStatusDefinition(this)(it) }
    factory { GetMemberNutritionTargetFactory(this)(it) }
    factory { GetMentionsAndReactionsFactory(this)(it) }
    factory { GetMessageList(get(HttpClients.MAIN)) }
    factory { GetMetric(get(HttpClients.MAIN)) }
    factory { GetMetricList(get(HttpClients.MAIN)) }
    factory { GetNutritionSummaryFactory(this)(it) }
    factory { GetOrganizationsUsersFactory(this)(it) }
    factory { GetPerformanceList(get(HttpClients.MAIN)) }
    factory { GetPermissionsFactory(this)(it) }
    factory { GetPostCommentsFactory(this)(it) }
    factory { GetProfileDefinition(this)(it) }
    factory { GetProgress(get(HttpClients.MAIN)) }
    factory { GetProgressHistory(get(HttpClients.MAIN)) }
    factory { GetResource(get(HttpClients.MAIN)) }
    factory { GetResourceList(get(HttpClients.MAIN)) }
    // Like the other helper-built entries, the resulting type is whatever the helper's invocation
    // returns, so changing that return type changes which type callers must request.
    factory { GetStreaksDefinition(this)(it) }
    factory { GetTaskList(get(HttpClients.MAIN)) }
    factory { GetTimezoneList(get(HttpClients.MAIN)) }
    factory { GetUnreadMessagesCount(get(HttpClients.MAIN)) }
    factory { LoginDefinition(this)(it) }
    factory { LogoutDefinition(this)(it) }
    factory { ManageUserInCommunityFactory(this)(it) }
    factory { PutLessonFavorite(get(HttpClients.MAIN)) }
    factory { RefreshLoginDefinition(this)(it) }
    factory { RemoveLikeFromPostFactory(this)(it) }
    factory { ReportPostFactory(this)(it) }
    factory { ResetPasswordDefinition(this)(it) }
    factory { SavePerformance(get(HttpClients.MAIN)) }
    factory { ShareMemberStreakFactory(this)(it) }
    factory { UpdateConversation(get(HttpClients.MAIN)) }
    factory { UpdateNotificationSettingsFactory(this)(it) }
    factory { UpdateProfileDefinition(this)(it) }
    factory { UpdateTask(get(HttpClients.MAIN)) }
    // To add an operation, add one factory line here; registering a second definition for a type
    // already bound above would leave two definitions for the same type.
    factory { UploadPhotoFactory(this)(it) }
}
