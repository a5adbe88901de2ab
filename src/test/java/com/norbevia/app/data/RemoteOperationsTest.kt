/*
 * Calls the data-layer operations directly over HTTP against a StubServer, with no screens
 * involved. Each test gets Apps from a StandIn, logs in and blocks on the observables. The server
 * lives as long as one test instance, so sent messages and changed conversation flags last only
 * within that test. The assertions pin down three things: how error bodies are mapped, when the
 * token is refreshed, and which request form the member and coach sides use.
 */
package com.norbevia.app.data

import com.norbevia.app.data.api.http.HttpResponse
import com.norbevia.app.data.operation.message.AddMessage
import com.norbevia.app.data.operation.message.GetConversationList
import com.norbevia.app.data.operation.message.GetGifsListOperation
import com.norbevia.app.data.operation.message.GetMessageList
import com.norbevia.app.data.operation.message.GetUnreadMessagesCount
import com.norbevia.app.data.operation.message.UpdateConversation
import com.norbevia.app.data.operation.user.auth.ChangePassword
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.domain.presentation.account.ChangePasswordView
import com.norbevia.app.domain.presentation.account.LoginView
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.MessageList
import com.norbevia.app.domain.structure.request.AddMessageRequest
import com.norbevia.app.domain.structure.request.ChangePasswordRequest
import com.norbevia.app.domain.structure.request.GetGifsListRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetPageRequest
import com.norbevia.app.domain.structure.request.UpdateConversationRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The operations against the stand-in server: login errors, the token refresh before a call, a known error body, and
 * the member and coach forms of the message requests.
 */
class RemoteOperationsTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own server and a fresh
     * seed.
     */
    private val standIn = StandIn()

    @After
    fun stop() = standIn.close()

    @Test
    fun `a wrong password or a coach in the member app come back as the app's login errors`() {
        // Each call uses a new App, so no login carries over. test() collects the error without
        // throwing.
        standIn.app().login("ana@example.com", "wrong").test().assertError(LoginView.InvalidCredentialsError::class.java)
        standIn.app().login("coach@example.com", "coach123").test().assertError(LoginView.InvalidAccountTypeError::class.java)
    }

    @Test
    fun `an expired login is refreshed before the call goes out, and a missing one fails as an expired account`() {
        val app = standIn.app()
        app.login("ana@example.com", "member123").blockingFirst()
        // expirationTime 0 makes the stored login count as expired, as the isExpired check after
        // the call shows. The token is also swapped for one the server never issued.
        app.loginData = app.loginData!!.copy(accessToken = "stale", expirationTime = 0)

        // This succeeds only because the interceptor refreshed and saved a new login before
        // sending the request.
        assertEquals("ana@example.com", GetProfile(app.main)(Unit).blockingFirst().email)
        assertNotEquals("stale", app.loginData!!.accessToken)
        assertFalse(app.loginData!!.isExpired)

        // A new App has no saved login at all. The expired-account error arrives as the cause of
        // the reported error, not as the error itself.
        val error = GetProfile(standIn.app().main)(Unit).test().errors().single()
        assertTrue(error.cause is LoginView.AccountExpiredError)
    }

    @Test
    fun `an error body the app knows reaches the caller as its error, any other as a server error`() {
        val app = standIn.app().apply { login("ana@example.com", "member123").blockingFirst() }
        // Sending the current password as the new one brings back an error body the app maps to
        // SamePasswordError.
        ChangePassword(app.main)(ChangePasswordRequest("member123", "member123")).test().assertError(ChangePasswordView.SamePasswordError::class.java)
        // A member asking for the coach form of the message list is refused. That body has no
        // mapping, so it stays a ServerError that carries the server's code.
        val other = GetMessageList(app.main)(GetPageRequest(GetMessageListRequest.Coach("5"), 0, 16)).test().errors().single()
        assertEquals("FORBIDDEN", (other as HttpResponse.ServerError).code)
    }

    @Test
    fun `the member and the coach forms of the message requests go to their own paths`() {
        val member = standIn.app().apply { login("ana@example.com", "member123").blockingFirst() }
        val coach = standIn.app(isClient = false).apply { login("coach@example.com", "coach123").blockingFirst() }
        // Kept as a lambda so the coach's count can be read again after each step.
        val coachUnread = { GetUnreadMessagesCount(coach.main)(GetMessageListRequest.Coach("")).blockingFirst() }
        // Taken as a baseline, because only the changes to the coach's count are asserted.
        val unreadBefore = coachUnread()
        // The seed gives the member two unread messages.
        assertEquals(2, GetUnreadMessagesCount(member.main)(GetMessageListRequest.Client).blockingFirst())

        // Page 0 with size 2 is first but not last, so this conversation holds more than two
        // messages.
        val page = GetMessageList(member.main)(GetPageRequest(GetMessageListRequest.Client, 0, 2)).blockingFirst()
        assertEquals(listOf(0, true, false), listOf(page.pageNumber, page.isFirst, page.isLast))
        // AddMessage takes the current page content and returns the new messages. single fails
        // unless exactly one comes back.
        val sent = AddMessage(member.main)(AddMessageRequest.Text(GetMessageListRequest.Client, page.content, "Leg day done")).blockingFirst().single()
        assertEquals(listOf(MessageList.Content.Text("Leg day done"), true), listOf(sent.content, sent.isOwn))
        // The member's message raises the coach's unread count by exactly one.
        assertEquals(unreadBefore + 1, coachUnread())

        // The conversation is found by its last message text, because its id is not known
        // beforehand.
        val conversation = GetConversationList(coach.main)(Unit).blockingFirst().items.single { it.lastContent == "Leg day done" }
        assertTrue(conversation.isUnread)
        // Marks the conversation read and done; the re-read on the next line shows that isDone was
        // stored.
        UpdateConversation(coach.main)(UpdateConversationRequest(conversation.copy(isUnread = false, isDone = true))).blockingFirst()
        assertTrue(GetConversationList(coach.main)(Unit).blockingFirst().items.single { it.id == conversation.id }.isDone)

        val read = GetMessageList(coach.main)(GetPageRequest(GetMessageListRequest.Coach(conversation.id), 0, 16)).blockingFirst()
        // From the coach's side, the same message is the last item and is not marked as own.
        assertEquals(listOf(MessageList.Content.Text("Leg day done"), false), read.content.items.last().let { listOf(it.content, it.isOwn) })
        // After the conversation is marked read and its messages are fetched, the count is back at
        // the baseline.
        assertEquals(unreadBefore, coachUnread())
    }

    @Test
    fun `a blank gif query lists trending gifs and any other searches`() {
        val app = standIn.app().apply { login("ana@example.com", "member123").blockingFirst() }
        // With no query the list is trending. With limit 2, the next position is the string "2".
        val trending = GetGifsListOperation(app.main)(GetGifsListRequest(limit = 2)).blockingFirst()
        assertEquals(listOf(GifInfo.QueryType.TRENDING, "2"), listOf(trending.type, trending.nextPosition))
        val search = GetGifsListOperation(app.main)(GetGifsListRequest("five")).blockingFirst()
        // Any query switches to search, and the seed has one match for it.
        assertEquals(listOf(GifInfo.QueryType.SEARCH, 1), listOf(search.type, search.items.size))
    }
}
