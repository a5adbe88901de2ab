/*
 * Base for custom FrameLayout screens that implement the MVP View contract. It forwards the error
 * handler, progress indicator, scheduler and loading state to the BaseAndroidView helper given in
 * the constructor, and it resolves Koin lookups from the application's container. Each time the
 * view is attached, it passes the current context to the helper, rebuilds its content by inflating
 * layoutId through data binding, and then calls onCreated. On detach, onDestroying runs before the
 * framework's own detach handling.
 */
package com.norbevia.app.presentation.front.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import com.norbevia.app.presentation.NorbeViaApplication
import io.reactivex.Scheduler
import org.koin.core.KoinContext
import org.koin.standalone.KoinComponent

abstract class BaseView<V : ViewDataBinding>(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private val view: BaseAndroidView = BaseAndroidView()
) : FrameLayout(context, attrs, defStyleAttr), View, KoinComponent {

    /**
     * This is assigned only in onAttachedToWindow, so reading it before the first attach throws.
     * Each attach replaces it with a fresh binding.
     */
    protected lateinit var viewBinding: V

    abstract val layoutId: Int

    override fun getKoin(): KoinContext {
        return NorbeViaApplication.instance.koin
    }

    // android.view.View's getHandler() differs from this one in its return type only, which the JVM allows.
    @Suppress("ACCIDENTAL_OVERRIDE")
    override val handler: ErrorHandler get() {
        return view.handler
    }

    override val indicator: RxProgressIndicator get() {
        return view.indicator
    }

    override val scheduler: Scheduler get() {
        return view.scheduler
    }

    override fun onAttachedToWindow() {
        view.setContext(context)
        super.onAttachedToWindow()

        // This drops the content inflated by an earlier attachment, so repeated attach cycles
        // don't stack duplicate layouts.
        removeAllViews()

        val inflater = LayoutInflater.from(context)
        viewBinding = DataBindingUtil.inflate<V>(inflater, layoutId, this, false)

        addView(viewBinding.root)
        onCreated()
    }

    override fun onDetachedFromWindow() {
        onDestroying()
        super.onDetachedFromWindow()
    }

    override fun setLoading(loading: Boolean) {
        view.setLoading(loading)
    }

    abstract fun onCreated()
    abstract fun onDestroying()
}
