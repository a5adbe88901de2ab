/*
 * Carries objects between screens as Gson JSON strings in an Intent or Bundle, each under its
 * class's canonical name. write adds one extra per object. read looks up the requested class or
 * its sealed subclasses and returns null when nothing decodes.
 */
package com.norbevia.app.presentation.injection.injected

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import kotlin.collections.union
import kotlin.reflect.KClass

class ParametersSerializer(private val gson: Gson) {

    fun <T : Any> read(intent: Intent, kClass: KClass<T>): T? = read(intent::getStringExtra, kClass)

    fun <T : Any> read(bundle: Bundle, kClass: KClass<T>): T? = read(bundle::getString, kClass)

    // Tries the class itself and then each sealed subclass, keyed by canonical name.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> read(getter: (String) -> String?, kClass: KClass<T>): T? {
        // union puts the requested class first, followed by its sealed subclasses, with no
        // duplicates.
        val inputClasses = listOf(kClass).union(kClass.sealedSubclasses)
        // The first class whose extra parses to a non-null value is used; if none parses, null.
        return inputClasses.fold(null as T?) { found, inputClass ->
            found ?: runCatching {
                // A missing extra yields null, which Gson returns as null and the throw makes a
                // failure. Missing keys and malformed JSON therefore both become null.
                gson.fromJson(getter(inputClass.java.canonicalName), inputClass.java)
                    ?: throw NullPointerException()
            }.getOrNull() as T?
        }
    }

    fun write(intent: Intent, params: List<Any>): Intent {
        write(params).forEach { (key, value) -> intent.putExtra(key, value) }
        return intent
    }

    fun write(bundle: Bundle, params: List<Any>): Bundle {
        write(params).forEach { (key, value) -> bundle.putString(key, value) }
        return bundle
    }

    /**
     * Params of the same class share one key, and toMap keeps the last, so only one value per
     * class survives.
     */
    private fun write(params: List<Any>): Map<String, String> {
        return params.map { input ->
            input::class.java.canonicalName to gson.toJson(input)
        }.toMap()
    }
}
