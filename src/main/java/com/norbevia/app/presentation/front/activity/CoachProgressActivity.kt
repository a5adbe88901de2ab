/*
 * Shows ProgressFragment under a toolbar with a back button, and passes it the progress request
 * from the launching intent. onCreated sets up the back arrow and adds the fragment to the
 * container once. The private Intent.read helper gets the typed request through the
 * ParametersSerializer resolved from the application's Koin instance, and throws if it is absent.
 */
package com.norbevia.app.presentation.front.activity

import android.content.Intent
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityCoachprogressBinding
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.ProgressFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.scope.Scope

class CoachProgressActivity : BaseActivity<ActivityCoachprogressBinding>() {

    override val activityLayout = R.layout.activity_coachprogress

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        // Adding only into an empty container keeps recreation from placing a second
        // ProgressFragment over the one the fragment manager restores.
        if (supportFragmentManager.findFragmentById(R.id.containerFragment) == null) supportFragmentManager.beginTransaction().add(
            R.id.containerFragment, ProgressFragment().withExtras(
                intent.read<GetProgressRequest.Coach>()
            )
        ).commit()
    }

    override fun onDestroying() {}

}

// Reads a request parameter from the intent via the injected serializer; a missing one is an error.
private inline fun <reified T : Any> Intent.read(): T {
    val scope: Scope? = null
    // The serializer is looked up with a null scope, and reified T supplies the class it decodes.
    return NorbeViaApplication.instance.koin.instanceRegistry.resolve<ParametersSerializer>(
        InstanceRequest("", ParametersSerializer::class, scope, emptyParameterDefinition())
    ).read(this, T::class) ?: throw NoSuchElementException()
}
