/*
 * Wraps one non-null value of any type and, unlike the string save request, carries no key.
 */
package com.norbevia.app.data.util.structure.request

data class SaveObjectRequest<T: Any>(val value: T)
