/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status and an optional message, given as a
 * resource id, a string or both, with format args. Callers build it through the companion
 * factories, which fix the status and pass the rest straight to the constructor.
 */
package com.jalriren.chat.dating.massenger.model.entity

/**
 * msgRes defaults to 0 and data to null when a factory does not pass them.
 */
class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val msgRes: Int = 0,
    val msg: String? = null,
    vararg val args: Any?
) {

    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        fun <T> success(
            data: T,
            msgRes: Int = 0,
            msg: String? = null,
            vararg args: Any?
        ): Resource<T> {
            return Resource(Status.SUCCESS, data, msgRes, msg, *args)
        }

        /**
         * data follows the varargs, so callers name it.
         */
        fun <T> error(msgRes: Int, msg: String? = null, vararg args: Any?, data: T? = null): Resource<T> {
            return Resource(Status.ERROR, data, msgRes, msg, *args)
        }

        /** error as FetchResultLoader names its arguments: the message, its code (msgRes) and format args. */
        fun <T> error(message: String?, code: Int, vararg arg1: Any?): Resource<T> {
            // Here code fills msgRes, and data is always null.
            return Resource(Status.ERROR, null, code, message, *arg1)
        }

        fun <T> loading(data: T? = null, msgRes: Int = 0, msg: String? = null, vararg args: Any?): Resource<T> {
            return Resource(Status.LOADING, data, msgRes, msg, *args)
        }
    }
}
