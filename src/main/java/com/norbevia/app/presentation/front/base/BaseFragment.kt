/*
 * Base for fragments that are the MVP View, delegating handler, indicator, scheduler and loading
 * to an owned BaseAndroidView. The context is taken in onAttach and the binding in onCreateView,
 * so both are ready when onCreated runs once the view exists. onDestroying runs before the view
 * goes, followed by dismissing any loader.
 */
package com.norbevia.app.presentation.front.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import io.reactivex.Scheduler

/**
 * A part of a screen: its data-binding layout is the fragment's view; [onCreated] runs once it is made and
 * [onDestroying] before it goes.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment(), View {

    private val view = BaseAndroidView()

    lateinit var binding: B
    lateinit var mContext: Context

    abstract fun getFragmentLayout(): Int

    override val handler: ErrorHandler get() = view.handler
    override val indicator: RxProgressIndicator get() = view.indicator
    override val scheduler: Scheduler get() = view.scheduler

    /**
     * Whether this fragment, or one it sits in, is hidden.
     */
    val isHiddenOrParent: Boolean
        get() = generateSequence<Fragment>(this) { it.parentFragment }.any { it.isHidden }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        view.setContext(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreated()
    }

    override fun onDestroyView() {
        onDestroying()
        setLoading(false)
        super.onDestroyView()
    }

    /** Hands a hide or show on to the shown fragments inside this one, which would otherwise not hear of it. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only children not hidden themselves are told, so a child hidden on its own is left
        // untouched.
        childFragmentManager.fragments.filter { !it.isHidden }.forEach { it.onHiddenChanged(hidden) }
    }

    override fun setLoading(isLoading: Boolean) = view.setLoading(isLoading)

    /**
     * Uses mContext, so it must not be called before onAttach.
     */
    fun showToast(message: String) = Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()

    abstract fun onCreated()
    abstract fun onDestroying()
}
