package com.norbevia.app.presentation.logic.manager

import android.text.Spanned

import com.linkedin.android.spyglass.tokenization.interfaces.Tokenizer

/**
 * Tokenizer used only while loading saved mentions: a token runs from the cursor through the first
 * ']' at or after the cursor.
 */
class UserMentionTokenizer: Tokenizer {
    override fun findTokenStart(text: Spanned, cursor: Int): Int {
        return cursor
    }

    override fun findTokenEnd(
        text: Spanned,
        cursor: Int
    ): Int {
        // Uses the first ']' at or after the cursor; with no such ']', it
        // returns 0.
        return (text.indexOf(']', cursor) + 1)
    }

    override fun isValidMention(
        text: Spanned,
        start: Int,
        end: Int
    ): Boolean {
        TODO("Not yet implemented")
    }

    override fun terminateToken(text: Spanned): Spanned? {
        TODO("Not yet implemented")
    }

    override fun isExplicitChar(codePoint: Char): Boolean {
        TODO("Not yet implemented")
    }

    override fun isWordBreakingChar(codePoint: Char): Boolean {
        TODO("Not yet implemented")
    }

}
