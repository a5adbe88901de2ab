package com.norbevia.app.presentation.logic.manager

import android.app.Application
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.norbevia.app.domain.presentation.communities.UserMention
import com.norbevia.app.domain.structure.model.CommunityUser
import com.norbevia.app.presentation.logic.model.UserMentionable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Mention suggestions and the mention callbacks of the comment footer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MentionTokenHandlerTest {

    private val updated = mutableListOf<UserMention>()
    private val deleted = mutableListOf<UserMention>()
    private val offered = mutableListOf<Pair<List<String>?, Boolean>>()
    private val handler = MentionTokenHandler(updated::add, deleted::add) { users, shown -> offered += users?.map { it.name } to shown }

    @Test
    fun `an @ query offers the members whose name holds it, whatever the case`() {
        handler.setup(listOf(CommunityUser(1, "Anna", ""), CommunityUser(2, "Dan", ""), CommunityUser(3, "Bob", "")))

        handler.onQueryReceived(QueryToken("@AN", '@'))
        handler.onQueryReceived(QueryToken("an"))

        assertEquals(listOf(listOf("Anna", "Dan") to true, emptyList<String>() to false), offered)
    }

    @Test
    fun `added and erased mentions reach their callbacks`() {
        val anna = UserMentionable(1, "Anna", "")
        handler.onMentionAdded(anna, "@Anna", 0, 5)
        handler.onMentionPartiallyDeleted(anna, "@Ann", 0, 4)

        assertEquals(listOf(UserMention(1, "Anna")), updated)
        assertEquals(listOf(UserMention(1, "Anna")), deleted)
    }
}
