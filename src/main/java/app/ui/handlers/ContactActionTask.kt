package app.ui.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.profile.UserViewModel
import app.profile.fetchListJob
import app.profile.loadUsersJob
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * Runs one of three contact operations picked by kind; any kind other than 0 or 1 takes the
 * fetchListJob branch.
 */
class ContactActionTask(
    val callback: () -> Unit, // الدالة المراد تنفيذها عند استدعاء العملية
    val viewModel: UserViewModel, // الـ ViewModel الخاص بالمستخدمين
    val items: List<Any>, // قائمة العناصر
    val host: BaseContactActivity, // الـ Activity الأساسي
    val kind: Int // نوع المهمة
) : () -> Unit {
    
    // مشغل ثانوي يسمح بإنشاء الكائن دون تحديد النوع
    constructor(hostActivity: BaseContactActivity, userViewModel: UserViewModel, resultItems: List<Contact>, onComplete: () -> Unit) : this(
        onComplete, userViewModel, resultItems, hostActivity, 1 // النوع الافتراضي هو 1
    )

    /**
     * Every branch calls callback before the work starts, then observes the result on host.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                callback() // تنفيذ الدالة المرسلة
                val result = MutableLiveData<Resource<Nothing>>(Resource.loading()) // إنشاء LiveData للتحميل
                viewModel.viewModelScope.launch(viewModel.context) {
                    loadUsersJob(viewModel, result, items)
                }
                // The route observer argument follows the branch: 0 here, 2 in the fallback.
                DialogHelper.observeResult(result, host, ResourceRouteObserver(host, 0))
            }
            1 -> {
                callback() // تنفيذ الدالة المرسلة
                // loadItems returns its own LiveData, so no loading value is seeded here.
                val result = viewModel.loadItems(items, true)
                DialogHelper.observeResult(
                    result,
                    host,
                    ActionResultObserver(host, items, 3)
                ) // مراقبة النتيجة
            }
            else -> {
                callback() // تنفيذ الدالة المرسلة
                val result = MutableLiveData<Resource<Nothing>>(Resource.loading()) // إنشاء LiveData للتحميل
                viewModel.viewModelScope.launch(viewModel.context) {
                    fetchListJob(viewModel, result, items)
                }
                DialogHelper.observeResult(result, host, ResourceRouteObserver(host, 2))
            }
        }
    }
}
