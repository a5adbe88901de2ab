/*
 * Wraps a BehaviorSubject of PostCommentDTO as a one-argument function that publishes each DTO it
 * receives through the subject's onNext.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.communities.PostCommentDTO
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class PostCommentSubjectNext(
  subject: BehaviorSubject<PostCommentDTO>,
) : FunctionReference(1, subject), Function1<PostCommentDTO, Any?> {
  public override val name get() = "onNext"

  public override fun getSignature() = "onNext(Ljava/lang/Object;)V"

  public override fun getOwner(): KDeclarationContainer = BehaviorSubject::class

  /**
   * The receiver held by FunctionReference is the subject given to the constructor, cast back to
   * its typed form before emitting.
   */
  public override operator fun invoke(p1: PostCommentDTO) {
    (this.receiver as BehaviorSubject<PostCommentDTO>).onNext(p1)
  }
}
