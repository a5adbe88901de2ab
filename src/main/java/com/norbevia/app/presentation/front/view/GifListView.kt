/*
 * A custom view that shows a scrollable list of GIFs and talks to an injected presenter through
 * BehaviorSubjects: search text, load requests and chosen GIFs are pushed onto subjects. Results
 * arrive through displayGifItems and hideGifs. onCreated wires the list, subscribes the presenter
 * and requests the first load; onDestroying unsubscribes it.
 */
package com.norbevia.app.presentation.front.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbevia.app.R
import com.norbevia.app.databinding.GifContainerBinding
import com.norbevia.app.domain.presentation.component.GifListPresenter
import com.norbevia.app.domain.structure.model.Gif
import com.norbevia.app.domain.structure.model.GifInfo
import com.norbevia.app.domain.structure.model.PostResource
import com.norbevia.app.presentation.front.adapter.GifAdapter
import com.norbevia.app.presentation.front.base.BaseView
import com.norbevia.app.presentation.util.listener.InfiniteScrollListener
import io.reactivex.subjects.BehaviorSubject
import org.koin.standalone.inject

class GifListView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    BaseView<GifContainerBinding>(context, attrs, defStyleAttr),
    com.norbevia.app.domain.presentation.component.GifListView {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override val layoutId = R.layout.gif_container
    /**
     * Starts as an empty query, and BehaviorSubject replays its latest value, so a subscriber
     * always sees a query before any search is typed.
     */
    override val gifSearchQuerySubject = BehaviorSubject.createDefault("")
    override val gifCountSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    override val gifSendTrigger: BehaviorSubject<GifInfo> = BehaviorSubject.create()
    override val loadGifsTrigger: BehaviorSubject<Unit> = BehaviorSubject.create()

    private val presenter: GifListPresenter by inject()
    private val gifAdapter by lazy {
        GifAdapter(
                { gifSendTrigger.onNext(it) },
                {
                    // The query is emitted before the load trigger, so the latest query value is
                    // the new search text when the load is requested.
                    gifSearchQuerySubject.onNext(it)
                    loadGifsTrigger.onNext(Unit)
                },
                { hideGifs() })

    }

    override var onGifSelected: ((PostResource) -> Unit)? = null

    override fun onCreated() {
        val layoutManager = LinearLayoutManager(context)
        viewBinding.rvGif.adapter = gifAdapter
        viewBinding.rvGif.layoutManager = layoutManager
        // Each callback from the scroll listener requests another batch through the same trigger
        // used for the first load.
        viewBinding.rvGif.addOnScrollListener(InfiniteScrollListener(layoutManager, 3){
            loadGifsTrigger.onNext(Unit)
        })
        presenter.subscribe(this)
        // The first load is requested only after the presenter has subscribed.
        loadGifsTrigger.onNext(Unit)
    }

    /**
     * Only changes visibility and stores the callback; it does not request a load.
     */
    fun showGifs(onGifSelected: (PostResource) -> Unit) {
        viewBinding.clGifParent.visibility = View.VISIBLE
        this.onGifSelected = onGifSelected
    }

    override fun hideGifs() {
        viewBinding.clGifParent.visibility = View.GONE
    }

    override fun displayGifItems(items: List<Gif>) {
        gifAdapter.setItems(items)
        // The cast relies on onCreated having set a LinearLayoutManager, so this must not be
        // called before onCreated.
        val manager = viewBinding.rvGif.layoutManager as LinearLayoutManager
        // Scroll to the top when no item is visible yet but there are items to show
        if (manager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION && gifAdapter.itemCount > 0) {
            viewBinding.rvGif.scrollToPosition(0)
        }
    }

    fun isVisible(): Boolean = viewBinding.clGifParent.visibility == View.VISIBLE

    override fun onDestroying() {
        presenter.unsubscribe(this)
    }
}
