/*
 * Pairs a string key with a nullable value, so a save request can carry null.
 */
package com.norbevia.app.data.util.structure.request

data class SaveStringRequest(val key: String, val value: String?)
