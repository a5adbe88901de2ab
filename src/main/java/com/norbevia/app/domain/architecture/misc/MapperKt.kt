/*
 * Adds infix map helpers that bring a Mapper into scope with with() and apply its extension. They
 * work on a single value, on each element of an Iterable, or on each Observable emission.
 */
@file:JvmName("MapperKt")

package com.norbevia.app.domain.architecture.misc

import io.reactivex.Observable

infix fun <In, Out> In.map(mapper: Mapper<in In, out Out>): Out =
    with(mapper) { this@map.map() }

infix fun <In, Out> Iterable<In>.map(mapper: Mapper<in In, out Out>): List<Out> =
    map { with(mapper) { it.map() } }

infix fun <In, Out> Observable<In>.map(mapper: Mapper<in In, out Out>): Observable<Out> =
    map { with(mapper) { it.map() } }
