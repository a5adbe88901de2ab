/*
 * Wraps a single string key in a data class with value equality.
 */
package com.norbevia.app.data.util.structure.request

data class GetStringRequest(val key: String)
