package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.profile.UserViewModel
import app.profile.deleteContacts
import app.profile.sendPrivateRequest
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * Plain contacts get a private request; pending private or group requests go to deleteContacts
 * instead.
 */
class ContactRequestTask(
    val callback: () -> Unit, // الدالة المراد تنفيذها عند استدعاء العملية
    val contacts: List<Contact>, // قائمة جهات الاتصال
    val viewModel: UserViewModel, // الـ ViewModel الخاص بالمستخدمين
    val isPrivate: Boolean,
    val host: BaseContactActivity // الـ Activity الأساسي
) : () -> Unit {
    
    override fun invoke() {
        // callback always runs, before either branch.
        callback() // تنفيذ الدالة المرسلة
        // Only the first contact picks the branch, so contacts must be non-empty and uniform in
        // request type.
        if (!contacts[0].isPvRequest && !contacts[0].isGroupRequest) {
            // إذا لم يكن طلبًا خاصًا ولا طلب مجموعة
            val result = MutableLiveData<Resource<Nothing>>(Resource.loading()) // إنشاء LiveData للتحميل
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                sendPrivateRequest(viewModel, result, contacts)
            }
            DialogHelper.observeResult(result, host, ActionResultObserver(host, contacts, 1))
        } else {
            val result = MutableLiveData<Resource<Any>>(Resource.loading()) // إنشاء LiveData للتحميل
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                deleteContacts(viewModel, result, contacts, isPrivate)
            }
            // Observer kind 0 marks deletion, against 1 for a sent request.
            DialogHelper.observeResult(result, host, ActionResultObserver(host, contacts, 0))
        }
    }
}
