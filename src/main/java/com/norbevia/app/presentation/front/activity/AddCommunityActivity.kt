/*
 * Screen for creating a community, or for editing one when the launching intent carries a
 * serialized community. The activity is the view for an injected presenter. It exposes name text
 * changes, submit clicks and picked photo paths as streams. The presenter drives it through the
 * view methods it implements, which toggle the submit button, show a picked image or close the
 * screen. Edit-mode fields are filled before the presenter subscribes, and picker results reach
 * the picker only through onActivityResult.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityAddcommunityBinding
import com.norbevia.app.domain.presentation.communities.AddCommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.AddCommunitiesView
import com.norbevia.app.domain.structure.model.CommunityList
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.textChangesString
import com.norbevia.app.presentation.util.module.ImagePicker
import com.norbevia.app.presentation.util.module.PickerMode
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.picasso.Picasso

import io.reactivex.subjects.BehaviorSubject

import java.io.File

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.android.ext.android.getKoin

class AddCommunityActivity : BaseActivity<ActivityAddcommunityBinding>(), AddCommunitiesView {
    private val presenter: AddCommunitiesPresenter by inject()

    override val communityNameTrigger by lazy { binding.communityName.textChangesString() }
    override val submitTrigger by lazy { binding.submit.clicks() }
    /**
     * A BehaviorSubject gives its latest picked path to any later subscriber. Photo, gallery and
     * video results all feed this one stream.
     */
    override val photoSendTrigger = BehaviorSubject.create<String>()
    /**
     * Resolved from the Koin registry on first access. When it is null, setupEditMode never runs
     * and the screen stays in create mode.
     */
    override val community: CommunityList.Community? by lazy {
        val koin = NorbeViaApplication.instance.getKoin()
        val serializer = koin.instanceRegistry.resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
        )
        serializer.read(intent, CommunityList.Community::class)
    }
    override val activityLayout: Int = R.layout.activity_addcommunity

    private val photoPicker: ImagePicker by lazy {
        ImagePicker(
                container = binding.container,
                activity = this,
                onPhoto = photoSendTrigger::onNext,
                onGallery = photoSendTrigger::onNext,
                onVideo = photoSendTrigger::onNext,
                onError = { showToast(it) },
                pickerMode = PickerMode.PHOTO
        )
    }

    override fun onCreated() {
        binding.apply {
            toolbarBack.setOnClickListener { onBackPressed() }
            changeCover.setOnClickListener { photoPicker.open() }
        }

        // Edit mode is set up only when a community was passed, and always before the presenter
        // subscribes.
        community?.let { setupEditMode(it) }
        presenter.subscribe(this)
    }

    private fun setupEditMode(community: CommunityList.Community) {
        binding.communityName.setText(community.title)
        // A null or empty URL skips loading entirely, so the placeholder stays visible and the
        // cover stays hidden.
        community.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            presentCoverImage()
            Picasso.get().load(it).into(binding.coverImage)
        }

        binding.submit.setText(R.string.edit)
        binding.title.setText(R.string.edit_community)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submit.isEnabled = enabled
    }

    override fun close() {
        finish()
    }

    override fun presentImage(url: String) {
        // The argument is treated as a local file path rather than a remote address, so it is
        // wrapped as a file Uri.
        binding.coverImage.setImageURI(Uri.fromFile(File(url)))
        presentCoverImage()
    }

    private fun presentCoverImage() {
        binding.coverImage.visibility = View.VISIBLE
        binding.placeholder.visibility = View.GONE
    }

    /**
     * Chooser results come back through this callback, so forwarding them lets the picker handle
     * the outcome of what it opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        photoPicker.processResult(requestCode, resultCode, data)
    }
}
