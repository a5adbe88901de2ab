/*
 * Holds one shared, mutable audio duration and audio string value.
 */
package com.norbevia.app.domain.presentation.message

object AudioContent {

    var duration = 0

    var audio = ""

}
