package app.profile

/** The outcome of checking a login code (the OTP screen branches on the ordinal). */
enum class ResultCode {
    WRONG_CODE,
    SUCCESS_OLD_USER,
    SUCCESS_NEW_USER,
}
