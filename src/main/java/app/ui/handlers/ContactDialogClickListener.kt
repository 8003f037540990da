package app.ui.handlers

import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DialogHelper
import app.profile.UserViewModel
import app.profile.sendMessageJob
import app.ui.binding.DialogContactBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * Sends a message to every listed contact and reports the outcome through ActionResultObserver
 * kind 2.
 */
internal class ContactDialogClickListener(
    private val onConfirm: () -> Unit, // دالة يتم تنفيذها عند التأكيد
    private val viewModel: UserViewModel,
    private val contacts: List<Contact>, // قائمة جهات الاتصال
    private val checkBoxHolder: DialogContactBinding, // العنصر الذي يحتوي على الـ CheckBox
    private val host: BaseContactActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // تنفيذ الكود عند تأكيد العملية
        onConfirm()
        // The checkbox is read at click time, after onConfirm has already run.
        val checked = (checkBoxHolder.checkBox as MaterialCheckBox).isChecked // التحقق مما إذا كان الـ CheckBox مفعلًا
        val from = host.getString(R.string.from)
        // Seeded with loading, so the observer sees progress before sendMessageJob posts the
        // outcome.
        val result = MutableLiveData<Resource<Nothing>>(Resource.loading()) // بدء تحميل النتيجة
        viewModel.viewModelScope.launch(viewModel.context) {
            sendMessageJob(viewModel, contacts, from, result, checked)
        }
        // مراقبة النتيجة
        DialogHelper.observeResult(result, host, ActionResultObserver(host, contacts, 2))
    }
}
