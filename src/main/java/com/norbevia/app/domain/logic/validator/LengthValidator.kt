/*
 * Keeps a string's length within optional inclusive bounds, returning it unchanged or throwing
 * MinError or MaxError.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class LengthValidator(private val min: Int? = null,
                      private val max: Int? = null) : Validator<String, String> {

    /**
     * The minimum is checked first and a null bound skips its check; with min 8, "abc" (length 3)
     * throws MinError.
     */
    override fun validate(input: String): String
        = if (min != null && input.length < min) throw MinError()
        else if (max != null && input.length > max) throw MaxError()
        else input

    class MinError : Validator.Error()

    class MaxError : Validator.Error()

}
