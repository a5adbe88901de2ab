/*
 * Sends each domain log call to the android.util.Log method of matching priority, passing tag and
 * message unchanged; a level outside these four writes nothing.
 */
package com.norbevia.app.presentation.injection.injected

import android.util.Log
import com.norbevia.app.domain.architecture.misc.Logger

class AndroidLogger : Logger {

    override fun log(level: Logger.Level, tag: String, message: String) {
        when (level) {
            Logger.Level.DEBUG -> Log.d(tag, message)
            Logger.Level.INFO -> Log.i(tag, message)
            Logger.Level.WARNING -> Log.w(tag, message)
            Logger.Level.ERROR -> Log.e(tag, message)
            else -> {}
        }
    }
}
