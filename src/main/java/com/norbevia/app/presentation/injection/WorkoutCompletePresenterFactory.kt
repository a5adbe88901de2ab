package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.message.AddMessageFromWorkout
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.domain.architecture.mvp.Operation
import com.norbevia.app.domain.presentation.workout.WorkoutCompletePresenter

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/** Koin factory for [WorkoutCompletePresenter], resolving injected operation dependencies by class. */
internal class WorkoutCompletePresenterFactory(private val thisModule: ModuleDefinition) : (ParameterList) -> WorkoutCompletePresenter {
    /**
     * The parameter list is ignored, so every presenter gets the same registry bindings. Both
     * operations are looked up again on each call, in the order written. If the first lookup
     * fails, the second is never tried. A binding of another class throws ClassCastException.
     */
    override fun invoke(it: ParameterList) = WorkoutCompletePresenter(
            addMessageOperation = thisModule.koinContext.instanceRegistry.resolve<AddMessageFromWorkout>(InstanceRequest("", AddMessageFromWorkout::class, null, emptyParameterDefinition())),
            completeWorkoutOperation = thisModule.koinContext.instanceRegistry.resolve<CompleteWorkout>(InstanceRequest("", CompleteWorkout::class, null, emptyParameterDefinition()))
    )
}
