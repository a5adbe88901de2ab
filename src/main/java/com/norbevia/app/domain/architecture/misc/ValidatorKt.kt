/*
 * Lets a value be validated in infix form, as in input validate validator.
 */
@file:JvmName("ValidatorKt")

package com.norbevia.app.domain.architecture.misc

infix fun <In, Out> In.validate(validator: Validator<In, Out>): Out =
    validator.validate(this)
