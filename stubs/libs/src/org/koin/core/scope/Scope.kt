// Stand-in for Koin 1.0 (org.koin:koin-core): scopes are not supported, the type only appears as null.
package org.koin.core.scope

/**
 * Empty here, while Koin's Scope carries an id and can be closed.
 */
class Scope
