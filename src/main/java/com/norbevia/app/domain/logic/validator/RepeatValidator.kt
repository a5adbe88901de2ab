/*
 * Returns the input only when it equals the value given at construction, case-sensitively and with
 * no trimming; otherwise throws Error.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class RepeatValidator(private val value: String) : Validator<String, String> {

    override fun validate(input: String): String
        = if (input == value) input else throw Error()

    class Error : com.norbevia.app.domain.architecture.misc.Validator.Error()

}
