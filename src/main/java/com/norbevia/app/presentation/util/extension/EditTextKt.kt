/*
 * Wraps TextWatcher registration so callers pass one lambda that runs after every text change with
 * the current Editable, while the before and during callbacks do nothing.
 */
package com.norbevia.app.presentation.util.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

inline fun EditText.addTextChangedListener(crossinline block: (text: Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable) {
            block(text)
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
    })
}
