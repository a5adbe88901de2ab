/*
 * Emits each string on the BehaviorSubject, overwriting the value it replays to later subscribers.
 */
package com.norbevia.app.presentation.front.activity

import io.reactivex.subjects.BehaviorSubject

internal class ThirdPhotoUploadNext(
    private val subject: BehaviorSubject<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        subject.onNext(value)
    }
}
