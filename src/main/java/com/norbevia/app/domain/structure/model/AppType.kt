/*
 * Enumerates app types, and only one constant is declared.
 */
package com.norbevia.app.domain.structure.model

enum class AppType {
    cronometer
}
