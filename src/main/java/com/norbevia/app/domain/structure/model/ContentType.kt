/*
 * The kinds of content that can be shared: image, text or PDF.
 */
package com.norbevia.app.domain.structure.model

enum class ContentType {
    IMAGE,
    TEXT,
    PDF
}
