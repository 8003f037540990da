package app.chat.ui2

/** Turns one emoji (icon) of the input into its text form (ActionDispatcher type 1). */
interface EmoticonAction {
    fun iconToText(icon: String): String
}
