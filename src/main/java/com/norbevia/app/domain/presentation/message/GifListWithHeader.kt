package com.norbevia.app.domain.presentation.message

import com.norbevia.app.domain.structure.model.Gif

import io.reactivex.functions.Function

object GifListWithHeader: Function<List<Gif>, List<Gif>> {
    /**
     * Prepends one header when the list lacks one, so an empty list keeps its header and search
     * box.
     */
    override fun apply(it: List<Gif>) = it.toMutableList().also { list ->
        if (it.firstOrNull() !is Gif.GifHeader) list.add(0, Gif.GifHeader())
    }
}
