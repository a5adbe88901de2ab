/*
 * Builds a BinderAdapter over FoodLogType values by passing a header binder followed by a food-log
 * binder.
 */
package com.norbevia.app.presentation.front.adapter

import com.norbevia.app.domain.presentation.nutrition.FoodLogType
import com.norbevia.app.presentation.front.adapter.binder.nutrition.FoodLogBinder
import com.norbevia.app.presentation.front.adapter.binder.nutrition.FoodLogHeaderBinder
import com.norbevia.app.presentation.front.base.adapter.BinderAdapter

class FoodLogAdapter : BinderAdapter<FoodLogType>(
    FoodLogHeaderBinder(),
    FoodLogBinder(),
)
