/*
 * Name and url of an image to share; the image viewer presenter parses url with java.net.URL.
 */
package com.norbevia.app.domain.presentation.component

data class Request(val name: String, val url: String)
