/*
 * Shows a workout list over WorkoutListItem values through an exercise header binder and an
 * exercise item binder.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.structure.model.WorkoutListItem
import com.norbevia.app.presentation.front.adapter.binder.exercise.ExerciseHeaderBinder
import com.norbevia.app.presentation.front.adapter.binder.exercise.ExerciseItemBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class WorkoutListAdapter : BinderAdapter<WorkoutListItem>(
    ExerciseHeaderBinder(),
    ExerciseItemBinder()
)
