package app.util

import com.google.gson.Gson

/** JSON of a value as MessageSendRequest sends it (Gson with its defaults). */
class GsonParser {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)
}
