/*
 * After a 200 ms pause, builds a name list from the given list minus entries of item type -4,
 * followed by BraleRex suggestions for the text, and posts it to statusLiveData as a success. A
 * BaseLocalizedException is posted instead as an error whose data is a single -2 placeholder Name.
 * FilterListCoroutine holds the text, list and view model so this work can be started as a suspend
 * block over a CoroutineScope.
 */
package app.profile

import app.errors.BaseLocalizedException
import app.bralerex.BraleRex
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun PlacesViewModel.filterListCoroutine(text: String?, list: List<Name>) {
    // delay is cancellable, so cancelling the job during these 200 ms ends it before any
    // suggestion lookup.
    delay(200)
    try {
        // A null text is searched as the empty string.
        val list2 = BraleRex().suggestNames(text ?: "")
        val list3: ArrayList<Name> = ArrayList<Name>()

        // items of type -4 are left out of the combined list
        list.forEach {
            if (it.itemType != -4) {
                list3.add(it)
            }
        }

        // Shown names come first, then suggestions: given [a (type -4), b] and suggestions [c],
        // the posted list is [b, c].
        statusLiveData.value = Resource.success(
            FilteredItemList(
                list3 + list2,
                true
            )
        )
    } catch (e: BaseLocalizedException) {
        val msg: String? = e.message
        val args: Array<Any?> = e.args
        val splat: Array<Any?> = args.copyOf()

        // The error is shown as a list item: item type -2, detailsRes set to the error code and
        // details set to the message.
        val item: Item = Name("-2")
        item.itemType = -2
        val code = e.code
        item.detailsRes = code
        item.details = e.message

        statusLiveData.value = Resource.error(code, msg, *splat, data = FilteredItemList(listOf(item)))
    }
}

/** filterListCoroutine as EditProfileTask launches it: a coroutine block over the shown names. */
class FilterListCoroutine(private val text: String?, private val list: List<Item>, private val viewModel: PlacesViewModel) : suspend CoroutineScope.() -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = viewModel.filterListCoroutine(text, list as List<Name>)
}
