/*
 * Wraps a nullable value so it can travel through RxJava streams, which reject null items; the
 * companion builds empty values and seeded subjects.
 */
package com.norbevia.app.domain.structure.model

import io.reactivex.subjects.BehaviorSubject

data class Optional<T>(
        val value: T?
) {

    fun <T2> map(transformer: (T) -> T2): Optional<T2> {
        // A null value short-circuits to empty, so transformer runs only on present values.
        return if (value == null) empty() else Optional(transformer(value))
    }

    companion object {

        fun <T> empty(): Optional<T> {
            return Optional(null)
        }

        fun <T> behaviorSubject(defaultValue: T? = null): BehaviorSubject<Optional<T>> {
            // With no default, new subscribers get Optional(null) at once.
            return BehaviorSubject.createDefault(Optional(defaultValue))
        }
    }
}
