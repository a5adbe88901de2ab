/*
 * Forwards each string to the BehaviorSubject, which replays the latest one to new subscribers.
 */
package com.norbevia.app.presentation.front.activity

import io.reactivex.subjects.BehaviorSubject

internal class FirstPhotoUploadNext(
    private val subject: BehaviorSubject<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        subject.onNext(value)
    }
}
