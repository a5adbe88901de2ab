/*
 * Drops the Unit trigger and returns the string argument unchanged.
 */
package com.norbevia.app.domain.presentation.message

import io.reactivex.functions.BiFunction

class LatestStringSelector: BiFunction<Unit, String, String> {
    override fun apply(t1: Unit, t2: String) = t2
}
