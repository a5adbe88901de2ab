/*
 * Tints an ImageView from a theme attribute, a color resource or a color int; the first two
 * resolve the color through Context helpers and then call setColor.
 */
package com.norbevia.app.presentation.util.extension

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

fun ImageView.setAttributeColor(@AttrRes attrId: Int) =
    setColor(context.getAttributeColor(attrId))

fun ImageView.setResourceColor(@ColorRes colorId: Int) =
    setColor(context.getResourceColor(colorId))

fun ImageView.setColor(@ColorInt color: Int) {
    // A single-color ColorStateList gives the same tint in every view state.
    imageTintList = ColorStateList.valueOf(color)
}

/**
 * Recolors the view's layer rather than its image tint: SRC_ATOP keeps each drawn pixel's alpha
 * and replaces its color, and this takes effect only while the view uses a layer.
 */
fun ImageView.paintColor(@ColorInt color: Int) {
    val paint = Paint()
    paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    this.setLayerPaint(paint)
}
