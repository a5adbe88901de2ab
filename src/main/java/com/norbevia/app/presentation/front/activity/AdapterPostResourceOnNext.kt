/*
 * Turns a BehaviorSubject of PostResource into a function value. Each PostResource given to invoke
 * is emitted through onNext, and the subject keeps it as the value replayed to anyone who
 * subscribes afterwards.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.PostResource

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AdapterPostResourceOnNext(subject: BehaviorSubject<PostResource>) :
    FunctionReference(1, subject), Function1<PostResource, Any?> {
    override fun invoke(p1: PostResource) {
        (receiver as BehaviorSubject<PostResource>).onNext(p1)
    }

    override val name: String
        get() = "onNext"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(BehaviorSubject::class.java)

    /**
     * The descriptor takes one Object argument because onNext's generic parameter is erased.
     */
    override fun getSignature(): String = "onNext(Ljava/lang/Object;)V"
}
