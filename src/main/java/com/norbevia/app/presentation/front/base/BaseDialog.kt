/*
 * Base dialog that sets its layout before calling onCreated, and calls onDestroying at each stop,
 * while onCreated runs only when the dialog is created.
 */
package com.norbevia.app.presentation.front.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle

/**
 * A dialog showing [layoutId]: [onCreated] runs once its views exist, [onDestroying] when it stops.
 */
abstract class BaseDialog(private val layoutId: Int, context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        onCreated()
    }

    override fun onStop() {
        onDestroying()
        super.onStop()
    }

    abstract fun onCreated()
    abstract fun onDestroying()
}
