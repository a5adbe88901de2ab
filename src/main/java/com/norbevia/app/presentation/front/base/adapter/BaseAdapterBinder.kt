/*
 * Pairs one item class with one row layout. bind calls the typed onBind only when shouldBind
 * accepts the item.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View
import kotlin.reflect.KClass

abstract class BaseAdapterBinder<T : Any>(
        private val itemClass: KClass<T>,
        val layoutId: Int
) {

    /**
     * This matches the exact runtime class, so subclasses of itemClass are rejected unless this is
     * overridden.
     */
    open fun shouldBind(item: Any): Boolean {
        return item::class == itemClass
    }

    fun bind(view: View, position: Int, item: Any) {
        if (shouldBind(item)) {
            @Suppress("UNCHECKED_CAST")
            onBind(view, position, item as T)
        }
    }

    open fun onPrepare(view: View) {

    }

    protected abstract fun onBind(view: View, position: Int, item: T)
}
