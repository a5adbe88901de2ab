/*
 * The food log screen's view contract; it adds no members to View.
 */
package com.norbevia.app.domain.presentation.nutrition

import com.norbevia.app.domain.architecture.mvp.View

interface NutritionFoodLogView : View {

}
