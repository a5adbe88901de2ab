package com.norbevia.app.presentation.front.fragment

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientmessagelistBinding
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.withExtras

class ClientMessageListFragment : BaseFragment<FragmentClientmessagelistBinding>() {

    override fun onCreated() {
        if (childFragmentManager.findFragmentById(R.id.containerFragment) == null) with(childFragmentManager.beginTransaction()) {
            // Runs on onCreated, adding a MessageListFragment only when the container is
            // empty; the request selects the client's message list.
            add(R.id.containerFragment, MessageListFragment().withExtras(GetMessageListRequest.Client))
            commit()
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_clientmessagelist

    override fun onDestroying() {
    }

}
