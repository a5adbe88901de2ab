package com.norbevia.app.domain.structure.model

class PermissionList(
        val permissions: List<Permission>
) {

    /**
     * Matches the feature name against the enum constant's name, and then takes the permission flag.
     */
    fun isEnabled(permission: PermissionType): Boolean {
        return this.permissions.any { it.feature == permission.name && it.permission }
    }

    fun isCommunityEnabled(): Boolean {
        return this.isEnabled(PermissionType.communities)
    }
}
