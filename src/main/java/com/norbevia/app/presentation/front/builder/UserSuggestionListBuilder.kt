/*
 * Builds each user row of a mention suggestion list. It reuses the recycled row view when one is
 * given and otherwise inflates the mention item layout, then shows the user's avatar through
 * Picasso and the user's name.
 */
package com.norbevia.app.presentation.front.builder

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.norbevia.app.R
import com.norbevia.app.presentation.logic.model.UserMentionable
import com.linkedin.android.spyglass.suggestions.impl.BasicSuggestionsListBuilder
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible
import com.squareup.picasso.Picasso

class UserSuggestionListBuilder : BasicSuggestionsListBuilder() {

    override fun getView(suggestion: Suggestible,
                         convertView: android.view.View?,
                         parent: ViewGroup?,
                         context: Context,
                         inflater: LayoutInflater,
                         resources: Resources): android.view.View {
        // This is an unchecked cast, so any suggestion that isn't a UserMentionable throws
        // ClassCastException.
        val layout = (suggestion as UserMentionable)
        val view = convertView ?: inflater.inflate(R.layout.user_item_mention, parent, false)

        if (layout.avatarUrl.isNotEmpty()) {
            Picasso.get()
                    .load(layout.avatarUrl)
                    .into(view.findViewById<ImageView>(R.id.avatar))
        } else {
            // With an empty avatar URL, a Picasso load still pending on a recycled row is
            // cancelled and the image is cleared, so the previous user's picture can't appear on
            // this row.
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            Picasso.get().cancelRequest(avatar)
            avatar.setImageDrawable(null)
        }

        (view.findViewById(R.id.name) as TextView).text = layout.name
        return view
    }

}
