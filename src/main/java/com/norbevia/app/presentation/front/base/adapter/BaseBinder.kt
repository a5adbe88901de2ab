/*
 * Contract for filling a view from one model value.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View

interface BaseBinder<T> {
    fun bind(view: View, model: T)
}
