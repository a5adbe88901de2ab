/*
 * Creates a CalendarPresenter that takes no dependencies and ignores its parameter list.
 */
package com.norbevia.app.presentation.injection

import com.norbevia.app.domain.presentation.calendar.CalendarPresenter
import org.koin.core.parameter.ParameterList

internal val calendarPresenterDefinition: (ParameterList) -> CalendarPresenter = {
    CalendarPresenter()
}
