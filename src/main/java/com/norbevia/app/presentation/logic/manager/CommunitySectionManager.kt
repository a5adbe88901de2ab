/*
 * Sets up the header row of the community post list, either as a plain label or as a tappable
 * section that toggles between expanded and collapsed. The state lives in isExpanded, which starts
 * true. Each tap flips it, swaps the indicator icon and passes the new state to the optional
 * callback.
 */
package com.norbevia.app.presentation.logic.manager

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.norbevia.app.R

class CommunitySectionManager(
    private val onPinnedPostsClick: ((Boolean) -> Unit)?
) {
    var isExpanded:Boolean = true
    fun configLabel(view: View) {
        view.findViewById<TextView>(R.id.sectionLabel).text = view.context.getString(R.string.community_post_section_label)
        view.findViewById<ImageButton>(R.id.collapsable_indicator).visibility = View.GONE
    }

    fun configExpansibleSection(view:View) {
        view.findViewById<TextView>(R.id.sectionLabel).text = view.context.getString(R.string.community_post_section_expansible)
        view.findViewById<ImageButton>(R.id.collapsable_indicator).visibility = View.VISIBLE
        // The indicator image changes only inside this listener, so before the first tap it shows
        // whatever the layout sets.
        view.setOnClickListener{
            isExpanded = !isExpanded
            view.findViewById<ImageButton>(R.id.collapsable_indicator).setImageResource(
                if(isExpanded)R.drawable.icon_collapse else R.drawable.icon_expand
            )
            onPinnedPostsClick?.invoke(isExpanded)
        }
    }
}
