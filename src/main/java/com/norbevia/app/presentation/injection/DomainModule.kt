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
import com.norbevia.app.domain.presentation.calendar.CalendarPresenter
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

/**
 * Every entry is a factory, so each get() builds a new presenter. Two screens never share one
 * presenter's state, and a presenter does not outlive the screen that asked for it. Each get()
 * inside a block is resolved only when that block runs. A missing definition therefore fails when
 * the presenter is first requested, not when the module loads.
 */
val domainModule = module {

        // All other entries use named arguments. Reordering their constructor parameters does not
        // change which dependency each one receives.
        factory {
            // Both arguments are positional, so Koin matches each get() to a definition by the
            // parameter type in the constructor. A parameter change needs a matching definition
            // for the new type, or the first request fails.
            AttachmentOpener(get(), get())
        }

        factory {
            ChangePasswordPresenter(
                changePassword = get()
            )
        }

        // LoginPresenter receives all five login use cases on every request. Each one must resolve
        // even if a device uses only one login path, or the login screen cannot be built.
        factory {
            LoginPresenter(
                loginTabletWithEmail = get(),
                loginWithHealthConnect = get(),
                loginWithGoogleFit = get(),
                loginWithAppleHealth = get(),
                loginWithEmail = get(),
            )
        }

        factory {
            ProfilePresenter(fetchAndAddProfileImage = get())
        }

        factory {
            ResetPasswordPresenter(
                resetPassword = get()
            )
        }

        factory {
            AlbumListPresenter(
                fetchAlbumList = get(),
                addAlbum = get(),
                albumEventProducer = get(),
                editAlbum = get(),
                deleteAlbum = get(),
                fetchAlbumPhotos = get(),
                fetchPhotosForAlbum = get()
            )
        }

        factory {
            AlbumPresenter(
                manageAlbum = get(),
                openImageViewer = get(),
                albumEventProducer = get(),
                albumPhotosEventProducer = get(),
            )
        }

        factory {
            PhotoBrowsePresenter(
                fetchPhotoList = get(),
                addProgressPhoto = get(),
                uploadManager = get(),
            )
        }

        // CalendarPresenter, DatesPresenter and WorkoutPresenter take no dependencies. Their
        // blocks resolve nothing and can only fail in their own constructors.
        factory {
            CalendarPresenter()
        }

        factory {
            DatesPresenter()
        }

        // ClientCompliancePresenter takes instant and rFC1123 from the container rather than
        // creating them. That lets other definitions supply these values.
        factory {
            ClientCompliancePresenter(
                fetchClientActivity = get(),
                fetchClientMetricList = get(),
                instant = get(),
                rFC1123 = get(),
            )
        }

        factory {
            ClientDisplayPresenter(
                editClient = get(),
                fetchClientForEdit = get(),
            )
        }

        // userDataRepository is also passed to MainPresenter and ConnectedAppsPresenter. This
        // factory only controls the presenter's lifetime. The repository's own definition decides
        // whether those presenters share one repository.
        factory {
            ClientGroupedPresenter(
                fetchClientArchivedAll = get(),
                globalEventProducer = get(),
                userDataRepository = get()
            )
        }

        factory {
            ClientActionsPresenter(
                globalEventProducer = get(),
                addClient = get(),
            )
        }

        factory {
            MainPresenter(
                userDataRepository = get(),
                platformViewEventProducer = get(),
                appVersionInstance = get(),
                appLog = get(),
                fetchUserProfile = get(),
            )
        }

        factory {
            SplashScreenPresenter(
                isAuthenticated = get(),
            )
        }

        // ConversationListPresenter also takes initializeCalendar. The calendar use case must be
        // registered for the conversation list to be built.
        factory {
            ConversationListPresenter(
                dateTimeHelper = get(),
                fetchConversations = get(),
                fetchPendingConversations = get(),
                createMessageThread = get(),
                archiveConversation = get(),
                unArchiveConversation = get(),
                initializeCalendar = get(),
            )
        }

        factory {
            MessageListPresenter(
                dateTimeHelper = get(),
                addMessage = get(),
                editMessage = get(),
                deleteMessage = get(),
            )
        }

        factory {
            AddMetricPresenter(
                dateTimeHelper = get(),
                addMetric = get(),
            )
        }

        factory {
            MetricListPresenter(
                deleteMetric = get(),
                fetchMetricList = get(),
                editMetric = get(),
            )
        }

        // MetricPresenter needs the same three use cases as MetricListPresenter plus
        // fetchMetricsListFlow. It cannot be built where only the list presenter's dependencies
        // are registered.
        factory {
            MetricPresenter(
                deleteMetric = get(),
                fetchMetricList = get(),
                editMetric = get(),
                fetchMetricsListFlow = get(),
            )
        }

        factory {
            ResourceListPresenter(
                fetchResourceList = get(),
            )
        }

        factory {
            ResourceDisplayPresenter(
                fetchResource = get(),
            )
        }

        factory {
            ProgressHistoryPresenter(
                fetchProgressHistory = get(),
            )
        }

        factory {
            ProgressPresenter(
                dateTimeHelper = get(),
                fetchActivityList = get(),
            )
        }

        factory {
            TaskListPresenter(
                updateTask = get(),
                fetchTaskList = get(),
            )
        }

        factory {
            TaskReminderPresenter(
                dateTimeHelper = get(),
                updateTaskReminder = get(),
            )
        }

        factory {
            WorkoutPresenter()
        }

        factory {
            ExerciseGroupPresenter(
                fetchExerciseList = get(),
            )
        }

        factory {
            ExerciseDetailPresenter(
                fetchExerciseList = get(),
            )
        }

        factory {
            WorkoutCompletePresenter(
                dateTimeHelper = get(),
                addExercise = get(),
                addActivity = get(),
            )
        }

        // This is not a presenter but is built the same way. Each request gets a new instance
        // around fetchAndAddStreaksImage.
        factory {
            FetchAndPersistStreaksImage(
                fetchAndAddStreaksImage = get(),
            )
        }

        // LocalSaveImage is a factory, so each ImageViewerPresenter gets its own instance. It is
        // not shared between viewers.
        factory {
            // ImageViewerPresenter below resolves LocalSaveImage through this definition. Removing
            // it or changing its scope affects image saving from the viewer.
            LocalSaveImage(
                localFilePath = get(),
            )
        }

        factory {
            CommunitiesPresenter(
                fetchCommunityList = get(),
            )
        }

        factory {
            AddCommunitiesPresenter(
                addCommunity = get(),
            )
        }

        factory {
            CommunityPresenter(
                editCommunity = get(),
                deleteCommunity = get(),
                defaultTimelineTabForTestOverrideProducer = get(),
            )
        }

        factory {
            ManageCommunityClientsPresenter(
                fetchCommunityUserList = get(),
                inviteClientsToJoinCommunity = get(),
                removeClientsFromCommunity = get()
            )
        }

        factory {
            AddPostPresenter(
                addCommunityPost = get()
            )
        }

        factory {
            GifListPresenter(
                fetchGifList = get()
            )
        }

        factory {
            CommunityCommentsPresenter(
                postBulkDelete = get()
            )
        }

        // PostsPresenter and AddPostPresenter both take addCommunityPost. Both creation paths
        // resolve the same definition.
        factory {
            PostsPresenter(
                addCommunityPost = get(),
                editCommunityPost = get(),
                fetchCommunityPostsList = get(),
                fetchCommunity = get(),
            )
        }

        factory {
            ReportPostPresenter(
                deleteCommunityPost = get()
            )
        }

        // PostCommentPresenter reuses addMessage, which MessageListPresenter also receives.
        // Changing that use case's definition affects both comments and messages.
        factory {
            PostCommentPresenter(
                addMessage = get()
            )
        }

        factory {
            PostDetailsPresenter(
                fetchCommunityPost = get()
            )
        }

        factory {
            MentionsAndReactionsPresenter(
                fetchMentionsAndReactions = get()
            )
        }

        factory {
            NotificationSettingsPresenter(
                fetchNotificationSettings = get()
            )
        }

        // MentionsHandler takes no dependencies. As a factory, each requester gets its own
        // handler, so mention state is never shared between screens.
        factory {
            MentionsHandler()
        }

        factory {
            NutritionPresenter(
                dateTimeHelper = get()
            )
        }

        factory {
            NutritionFoodLogPresenter(
                addNutrition = get()
            )
        }

        // ConnectedAppsPresenter and AppAgreementPresenter both take connectedAppsEventProducer
        // and connectDataSourceApp. Changes to either dependency's definition affect both screens.
        factory {
            ConnectedAppsPresenter(
                deleteDataSourceApp = get(),
                userDataRepository = get(),
                connectDataSourceApp = get(),
                connectedAppsEventProducer = get(),
            )
        }

        // This presenter takes both fetchDataSourceApp and fetchDataSourceAppFlow. Each is a
        // separate definition, and both must be registered for this block to resolve.
        factory {
            AppAgreementPresenter(
                fetchDataSourceApp = get(),
                fetchDataSourceAppFlow = get(),
                connectDataSourceApp = get(),
                connectedAppsEventProducer = get(),
            )
        }

        factory {
            ImageViewerPresenter(
                localSaveImage = get()
            )
        }

    }
