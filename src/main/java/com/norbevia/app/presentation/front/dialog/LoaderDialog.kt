/*
 * Loading dialog on the loader layout. Once it is created, back press and outside touches cannot
 * cancel it.
 */
package com.norbevia.app.presentation.front.dialog

import android.content.Context
import com.norbevia.app.R
import com.norbevia.app.presentation.front.base.BaseDialog

class LoaderDialog(context: Context) : BaseDialog(R.layout.dialog_loader, context) {

    override fun onCreated() {
        setCancelable(false)
    }

    override fun onDestroying() {

    }
}
