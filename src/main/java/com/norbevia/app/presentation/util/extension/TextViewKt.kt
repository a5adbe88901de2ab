/*
 * Helpers for TextView that toggle underlining, hide the text while loading and set the text color
 * from a theme attribute or a color resource.
 */
package com.norbevia.app.presentation.util.extension

import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.norbevia.app.R

fun TextView.underline(enabled: Boolean = true) {
    if (enabled) {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    } else {
        // ANDing with the flag's complement clears only the underline bit and leaves the other
        // paint flags unchanged.
        paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }
}

fun TextView.setLoading(loading: Boolean) {
    isClickable = !loading
    text = if (loading) {
        // The current text is stored in a view tag before the label is blanked, so
        // setLoading(false) can put it back; clicks stay disabled while loading.
        setTag(R.id.tag_hidden_text, text)
        ""
    } else {
        // The text is restored only when the tag holds a String; otherwise, or when no tag was
        // set, the current text stays.
        getTag(R.id.tag_hidden_text) as? String ?: text
    }
}

fun TextView.setAttributeColor(@AttrRes attrId: Int) =
    setTextColor(context.getAttributeColor(attrId))

fun TextView.setResourceColor(@ColorRes colorId: Int) =
    setTextColor(ContextCompat.getColor(context, colorId))
