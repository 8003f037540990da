/*
 * Wraps three callbacks as one Function1, picked by type. Type 0 passes a Product to
 * RechargeSheetFragment.purchase, type 1 rewrites text with EmoticonAction.iconToText, and any
 * other type passes an ActivityResult to a function target. The target and param must fit the
 * type, or the casts throw.
 */
package app.chat.ui2

import androidx.activity.result.ActivityResult
import com.jalriren.chat.dating.massenger.model.entity.Product
import java.util.regex.Pattern

class ActionDispatcher(val type: Int, val target: Any?) : Function1<Any?, Any?> {
    /** invoke under the name ProductItemHolder's purchase calls. */
    fun dispatch(param: Any?): Any? = invoke(param)

    override fun invoke(param: Any?): Any? {
        when(type) {
            0 -> {
                (target as RechargeSheetFragment).purchase(param as Product)
            }
            // Splits the text on runs of whitespace and commas, maps each piece with iconToText
            // and joins the results with no separator. For example, "a, b" gives iconToText("a") +
            // iconToText("b").
            1 -> {
                val input = param as String
                val emoticonAction = target as EmoticonAction
                val transform = emoticonAction::iconToText
                val inputText = input.toString()
                val pattern = Pattern.compile("([\\s,]+)")
                val matcher = pattern.matcher(inputText)
                // With no match the whole text stays one piece, and a leading separator adds an
                // empty first piece, so " a" gives "" and "a".
                val parts = if (!matcher.find()) {
                    listOf<String>(inputText.toString())
                } else {
                    val res = ArrayList<String>(10)
                    var pos = 0
                    do {
                        res.add(inputText.subSequence(pos, matcher.start()).toString())
                        pos = matcher.end()
                    } while (matcher.find())
                    res.add(inputText.subSequence(pos, inputText.length).toString())
                    res
                }
                return parts.joinToString("", transform = transform)
            }
            else -> {
                (target as Function1<ActivityResult, Unit>).invoke(param as ActivityResult)
            }
        }
        return Unit
    }
}
