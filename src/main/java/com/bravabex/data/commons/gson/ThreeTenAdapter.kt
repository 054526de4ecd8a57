/*
 * Adapts Gson's streaming reader and writer to a pair of string conversion functions, mapping JSON
 * null to Kotlin null in both directions.
 */
package com.bravabex.data.commons.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class ThreeTenAdapter<T : Any>(
    private val deserialize: (s: String) -> T,
    private val serialize: (T) -> String
) : TypeAdapter<T>() {

    override fun read(reader: JsonReader): T? {
        // A JSON null has to be consumed with nextNull before returning, or the reader would still
        // sit on that token.
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            deserialize(reader.nextString())
        }
    }

    override fun write(out: JsonWriter, value: T?) {
        val str = value?.let { serialize(it) }

        if(str == null) {
            out.nullValue()
        } else {
            out.value(str)
        }
    }
}
