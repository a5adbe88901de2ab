/*
 * Throws Error when the input holds only ASCII letters and digits, empty string included; any
 * other character, such as "!" in "abc!", lets it through unchanged.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class SpecialCharacterValidator : com.norbevia.app.domain.architecture.misc.Validator<String, String> {

    companion object {
        private val regex: Regex by lazy { Regex("[a-zA-Z0-9]*") }
    }

    override fun validate(input: String): String
        = if (regex.matches(input)) throw Error() else input

    class Error : com.norbevia.app.domain.architecture.misc.Validator.Error()

}
