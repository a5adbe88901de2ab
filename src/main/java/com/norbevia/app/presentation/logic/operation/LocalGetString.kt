/*
 * Reads a string preference by key and emits it wrapped in Optional. A missing key yields an
 * Optional around null.
 */
package com.norbevia.app.presentation.logic.operation

import android.content.SharedPreferences

import com.norbevia.app.data.util.structure.request.GetStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.structure.model.Optional

import io.reactivex.Observable

class LocalGetString(
        private val preferences: SharedPreferences
) : Operation<GetStringRequest, Optional<String>> {

    /**
     * defer postpones the read until subscription, so each subscriber sees the current stored
     * value.
     */
    override operator fun invoke(input: GetStringRequest) = Observable.defer {
        Observable.just(Optional(this.preferences.getString(input.key, null)))
    }
}
