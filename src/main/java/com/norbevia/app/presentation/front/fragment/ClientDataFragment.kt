package com.norbevia.app.presentation.front.fragment

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientdataBinding
import com.norbevia.app.domain.structure.request.GetAlbumListRequest
import com.norbevia.app.domain.structure.request.GetMetricListRequest
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.withExtras

class ClientDataFragment
	: BaseFragment<FragmentClientdataBinding>() {

	/* --- Init --- */

	override fun onCreated() {
		// Runs on every onCreated, but adds a DataFragment only when the container does not
		// already hold one restored by the child manager.
		if (childFragmentManager.findFragmentById(R.id.containerFragment) == null) childFragmentManager
			.beginTransaction()
			.apply {
				add(R.id.containerFragment,
					DataFragment().withExtras(GetMetricListRequest.Client, GetAlbumListRequest.Client))
				commit()
			}
	}

	override fun onDestroying() {}

	/* --- Accessors --- */

	override fun getFragmentLayout() =
		R.layout.fragment_clientdata
}
