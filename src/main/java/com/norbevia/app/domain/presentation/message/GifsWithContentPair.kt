/*
 * Combines three sources by dropping the Unit trigger and pairing the gif list with the string.
 */
package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.GifsList

import io.reactivex.functions.Function3

class GifsWithContentPair: Function3<Unit, GifsList, String, Pair<GifsList, String>> {
    override fun apply(t1: Unit, t2: GifsList, t3: String) = t2 to t3
}
