/*
 * Shows one client's summary to a coach and sends taps on its sections to the matching screens.
 * The activity is the ClientDisplayView for ClientDisplayPresenter. It subscribes in onCreated and
 * unsubscribes in onDestroying. While subscribed, the presenter reads the request taken from the
 * launching Intent and the reload and click streams. It answers through displayClient and the open
 * methods. Each open method resolves ParametersSerializer from the Koin registry and writes its
 * arguments into an Intent for the target activity.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityClientdisplayBinding
import com.norbevia.app.domain.presentation.client.ClientActionsView
import com.norbevia.app.domain.presentation.client.ClientDisplayPresenter
import com.norbevia.app.domain.presentation.client.ClientDisplayView
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetClientRequest
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.domain.structure.request.NutritionClient
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.dateFormatter
import com.norbevia.app.presentation.util.extension.setResourceColor
import com.jakewharton.rxbinding3.view.clicks
import com.squareup.picasso.Picasso
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.text.DateFormat
import java.util.NoSuchElementException

class ClientDisplayActivity : BaseActivity<ActivityClientdisplayBinding>(),
        ClientDisplayView {

    override val activityLayout = R.layout.activity_clientdisplay

    private val presenter: ClientDisplayPresenter by inject()

    private val dateFormat: DateFormat by dateFormatter(R.string.client_update_dateformat)

    /**
     * Read lazily, on first access, by deserialising a GetClientRequest from the launching Intent.
     * If the Intent carries none, the elvis branch throws NoSuchElementException, so this screen
     * must be started with that request written into its Intent.
     */
    override val request: GetClientRequest by lazy {
        NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null,
                        emptyParameterDefinition()))
                .read(intent, GetClientRequest::class)
                ?: throw NoSuchElementException()
    }
    /**
     * A PublishSubject does not replay, so a Unit emitted before the presenter subscribes is lost;
     * only emissions made after the subscription reach it.
     */
    override val reloadTrigger = PublishSubject.create<Unit>()
    /**
     * Each click stream is built lazily, so binding is first touched when the presenter reads the
     * trigger, not when the activity is constructed.
     */
    override val progressClickTrigger: Observable<Unit> by lazy {
        binding.progress.clicks()
    }
    override val metricsClickTrigger: Observable<Unit> by lazy {
        binding.metrics.clicks()
    }
    override val messagesClickTrigger: Observable<Unit> by lazy {
        binding.messages.clicks()
    }
    override val clientActionsClickTrigger: Observable<Unit> by lazy {
        binding.clClientActions.clicks()
    }
    override val nutritionActionsClickTrigger: Observable<Unit> by lazy {
        binding.nutrition.clicks()
    }

    override fun onCreated() {
        // The toolbar back arrow behaves like the system back action.
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        // The presenter gets this view, giving it both the triggers to listen to and the callbacks
        // to drive.
        presenter.subscribe(this)
    }

    /**
     * Pairs with the subscribe call in onCreated, detaching the presenter from this view when the
     * activity is being destroyed.
     */
    override fun onDestroying() {
        presenter.unsubscribe(this)
    }

    override fun onResume() {
        super.onResume()
        // Emitting on every resume makes the presenter reload, so the summary is refreshed after
        // returning from any screen opened here.
        reloadTrigger.onNext(Unit)
    }

    override fun displayClient(client: Client) {
        Picasso.get()
                .load(client.avatarUrl)
                .into(binding.avatar)

        binding.toolbarTitle.text = client.name
        binding.email.text = client.email
        // The first and last values of progress fill the two placeholders of client_status, in
        // that order.
        binding.updateProgress.text = getString(
                R.string.client_status,
                client.details.progress.first,
                client.details.progress.last
        )
        // Only AT_RISK compliance colours the progress line with text_error; every other
        // compliance value uses text_primary.
        binding.updateProgress.setResourceColor(
                when (client.details.compliance) {
                    Client.Compliance.AT_RISK -> R.color.text_error
                    else -> R.color.text_primary
                }
        )
        // With no lastMetric, the client_update_empty text fills the placeholder instead of a
        // date. Otherwise the metric's date is formatted with the client_update_dateformat
        // pattern.
        binding.updateMetrics.text = getString(
                R.string.client_update,
                client.details.lastMetric
                        ?.let { metric -> dateFormat.format(metric.toDate()) }
                        ?: getString(R.string.client_update_empty)
        )
        // Same null handling as the metrics line, applied to the last message.
        binding.updateMessages.text = getString(
                R.string.client_update,
                client.details.lastMessage
                        ?.let { message -> dateFormat.format(message.toDate()) }
                        ?: getString(R.string.client_update_empty)
        )
    }

    /**
     * Builds a single UserInfo from the two arguments and passes it as the only parameter to
     * ClientActionsActivity.
     */
    override fun openClientActions(userID: String, userName: String) {
        startActivity(NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null,
                        emptyParameterDefinition()))
                .write(Intent(this, ClientActionsActivity::class.java), listOf(ClientActionsView.UserInfo(
                        userName = userName,
                        userID = userID
                ))))
    }

    override fun openProgress(request: GetProgressRequest.Coach) {
        startActivity(NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null,
                        emptyParameterDefinition()))
                .write(Intent(this, CoachProgressActivity::class.java), listOf(request)))
    }

    override fun openMessages(request: GetMessageListRequest.Coach) {
        startActivity(NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null,
                        emptyParameterDefinition()))
                .write(Intent(this, CoachMessageListActivity::class.java), listOf(request)))
    }

    /**
     * Both requests go into one Intent, metricsRequest first and then albumsRequest.
     */
    override fun openData(metricsRequest: GetMetricListRequest.Coach,
                          albumsRequest: GetAlbumListRequest.Coach) {
        startActivity(NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null,
                        emptyParameterDefinition()))
                .write(Intent(this, CoachDataActivity::class.java), listOf(metricsRequest, albumsRequest)))
    }

    /**
     * The NutritionClient supplied by the presenter is written unchanged as the only parameter for
     * NutritionActivity.
     */
    override fun openNutrition(client: NutritionClient) {
        startActivity(NorbeViaApplication.instance.koin.instanceRegistry
                .resolve<ParametersSerializer>(InstanceRequest("", ParametersSerializer::class, null,
                        emptyParameterDefinition()))
                .write(Intent(this, NutritionActivity::class.java), listOf(client)))
    }
}
