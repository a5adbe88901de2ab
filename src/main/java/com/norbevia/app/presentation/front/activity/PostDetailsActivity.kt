/*
 * Turns the post described by the intent extras into a comments screen. onCreated subscribes the
 * presenter, which reads postDetailsDTO through the view and answers with presentDetails. When a
 * post is found, CommunityCommentsActivity starts with the post, community, origin and DTO
 * serialized into its intent. Otherwise a toast is shown and the activity closes. onDestroying
 * unsubscribes the presenter.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCommunityCommentsBinding
import com.norbevia.app.domain.presentation.communities.PostDetailsDTO
import com.norbevia.app.domain.presentation.communities.PostDetailsPresenter
import com.norbevia.app.domain.presentation.communities.PostDetailsView
import com.norbevia.app.domain.presentation.communities.PostOrigin
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.domain.structure.model.Post
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import org.koin.android.ext.android.inject

class PostDetailsActivity: BaseActivity<ActivityCommunityCommentsBinding>(), PostDetailsView{

    override val postDetailsDTO: PostDetailsDTO by lazy {
        // The cast is to a non-null type, so a missing "content" extra throws on first access
        // instead of yielding null.
        intent.extras?.get("content") as PostDetailsDTO
    }

    private val postOrigin: PostOrigin by lazy {
        intent.extras?.get("origin") as PostOrigin
    }

    private val presenter: PostDetailsPresenter by inject()

    override fun onCreated() {
        presenter.subscribe(this)
    }

    override fun presentDetails(post: Post?,community: CommunityList.Community) {
        if(post != null) {
            val serializer = NorbeViaApplication.instance.koin.get<ParametersSerializer>()
            val intent=Intent(this,CommunityCommentsActivity::class.java)
            // Opened from a notification, the two flags together make the comments screen the root
            // of a fresh task, and the existing back stack is discarded.
            if(postOrigin == PostOrigin.NOTIFICATION) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The extras go into the serializer in this order: post, community, origin, DTO.
            startActivity(serializer.write(intent, listOf(post, community,postOrigin,postDetailsDTO)))
        } else {
            postsNotAvailable()
        }
    }

    override fun postsNotAvailable() {
        showToast(getString(R.string.post_not_available))
        // The activity finishes after the toast, so no empty details screen remains.
        finish()
    }

    override val activityLayout: Int get() = R.layout.post_details

    override fun onDestroying() = presenter.unsubscribe(this)
}
