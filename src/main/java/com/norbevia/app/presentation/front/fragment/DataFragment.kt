/*
 * Shows metric and album lists as two tabs, one at a time. A lazy map links each tab position to a
 * child fragment, and each child gets a request read from this fragment's arguments. onCreated
 * adds both children to one container, then a tab listener hides the other child and shows the
 * picked one.
 */
package com.norbevia.app.presentation.front.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentDataBinding
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.injection.injected.ParametersSerializer
import com.norbevia.app.presentation.util.extension.addTabChangedListener
import com.norbevia.app.presentation.util.extension.withExtras
import org.koin.android.ext.android.getKoin

// Deserializes the request stored in the fragment arguments
private inline fun <reified T : Any> Bundle?.read(): T? =
    this?.let { NorbeViaApplication.instance.getKoin().get<ParametersSerializer>().read(it, T::class) }

class DataFragment : BaseFragment<FragmentDataBinding>() {

    private val tabFragments: Map<Int, Fragment> by lazy {
        // The key is the tab position. Arguments must be set and hold both requests, or the first
        // access throws.
        mapOf(0 to MetricListFragment().withExtras(arguments!!.read<GetMetricListRequest>() ?: throw NoSuchElementException())
            , 1 to AlbumListFragment().withExtras(arguments!!.read<GetAlbumListRequest>() ?: throw NoSuchElementException()))
    }

    override fun onCreated() {
        childFragmentManager.beginTransaction().apply {
            tabFragments.forEach {
                // Both children go into the same container. Tabs later toggle them with hide and
                // show, not replace.
                add(R.id.containerFragment, it.value)
            }
        }.commit()

        binding.tabs.addTabChangedListener {
            // A position with no map entry is ignored.
            tabFragments[it.position]?.let { selected ->
                childFragmentManager.beginTransaction().apply {
                    // For example, picking tab 1 hides the metric list and shows the album list.
                    tabFragments.values.filter { it != selected }.forEach {
                        hide(it)
                    }

                    show(selected)
                }.commit()
            }
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_data

    override fun onDestroying() {

    }

}
