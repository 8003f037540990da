/*
 * These functions adapt the selection menu's loosely typed arguments (a Resource<Nothing> LiveData
 * and a List<Any>) to the types each job class takes, then start the job. The casts are unchecked,
 * so a wrong element type fails only when the job uses that element.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource

// The selection menu's jobs under the names ContactActionTask and ContactDialogClickListener call them.

@Suppress("UNCHECKED_CAST")
suspend fun loadUsersJob(viewModel: UserViewModel, result: MutableLiveData<Resource<Nothing>>, items: List<Any>) =
    LoadUsersJob(viewModel, result as MutableLiveData<Resource<Unit>>, items as List<Item>).invokeSuspend()

/**
 * This has the same shape as loadUsersJob, but runs FetchListJob.
 */
@Suppress("UNCHECKED_CAST")
suspend fun fetchListJob(viewModel: UserViewModel, result: MutableLiveData<Resource<Nothing>>, items: List<Any>) =
    FetchListJob(viewModel, result as MutableLiveData<Resource<Unit>>, items as List<Item>).invokeSuspend()

/**
 * Unlike the other two, result is cast to Resource<Any> and the job is started with run, not
 * invokeSuspend; contacts, from and checked pass through unchanged.
 */
@Suppress("UNCHECKED_CAST")
suspend fun sendMessageJob(viewModel: UserViewModel, contacts: List<Contact>, from: String, result: MutableLiveData<Resource<Nothing>>, checked: Boolean) =
    SendMessageJob(viewModel, contacts, from, result as MutableLiveData<Resource<Any>>, checked).run()
