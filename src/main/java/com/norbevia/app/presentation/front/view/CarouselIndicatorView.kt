/*
 * A row of up to five dot images that marks the selected carousel page. setup stores the page
 * count. onCreated reads that count to show only that many dots and give the first dot the active
 * image. setCurrentPosition then gives the active drawable to the selected index and the default
 * drawable to every other dot.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.norbevia.app.R
import com.norbevia.app.databinding.CarouselIndicatorViewBinding
import com.norbevia.app.domain.presentation.component.IndicatorView
import com.norbevia.app.presentation.front.base.BaseView

class CarouselIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<CarouselIndicatorViewBinding>(context, attrs, defStyleAttr), IndicatorView {

    /**
     * Read only in onCreated, so setup must run before it for visibility to follow. A count above
     * five still shows all five dots.
     */
    var amount: Int = 0
    /**
     * Null until onCreated, so calling setCurrentPosition before then does nothing.
     */
    var items: List<ImageView>? = null
    override val layoutId = R.layout.carousel_indicator_view

    override fun onCreated() {
        items = mutableListOf(
            viewBinding.indicator1,
            viewBinding.indicator2,
            viewBinding.indicator3,
            viewBinding.indicator4,
            viewBinding.indicator5
        )
        items?.forEachIndexed { index, imageView ->
            imageView.visibility = if (index < amount) View.VISIBLE else View.GONE
            imageView.invalidate()
        }
        // With amount 3, dots 0 to 2 are visible, dots 3 and 4 are gone, and dot 0 gets the active
        // image.
        if (amount > 0) items?.getOrNull(0)?.setImageResource(R.drawable.carousel_indicator)
        viewBinding.indicatorContainer.invalidate()
    }

    override fun onDestroying() {}

    override fun setup(amount: Int) {
        this.amount = amount
    }

    /**
     * A selectedIndex outside 0 to 4 leaves every dot with the default image.
     */
    override fun setCurrentPosition(selectedIndex: Int) {
        items?.forEachIndexed { index, imageView ->
            val resource =
                if (selectedIndex == index) R.drawable.carousel_indicator else R.drawable.carousel_indicator_default
            imageView.setImageResource(resource)
        }
    }
}
