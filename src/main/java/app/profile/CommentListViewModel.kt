/*
 * Loads a user's comments page by page and publishes them through LiveData as User rows, with
 * negative itemType values marking the placeholder, loading, error and empty rows. fetchPage first
 * adjusts pageIndex and items, then runs the request in viewModelScope under the shared mutex, so
 * loads are handled one at a time. The first page replaces the list, and later pages are appended
 * once the loading row is removed.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class CommentListViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Arguments come from saved state. A missing isOwner counts as false, and a null commentId
     * selects the chatterbox wording for the empty-state text.
     */
    val userId = savedStateHandle.get<String>("userId") ?: ""
    val isOwner = savedStateHandle.get<Boolean>("isOwner") ?: false
    val commentId = savedStateHandle.get<String>("comment_id")
    /**
     * Index of the next page to request. It only grows when the response reports hasNext, and a
     * refresh resets it to 0.
     */
    var pageIndex = 0

    // Item type -3 is the placeholder shown before the first page arrives.
    var items: List<Item> = listOf(User(uid = "-3").apply { itemType = -3 })
    val pagingResult =
        MutableLiveData(Resource.loading(PagingResult(items)))

    /**
     * This is the same LiveData object as pagingResult, exposed as a plain field for Java callers.
     */
    @JvmField
    val pagingResultView = pagingResult

    init {
        fetchPage(false)
    }

    fun fetchPage(refresh: Boolean) {
        // A refresh restarts at page 0 with no rows. A later page first publishes the current rows
        // plus a loading row. The first non-refresh load keeps the initial placeholder.
        if (refresh) {
            pageIndex = 0
            items = emptyList()
        } else if (pageIndex > 0) {
            // Item type -4 marks the "loading more" row appended while the next page loads.
            items = items + listOf(User(uid = "-4").apply {
                itemType = -4
            })
            pagingResult.postValue(Resource.success(PagingResult(items)))
        }

        viewModelScope.launch(dispatcher) {
            // Acquire an exclusive operation lock.
            mutex.withLock {
                // On a localized failure, the published list becomes a single error row that
                // carries the code and message. The items field is left as it was.
                val page = try {
                    ApiClient.refreshSession {
                        loadComments(this@CommentListViewModel)
                    }
                } catch (ex: BaseLocalizedException) {
                    // Item type -2 is the error row.
                    val error = User(uid = "-2").apply {
                        itemType = -2
                        detailsRes = ex.code
                        details = ex.message
                    }

                    pagingResult.value = Resource.error(
                        ex.code,
                        ex.message,
                        data = PagingResult(listOf(error))
                    )
                    return@launch
                }

                // For page 0, earlier rows are discarded, including the initial placeholder. An
                // empty first page gets one empty-state row instead.
                if (pageIndex == 0) {
                    items = emptyList()
                    if (page.list.isEmpty()) {
                        // Item type -5 is the empty-list placeholder.
                        page.list = listOf<User>(
                            User(uid = "-5").apply {
                                itemType = -5
                                imageRes = R.drawable.img_no_comment
                                titleRes = R.string.no_comments
                                detailsRes = when (commentId) {
                                    null -> {
                                        if (isOwner) {
                                            R.string.no_received_comments_on_your_chatterbox
                                        } else {
                                            R.string.no_received_comments_on_this_chatterbox
                                        }
                                    }

                                    else -> R.string.no_received_comments_on_this_post
                                }
                            }
                        )
                    }
                }

                // Example: rows [A, B, loading] plus page [C, D] become [A, B, C, D].
                items = items.filter { (it as User).itemType != -4 } + page.list
                pagingResult.value =
                    Resource.success(PagingResult(items, page.hasNext))

                if (page.hasNext) pageIndex++
            }
        }
    }
}
