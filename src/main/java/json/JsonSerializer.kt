package json

import com.google.gson.Gson

/** Models to and from JSON text, handed on to Gson. */
class JsonSerializer {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun serialize(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(type: Class<T>, json: String?): T = gson.fromJson(json, type)
}
