package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.community.GetOrganizationsUsers
import com.norbevia.app.data.operation.community.ManageUserInCommunity
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.communities.ManageCommunityClientsPresenter

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [ManageCommunityClientsPresenter], resolving injected operation dependencies by class. */
internal class ManageCommunityClientsPresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> ManageCommunityClientsPresenter {
    /**
     * Caller parameters are ignored. GetOrganizationsUsers is resolved first and
     * ManageUserInCommunity second, each looked up afresh on every call. If either class is
     * unbound, or is bound to an instance of another class, construction fails and no
     * presenter is returned.
     */
    override fun invoke(it: ParameterList) = ManageCommunityClientsPresenter(
            getClientListOperation = thisModule.koinContext.instanceRegistry.resolve<GetOrganizationsUsers>(InstanceRequest("", GetOrganizationsUsers::class, null, emptyParameterDefinition())),
            manageUserInCommunityOperation = thisModule.koinContext.instanceRegistry.resolve<ManageUserInCommunity>(InstanceRequest("", ManageUserInCommunity::class, null, emptyParameterDefinition()))
    )
}
