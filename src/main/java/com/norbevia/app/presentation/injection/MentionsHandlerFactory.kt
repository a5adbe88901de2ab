/*
 * Supplies a fresh MentionsHandler on every call and ignores the parameter list, because the
 * handler's constructor takes no arguments.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import org.koin.core.parameter.ParameterList

/**
 * Factory creating new [MentionsHandler] instances.
 */
internal object MentionsHandlerFactory : Function1<ParameterList, MentionsHandler> {

    override fun invoke(parameters: ParameterList) = MentionsHandler()
}
