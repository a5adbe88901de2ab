/*
 * Rejects null or empty input with Error; whitespace-only input passes, and the input comes back
 * untrimmed.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class NonEmptyValidator : Validator<String?, String> {

    override fun validate(input: String?): String
        = if (!input.isNullOrEmpty()) input else throw Error()

    class Error : Validator.Error()

}
