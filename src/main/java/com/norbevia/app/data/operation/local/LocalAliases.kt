package com.norbevia.app.data.operation.local

import com.norbevia.app.data.util.structure.request.SaveStringRequest
import com.norbevia.app.domain.architecture.mvp.Operation

/**
 * Shorthand for an operation that writes one string value under a key.
 */
internal typealias LocalStringOperation = Operation<SaveStringRequest, Unit>
