/*
 * Runs a deferred UI action chosen by kind, casting target and value to the types that kind
 * expects. Kinds 0, 4 and 5 show a Resource's message on an activity, with 4 and 5 also passing a
 * list to an adapter. Kinds 3 and 6 and the default branch pass a Resource's list to
 * restoreSelection. Kinds 1 and 7 show an error on a form field, 2 opens RechargeSheetFragment,
 * and 8 loads a transaction. As a () -> Unit it can be stored and handed over as a callback, as
 * RegisterStateHandler does with kind 6. A mismatched target or value fails with
 * ClassCastException only when invoked, not when the handler is built.
 */
package app.ui.handlers

import app.core.DialogHelper
import app.chat.ui2.ChatThemeFragment
import app.chat.ui2.RechargeSheetFragment
import app.chat.adapter.ChatAdapter
import app.crown.MediaUtils
import app.profile.TransactionLoader
import app.profile.MessageListHeaderItem
import app.profile.FilteredItemList
import app.profile.NameUpdateData
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile
import com.jalriren.chat.dating.massenger.model.entity.Profile
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import com.jalriren.chat.dating.massenger.view.AvatarActivity
import com.jalriren.chat.dating.massenger.view.ChangeNameActivity
import com.jalriren.chat.dating.massenger.view.ChatActivity
import com.jalriren.chat.dating.massenger.view.ProfileActivity
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity
import com.jalriren.chat.dating.massenger.view.RequestActivity
import com.jalriren.chat.dating.massenger.view.TransactionsActivity
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ResourceHandler(
    private val target: Any?,
    private val kind: Int,
    private val value: Any?
) : () -> Unit {

    /**
     * Only reorders the arguments, taking the resource first and passing it on as value.
     */
    constructor(resource: Resource<*>, target: Any?, kind: Int) : this(target, kind, resource)

    override fun invoke() {
        when (kind) {
            0 -> {

                val activity = target as AvatarActivity
                val resource = value as Resource<*>
                activity.showResourceMessage(resource.msgRes, resource.msg, *resource.args)

            }
            1 -> {

                val activity = target as ChangeNameActivity
                val resource = value as Resource<NameUpdateData>
                // A NameUpdateData payload marks a field-level error: it is shown inline with a
                // danger tint, and ChangeNameTintCoroutine is launched in the activity's lifecycle
                // scope. Any other data hides the inline text and shows the message through
                // showResourceMessage instead.
                if (resource.data is NameUpdateData) {
                    activity.binding.errorText.setText(resource.msgRes)
                    activity.binding.errorText.visibility = View.VISIBLE
                    MediaUtils.performTapFeedback(activity.binding.nameInput)
                    activity.binding.nameInput.backgroundTintList = ColorStateList.valueOf(
                        MediaUtils.getThemeAttrData(activity, R.attr.textColorDanger)
                    )
                    activity.lifecycleScope.launch {
                        ChangeNameTintCoroutine(activity)
                    }
                } else {
                    activity.binding.errorText.visibility = View.GONE
                    activity.showResourceMessage(resource.msgRes, resource.msg, *resource.args)
                }

            }
            2 -> {

                val activity = target as ChatActivity
                val item = value as MessageListHeaderItem
                // The sheet receives the header item's timestamp under rechargeTime, with empty
                // set to true.
                val args = Bundle()
                args.putLong(
                    "rechargeTime",
                    item.timestamp
                )
                args.putBoolean("empty", true)
                val fragment = RechargeSheetFragment().apply {
                    arguments = args
                }
                fragment.show(
                    activity.supportFragmentManager,
                    "CreditProductsBottomSheet"
                )

            }
            3 -> {

                val resource = value as Resource<List<Nothing>?>
                // target is a Lazy, so reading value here creates the adapter if nothing has
                // accessed it before.
                val adapter = target as Lazy<ChatAdapter>
                adapter.value.restoreSelection(
                    resource.data
                )

            }
            4 -> {

                val activity = target as ProfileActivity
                val resource = value as Resource<Profile?>
                activity.showResourceMessage(resource.msgRes, resource.msg, *resource.args)
                // A profile passes its lastViewers, and a group profile below passes its members;
                // a Resource with null data passes null.
                activity.onlineListAdapter.restoreSelection(
                    resource.data?.lastViewers
                )

            }
            5 -> {

                val activity = target as ProfileGroupActivity
                val resource = value as Resource<GroupProfile?>
                activity.showResourceMessage(resource.msgRes, resource.msg, *resource.args)
                activity.onlineListAdapter.restoreSelection(
                    resource.data?.members
                )

            }
            6 -> {

                val activity = target as RegisterNameActivity
                val resource = value as Resource<FilteredItemList?>
                activity.namesAdapter.restoreSelection(
                    resource.data?.items
                )

            }
            7 -> {

                val activity = target as RequestActivity
                val resource = value as Resource<*>
                // Turns off doting on dotsText, then recolors it from a theme attribute resolved
                // by raw id before showing the resource's message.
                activity.binding.dotsText.setDotingEnabled(false)
                val dotsText = activity.binding.dotsText
                val typedValue = TypedValue()
                activity.theme.resolveAttribute(2130969042, typedValue, true)
                dotsText.setTextColor(typedValue.data)
                activity.binding.dotsText.setText(resource.msgRes)

            }
            8 -> {

                val activity = target as TransactionsActivity
                val item = value as Transaction
                val viewModel = activity.viewModel
                // The new LiveData starts in loading state, so the observer attached below first
                // receives loading, then whatever TransactionLoader posts.
                val temp = MutableLiveData<Resource<*>>(
                    Resource.loading<Any>()
                )
                // Launched on App.scope with the view model's dispatcher rather than on
                // viewModelScope; results reach the screen only through temp.
                App.scope.launch(viewModel.dispatcher) {
                    TransactionLoader(temp, item)
                        .invoke()
                }
                DialogHelper.observe(
                    temp,
                    activity,
                    TransactionResultObserver(activity, 1)
                )

            }
            else -> {

                val fragment = target as ChatThemeFragment
                val resource = value as Resource<List<Nothing>?>
                fragment.adapter.restoreSelection(resource.data)

            }
        }
    }
}
