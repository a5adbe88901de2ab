/*
 * Shows DataFragment under a toolbar with a back button, and hands it two request objects taken
 * from the launching intent. onCreated sets up the back arrow, then adds the fragment to the
 * container once. The private Intent.read helper reads each typed parameter through the
 * ParametersSerializer resolved from the application's Koin instance.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCoachdataBinding
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.DataFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope

class CoachDataActivity : BaseActivity<ActivityCoachdataBinding>() {

    override val activityLayout = R.layout.activity_coachdata

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // The fragment is added only when the container is empty, because after recreation the
        // fragment manager restores the old fragment and adding again would stack a duplicate; if
        // either request is missing, read throws and onCreated fails.
        if (supportFragmentManager.findFragmentById(R.id.containerFragment) == null) supportFragmentManager.beginTransaction().add(
            R.id.containerFragment, DataFragment().withExtras(
                intent.read<GetMetricListRequest.Coach>(),
                intent.read<GetAlbumListRequest.Coach>()
            )
        ).commit()
    }

    override fun onDestroying() {}

}

// Reads a request parameter from the intent via the injected serializer; a missing one is an error.
private inline fun <reified T : Any> Intent.read(): T {
    val scope: Scope? = null
    // Private top-level functions are file-scoped, so each activity file can keep its own copy of
    // read without a clash; reified T lets T::class be passed to the serializer.
    return NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
        InstanceRequest("", ParametersSerializer::class, scope, emptyParameterDefinition())
    ).read(this, T::class) ?: throw NoSuchElementException()
}
