/*
 * Two cases: the parameterless Client object, or Coach carrying a clientId.
 */
package com.norbevia.app.domain.structure.request

sealed class GetMetricListRequest {
    object Client : GetMetricListRequest()
    data class Coach(val clientId: String) : GetMetricListRequest()
}
