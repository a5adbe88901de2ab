/*
 * View contract for an indicator sized by a count and moved to an index.
 */
package com.norbevia.app.domain.presentation.component

import com.norbevia.app.domain.architecture.mvp.View

interface IndicatorView: View {
    fun setup(amount: Int)
    fun setCurrentPosition(index: Int)
}
