/*
 * Lets Gson write a TimeZone as its ID string and read it back through TimeZone.getTimeZone. A
 * null zone is written as its null ID, a null element reads as null, and getTimeZone returns GMT
 * for an unknown ID.
 */
package com.norbevia.app.data.util.serializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.TimeZone

class TimeZoneSerializer : JsonSerializer<TimeZone>, JsonDeserializer<TimeZone> {

    override fun serialize(src: TimeZone?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement {
        return context.serialize(src?.id)
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): TimeZone? {
        return json?.asString?.let {
            TimeZone.getTimeZone(it)
        }
    }
}
