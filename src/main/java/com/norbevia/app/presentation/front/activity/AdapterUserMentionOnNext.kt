/*
 * Exposes onNext of a BehaviorSubject of UserMention as a Function1, letting code that expects a
 * callback feed mentions straight into the subject.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.communities.UserMention

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class AdapterUserMentionOnNext(subject: BehaviorSubject<UserMention>) :
    FunctionReference(1, subject), Function1<UserMention, Any?> {
    /**
     * Casts the stored receiver back to the subject and emits p1 to its subscribers.
     */
    override fun invoke(p1: UserMention) {
        (receiver as BehaviorSubject<UserMention>).onNext(p1)
    }

    override val name: String
        get() = "onNext"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(BehaviorSubject::class.java)

    override fun getSignature(): String = "onNext(Ljava/lang/Object;)V"
}
