/*
 * RecyclerView adapter base that inflates each row from the subclass's layout for its view type,
 * without attaching it to the parent, and wraps it in the plain ViewHolder.
 */
package com.norbevia.app.presentation.front.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))
    }

    abstract fun getLayoutId(viewType: Int): Int
}
