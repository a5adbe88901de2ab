/*
 * Hands parameters to a fragment by having the Koin-provided ParametersSerializer write the
 * non-null values into a new Bundle that replaces its arguments, and returns the same fragment for
 * chaining.
 */
package com.norbevia.app.presentation.util.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

inline fun <reified T : Fragment> T.withExtras(vararg params: Any?): T =
    apply { arguments = NorbeViaApplication.instance.koin.get<ParametersSerializer>().write(Bundle(), params.filterNotNull()) }
