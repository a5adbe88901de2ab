/*
 * Translates the API compliance label into a domain level: "low", "high" and "risky" give LOW,
 * HIGH and AT_RISK, and anything else, null included, gives null.
 */
package com.norbevia.app.data.api.mapper

import com.norbevia.app.domain.architecture.misc.Mapper
import com.norbevia.app.domain.structure.model.Client

class ClientComplianceMapper : Mapper<String?, Client.Compliance?> {

    override fun String?.map(): Client.Compliance? =
        when (this) {
            "low" -> Client.Compliance.LOW
            "high" -> Client.Compliance.HIGH
            "risky" -> Client.Compliance.AT_RISK
            else -> null
        }

}
