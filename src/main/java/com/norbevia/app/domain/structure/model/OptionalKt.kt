/*
 * Bridges nullable values and Observables of Optional: values are wrapped, transformed only when
 * present, then unwrapped with empty items dropped.
 */
package com.norbevia.app.domain.structure.model

import io.reactivex.Observable

inline fun<reified T> T?.toOptional() = if (this != null) Optional(this) else Optional.empty()

fun<T1, T2> Observable<Optional<T1>>.mapOptional(transformer: (T1) -> T2): Observable<Optional<T2>> {
    return this.map { optional ->
        optional.map(transformer)
    }
}

fun<T> Observable<Optional<T>>.filterNotEmpty(): Observable<T> {
    // flatMap emits zero or one item per Optional, so empty values vanish instead of emitting
    // null.
    return this.flatMap { optional ->
        if (optional.value != null) {
            Observable.just(optional.value)
        } else {
            Observable.empty<T>()
        }
    }
}
