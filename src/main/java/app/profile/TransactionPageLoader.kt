/*
 * Loads the next page of transactions under the view model's mutex, appends it to the view model's
 * items and publishes the result to itemsState. itemCount acts as the page counter: zero means a
 * fresh start, and it grows only while the server reports more pages.
 */
package app.profile

import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import app.api.ApiClient
import app.errors.BaseLocalizedException
import kotlinx.coroutines.sync.withLock

class TransactionPageLoader(private val viewModel: ItemsViewModel) {
    suspend operator fun invoke() {
        viewModel.mutex.withLock {
            try {
                val result = ApiClient.refreshSession { fetchItems(viewModel) } as PagingResult<Transaction>
                // On the first page the list is reset, and an empty result is replaced by one -5
                // item carrying an image, a title and details.
                if (viewModel.itemCount == 0) {
                    viewModel.items = emptyList()
                    if (result.list.isEmpty()) result.list = listOf(Transaction("-5").apply {
                        itemType = -5
                        imageRes = R.drawable.res_ic_list
                        titleRes = R.string.zero__txn
                        detailsRes = R.string.details__txn
                    })
                }
                // Drop the -4 placeholder items before appending the new page
                viewModel.items = viewModel.items.filter { (it as Transaction).itemType != -4 } + result.list
                viewModel.itemsState.value = Resource.success(PagingResult(viewModel.items, result.hasNext))
                // For example, itemCount 0 with hasNext true becomes 1, so the next call appends
                // instead of resetting.
                if (result.hasNext) viewModel.itemCount++
            } catch (e: BaseLocalizedException) {
                val errorItem = Transaction("-2").apply {
                    itemType = -2
                    detailsRes = e.code
                    details = e.message
                }
                viewModel.itemsState.value = Resource.error(
                        e.code, e.message,
                        data = PagingResult(listOf(errorItem), false))
            }
        }
    }
}
