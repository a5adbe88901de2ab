/*
 * Holds one shared UTC time zone, created once on first access.
 */
package com.norbevia.app.domain.structure.model

import java.util.TimeZone

object TimeZones {

    val UTC: TimeZone by lazy { TimeZone.getTimeZone("UTC") }
}
