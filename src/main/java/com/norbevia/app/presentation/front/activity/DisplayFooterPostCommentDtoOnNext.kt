/*
 * Turns a BehaviorSubject of PostCommentDTO into a callable. Passing a comment DTO to invoke emits
 * it via onNext, and the subject holds it as the current value for new subscribers.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.communities.PostCommentDTO

import io.reactivex.subjects.BehaviorSubject

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class DisplayFooterPostCommentDtoOnNext(subject: BehaviorSubject<PostCommentDTO>) :
    FunctionReference(1, subject), Function1<PostCommentDTO, Any?> {
    override fun invoke(p1: PostCommentDTO) {
        (receiver as BehaviorSubject<PostCommentDTO>).onNext(p1)
    }

    override val name: String
        get() = "onNext"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(BehaviorSubject::class.java)

    /**
     * Object in the descriptor reflects the erased generic parameter of onNext.
     */
    override fun getSignature(): String = "onNext(Ljava/lang/Object;)V"
}
