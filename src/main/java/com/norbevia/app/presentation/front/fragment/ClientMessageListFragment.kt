package com.norbevia.app.presentation.front.fragment

import com.norbevia.app.R
import com.norbevia.app.databinding.FragmentClientmessagelistBinding
import com.norbevia.app.domain.structure.request.GetMessageListRequest
import com.norbevia.app.presentation.front.base.BaseFragment
import com.norbevia.app.presentation.util.extension.withExtras

class ClientMessageListFragment : BaseFragment<FragmentClientmessagelistBinding>() {

    override fun onCreated() {
        with(childFragmentManager.beginTransaction()) {
            // Runs on each onCreated, adding a new MessageListFragment to the container every
            // time; the request selects the client's message list.
            add(R.id.containerFragment, MessageListFragment().withExtras(GetMessageListRequest.Client))
            commit()
        }
    }

    override fun getFragmentLayout() = R.layout.fragment_clientmessagelist

    override fun onDestroying() {
    }

}
