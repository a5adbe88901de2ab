package com.norbevia.app.presentation.front.fragment

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientprogressBinding
import com.norbevia.app.domain.structure.request.GetProgressRequest
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.withExtras

class ClientProgressFragment : BaseFragment<FragmentClientprogressBinding>() {

    override fun onCreated() {
        if (childFragmentManager.findFragmentById(R.id.containerFragment) == null) with(childFragmentManager.beginTransaction()) {
            // Runs on each onCreated and adds a ProgressFragment when the container holds none; the request
            // selects progress for the client.
            add(R.id.containerFragment, ProgressFragment().withExtras(GetProgressRequest.Client))
            commit()
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_clientprogress

    override fun onDestroying() {
    }

}
