package com.norbevia.app.domain.structure.model

class PermissionList(
        val permissions: List<Permission>
) {

    /**
     * Matches only on feature name against the enum constant's name, so the permission flag is not
     * consulted.
     */
    fun isEnabled(permission: PermissionType): Boolean {
        return this.permissions.any { it.feature == permission.name }
    }

    fun isCommunityEnabled(): Boolean {
        return this.isEnabled(PermissionType.communities)
    }
}
