/*
 * Finds every layout whose name maps to a generated data-binding Impl class. It inflates each one
 * under Robolectric and compares the binding class it gets back. Failures are collected instead of
 * thrown, so a single run lists every broken layout with its root cause.
 */
package com.norbevia.app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.norbevia.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every data-binding layout inflates through DataBindingUtil to its own Impl: the mapper chain, the root tag, the
 * binding_N tags, the includes and each view's class all have to agree.
 */

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    /**
     * Builds a themed context on each call and sets up the image viewer library first, as the
     * application does before its layouts inflate.
     */
    private fun inflate(layout: Int): Class<*> {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Default)
        BigImageViewer.initialize(GlideImageLoader.with(context)) // as NorbeViaApplication does
        // attached, so that the two-root <merge> layouts inflate too
        return DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, FrameLayout(context), true).javaClass
    }

    @Test
    fun `every data-binding layout inflates to its binding`() {
        // Keeps every R.layout field whose name gives an existing class ending in BindingImpl.
        val layouts = R.layout::class.java.fields.mapNotNull { field -> bindingClass(field.name, "BindingImpl")?.let { field to it } }
        // Pins the count, so a layout that joins or leaves data binding is noticed.
        assertEquals(74, layouts.size)
        val failures = layouts.mapNotNull { (field, impl) ->
            try {
                // Yields null when the class matches, and otherwise the layout with the class it
                // actually got.
                inflate(field.getInt(null)).takeIf { it != impl }?.let { "${field.name}: ${it.simpleName}" }
            } catch (e: RuntimeException) {
                "${field.name}: $e ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    @Config(qualifiers = "land")
    fun `the landscape photo comparison has its own binding`() {
        // With the land qualifier the same layout id resolves to its landscape variant, which has
        // a separate Impl.
        assertEquals(ActivityPhotoCompareBindingLandImpl::class.java, inflate(R.layout.activity_photo_compare))
    }
}
