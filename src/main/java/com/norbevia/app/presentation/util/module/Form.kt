package com.norbevia.app.presentation.util.module

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.norbevia.app.presentation.util.extension.addTextChangedListener

/**
 * Links an error label to input fields: editing any field clears the error, and markError
 * activates every field and shows the label. setError with a String only changes the text, so
 * callers pair it with markError to show it.
 */
class Form(private val errorLabel: TextView,
           private vararg val inputs: EditText) {

    init {
        inputs.forEach { input ->
            input.addTextChangedListener {
                setError(false)
            }
        }
    }

    val context: Context
        get() = errorLabel.context

    fun markError() {
        setError(true)
    }

    fun setError(error: String) {
        errorLabel.text = error
    }

    private fun setError(error: Boolean) {
        inputs.forEach { input ->
            input.isActivated = error
        }
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // errors toggle.
        errorLabel.visibility = if (error) View.VISIBLE else View.INVISIBLE
    }
}
