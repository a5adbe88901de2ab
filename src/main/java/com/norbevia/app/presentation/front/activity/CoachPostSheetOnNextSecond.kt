/*
 * Packages a BehaviorSubject of Post as a Function1 whose invoke emits the given Post through
 * onNext. The super call passes arity 1 and the subject, which later comes back as receiver.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CoachPostSheetOnNextSecond(subject: BehaviorSubject<Post>) :
    FunctionReference(1, subject), Function1<Post, Any?> {
    override fun invoke(p1: Post) {
        (receiver as BehaviorSubject<Post>).onNext(p1)
    }

    override val name: String
        get() = "onNext"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(BehaviorSubject::class.java)

    override fun getSignature(): String = "onNext(Ljava/lang/Object;)V"
}
