/*
 * Returns a new WorkoutPresenter per call; with no dependencies to resolve, it needs no module
 * reference.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.domain.presentation.workout.WorkoutPresenter
import org.koin.core.parameter.ParameterList

internal object WorkoutPresenterProvider : (ParameterList) -> WorkoutPresenter {

    override fun invoke(paramList: ParameterList) =
        WorkoutPresenter()
}
