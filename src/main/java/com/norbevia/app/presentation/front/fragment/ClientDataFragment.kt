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
		// Runs on every onCreated, so each call adds another DataFragment to the container rather
		// than replacing one.
		childFragmentManager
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
