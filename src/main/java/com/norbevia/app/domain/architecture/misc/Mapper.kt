/*
 * Declares conversion as a member extension on In, so it can be called only inside the mapper's
 * scope.
 */
package com.norbevia.app.domain.architecture.misc

interface Mapper<In, Out> {
    fun In.map(): Out
}
