/*
 * Extends Context with app-wide helpers: a locale limited to the supported list, a time zone taken
 * from the stored user profile, resource colors and dimensions, lazily built date formatters, and
 * activity launches whose arguments go through the ParametersSerializer. The date formatters use
 * the locale, and dateFormatter also defaults to the profile time zone, so dates follow the user's
 * zone rather than only the device's.
 */
package com.norbevia.app.presentation.util.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.norbevia.app.R
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.util.structure.request.GetObjectRequest
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.presentation.NorbeViaApplication
import com.norbevia.app.presentation.injection.injected.ParametersSerializer

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private val allowedLocales = listOf(
    Locale.forLanguageTag("en-US")
)

val Context.locale
    get() = (
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            resources.configuration.locale
        else
            resources.configuration.locales[0]
    ).let {
        // Only the language is compared, so en-GB matches en-US, while fr-FR matches nothing and
        // falls back to the first entry.
        allowedLocales.find { locale ->
            locale.language == it.language
        } ?: allowedLocales.first()
    }

val Context.timezone: TimeZone
    get() {
        // blockingFirst waits on the calling thread for the stored profile; a missing profile or
        // timezone gives the device default.
        val getObject: LocalGetObject<UserProfile> = NorbeViaApplication.instance.koin.get()
        return getObject(
            GetObjectRequest(UserProfile::class)
        ).map { it.value?.timezone ?: TimeZone.getDefault() }
            .blockingFirst()
    }

fun Context.getResourceColor(@ColorRes colorId: Int): Int =
    ContextCompat.getColor(this, colorId)

/**
 * Index 0 is the single requested attribute; if the theme does not resolve it, primary_default is
 * used.
 */
@ColorInt
fun Context.getAttributeColor(@AttrRes attrId: Int): Int =
    obtainStyledAttributes(intArrayOf(attrId)).getColor(
        0,
        getResourceColor(R.color.primary_default)
    )

fun Context.getPointsDimension(@DimenRes dimenId: Int): Float =
    resources.getDimension(dimenId) / resources.displayMetrics.scaledDensity

fun Context.dateFormatter(
    @StringRes stringId: Int,
    timezone: TimeZone = this.timezone
): Lazy<DateFormat> = lazy {
    // The default timezone is read as soon as dateFormatter is called, which blocks on the profile
    // lookup; only building the SimpleDateFormat waits until first use.
    SimpleDateFormat(getString(stringId), locale).apply {
        timeZone = timezone
    }
}

fun Context.dateFormatterUTC(@StringRes stringId: Int): Lazy<DateFormat> = lazy {
    SimpleDateFormat(
        getString(stringId),
        locale
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}

inline fun <reified T : Activity> FragmentActivity.startActivityForResultWithExtra(
    vararg params: Any?,
    requestCode: Int,
    modifier: Intent.() -> Unit = {}
) {
    val koin = NorbeViaApplication.instance.koin
    val parameterSerializer = koin.get<ParametersSerializer>()

    val intent = Intent(this, T::class.java)

    // modifier runs before write, so flags it sets stay on the intent handed to the serializer.
    modifier(intent)

    // Null arguments are dropped before serializing, so optional parameters can be passed as they
    // are.
    startActivityForResult(
        parameterSerializer.write(intent, params.filterNotNull()),
        requestCode
    )
}

inline fun <reified T : Activity> Context.startActivity(
    vararg params: Any?,
    modifier: Intent.() -> Unit = {}
) {
    val koin = NorbeViaApplication.instance.koin
    val parameterSerializer = koin.get<ParametersSerializer>()

    val intent = Intent(this, T::class.java)

    modifier(intent)

    startActivity(
        parameterSerializer.write(intent, params.filterNotNull())
    )
}

/**
 * The backend's base URL: the setting, unless the system property norbevia.server_url points elsewhere.
 */
val Context.serverUrl: String
    get() = System.getProperty("norbevia.server_url") ?: getString(R.string.server_url)
