/*
 * Translates each Configuration.Branding value into the Android style resource id of its theme,
 * through the Mapper interface's extension-style map function.
 */
package com.norbevia.app.presentation.logic.mapper

import com.norbevia.app.R
import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Configuration

class BrandingMapper : Mapper<Configuration.Branding, Int> {
    override fun Configuration.Branding.map() : Int {
        // The when has no else branch, so it compiles only while every Branding case is covered;
        // adding a case means adding its style here. For example, NAVY yields R.style.Theme_Navy.
        return when (this) {
            Configuration.Branding.DEFAULT -> R.style.Theme_Default
            Configuration.Branding.LOGIN -> R.style.Theme_Login
            Configuration.Branding.BLACK -> R.style.Theme_Black
            Configuration.Branding.CRANBERRY -> R.style.Theme_Cranberry
            Configuration.Branding.GREEN -> R.style.Theme_Green
            Configuration.Branding.NAVY -> R.style.Theme_Navy
            Configuration.Branding.ORANGE -> R.style.Theme_Orange
            Configuration.Branding.PINK -> R.style.Theme_Pink
            Configuration.Branding.PLUM -> R.style.Theme_Plum
            Configuration.Branding.BLUE -> R.style.Theme_Blue
            Configuration.Branding.TEAL -> R.style.Theme_Teal
            Configuration.Branding.GOLD -> R.style.Theme_Gold
            Configuration.Branding.LIME -> R.style.Theme_Lime
            Configuration.Branding.PURPLEDARK -> R.style.Theme_Purpledark
            Configuration.Branding.MIDNIGHT -> R.style.Theme_Midnight
        }
    }
}
