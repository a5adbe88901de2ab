package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.streaks.ShareMemberStreak
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.streaks.FetchAndPersistStreaksImage
import com.norbevia.app.presentation.util.LocalSaveImage

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [FetchAndPersistStreaksImage], resolving injected operation dependencies by class. */
internal class FetchAndPersistStreaksImageFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> FetchAndPersistStreaksImage {
    /**
     * Caller parameters are ignored. Each call looks up ShareMemberStreak and then LocalSaveImage
     * from the registry. LocalSaveImage must be bound in the same context, here by
     * LocalSaveImageFactory. A binding of another class fails with ClassCastException.
     */
    override fun invoke(it: ParameterList) = FetchAndPersistStreaksImage(
            getMemberStreaksOperation = thisModule.koinContext.instanceRegistry.resolve<ShareMemberStreak>(InstanceRequest("", ShareMemberStreak::class, null, emptyParameterDefinition())),
            imageDownloader = thisModule.koinContext.instanceRegistry.resolve<LocalSaveImage>(InstanceRequest("", LocalSaveImage::class, null, emptyParameterDefinition()))
    )
}
