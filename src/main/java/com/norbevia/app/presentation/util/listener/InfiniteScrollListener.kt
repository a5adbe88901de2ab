/*
 * Turns a scroll listener into a load-more trigger for a RecyclerView. Each scroll compares the
 * adapter's item count with the count last seen, and `loading` blocks repeat calls. `onLoadMore`
 * fires once when the last visible position is near the end, then stays blocked until the item
 * count grows.
 */
package com.norbevia.app.presentation.util.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class InfiniteScrollListener(private val layoutManager: RecyclerView.LayoutManager, private val visibleThreshold: Int, private val onLoadMore: () -> Unit): RecyclerView.OnScrollListener() {

    /**
     * Item count recorded when the last load finished; it is compared against each scroll's count
     * to detect new data.
     */
    private var previousTotalItemCount = 0
    /**
     * Starts true, so nothing fires until the first batch of items arrives and the count rises
     * above 0.
     */
    private var loading = true

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {

        val totalItemCount = layoutManager.itemCount
        // For a staggered grid each span reports its own last position, and the largest is used;
        // any other manager type counts as position 0.
        val lastVisibleItemPosition = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                getLastVisibleItem(lastVisibleItemPositions)
            }
            is LinearLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                layoutManager.findLastVisibleItemPosition()
            }
            else -> 0
        }

        // The list shrank, for example after a refresh, so the baseline follows it down; an empty
        // list re-arms `loading` so the next batch is treated like the first.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }

        // Items were appended since the last trigger, so the pending load is taken as finished.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // With a total of 20 and a threshold of 5, position 15 gives 20, which does not trigger,
        // while position 16 gives 21 and does.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            onLoadMore()
            loading = true
        }
    }

    /**
     * Returns the maximum entry, or 0 for an empty array.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        lastVisibleItemPositions.forEachIndexed { index, i ->
            if (index == 0) {
                maxSize = lastVisibleItemPositions[index]
            } else if (lastVisibleItemPositions[index] > maxSize) {
                maxSize = lastVisibleItemPositions[index]
            }
        }
        return maxSize

    }

    /**
     * Only the baseline is cleared; `loading` keeps its value.
     */
    fun reset() {
        previousTotalItemCount = 0
    }
}
