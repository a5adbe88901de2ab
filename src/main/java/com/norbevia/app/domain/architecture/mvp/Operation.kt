/*
 * Declares a callable operation that turns one input into an Observable stream of outputs.
 */
package com.norbevia.app.domain.architecture.mvp

import io.reactivex.Observable

interface Operation<In, Out> {
    operator fun invoke(input: In): Observable<Out>
}
