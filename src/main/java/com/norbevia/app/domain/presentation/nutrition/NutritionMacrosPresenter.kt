/*
 * The macros screen's presenter; it takes no dependencies and subscribes to nothing.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.Presenter

class NutritionMacrosPresenter() : Presenter<NutritionMacrosView>() {

    override fun onSubscribed(view: NutritionMacrosView) {

    }

}
