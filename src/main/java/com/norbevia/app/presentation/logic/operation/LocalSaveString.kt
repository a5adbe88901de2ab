/*
 * Writes or clears a string preference when subscribed and emits Unit once the write has finished.
 */
package com.norbevia.app.presentation.logic.operation

import android.content.SharedPreferences

import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation

import io.reactivex.Observable

class LocalSaveString(
        private val preferences: SharedPreferences
) : Operation<SaveStringRequest, Unit> {

    override operator fun invoke(input: SaveStringRequest) = Observable.defer {
        val editor = this.preferences.edit()

        // A null value removes the key instead of storing anything.
        if (input.value == null) {
            editor.remove(input.key)
        } else {
            editor.putString(input.key, input.value)
        }

        // commit writes synchronously on the subscribing thread, so Unit is emitted only after the
        // change is persisted.
        editor.commit()

        Observable.just(Unit)
    }
}
