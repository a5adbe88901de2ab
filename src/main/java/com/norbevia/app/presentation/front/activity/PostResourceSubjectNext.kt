/*
 * Exposes a BehaviorSubject of PostResource as a Function1 callback: invoking it pushes the
 * resource into the subject, and name, signature and owner identify onNext as the target.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.structure.model.PostResource
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class PostResourceSubjectNext(
  subject: BehaviorSubject<PostResource>,
) : FunctionReference(1, subject), Function1<PostResource, Any?> {
  public override val name get() = "onNext"

  public override fun getSignature() = "onNext(Ljava/lang/Object;)V"

  public override fun getOwner(): KDeclarationContainer = BehaviorSubject::class

  /**
   * Subscribers added later still receive the most recent resource.
   */
  public override operator fun invoke(p1: PostResource) {
    (this.receiver as BehaviorSubject<PostResource>).onNext(p1)
  }
}
