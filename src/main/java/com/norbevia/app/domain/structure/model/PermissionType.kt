/*
 * Constant names are compared as-is with feature strings in PermissionList, so renaming one
 * changes matching.
 */
package com.norbevia.app.domain.structure.model

enum class PermissionType {
    communities,
    nutrition
}
