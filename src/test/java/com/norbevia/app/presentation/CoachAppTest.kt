/*
 * Base for coach-side tests. startCoach binds CoachNavbar as the Navbar in Koin and marks every
 * request on the AUTH HTTP client with a coach app type, then starts the main screen with the
 * coach's credentials. The fragment helper then fetches one tab's fragment from that screen.
 */
package com.norbevia.app.presentation

import androidx.fragment.app.Fragment
import com.github.kittinunf.fuel.core.FuelManager
import com.norbevia.app.AppTest
import com.norbevia.app.presentation.front.activity.MainActivity
import com.norbevia.app.presentation.injection.HttpClients
import com.norbevia.app.presentation.injection.injected.CoachNavbar
import com.norbevia.app.presentation.util.module.Navbar
import org.koin.dsl.module.module

/** The coach's side of the app: what the coach product puts in place of the client product's. */
abstract class CoachAppTest : AppTest() {

    /** The main screen with a coach's stored login: the project's CoachNavbar in place, and the coach app's type on the login. */
    fun startCoach(): MainActivity {
        val koin = NorbeViaApplication.instance.koin
        // Loaded before startMain, so the main screen is built with this Navbar.
        koin.loadModules(listOf(module { single<Navbar> { CoachNavbar() } }))
        // Wraps the next handler so every request through this client carries the X-App-Type
        // header before it is passed on.
        koin.get<FuelManager>(HttpClients.AUTH).addRequestInterceptor { next -> { next(it.header("X-App-Type", "Coach-App")) } }
        return startMain("coach@example.com", "coach123")
    }

    /** The tab fragment of type [F] the main screen holds. */
    inline fun <reified F : Fragment> MainActivity.fragment(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()
}
