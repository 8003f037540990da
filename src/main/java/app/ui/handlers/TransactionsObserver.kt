/*
 * Handles TransactionsActivity events as a Function1. Kind 0 applies paged transaction list states
 * to the adapter and the swipe-refresh indicator. Any other kind starts verifying a Transaction
 * and passes the results to ResourceStateObserver kind 2, which shows the verification dialog.
 */
package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import app.core.DialogHelper
import app.profile.PaymentCheck
import app.profile.verifyTransaction
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import com.jalriren.chat.dating.massenger.view.TransactionsActivity
import kotlinx.coroutines.launch

class TransactionsObserver(
    val activity: TransactionsActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val pair = obj as Resource<*>
                when (pair.status) {
                    Resource.Status.LOADING -> {
                        // Loading still renders whatever list the state carries; this may be null.
                        activity.adapter.restoreSelection((pair.data as PagingResult<*>?)?.list)
                    }
                    Resource.Status.ERROR -> {
                        // The refresh spinner stops on error and success, but not on loading.
                        activity.binding.swipeRefresh.isRefreshing = false
                        activity.adapter.restoreSelection((pair.data as PagingResult<*>?)?.list)
                    }
                    Resource.Status.SUCCESS -> {
                        activity.binding.swipeRefresh.isRefreshing = false
                        // pendingScroll follows hasNext and defaults to false when there is no
                        // paging data.
                        activity.adapter.pendingScroll = ((pair.data as PagingResult<*>?)?.hasNext ?: false)
                        activity.adapter.restoreSelection((pair.data as PagingResult<*>?)?.list)
                    }
                }
            }
            else -> {
                val s = obj as Transaction
                val viewModel = activity.viewModel
                // The LiveData starts as loading, so the first state handled is a progress dialog.
                val liveData = MutableLiveData<Resource<PaymentCheck?>?>(Resource.loading())
                App.applicationScope.launch(viewModel.dispatcher) { verifyTransaction(liveData, s) }
                // The Transaction is handed to the observer so the dialog's retry button can
                // verify it again.
                DialogHelper.observe(liveData, activity, ResourceStateObserver(activity, 2, s))
            }
        }
    }
}
