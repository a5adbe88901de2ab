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
import com.norbevia.app.data.operation.config.GetBranding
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
import com.norbevia.app.data.operation.user.auth.Login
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

/**
 * Koin module that builds every data-layer operation. Every entry is a factory, so each lookup
 * returns a new instance that holds the token and arguments of that one call. Nothing is shared
 * between calls.
 */
val dataModule = module {
    // Parameters are read by position. The values passed to parametersOf at the call site must
    // follow exactly the order of params[0], params[1], and so on. A missing position fails when
    // the object is resolved, and a value of the wrong type fails as a cast error at that point,
    // not at compile time.
    factory { params ->
        AddPhoto(
            albumService = get(),
            token = params[0],
            memberId = params[1],
            albumId = params[2],
            file = params[3],
            fileName = params[4]
        )
    }
    factory { params ->
        DeletePhoto(
            albumService = get(),
            token = params[0],
            memberId = params[1],
            photoId = params[2],
            albumId = params[3]
        )
    }
    factory { params ->
        GetAlbum(
            albumService = get(),
            token = params[0],
            memberId = params[1],
            albumId = params[2]
        )
    }
    // The token is always params[0] in the entries that take one, so call sites can pass it first
    // without exception.
    factory { params ->
        GetAlbumList(albumService = get(), token = params[0], memberId = params[1])
    }
    factory { params ->
        GetClient(memberService = get(), token = params[0], memberId = params[1])
    }
    // These three must be passed in this order: days, then category, then timezone. Swapping two
    // values of the same type would not raise an error, and would only send wrong data.
    factory { params ->
        GetClientListCompliance(
            memberService = get(),
            token = params[0],
            days = params[1],
            category = params[2],
            timezone = params[3]
        )
    }
    factory { params ->
        GetClientListGrouped(memberService = get(), token = params[0])
    }
    // Takes no parameters, so it is resolved with a plain get. All four collaborators come from
    // the container.
    factory {
        GetAndSaveConfiguration(
            configurationService = get(),
            localConfigurationService = get(),
            localResourceService = get(),
            localSharedPrefs = get()
        )
    }
    factory { params ->
        GetBranding(configurationService = get(), locale = params[0])
    }
    factory { params ->
        GetConfiguration(configurationService = get(), locale = params[0])
    }
    // Like GetAndSaveConfiguration, this is built from injected services only, with no call
    // arguments.
    factory {
        GetTimezoneList(configurationService = get())
    }
    // Registered with the type argument Any, so the value it yields is untyped. The caller must
    // cast it to the type it saved under the same id.
    factory { params ->
        LocalGetObject<Any>(localImpl = get(), id = params[0])
    }
    factory { params ->
        LocalRemoveObject(localImpl = get(), id = params[0])
    }
    // The id at position 0 is the key that LocalGetObject and LocalRemoveObject use to find the
    // same entry again.
    factory { params ->
        LocalSaveObject(localImpl = get(), id = params[0], data = params[1])
    }
    // Takes five positional values after the token. receiversIds and conversationId are separate
    // arguments, so the call site must keep them in this order.
    factory { params ->
        AddMessage(
            messageService = get(),
            token = params[0],
            message = params[1],
            receiversIds = params[2],
            conversationId = params[3],
            localMediaPath = params[4]
        )
    }
    factory { params ->
        GetConversationList(
            messageService = get(),
            token = params[0],
            page = params[1]
        )
    }
    // The order here differs from GetConversationList: the conversation id and dateTime come
    // before page, so page is params[3], not params[1].
    factory { params ->
        GetMessageList(
            messageService = get(),
            token = params[0],
            conversationId = params[1],
            dateTime = params[2],
            page = params[3]
        )
    }
    factory { params ->
        GetUnreadMessagesCount(
            messageService = get(),
            token = params[0],
            currentVersion = params[1]
        )
    }
    factory { params ->
        UpdateConversation(
            messageService = get(),
            token = params[0],
            conversationId = params[1],
            isRead = params[2]
        )
    }
    factory { params ->
        GetGifsListOperation(messageService = get(), query = params[0], locale = params[1])
    }
    // This is the only message operation here that takes no token. Its single argument is the
    // workout session id.
    factory { params ->
        AddMessageFromWorkout(workoutAppService = get(), workoutSessionId = params[0])
    }
    factory { params ->
        AddMetric(
            metricService = get(),
            token = params[0],
            memberId = params[1],
            input = params[2]
        )
    }
    factory { params ->
        DeleteMetric(
            metricService = get(),
            token = params[0],
            memberId = params[1],
            metricId = params[2]
        )
    }
    factory { params ->
        GetMetric(
            metricService = get(),
            token = params[0],
            memberId = params[1],
            metricId = params[2],
            timezone = params[3]
        )
    }
    // This entry takes five parameters. coachconnectWebVersion is last, after timezone.
    factory { params ->
        GetMetricList(
            metricService = get(),
            token = params[0],
            memberId = params[1],
            page = params[2],
            timezone = params[3],
            coachconnectWebVersion = params[4]
        )
    }
    factory { params ->
        GetResource(resourceService = get(), token = params[0], resourceId = params[1])
    }
    factory { params ->
        GetResourceList(resourceService = get(), token = params[0])
    }
    factory { params ->
        PutLessonFavorite(
            resourceService = get(),
            token = params[0],
            lessonFavoriteId = params[1],
            isFavorite = params[2]
        )
    }
    factory { params ->
        GetProgress(taskService = get(), token = params[0])
    }
    // isForce comes right after the token and before dateTime, unlike the other paged lists, where
    // page or dateTime follows the ids.
    factory { params ->
        GetProgressHistory(
            taskService = get(),
            token = params[0],
            isForce = params[1],
            dateTime = params[2],
            timezone = params[3],
            page = params[4]
        )
    }
    // Takes no call arguments. It depends on both goal and habit services, plus the local habit
    // store.
    factory {
        GetTaskList(
            goalService = get(),
            habitService = get(),
            localHabitService = get(),
            configurationService = get()
        )
    }
    // The constructor takes the habit service before the goal service, the reverse of GetTaskList.
    // Named arguments keep this from mattering.
    factory { params ->
        UpdateTask(
            habitService = get(),
            goalService = get(),
            token = params[0],
            metadata = params[1],
            force = params[2]
        )
    }
    // For this list the timezone is the last position, after page. In GetMetricList the timezone
    // comes before the version argument instead.
    factory { params ->
        GetPerformanceList(
            workoutService = get(),
            token = params[0],
            memberId = params[1],
            dateTime = params[2],
            page = params[3],
            timezone = params[4]
        )
    }
    factory { params ->
        CompleteWorkout(
            performanceService = get(),
            token = params[0],
            currentLoggedMemberId = params[1],
            performanceId = params[2]
        )
    }
    factory { params ->
        SavePerformance(
            performanceService = get(),
            token = params[0],
            currentLoggedMemberId = params[1],
            performance = params[2],
            enableUploadAlert = params[3]
        )
    }
    // loginBruteForceKey sits between the token and the password, the same as in Login. Both
    // operations get the brute-force service from the container.
    factory { params ->
        ChangePassword(
            loginBruteForceService = get(),
            loginService = get(),
            token = params[0],
            loginBruteForceKey = params[1],
            password = params[2]
        )
    }
    factory { params ->
        GetLoggedStatus(loginService = get(), token = params[0])
    }
    // The order is token, brute-force key, email, then password. Both email and password are text,
    // so swapping them would not be detected.
    factory { params ->
        Login(
            loginService = get(),
            token = params[0],
            loginBruteForceKey = params[1],
            email = params[2],
            password = params[3]
        )
    }
    // services is not read by index like the other arguments. It is resolved through getAs, so it
    // does not take up a fixed position after the token.
    factory { params ->
        Logout(
            token = params[0],
            loginService = get(),
            accountPrivacyUtils = get(),
            services = params.getAs()
        )
    }
    // Takes no call arguments. Whatever RefreshLogin needs beyond the login service is not
    // supplied here.
    factory {
        RefreshLogin(loginService = get())
    }
    // The only argument is the email. No token is passed, as the user may not be signed in.
    factory { params ->
        ResetPassword(loginBruteForceService = get(), loginService = get(), email = params[0])
    }
    // The file and fileName come after position and avatar. The upload operations here (AddPhoto,
    // ShareMemberStreak, ChangeAvatar) all put file and fileName as their last two arguments.
    factory { params ->
        ChangeAvatar(
            memberService = get(),
            token = params[0],
            position = params[1],
            avatar = params[2],
            file = params[3],
            fileName = params[4]
        )
    }
    // This entry combines three injected services. The call site supplies only the token and the
    // member id.
    factory { params ->
        GetAndSaveProfile(
            memberService = get(),
            userService = get(),
            timezoneService = get(),
            token = params[0],
            memberId = params[1]
        )
    }
    factory { params ->
        GetProfile(memberService = get(), token = params[0], memberId = params[1])
    }
    factory { params ->
        UpdateProfile(
            memberService = get(),
            token = params[0],
            memberId = params[1],
            metadata = params[2],
            membersMetadata = params[3],
            metrics = params[4]
        )
    }
    // This entry uses no service at all. It is built only from the two passed values, name first,
    // then email.
    factory { params ->
        GetLocalProfile(localName = params[0], localEmail = params[1])
    }
    factory { params ->
        GetStreaks(streakService = get(), token = params[0], memberId = params[1])
    }
    factory { params ->
        ShareMemberStreak(
            streakService = get(),
            token = params[0],
            streakId = params[1],
            metadata = params[2],
            file = params[3],
            fileName = params[4]
        )
    }
    // This is one of the longest parameter lists, with nine values after nothing but the token.
    // coverImage and coverImagePath are adjacent, so their order must match the constructor.
    factory { params ->
        AddCommunity(
            communityService = get(),
            token = params[0],
            title = params[1],
            description = params[2],
            intro = params[3],
            coverType = params[4],
            coverColor = params[5],
            coverImage = params[6],
            coverImagePath = params[7],
            isPrivate = params[8]
        )
    }
    factory { params ->
        GetCommunities(
            communityService = get(),
            token = params[0],
            isPublic = params[1],
            page = params[2]
        )
    }
    factory { params ->
        DeleteCommunity(
            communityService = get(),
            token = params[0],
            communityId = params[1]
        )
    }
    factory { params ->
        GetCommunityPosts(
            communityService = get(),
            token = params[0],
            communityId = params[1],
            timezone = params[2],
            page = params[3]
        )
    }
    factory { params ->
        GetCommunityUsers(
            communityService = get(),
            token = params[0],
            communityId = params[1], page = params[2])
    }
    factory { params ->
        GetOrganizationsUsers(
            communityService = get(),
            token = params[0],
            communityId = params[1], exclude = params[2])
    }
    factory { params ->
        ManageUserInCommunity(
            communityService = get(),
            token = params[0],
            communityId = params[1],
            users = params[2],
            manageType = params[3])
    }
    factory { params ->
        AddPost(
            communityService = get(),
            token = params[0],
            communityId = params[1],
            type = params[2],
            content = params[3],
            workoutId = params[4],
            workoutType = params[5]
        )
    }
    factory { params ->
        AddLikeToPost(communityService = get(), token = params[0], postId = params[1])
    }
    factory { params ->
        RemoveLikeFromPost(communityService = get(), token = params[0], postId = params[1])
    }
    factory { params ->
        GetPostComments(
            communityService = get(),
            token = params[0],
            postId = params[1],
            page = params[2],
            timezone = params[3]
        )
    }
    factory { params ->
        DeletePost(communityService = get(), token = params[0], postId = params[1])
    }
    // This takes ten positional values. The communityId, postId, commentId and attachmentId ids
    // come first, then media naming and type, then the image and its fileName. Call sites must
    // pass a value, even if null, for every slot up to fileName.
    factory { params ->
        UploadPhoto(
            communityService = get(),
            token = params[0],
            communityId = params[1],
            postId = params[2],
            commentId = params[3],
            attachmentId = params[4],
            medianame = params[5],
            mediatype = params[6],
            mimetype = params[7],
            image = params[8],
            fileName = params[9]
        )
    }
    factory { params ->
        ReportPost(communityService = get(), token = params[0], postId = params[1])
    }
    factory { params ->
        GetPermissions(communityService = get(), token = params[0], communityId = params[1])
    }
    factory { params ->
        GetCoachList(userService = get(), token = params[0], memberId = params[1])
    }
    factory { params ->
        GetMentionsAndReactions(notificationService = get(), token = params[0], timezone = params[1])
    }
    // organizationId is last, after the three settings values.
    factory { params ->
        UpdateNotificationSettings(
            configurationService = get(),
            token = params[0],
            settings = params[1],
            optionPush = params[2],
            chatEmail = params[3],
            organizationId = params[4]
        )
    }
    // The token is the only call argument. The privacy utilities and the connect-apps service are
    // injected.
    factory { params ->
        ConnectCronometer(token = params[0], accountPrivacyUtils = get(), connectAppsService = get())
    }
    // Needs four injected collaborators, including a content provider. Only the token comes from
    // the caller.
    factory { params ->
        GetConnectedApps(
            token = params[0],
            authService = get(),
            connectedAppsService = get(),
            contentProvider = get(),
            cronometerService = get()
        )
    }
    // The appId follows the token. Both the connected-apps and Cronometer services are injected,
    // whichever app is being disconnected.
    factory { params ->
        DisconnectApp(
            cronometerService = get(),
            connectedAppsService = get(),
            token = params[0],
            appId = params[1]
        )
    }
    factory { params ->
        GetMemberNutritionTarget(
            nutritionService = get(),
            token = params[0],
            memberId = params[1]
        )
    }
    // This entry follows the pattern of token, memberId, dateTime, page, with page last.
    factory { params ->
        GetNutritionSummary(
            nutritionService = get(),
            token = params[0],
            memberId = params[1],
            dateTime = params[2],
            page = params[3]
        )
    }
}
