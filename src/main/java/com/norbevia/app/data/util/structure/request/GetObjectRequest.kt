/*
 * Holds only a KClass token, so the request names a type rather than a key.
 */
package com.norbevia.app.data.util.structure.request

import kotlin.reflect.KClass

data class GetObjectRequest<T: Any>(val kClass: KClass<T>)
