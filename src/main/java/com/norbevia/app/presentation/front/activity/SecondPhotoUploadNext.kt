/*
 * Forwards each string to the BehaviorSubject, so late subscribers still receive the latest one.
 */
package com.norbevia.app.presentation.front.activity

import io.reactivex.subjects.BehaviorSubject

internal class SecondPhotoUploadNext(
    private val subject: BehaviorSubject<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        subject.onNext(value)
    }
}
