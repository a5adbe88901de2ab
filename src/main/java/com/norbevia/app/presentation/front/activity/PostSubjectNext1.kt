/*
 * Bound reference to onNext of a BehaviorSubject of Post, usable as a Function1 callback, so each
 * call emits the post to the subject.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.Post
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * The 1 passed to FunctionReference is the arity, matching invoke's single parameter.
 */
internal class PostSubjectNext1(
  subject: BehaviorSubject<Post>,
) : FunctionReference(1, subject), Function1<Post, Any?> {
  public override val name get() = "onNext"

  public override fun getSignature() = "onNext(Ljava/lang/Object;)V"

  public override fun getOwner(): KDeclarationContainer = BehaviorSubject::class

  public override operator fun invoke(p1: Post) {
    (this.receiver as BehaviorSubject<Post>).onNext(p1)
  }
}
