/*
 * Builds the push topic name for the current user: the role prefix plus a SHA-512 hex digest of
 * "role-id". The role comes from the application singleton, not from the input. The value is
 * computed when invoke is called and emitted once.
 */
package com.norbevia.app.presentation.logic.operation

import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.presentation.NorbeViaApplication

import io.reactivex.Observable

import java.security.MessageDigest

class GetNotificationsTopic : Operation<Configuration, String> {

    companion object {
        private const val characters = "0123456789abcdef"
    }

    override operator fun invoke(input: Configuration): Observable<String> {
        NorbeViaApplication.instance.apply {
            val type = if (this.isClient) "client" else "coach"
            // For example, a client with id 7 gets "PRODUCTION/client-" followed by the
            // 128-character hex digest of "client-7".
            return Observable.just("PRODUCTION/$type-${"$type-${input.id}".sha512Hex()}")
        }
    }

    private fun String.sha512Hex(): String {
        val bytes = MessageDigest.getInstance("SHA-512").digest(this.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        // Each byte becomes two lowercase hex digits, high nibble first. Masking with 0x0f keeps
        // sign-extended negative bytes in the range 0–15.
        bytes.forEach {
            val i = it.toInt()
            result.append(characters[i shr 4 and 0x0f])
            result.append(characters[i and 0x0f])
        }

        return result.toString()
    }
}
