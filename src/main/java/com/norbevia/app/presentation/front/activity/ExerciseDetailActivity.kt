/*
 * Shows one exercise's details: an optional embedded video player above a list of performance
 * history. The exercise data is read from the launching intent on first access. onCreated wires
 * the toolbar and list, sets up the WebView only when the exercise has a video link, and then
 * subscribes the presenter. The presenter later delivers history through setItems, and
 * onDestroying unsubscribes it.
 */
package com.norbevia.app.presentation.front.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityExercisedetailBinding
import com.norbevia.app.domain.presentation.workout.ExerciseDetailPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseDetailView
import com.norbevia.app.domain.structure.model.TaskList
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.adapter.ExerciseDetailListAdapter
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition

class ExerciseDetailActivity: BaseActivity<ActivityExercisedetailBinding>(), ExerciseDetailView {

    private val presenter: ExerciseDetailPresenter by inject()

    override val activityLayout = R.layout.activity_exercisedetail

    /**
     * Resolved lazily on first access by taking the ParametersSerializer straight from the Koin
     * registry and reading the intent. A missing payload throws NoSuchElementException, so the
     * screen cannot render without it.
     */
    override val data: ExerciseDetailView.ExerciseDetailData by lazy {
        NorbeViaApplication.instance.koin.instanceRegistry
            .resolve<ParametersSerializer>(
                InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
            )
            .read(intent, ExerciseDetailView.ExerciseDetailData::class) ?: throw NoSuchElementException()
    }

    /**
     * Lazy so the same adapter instance is attached in onCreated and filled in setItems.
     */
    private val adapter by lazy { ExerciseDetailListAdapter() }

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        val videoLink = data.exercise.video_link

        // Without a link the player is hidden and no page is loaded.
        if (videoLink != null) {

            binding.videoPlayer.visibility = View.VISIBLE
            binding.videoPlayer.settings.javaScriptEnabled = true
            binding.videoPlayer.webViewClient = WebViewClient()
            binding.videoPlayer.settings.javaScriptEnabled = true
            binding.videoPlayer.settings.javaScriptCanOpenWindowsAutomatically = true
            binding.videoPlayer.getSettings().pluginState = WebSettings.PluginState.ON
            // Lets the embedded player start media without a tap.
            binding.videoPlayer.getSettings().mediaPlaybackRequiresUserGesture = false
            binding.videoPlayer.webChromeClient = WebChromeClient()
            val url = getURL(videoLink)
            // getURL gives an empty result when a YouTube or Vimeo link has no recognizable video
            // id, so the player is hidden instead.
            if (url != "")
                binding.videoPlayer.loadUrl(url)
            else
                binding.videoPlayer.visibility = View.GONE

        } else {

            binding.videoPlayer.visibility = View.GONE

        }

        // Subscribed last, so items sent to setItems find the recycler and adapter already in
        // place.
        presenter.subscribe(this)
    }

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun setItems(items: List<TaskList.Item.Workout.PerformanceHistory>) {
        // The title and description come from the intent data, not from the presenter.
        adapter.setItems(items, data.exercise.title, data.exercise.description)
    }

    // Turns YouTube and Vimeo links into embeddable player URLs; other links are returned unchanged.
    private fun getURL(url: String): String {
        if (url.contains("youtube") || url.contains("youtu.be")) {
            // The lookbehind takes the id after watch?v=, youtu.be/, /videos/ or embed/ and stops
            // at #, & or ?. For example, a watch?v=abc123&t=10 link yields abc123, which is
            // appended to the YouTube embed base.
            val pattern: Pattern = Pattern.compile(
                "(?<=watch\\?v=|youtu.be\\/|/videos/|embed\\/)[^#\\&\\?]*",
                Pattern.CASE_INSENSITIVE
            )
            val matcher: Matcher = pattern.matcher(url)
            return if (matcher.find()) {
                "https://www.youtube.com/embed/" + matcher.group()
            } else ""
        } else if (url.contains("vimeo")) {
            // Same approach for Vimeo: a vimeo.com/12345 link matches 12345 after .com/ and is
            // appended to the Vimeo player base.
            val pattern: Pattern = Pattern.compile(
                "(?<=channels\\/|videos\\/|video\\/|\\.com\\/)[^#\\&\\?]*",
                Pattern.CASE_INSENSITIVE
            )
            val matcher: Matcher = pattern.matcher(url)
            return if (matcher.find()) {
                "https://player.vimeo.com/video/" + matcher.group()
            } else ""
        } else {
            return url
        }
    }

}
