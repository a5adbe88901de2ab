package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.Gif

import io.reactivex.functions.Function

object GifListWithHeader: Function<List<Gif>, List<Gif>> {
    /**
     * Prepends one header only when the list is non-empty and lacks one already; empty stays
     * empty.
     */
    override fun apply(it: List<Gif>) = it.toMutableList().also { list ->
        if (!(it.isEmpty() || it[0] is Gif.GifHeader)) list.add(0, Gif.GifHeader())
    }
}
