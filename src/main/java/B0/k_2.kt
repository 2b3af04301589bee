package B0

import com.google.gson.Gson

/** The code's short name for Gson: f(value) is toJson(value). */
class k_2 {
    private val gson = Gson()

    fun f(value: Any?): String = gson.toJson(value)
}
