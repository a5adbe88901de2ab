/*
 * Builds a MentionsAndReactionsPresenter whose only dependency, GetMentionsAndReactions, is looked
 * up in the Koin registry of the given module each time invoke runs.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.GetMentionsAndReactions
import com.norbevia.app.domain.presentation.communities.MentionsAndReactionsPresenter
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class MentionsAndReactionsPresenterFactory(
    private val module: ModuleDefinition
) : Function1<ParameterList, MentionsAndReactionsPresenter> {

    override fun invoke(parameters: ParameterList) =
        MentionsAndReactionsPresenter(
            getMentionsAndReactionsOperation = this@MentionsAndReactionsPresenterFactory.module.koinContext.let {
                val parameters_ = emptyParameterDefinition()
                // The lookup passes no parameters. The cast fails with ClassCastException if the
                // registry returns something that is not GetMentionsAndReactions, and either
                // failure propagates out of invoke.
                val instance_: com.norbevia.app.data.operation.community.GetMentionsAndReactions =
                    it.instanceRegistry.resolve(InstanceRequest("", GetMentionsAndReactions::class, null, parameters_))
                        as com.norbevia.app.data.operation.community.GetMentionsAndReactions
                instance_
            }
        )
}
