/*
 * Plain RecyclerView holder that only keeps the row view.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder (view: View) : RecyclerView.ViewHolder(view)
