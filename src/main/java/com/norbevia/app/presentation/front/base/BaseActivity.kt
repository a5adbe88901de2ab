/*
 * Base for screens that are the MVP View and hand their handler, indicator, scheduler and loading
 * to a BaseAndroidView they own. The context is given to it before the layout is bound, so
 * onCreated can use both the binding and the handler. On destroy the subclass is told first, then
 * any loader is dismissed.
 */
package com.norbevia.app.presentation.front.base

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norbevia.app.domain.architecture.misc.ErrorHandler
import com.norbevia.app.domain.architecture.mvp.View
import com.norbevia.app.domain.logic.misc.RxProgressIndicator
import io.reactivex.Scheduler

/**
 * A screen: its data-binding layout is set as content before [onCreated], and [onDestroying] runs as it goes.
 */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity(), View {

    private val view = BaseAndroidView()

    lateinit var binding: B

    abstract val activityLayout: Int

    override val handler: ErrorHandler get() = view.handler
    override val indicator: RxProgressIndicator get() = view.indicator
    override val scheduler: Scheduler get() = view.scheduler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view.setContext(this)
        binding = DataBindingUtil.setContentView(this, activityLayout)
        onCreated()
    }

    override fun onDestroy() {
        onDestroying()
        // Dismisses a loader still showing, so it does not outlive the activity's window.
        setLoading(false)
        super.onDestroy()
    }

    override fun setLoading(isLoading: Boolean) = view.setLoading(isLoading)

    fun showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    fun hideKeyboard() {
        // Without a focused view there is no window token, so nothing is hidden.
        val focus = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
    }

    abstract fun onCreated()
    abstract fun onDestroying()
}
