/*
 * Checks each account-field validator through the infix validate. Valid input must return its
 * result, and invalid input must throw one exact error class. rejects turns a missing throw into a
 * failure and compares classes exactly, so a sibling or subclass error also fails.
 */
package com.norbevia.app.domain.logic.validator

import com.norbevia.app.domain.architecture.misc.Validator
import com.norbevia.app.domain.architecture.misc.validate
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/**
 * The input rules of the account screens: each validator passes good values and throws its own error for bad ones.
 */
class ValidatorsTest {

    /**
     * The fail call sits after validate inside the try, so it is reached only when validate
     * returned normally.
     */
    private inline fun <reified E : Validator.Error> rejects(input: String?, validator: Validator<String?, String>) {
        try {
            validator.validate(input)
            fail("'$input' passed ${validator.javaClass.simpleName}")
        } catch (error: Validator.Error) {
            assertEquals(E::class.java, error.javaClass)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Validator<String, String>.nullable() = this as Validator<String?, String>

    @Test
    fun `email needs a name, an at sign and a dotted domain`() {
        assertEquals("ana@mail.com", "ana@mail.com" validate EmailValidator())
        // Each bad value lacks one part: everything, the at sign, the domain's dot, the name, or
        // the text around the dot.
        for (bad in listOf("", "ana", "ana@mail", "@mail.com", "ana@.")) rejects<EmailValidator.Error>(bad, EmailValidator().nullable())
    }

    @Test
    fun `non blank trims and refuses null, empty and spaces`() {
        // The value returned is the trimmed one.
        assertEquals("Ana", "  Ana " validate NonBlankValidator())
        for (bad in listOf(null, "", "   ")) rejects<NonBlankValidator.Error>(bad, NonBlankValidator())
    }

    @Test
    fun `length keeps its bounds inclusive and checks the minimum first`() {
        assertEquals("abcd", "abcd" validate LengthValidator(min = 4, max = 4))
        assertEquals("", "" validate LengthValidator())
        rejects<LengthValidator.MinError>("abc", LengthValidator(min = 4, max = 8).nullable())
        rejects<LengthValidator.MaxError>("abcdefghi", LengthValidator(min = 4, max = 8).nullable())
        // When min is larger than max, the minimum is checked first, so two characters give
        // MinError.
        rejects<LengthValidator.MinError>("ab", LengthValidator(min = 3, max = 1).nullable())
    }

    @Test
    fun `special character needs one character besides letters and digits`() {
        assertEquals("abc1!", "abc1!" validate SpecialCharacterValidator())
        // A space counts as a special character.
        assertEquals("my pass", "my pass" validate SpecialCharacterValidator())
        for (bad in listOf("", "abc1", "ABC")) rejects<SpecialCharacterValidator.Error>(bad, SpecialCharacterValidator().nullable())
    }

    @Test
    fun `repeat matches the first value exactly`() {
        assertEquals("Secret1!", "Secret1!" validate RepeatValidator("Secret1!"))
        // The comparison is case-sensitive, and an empty value fails.
        for (bad in listOf("secret1!", "Secret1", "")) rejects<RepeatValidator.Error>(bad, RepeatValidator("Secret1!").nullable())
    }
}
