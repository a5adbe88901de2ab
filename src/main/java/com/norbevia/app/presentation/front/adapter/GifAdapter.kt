/*
 * Sets up the shared BinderAdapter with two binders for Gif items: an item binder that receives
 * onClick, and a header binder that receives searchCallback and onClose.
 */
package com.norbevia.app.presentation.front.adapter

import android.view.View
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.presentation.front.adapter.binder.gif.GifHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.gif.GifItemBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class GifAdapter(
  onClick: (GifInfo) -> Unit,
  searchCallback: (String) -> Unit,
  onClose: () -> Unit
) : BinderAdapter<Gif>(
  GifItemBinder(onClick),
  GifHeaderBinder(searchCallback, onClose)
) {

  /**
   * Adds nothing to the base binding and only calls super.
   */
  override fun onBind(view: View, position: Int, item: Gif) {
    super.onBind(view, position, item)
  }

}
