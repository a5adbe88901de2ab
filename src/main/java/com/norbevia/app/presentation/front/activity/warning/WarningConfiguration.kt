/*
 * Holds a warning screen's resource ids, an optional close label, its action, and a close hook
 * that allows leaving by default.
 */
package com.norbevia.app.presentation.front.activity.warning

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

abstract class WarningConfiguration(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val description: Int, @StringRes val action: Int, @StringRes val close: Int?) {
    
    abstract fun onAction()
    open fun onClose(): Boolean = true
}
