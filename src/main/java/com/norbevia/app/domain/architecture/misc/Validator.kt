/*
 * Declares a conversion from input to output that signals failure by throwing a subclass of the
 * nested Error.
 */
package com.norbevia.app.domain.architecture.misc

interface Validator<In, Out> {

    @Throws(Error::class)
    fun validate(input: In): Out

    abstract class Error : RuntimeException()
}
