/*
 * Checks the Koin container that NorbeViaApplication builds. The first test confirms that every
 * type the screens ask for resolves, and the second that the auth operations taken from it work
 * together against a local server. The first test collects every failure rather than stopping at
 * the first, so one run names every broken binding. The second depends on call order: login,
 * profile, configuration and topic must all run before the logged status turns true, and logout
 * must undo them. Its server URL property is set only for that span.
 */
package com.norbevia.app.presentation.injection

import com.cloudfiveapp.push.CloudFivePush
import com.cloudfiveapp.push.PushMessageReceiver
import com.norbevia.app.data.StandIn
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.logic.opener.FileOpener
import com.norbevia.app.domain.presentation.account.ChangePasswordPresenter
import com.norbevia.app.domain.presentation.account.LoginPresenter
import com.norbevia.app.domain.presentation.account.LoginView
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
import com.norbevia.app.domain.presentation.task.ProgressHistoryPresenter
import com.norbevia.app.domain.presentation.task.ProgressPresenter
import com.norbevia.app.domain.presentation.task.TaskListPresenter
import com.norbevia.app.domain.presentation.task.TaskReminderPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseDetailPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseGroupPresenter
import com.norbevia.app.domain.presentation.workout.WorkoutCompletePresenter
import com.norbevia.app.domain.presentation.workout.WorkoutPresenter
import com.norbevia.app.domain.structure.request.LoginRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.activity.warning.WarningConfiguration
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.logic.operation.SetNotificationsTopic
import com.norbevia.app.presentation.util.module.Navbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.robolectric.RobolectricTestRunner

/** The six modules NorbeViaApplication starts, as the screens ask them. */
@RunWith(RobolectricTestRunner::class)
class KoinWiringTest {

    /**
     * The container of the application instance that Robolectric starts for the test.
     */
    private val koin get() = NorbeViaApplication.instance.koin

    @Test
    fun `everything a screen asks the container for is built`() {
        // Each type is requested under the empty qualifier, and WarningConfiguration is requested
        // once for each WarningActivity.Type, with the type's name as the qualifier.
        val requested = listOf(
            AddCommunitiesPresenter::class, AddMetricPresenter::class, AddPostPresenter::class, AlbumListPresenter::class,
            AlbumPresenter::class, AppAgreementPresenter::class, CalendarPresenter::class, ChangePasswordPresenter::class,
            ClientActionsPresenter::class, ClientCompliancePresenter::class, ClientDisplayPresenter::class,
            ClientGroupedPresenter::class, CommunitiesPresenter::class, CommunityCommentsPresenter::class,
            CommunityPresenter::class, ConnectedAppsPresenter::class, ConversationListPresenter::class, DatesPresenter::class,
            ExerciseDetailPresenter::class, ExerciseGroupPresenter::class, GifListPresenter::class, ImageViewerPresenter::class,
            LoginPresenter::class, MainPresenter::class, ManageCommunityClientsPresenter::class,
            MentionsAndReactionsPresenter::class, MessageListPresenter::class, MetricListPresenter::class,
            MetricPresenter::class, NotificationSettingsPresenter::class, NutritionFoodLogPresenter::class,
            NutritionPresenter::class, PhotoBrowsePresenter::class, PostCommentPresenter::class, PostDetailsPresenter::class,
            PostsPresenter::class, ProfilePresenter::class, ProgressHistoryPresenter::class, ProgressPresenter::class,
            ReportPostPresenter::class, ResetPasswordPresenter::class, ResourceDisplayPresenter::class,
            ResourceListPresenter::class, SplashScreenPresenter::class, TaskListPresenter::class,
            TaskReminderPresenter::class, WorkoutCompletePresenter::class, WorkoutPresenter::class,
            Navbar::class, FileOpener::class, AttachmentOpener::class, ParametersSerializer::class,
            PushMessageReceiver::class, Logout::class, LocalGetObject::class
        ).map { "" to it } + WarningActivity.Type.values().map { it.name to WarningConfiguration::class }
        // Resolves with an empty parameter definition, so a definition that needs parameters fails
        // here; each failure becomes a line with class, qualifier and exception.
        val failures = requested.mapNotNull { (name, kClass) ->
            runCatching { koin.instanceRegistry.resolve<Any>(InstanceRequest(name, kClass, null, emptyParameterDefinition())) }
                .exceptionOrNull()?.let { "${kClass.simpleName} '$name': $it" }
        }
        // Comparing against an empty list puts every failure line in the assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun `a login through the container reaches the main client, and logout clears the login, configuration and topic`() {
        // use closes StandIn when the block ends, including when an assertion fails.
        StandIn().use { standIn ->
            System.setProperty("norbevia.server_url", "http://127.0.0.1:${standIn.server.port}")
            try {
                // blockingFirst waits for the first emission and rethrows an error as an
                // exception.
                koin.get<Login>()(LoginRequest("ana@example.com", "member123")).blockingFirst()
                // The saved login lets GetProfile return the member who signed in.
                assertEquals("ana@example.com", koin.get<GetProfile>()(Unit).blockingFirst().email)
                // Login alone does not turn the logged status true.
                assertFalse(koin.get<GetLoggedStatus>()(Unit).blockingFirst())

                // The profile is fetched and saved, then passed in to fetch and save the
                // configuration.
                val configuration = koin.get<GetAndSaveConfiguration>()(koin.get<GetAndSaveProfile>()(Unit).blockingFirst()).blockingFirst()
                koin.get<SetNotificationsTopic>()(configuration).blockingFirst()
                // The logged status turns true only once the configuration is saved and the topic
                // is set.
                assertTrue(koin.get<GetLoggedStatus>()(Unit).blockingFirst())
                // A member account subscribes to a topic starting with PRODUCTION/client-.
                assertTrue(CloudFivePush.topic!!.startsWith("PRODUCTION/client-"))

                // Logout must undo all three: the login, the configuration and the notification
                // topic.
                koin.get<Logout>()(Unit).blockingFirst()
                assertFalse(koin.get<GetLoggedStatus>()(Unit).blockingFirst())
                // After logout no push topic remains set.
                assertNull(CloudFivePush.topic)
                // test() records the error instead of throwing; single() requires exactly one, and
                // its cause must be AccountExpiredError.
                assertTrue(koin.get<GetProfile>()(Unit).test().errors().single().cause is LoginView.AccountExpiredError)
            } finally {
                // Cleared in finally so later tests do not see this server's port.
                System.clearProperty("norbevia.server_url")
            }
        }
    }
}
