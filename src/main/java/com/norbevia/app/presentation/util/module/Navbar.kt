/*
 * Describes how the main screen gets its tabs: an implementation maps community permissions to an
 * ordered list of items. Each item carries its icons and title, and a factory that builds the
 * tab's fragment only when called.
 */
package com.norbevia.app.presentation.util.module

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.norbevia.app.domain.structure.model.PermissionList

/**
 * The main screen's tab bar: the tabs a user with the given permissions sees, in order.
 */
interface Navbar {

    fun getItems(communityPermission: PermissionList): List<Item>

    /**
     * A tab. Two items are the same tab when their icons and title are, whatever builds their fragment,
     * since the main screen keys each tab's views by its item.
     */
    class Item(@DrawableRes val enabledIcon: Int, @DrawableRes val disabledIcon: Int, @StringRes val title: Int, val create: () -> Fragment) {

        override fun equals(other: Any?) =
            other is Item && other.enabledIcon == enabledIcon && other.disabledIcon == disabledIcon && other.title == title

        // Combines exactly the three fields that equals compares, so equal items always hash
        // alike. The fragment factory is left out of both.
        override fun hashCode() = (enabledIcon * 31 + disabledIcon) * 31 + title
    }
}
