/*
 * Registers singletons: ClientNavbar as the Navbar, and a CoachRedirectWarningConfiguration for
 * the REDIRECT warning type.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.presentation.front.activity.warning.CoachRedirectWarningConfiguration
import com.norbevia.app.presentation.front.activity.warning.WarningActivity
import com.norbevia.app.presentation.front.activity.warning.WarningConfiguration
import com.norbevia.app.presentation.injection.injected.ClientNavbar
import com.norbevia.app.presentation.util.module.Navbar
import org.koin.dsl.module.module

val productModule = module {
    single<Navbar> { ClientNavbar() }
    // Stored as WarningConfiguration under the enum constant's name, so lookups need that type and
    // that name string.
    single((WarningActivity.Type.REDIRECT).name) { CoachRedirectWarningConfiguration(get()) as WarningConfiguration }
}
