/*
 * Hosts a ProgressFragment under a toolbar whose title is the navbar_progress string. A String
 * read from the launching intent through the Koin-resolved ParametersSerializer is passed to the
 * fragment with GetProgressRequest.Client, using withExtras. The fragment is added only when
 * containerFragment is empty.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityProgressBinding
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.front.fragment.ProgressFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import java.util.NoSuchElementException

class ProgressListActivity : BaseActivity<ActivityProgressBinding>() {
    override val activityLayout = R.layout.activity_progress

    override fun onCreated() {
        binding.toolbarBack.setOnClickListener { onBackPressed() }
        binding.toolbarTitle.text = getString(R.string.navbar_progress)
        if (supportFragmentManager.findFragmentById(R.id.containerFragment) == null) supportFragmentManager.beginTransaction().apply {
            add(
                R.id.containerFragment,
                ProgressFragment().withExtras(
                    NorbeViaApplication.instance.koin.instanceRegistry
                        .resolve<ParametersSerializer>(
                            InstanceRequest("", ParametersSerializer::class, null, emptyParameterDefinition())
                        )
                        .read(intent, String::class) ?: throw NoSuchElementException(),
                    GetProgressRequest.Client
                )
            )
            // Runs only when the container is empty, so a recreated activity keeps its
            // restored fragment.
            commit()
        }
    }

    /**
     * Empty because no presenter is subscribed here, so there is nothing to release.
     */
    override fun onDestroying() {}
}
