/*
 * Adapts a BehaviorSubject of UserMention into a single-argument function: invoking it emits the
 * mention to the subject, and the reflective name and signature report onNext.
 */
package com.norbevia.app.presentation.front.activity

import com.norbevia.app.domain.presentation.communities.UserMention
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class UserMentionSubjectNext1(
  subject: BehaviorSubject<UserMention>,
) : FunctionReference(1, subject), Function1<UserMention, Any?> {
  public override val name get() = "onNext"

  public override fun getSignature() = "onNext(Ljava/lang/Object;)V"

  public override fun getOwner(): KDeclarationContainer = BehaviorSubject::class

  /**
   * Current subscribers see each mention immediately, and late subscribers get the last one.
   */
  public override operator fun invoke(p1: UserMention) {
    (this.receiver as BehaviorSubject<UserMention>).onNext(p1)
  }
}
