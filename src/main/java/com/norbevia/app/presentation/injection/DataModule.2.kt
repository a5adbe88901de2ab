package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.album.AddPhoto
import com.norbevia.app.data.operation.album.DeletePhoto
import com.norbevia.app.data.operation.athlete.CancelConnect
import com.norbevia.app.data.operation.athlete.CancelDisconnect
import com.norbevia.app.data.operation.athlete.ConfirmConnect
import com.norbevia.app.data.operation.athlete.ConfirmDisconnect
import com.norbevia.app.data.operation.athlete.ConnectToProAthlete
import com.norbevia.app.data.operation.athlete.DisconnectFromProAthlete
import com.norbevia.app.data.operation.athlete.GetProAthleteList
import com.norbevia.app.data.operation.auth.Login
import com.norbevia.app.data.operation.calendar.ClearCalendarCache
import com.norbevia.app.data.operation.calendar.GetCalendarInfo
import com.norbevia.app.data.operation.calendar.GetCalendarList
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.data.operation.config.GetTimezoneList
import com.norbevia.app.data.operation.config.UpdateConfiguration
import com.norbevia.app.data.operation.exercise.AddExercise
import com.norbevia.app.data.operation.exercise.UpdateExercise
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalRemoveObject
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.message.AddConversationFromWorkout
import com.norbevia.app.data.operation.message.AddMessage
import com.norbevia.app.data.operation.message.AddMessageFromWorkout
import com.norbevia.app.data.operation.message.GetConversationList
import com.norbevia.app.data.operation.message.GetGifsListOperation
import com.norbevia.app.data.operation.message.GetMessageList
import com.norbevia.app.data.operation.message.GetUnreadMessagesCount
import com.norbevia.app.data.operation.message.UpdateConversation
import com.norbevia.app.data.operation.workout.AddCompletedWorkoutToRest
import com.norbevia.app.data.operation.workout.AddNewWorkout
import com.norbevia.app.data.operation.workout.AddWorkoutToRest
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.data.operation.workout.DeleteWorkout
import com.norbevia.app.data.operation.workout.EditCompletedWorkout
import com.norbevia.app.data.operation.workout.GetWorkoutInfo
import com.norbevia.app.data.operation.workout.UpdateWorkout
import com.norbevia.app.presentation.logic.operation.LocalGetString
import com.norbevia.app.presentation.logic.operation.LocalSaveString
import org.koin.dsl.module.module

// Operations talking to the backend take the HttpClient registered under the "main" name.
val dataModule = module {
    // Each local-storage operation is registered once as the Any-typed variant, so consumers must
    // ask for LocalGetObject<Any> and the like; a request with another type argument resolves to
    // nothing, since Koin matches on the erased class.
    single { LocalGetObject<Any>(get(), get<LocalGetString>()) }
    single { LocalSaveObject<Any>(get(), get<LocalSaveString>()) }
    // Removal needs only the string writer, so it gets no first dependency the way the get and
    // save operations do.
    single { LocalRemoveObject<Any>(get<LocalSaveString>()) }

    // Unlike its neighbours here, this one resolves its dependency without the "main" name, so it
    // gets whatever unnamed definition of that type exists.
    single { AddConversationFromWorkout(get()) }
    single { AddMessage(get("main")) }
    single { AddMessageFromWorkout(get("main")) }
    single { GetConversationList(get("main")) }
    single { GetMessageList(get("main")) }
    single { GetUnreadMessagesCount(get("main")) }
    single { UpdateConversation(get("main")) }
    single { GetGifsListOperation(get("main")) }

    // The unnamed get() calls below rely on an unqualified definition being registered elsewhere;
    // renaming or qualifying it would break all of them at first resolution, not at startup.
    single { Login(get()) }

    single { AddPhoto(get("main")) }
    single { DeletePhoto(get("main")) }

    single { ConfirmConnect(get()) }
    single { ConfirmDisconnect(get()) }
    single { CancelConnect(get()) }
    single { CancelDisconnect(get()) }
    single { DisconnectFromProAthlete(get()) }
    single { ConnectToProAthlete(get()) }
    single { GetProAthleteList(get()) }

    single { GetCalendarList(get()) }
    single { GetCalendarInfo(get()) }

    single { GetWorkoutInfo(get()) }
    single { CompleteWorkout(get()) }
    single { AddNewWorkout(get()) }
    single { AddCompletedWorkoutToRest(get()) }
    single { AddWorkoutToRest(get()) }
    single { DeleteWorkout(get()) }
    single { UpdateWorkout(get()) }
    single { EditCompletedWorkout(get()) }
    single { ClearCalendarCache(get()) }

    single { AddExercise(get()) }
    single { UpdateExercise(get()) }

    // The explicit type argument pins configuration reads to the Any-typed local object store
    // rather than to any other definition that could satisfy the parameter.
    single { GetConfiguration(get<LocalGetObject<Any>>()) }
    // The timezone list comes from the backend, while the configuration itself above is read
    // locally.
    single { GetTimezoneList(get("main")) }
    single { UpdateConfiguration(get()) }
}
