package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator

class EmailValidator : Validator<String, String> {

    companion object {
        private val regex: Regex by lazy { Regex(".+@.+\\..+") }
    }

    override fun validate(input: String): String
        = if (regex.matches(input)) input else throw Error()

    class Error : Validator.Error() {

    }

}
