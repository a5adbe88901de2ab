/*
 * Pairs a feature name string with whether that feature is allowed.
 */
package com.norbevia.app.domain.structure.model

class Permission(
        val feature: String,
        val permission: Boolean
)
