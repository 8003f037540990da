package app.ui.handlers

import android.content.Context
import androidx.appcompat.widget.PopupMenu
import app.avatar3.AvatarLauncher
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.view.AvatarActivity

/** EditProfileResultHandler's name for EditProfileMessageAction. */
typealias ErrorAction = EditProfileMessageAction

/** The error dialog as EditProfileMessageAction calls it, by name: BaseActivity's showErrorDialog. */
fun showErrorDialog(activity: BaseActivity, messageRes: Int, message: String?, vararg formatArgs: Any?) =
    activity.showErrorDialog(messageRes, message, *formatArgs)

/** A popup's item listener as EditProfileClickListener sets it. */
var PopupMenu.menuListener: PopupMenu.OnMenuItemClickListener?
    get() = null
    set(value) = setOnMenuItemClickListener(value)

/** The avatar viewer's intent (AvatarLauncher's), as EditProfileClickListener asks the activity's companion. */
fun AvatarActivity.Companion.createAvatarIntent(context: Context, avatars: ArrayList<String>, user: User) =
    AvatarLauncher.createAvatarIntent(AvatarActivity.companion, context, avatars, user, 0)

/** EditProfileActivity's name for the observer of its avatar upload. */
typealias EditProfileCallback = EditProfileObserver

/** The start screens' name for BaseActivity (GUIDE: BaseContactActivity is BaseActivity). */
typealias BaseContactActivity = BaseActivity

/** The names EditProfileActivity gives the lists' retry and item callbacks. */
var app.chat.adapter.ProductLoadMoreAdapter.onRetryListener: Function1<Any?, Any?>?
    get() = onRetry as Function1<Any?, Any?>?
    set(value) { onRetry = value }

var app.chat.adapter.MixedListAdapter.onItemClickListener: Function1<Any?, Any?>?
    get() = clickListener as Function1<Any?, Any?>?
    set(value) { clickListener = value }

/** BaseActivity's names (first commit) for its result observers and confirm action. */
typealias ItemActionObserver = DeleteCountObserver
typealias ItemResultObserver = DeleteCompletionObserver
typealias CheckedItemsObserver = ActionResultObserver
typealias ConfirmedItemAction = ContactActionTask

/** Blocking or unblocking the selection: what loadItems(list, flag) does for contacts. */
fun app.profile.UserViewModel.setBlocked(itemList: List<Any>, blocked: Boolean) = loadItems(itemList, blocked)

/** The coroutine context the selection menu's tasks launch in, as they name it: the view model's dispatcher. */
val app.profile.UserViewModel.context get() = dispatcher

/** BaseActivity's first-commit names for its confirm dialog's buttons and the items-limit observer. */
typealias PositiveClickListener = DialogClickListener
typealias NegativeClickListener = DismissClickListener
typealias StatusObserver = ResourceRouteObserver

