/*
 * Looks up a binding class for every layout name and keeps only the plain view bindings. It calls
 * each one's static inflate reflectively with a new parent. Any bind failure is collected with its
 * cause, so one run reports them all. bindingClass is shared with the data-binding test.
 */
package com.norbevia.app.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.norbevia.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.InvocationTargetException

/**
 * Every view-binding class in the build inflates its layout: a view the class needs that the layout lacks, or one
 * of another class, fails its bind().
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingLayoutsTest {

    @Test
    fun `every view binding inflates its layout`() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Default)
        val inflater = LayoutInflater.from(context)
        // Data-binding classes also implement ViewBinding, so they are excluded here and covered
        // by the other test.
        val bindings = R.layout::class.java.fields.mapNotNull { bindingClass(it.name) }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !ViewDataBinding::class.java.isAssignableFrom(it) }
        // Ensures the name mapping found some classes, since an empty list would pass without
        // checking anything.
        assertTrue(bindings.isNotEmpty())
        val failures = bindings.mapNotNull {
            try {
                // Looks up the generated inflate(LayoutInflater, ViewGroup, boolean). Kotlin's
                // Boolean::class.java is the primitive boolean, which matches that signature.
                it.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, FrameLayout(context), false)
                null
            } catch (e: InvocationTargetException) {
                "${it.simpleName}: ${e.cause}"
            }
        }
        assertEquals(emptyList<String>(), failures)
    }
}

/** The binding class a layout's name gives (item_album -> ItemAlbumBinding), if it is in the build. */
internal fun bindingClass(layout: String, suffix: String = "Binding"): Class<*>? = try {
    // Capitalises each underscore-separated part, so activity_photo_compare becomes
    // ActivityPhotoCompareBinding, or ActivityPhotoCompareBindingImpl with that suffix.
    Class.forName("com.norbevia.app.databinding." + layout.split('_').joinToString("") { it.capitalize() } + suffix)
} catch (e: ClassNotFoundException) {
    // A layout with no generated class is skipped.
    null
}
