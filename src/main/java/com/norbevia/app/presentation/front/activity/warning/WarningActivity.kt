/*
 * Shows a warning screen whose icon, texts, buttons and behaviour come from a WarningConfiguration
 * chosen by the Type carried in the intent. The action button calls onAction. The close button and
 * the system back both go through onBackPressed, which leaves only when the configuration's
 * onClose returns true.
 */
package com.norbevia.app.presentation.front.activity.warning

import androidx.core.view.isVisible
import com.norbevia.app.R
import com.norbevia.app.databinding.ActivityWarningBinding
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseActivity
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import java.util.NoSuchElementException
import org.koin.android.ext.android.get

class WarningActivity : BaseActivity<ActivityWarningBinding>() {

    enum class Type {
        REDIRECT,
        UPDATE
    }

    // The configuration is registered under the name of the warning type passed in the intent
    private val configuration: WarningConfiguration by lazy {
        // Type.UPDATE, for example, is looked up as "UPDATE". A null intent fails at !!, and an
        // intent without a Type fails with NoSuchElementException.
        get<WarningConfiguration>(intent?.let {
            NorbeViaApplication.instance.koin.get<ParametersSerializer>().read(it, Type::class)
                ?: throw NoSuchElementException()
        }!!.name)
    }

    override val activityLayout: Int
        get() = R.layout.activity_warning

    override fun onCreated() {

        binding.icon.setImageResource(configuration.icon)
        binding.header.setText(configuration.title)
        binding.description.setText(configuration.description)
        binding.buttonAction.setText(configuration.action)

        binding.buttonAction.setOnClickListener { configuration.onAction() }

        // A null close label hides the button, but back still goes through onClose.
        if (configuration.close != null) {
            binding.buttonClose.setText(configuration.close!!)
            binding.buttonClose.setOnClickListener { onBackPressed() }
        } else {
            binding.buttonClose.isVisible = false
        }
    }

    override fun onBackPressed() {
        // Returning false keeps the activity open, so a configuration can block both the close
        // button and back.
        if (configuration.onClose()) {
            super.onBackPressed()
        }
    }

    override fun onDestroying() {}
}
