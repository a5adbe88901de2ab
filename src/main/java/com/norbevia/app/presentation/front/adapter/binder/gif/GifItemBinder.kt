/*
 * Builds one row of GIF thumbnails. Each GIF becomes an ImageView whose share of the row width
 * matches its width-to-height ratio. Its animated thumbnail is loaded with Glide, and a tap passes
 * that GIF's info to the click callback.
 */
package com.norbevia.app.presentation.front.adapter.binder.gif

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.norbevia.app.R
import com.norbevia.app.domain.structure.model.Gif.GifItem
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.presentation.front.base.adapter.BaseAdapterBinder

import kotlin.math.roundToInt

class GifItemBinder(private val onClick: (GifInfo) -> Unit) : BaseAdapterBinder<GifItem>(GifItem::class, R.layout.item_gif) {

    override fun onBind(view: View, position: Int, item: GifItem) {
        val context = view.context
        val llGifItemParent = view.findViewById<LinearLayout>(R.id.llGifItemParent)

        // Recycled rows still hold the previous item's images, and clearing them keeps each new
        // child at the same index as its GIF.
        llGifItemParent.removeAllViews()

        // Weights are aspect ratios: a 200x100 and a 100x100 GIF give 2.0 + 1.0 = 3.0, so the
        // first takes two thirds of the width.
        var totalWeightSum = 0.0f

        for (gifInfo in item.gifsInfo) {
            totalWeightSum += (gifInfo.width.toFloat() / gifInfo.height.toFloat())
        }
        llGifItemParent.weightSum = totalWeightSum

        for ((index, gifInfo) in item.gifsInfo.withIndex()) {

            llGifItemParent.addView(ImageView(context))

            // A width of 0 lets the weight alone decide the width, while the height fills the row.
            llGifItemParent.getChildAt(index).layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                gifInfo.width.toFloat() / gifInfo.height.toFloat()
            ).apply {
                // Every image, the first one too, gets a 2 dp gap on its left.
                setMargins (getPxFromDP(context, 2), 0, 0, 0)
            }

            Glide.with(context)
                .asGif()
                .load(gifInfo.thumbnailUrl)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(llGifItemParent.getChildAt(index) as ImageView)

            llGifItemParent.getChildAt(index).setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View) {
                    onClick (gifInfo)
                }
            })
        }
    }

    /**
     * Converts dp to whole pixels by display density; for example, 2 dp at density 2.75 is 5.5 px
     * and rounds to 6.
     */
    private fun getPxFromDP(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).roundToInt()
    }
}
