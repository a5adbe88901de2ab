/*
 * Turns a BehaviorSubject of Boolean into a one-argument Kotlin function whose name, signature and
 * owner describe the subject's onNext.
 */
package com.norbevia.app.presentation.front.activity

import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

internal class BooleanSubjectNext(
  subject: BehaviorSubject<Boolean>,
) : FunctionReference(1, subject), Function1<Boolean, Any?> {
  public override val name get() = "onNext"

  public override fun getSignature() = "onNext(Ljava/lang/Object;)V"

  public override fun getOwner(): KDeclarationContainer = BehaviorSubject::class

  /**
   * Forwards p1 to the stored subject, which keeps it as its latest value.
   */
  public override operator fun invoke(p1: Boolean) {
    (this.receiver as BehaviorSubject<Boolean>).onNext(p1)
  }
}
