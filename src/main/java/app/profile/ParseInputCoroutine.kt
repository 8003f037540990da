/*
 * Turns a typed name into generated variants and publishes them as a FilteredItemList on
 * PlacesViewModel.statusLiveData. ParseInputCoroutine wraps the call as a suspend block for a
 * coroutine launcher. Blank input yields an empty success, and a BaseLocalizedException yields an
 * error carrying one placeholder item.
 */
package app.profile

import app.errors.BaseLocalizedException
import app.bralerex.BraleRex
import app.bralerex.BraleRexGenerator
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

suspend fun parseInput(input: String, viewBindingA: PlacesViewModel) {
    val result = viewBindingA.statusLiveData
    // Blank or whitespace-only input clears the list without calling either generator.
    if (input.isBlank()) {
        viewBindingA.statusLiveData.setValue(
            Resource.success<FilteredItemList>(
                FilteredItemList(
                    emptyList()
                )
            )
        )
        return
    }
    try {
        val regex = Regex("[A-Za-z]")
        // Only the first non-blank character decides: a Latin letter picks BraleRex, anything
        // else BraleRexGenerator. Whitespace-only input never reaches here.
        val isBraleRex = regex.containsMatchIn(input.trim().first().toString())
        val variants = if (isBraleRex) {
            val braleRex = BraleRex()
            braleRex.generateVariants(input)
        } else {
            val braleRex = BraleRexGenerator()
            braleRex.generateNames(input)
        }
        // The cast assumes both generators return lists of Item, and isBraleRex is passed along
        // with them.
        result.setValue(Resource.success(FilteredItemList(variants as List<Item>,isBraleRex)))

    } catch (e: BaseLocalizedException) {
        // The error still carries data: a single Name with itemType -2 whose details hold the
        // exception's code and message, so the list can show it in place of results.
        val item: Item = Name("-2")
        item.itemType = -2
        item.detailsRes = e.code
        item.details = e.message
        result.setValue(
            Resource.error<FilteredItemList>(
                e.code,
                e.message, *e.args, data = FilteredItemList(
                    listOf(item)
                )
            )
        )
    }
}

/** parseInput as the edit screen's handlers launch it: a coroutine block over the typed base name. */
class ParseInputCoroutine(private val input: String, private val viewModel: PlacesViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = parseInput(input, viewModel)
}
