/*
 * Holds a paged list of transaction rows and the LiveData that publishes it, starting with a
 * single loading row (type -3). refreshItems either resets or extends items and then launches
 * TransactionPageLoader on the dispatcher to fetch a page. itemsData is the same LiveData object
 * as itemsState.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import kotlinx.coroutines.launch

class ItemsViewModel : BaseViewModel() {
    @JvmField
    var items: List<Item> = listOf(Transaction("-3").apply { itemType = -3 })
    @JvmField
    val itemsState: MutableLiveData<Resource<PagingResult<Item>>> =
        MutableLiveData(Resource.loading(PagingResult(items)))
    @JvmField
    val itemsData: MutableLiveData<Resource<PagingResult<Item>>> = itemsState
    @JvmField
    var itemCount: Int = 0

    init {
        refreshItems(false)
    }

    fun refreshItems(clear: Boolean) {
        val viewModel = this
        // With clear set, itemCount goes to 0 and the list is emptied, including the -3
        // placeholder, so loading starts from the first page again.
        if (clear) {
            viewModel.itemCount = 0
            viewModel.items = emptyList()
        } else if (viewModel.itemCount > 0) {
            // Loading-more row (item type -4) appended while the next page is fetched
            val loadingMore = Transaction("-4").apply { itemType = -4 }
            val current = viewModel.items
            // items is a read-only List, so a new list is built with the row appended. Assigning
            // value directly means this must run on the main thread.
            val newItems = current + listOf(loadingMore)
            viewModel.items = newItems
            viewModel.itemsState.value = Resource.success(PagingResult(newItems))
        }
        viewModelScope.launch(dispatcher) { TransactionPageLoader(viewModel)() }
    }

    /** TransactionsToggleAction's name for refreshItems (true: from the first page again). */
    fun setActive(clear: Boolean) = refreshItems(clear)

    /** refreshItems under the name the refresh callback (CallbackDispatcher kind 7) calls. */
    fun loadTransactions(clear: Boolean) = refreshItems(clear)
}
