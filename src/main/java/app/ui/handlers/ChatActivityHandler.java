/*
 * Dispatches the one-argument callbacks of a chat screen by a variant fixed at construction,
 * casting the argument to the type that variant expects and always returning Unit. Branches read
 * the activity's binding, message adapter or layout manager when they run, and throw the
 * uninitialized-property exception if that field is still null, so a handler must only run after
 * the activity has set them up. The branches cover contact taps, emoji and sticker panel setup,
 * gating input controls by owner permissions, message deletion, back presses, bio loading,
 * message-list state changes and the end of fast scrolling.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.audio.player.ActionRunnable;
import app.audio.player.DispatchTask;
import app.binding.ChatBinding;
import app.cache.CacheFileManager;
import app.chat.adapter.MessageAdapter;
import app.messaging.MessagingKey;
import app.profile.ChatViewModel;
import app.profile.ContactItem;
import app.profile.ContactOnlyItem;
import app.profile.ContactWithTypeItem;
import app.profile.MessageListDialogItem;
import app.profile.MessageListFocusItem;
import app.profile.MessageListHeaderItem;
import app.profile.MessageListItem;
import app.profile.MessageListFlagsItem;
import app.profile.MessageListTextItem;
import app.profile.MessageListToggleItem;
import app.profile.RemoveMessageCoroutine;
import app.setup.ModuleProvider;
import app.sticker.CategoryData;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.aghajari.emojiview.view.AXEmojiPager;
import com.aghajari.emojiview.view.AXEmojiView;
import com.aghajari.emojiview.view.AXStickerView;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.LottieStickerCategory;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.Theme;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.DurationFormat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Callbacks of ChatActivity, selected by variant.
public final class ChatActivityHandler implements Function1 {
   /**
    * Selects the branch of invoke: 0 to 7 have their own case, and any other value treats the
    * argument as a layout manager.
    */
   public final int variant;
   public final ChatActivity activity;

   public ChatActivityHandler(ChatActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.variant) {
         case 0: {
            ContactItem item = (ContactItem) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            // A typed item with a non-null type stops early while the sender text is non-empty:
            // type 1 forwards to the contact and any other type does nothing. In every other case
            // the contact is opened.
            if (item instanceof ContactWithTypeItem) {
               ContactWithTypeItem typedItem = (ContactWithTypeItem) item;
               Byte type = typedItem.type;
               Contact contact = typedItem.contact;
               if (type != null) {
                  ChatBinding binding = this.activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  CharSequence text = binding.messageSender.getText();
                  Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                  // Example: type 1 with sender text "Ann" forwards; type 2 with the same text
                  // returns without opening anything; type 1 with empty text falls through to
                  // openContact.
                  if (text.length() != 0) {
                     byte typeValue = typedItem.type;
                     if (this.activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     if (typeValue == 1) {
                        this.activity.forwardToContact(contact);
                     }

                     return unit;
                  }
               }

               this.activity.openContact(contact);
            } else {
               // Only the two item kinds are accepted; any other subtype throws
               // NoWhenBranchMatchedException.
               if (!(item instanceof ContactOnlyItem)) {
                  throw new NoWhenBranchMatchedException();
               }

               this.activity.finish();
            }

            return unit;
         }
         case 1: {
            // Builds the emoji and sticker panel from the loaded sticker categories; the array
            // must be non-null or the check throws.
            LottieStickerCategory[] categories = (LottieStickerCategory[]) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNull(categories);
            // AXEmojiView builds its emoji page and the pager itself (R8 had inlined those constructors and
            // addPage here; the inlined bodies are in ChatActivityHandlerLibraryRoles).
            AXEmojiView emojiView = new AXEmojiView(this.activity);
            AXEmojiPager pager = new AXEmojiPager(this.activity);
            pager.addPage(emojiView, 2131231440);

            pager.setSwipeWithFingerEnabled(true);
            ChatBinding binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // The pager is tied to the message input so that picked emoji go into it.
            pager.setEditText(binding.messageInput);
            pager.setOnFooterItemClicked(new ChatActivityActions(this.activity));
            // The pager is stored on the activity before the sticker page is added, because that
            // page is added through activity.emojiPager.
            this.activity.emojiPager = pager;
            CategoryData categoryData = new CategoryData(categories);
            AXStickerView stickerView = new AXStickerView(this.activity, categoryData);
            this.activity.emojiPager.addPage(stickerView, 2131231442);

            stickerView.setOnStickerActionsListener(new MessagingKey(4, this.activity));
            ChatBinding popupBinding = this.activity.binding;
            if (popupBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            AXEmojiPopupLayout popupLayout = popupBinding.emojiPopupLayout;
            // Both pages are already in the pager when it is handed to the popup layout.
            popupLayout.initPopupView(this.activity.emojiPager);

            popupLayout.setPopupAnimationEnabled(true);
            // The popup open and close animation runs for 200 ms.
            popupLayout.setPopupAnimationDuration(200L);
            popupLayout.setPopupListener(new CacheFileManager(this.activity, 3, popupLayout));
            ChatBinding buttonBinding = this.activity.binding;
            if (buttonBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            buttonBinding.emojiButton.setOnClickListener(new ChatClickListener(this.activity, 6));
            return unit;
         }
         case 2: {
            // Receives owner users; only the first element is used, and an empty list changes
            // nothing.
            List list = (List) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNull(list);
            if (!list.isEmpty()) {
               OwnerUser user = (OwnerUser) list.get(0);
               MessageAdapter adapter = this.activity.messageAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                  throw null;
               }

               // The adapter gets the owner before the permission checks below run.
               adapter.owner = user;
               Intrinsics.checkNotNull(user);
               ChatBinding binding = this.activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // The photo button is GONE (8) only when the contact is not a user and either group
               // photos are off or the contact is not a group. Example: a group contact with group
               // photos on shows it (0); a group with them off hides it.
               binding.photoButton.setVisibility(!this.activity.getViewModel().contact.isUser()
                     && (!user.getGroupPhoto() || !this.activity.getViewModel().contact.isGroup()) ? 8 : 0);
               // The voice check uses the same condition. When it holds, the switcher loses its
               // touch listener and gets another image. Otherwise the activity's listener is
               // restored, so repeated calls can toggle either way.
               if (!this.activity.getViewModel().contact.isUser()
                     && (!user.getGroupVoice() || !this.activity.getViewModel().contact.isGroup())) {
                  ChatBinding voiceBinding = this.activity.binding;
                  if (voiceBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  voiceBinding.sendSwitcher.setOnTouchListener(null);
                  ChatBinding imageBinding = this.activity.binding;
                  if (imageBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  imageBinding.sendSwitcher.setImageResource(2131231434);
               } else {
                  ChatBinding voiceBinding = this.activity.binding;
                  if (voiceBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  voiceBinding.sendSwitcher.setOnTouchListener(this.activity.switcherTouchListener);
                  ChatBinding imageBinding = this.activity.binding;
                  if (imageBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  imageBinding.sendSwitcher.setImageResource(2131231395);
               }

               // Window flag 8192 is only cleared here, never set. A user contact depends on
               // allowPvScreenshotForOwner with that user; any other contact depends on the group
               // screenshot setting.
               if (this.activity.getViewModel().contact.isUser()) {
                  if (user.allowPvScreenshotForOwner(this.activity.getViewModel().contact.getUser())) {
                     this.activity.getWindow().clearFlags(8192);
                  }
               } else if (user.getGroupScreenshot()) {
                  this.activity.getWindow().clearFlags(8192);
               }

               // Copy-paste is blocked when the owner turns it off for the contact's kind: the
               // private setting for a user contact, the group setting otherwise.
               if (this.activity.getViewModel().contact.isUser() && !user.getPvCopyPaste()
                     || !this.activity.getViewModel().contact.isUser() && !user.getGroupCopyPaste()) {
                  ChatBinding selectionBinding = this.activity.binding;
                  if (selectionBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  selectionBinding.messageInput.setCustomSelectionActionModeCallback(new ActionModeCallback(0));
                  // From API 23 a custom insertion action-mode callback is installed. Earlier
                  // versions lack that method, so long click and text selection are switched off
                  // instead.
                  if (Build.VERSION.SDK_INT >= 23) {
                     ChatBinding insertionBinding = this.activity.binding;
                     if (insertionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     insertionBinding.messageInput.setCustomInsertionActionModeCallback(new ActionModeCallback(1));
                  } else {
                     ChatBinding clickBinding = this.activity.binding;
                     if (clickBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     clickBinding.messageInput.setLongClickable(false);
                     ChatBinding selectableBinding = this.activity.binding;
                     if (selectableBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     selectableBinding.messageInput.setTextIsSelectable(false);
                  }
               }
            }

            return unit;
         }
         case 3: {
            Message message = (Message) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(message, "message");
            ChatViewModel viewModel = this.activity.getViewModel();
            // Deletion is launched in the application-wide scope on the view model's dispatcher,
            // not in the activity's lifecycle scope, and the returned job is not kept.
            BuildersKt.launch(App.applicationScope, viewModel.dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> new RemoveMessageCoroutine(viewModel, message).run(continuation));
            return unit;
         }
         case 4: {
            Message message = (Message) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(message, "message");
            // The message is wrapped in a one-item list before it reaches the confirmation.
            this.activity.confirmDeleteMessages(this.activity.getViewModel(), CollectionsKt.listOf(message), new ModuleProvider(2));
            return unit;
         }
         case 5: {
            OnBackPressedCallback callback = (OnBackPressedCallback) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            ChatBinding binding = this.activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // An open emoji popup is closed first; the activity finishes only when none is open.
            if (binding.emojiPopup.isShowing()) {
               binding.emojiPopup.dismiss();
            } else {
               this.activity.finish();
            }

            return unit;
         }
         case 6: {
            Resource resource = (Resource) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            // The bio line shows a placeholder while loading and the contact's bio on success. On
            // error, the status message resource goes to handleAuthResult with a supplier built
            // from this resource.
            Resource.Status status = resource.getStatus();
            switch (status) {
               case LOADING: {
                  ChatBinding binding = this.activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.bioText.setText(2131951789);
                  break;
               }
               case ERROR:
                  this.activity.handleAuthResult(resource.getMsgRes(), new ResourceMessageSupplier(this.activity, resource, 0));
                  break;
               case SUCCESS: {
                  ChatBinding binding = this.activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  binding.bioText.setText(this.activity.getViewModel().contact.getBio());
                  break;
               }
               default:
                  // A status outside the three handled throws.
                  throw new NoWhenBranchMatchedException();
            }

            return unit;
         }
         case 7: {
            // Only the six subtypes checked below are handled; any other state returns Unit with
            // no change.
            MessageListItem state = (MessageListItem) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            if (state instanceof MessageListFlagsItem) {
               MessageListFlagsItem listItem = (MessageListFlagsItem) state;
               MessageAdapter adapter = this.activity.messageAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                  throw null;
               }

               // The task holding the activity and the item is passed to the adapter as the
               // callback for this submission.
               adapter.submitMessagesWithCallback(listItem.messages, new DispatchTask(this.activity, 4, listItem));
            } else if (state instanceof MessageListFocusItem) {
               MessageListFocusItem focusItem = (MessageListFocusItem) state;
               MessageAdapter adapter = this.activity.messageAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                  throw null;
               }

               // The adapter's theme is refreshed for every focus item, whether or not the full
               // theme is applied below.
               adapter.theme = this.activity.getViewModel().getColoredTheme();
               // The theme is applied only when flag is exactly TRUE. A null value counts as
               // false.
               if (Intrinsics.areEqual(focusItem.flag, Boolean.TRUE)) {
                  Theme theme = this.activity.getViewModel().theme;
                  if (theme == null) {
                     // The default-argument constructor gave only itemType 1 and bg "1".
                     theme = new Theme();
                     theme.setItemType(1);
                     theme.setBg("1");
                  }
                  this.activity.applyTheme(theme);
               }

               MessageAdapter scrollAdapter = this.activity.messageAdapter;
               if (scrollAdapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                  throw null;
               }

               // Scrolling is scheduled only when the item has no focus, and the flag is set
               // before the submit that uses this adapter.
               scrollAdapter.scrollScheduled = !focusItem.hasFocus;
               scrollAdapter.submitMessagesWithCallback(focusItem.messages, new DispatchTask(focusItem, 5, this.activity));
            } else if (state instanceof MessageListToggleItem) {
               MessageListToggleItem toggleItem = (MessageListToggleItem) state;
               MessageAdapter adapter = this.activity.messageAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                  throw null;
               }

               adapter.submitMessages(toggleItem.messages);
               if (toggleItem.enabled) {
                  // The sound plays only for an enabled toggle, after the messages are submitted.
                  this.activity.soundPoolHolder.play(this.activity, false);
               }
            } else if (state instanceof MessageListHeaderItem) {
               MessageListHeaderItem headerItem = (MessageListHeaderItem) state;
               // An iconRes of 0 or less sends a message and submits the list without any dialog.
               // A positive iconRes shows a dialog whose description is formatted with iconRes as
               // its single argument; for example, iconRes 3 fills "%d" with 3.
               if (headerItem.iconRes <= 0) {
                  this.activity.sendMessage(new ResourceHandler(this.activity, 2, headerItem));
                  MessageAdapter adapter = this.activity.messageAdapter;
                  if (adapter == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                     throw null;
                  }

                  adapter.submitMessages(headerItem.messages);
               } else {
                  // Any earlier dialog is dismissed before the new one replaces activity.dialog,
                  // so at most one is tracked at a time.
                  AlertDialog dialog = this.activity.dialog;
                  if (dialog != null) {
                     dialog.dismiss();
                  }

                  try {
                     MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, 0);
                     builder.setIcon(2131231332);
                     MaterialAlertDialogBuilder titledBuilder = builder.setTitle(headerItem.title);
                     String message = String.format(headerItem.description,
                           Arrays.copyOf(new Object[]{Integer.valueOf(headerItem.iconRes)}, 1));
                     titledBuilder.setMessage(message);
                     titledBuilder.setPositiveButton(headerItem.buttonText, new ChatDialogClickListener(this.activity, 0));
                     this.activity.dialog = titledBuilder.setNegativeButton(2131951731, null).show();
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } else if (state instanceof MessageListTextItem) {
               MessageListTextItem textItem = (MessageListTextItem) state;
               MessageAdapter adapter = this.activity.messageAdapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                  throw null;
               }

               adapter.submitMessages(textItem.messages);
               AlertDialog dialog = this.activity.dialog;
               if (dialog != null) {
                  dialog.dismiss();
               }

               MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.activity, 0);
               builder.setTitle(2131952263);
               String message = String.format(textItem.text,
                     Arrays.copyOf(new Object[]{DurationFormat.formatClockDuration(Math.max(textItem.timestamp - System.currentTimeMillis(), 0L))}, 1));
               builder.setMessage(message);
               this.activity.dialog = builder.setPositiveButton(2131952157, null).show();
               // The countdown runs in the activity's lifecycle scope, and its job is handed to
               // the dismiss listener of the dialog just shown.
               Job countdownJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE,
                     CoroutineStart.DEFAULT, (scope, continuation) -> ChatCountdownCoroutineKt.runCountdown(this.activity, textItem, continuation));
               Dialog countdownDialog = this.activity.dialog;
               if (countdownDialog != null) {
                  countdownDialog.setOnDismissListener(new DismissListener(0, countdownJob));
               }
            } else if (state instanceof MessageListDialogItem) {
               MessageListDialogItem dialogItem = (MessageListDialogItem) state;
               try {
                  boolean updateMessages = dialogItem.updateMessages;
                  String negativeText = dialogItem.negativeText;
                  boolean warning = dialogItem.warning;
                  Object[] formatArgs = dialogItem.formatArgs;
                  int messageRes = dialogItem.messageRes;
                  String message = dialogItem.message;
                  String draftText = dialogItem.draftText;
                  if (updateMessages) {
                     // With updateMessages set, type 64 reloads through launchLoad(true, true)
                     // instead of submitting the item's own messages.
                     if (dialogItem.type == 64) {
                        this.activity.getViewModel().launchLoad(true, true);
                     } else {
                        MessageAdapter adapter = this.activity.messageAdapter;
                        if (adapter == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                           throw null;
                        }

                        adapter.submitMessages(dialogItem.messages);
                     }
                  }

                  if (dialogItem.showAsToast) {
                     if (message == null) {
                        // A null message falls back to the messageRes string formatted with
                        // formatArgs; the dialog path below uses the same fallback.
                        message = this.activity.getString(messageRes, Arrays.copyOf(formatArgs, formatArgs.length));
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     }

                     this.activity.showToast(message);
                     if (warning) {
                        // After the toast, a warning item runs contact action 2131362100 on the
                        // current contact alone.
                        this.activity.handleContactAction(this.activity.getViewModel(), CollectionsKt.listOf(this.activity.getViewModel().contact), 2131362100, false, false, new ModuleProvider(2));
                     }
                  } else {
                     AlertDialog dialog = this.activity.dialog;
                     if (dialog != null) {
                        dialog.dismiss();
                     }

                     MaterialAlertDialogBuilder builder;
                     // Warning dialogs are built with a separate theme resource; others use the
                     // default.
                     if (warning) {
                        builder = new MaterialAlertDialogBuilder(this.activity, 2132017502);
                     } else {
                        builder = new MaterialAlertDialogBuilder(this.activity, 0);
                     }

                     String title = dialogItem.title;
                     if (title == null) {
                        title = this.activity.getString(dialogItem.titleRes);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                     }

                     MaterialAlertDialogBuilder titledBuilder = builder.setTitle(title);
                     if (message == null) {
                        message = this.activity.getString(messageRes, Arrays.copyOf(formatArgs, formatArgs.length));
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                     }

                     titledBuilder.setMessage(message);
                     String positiveText = dialogItem.positiveText;
                     if (positiveText == null) {
                        positiveText = this.activity.getString(dialogItem.positiveTextRes);
                        Intrinsics.checkNotNullExpressionValue(positiveText, "getString(...)");
                     }

                     // The positive button's listener gets both the item and the activity.
                     titledBuilder.setPositiveButton(positiveText, new ChatConfirmClickListener(dialogItem, this.activity, 0));
                     // The negative button is left out only for an empty string. Null falls back
                     // to negativeTextRes, and any non-empty text is used as is.
                     if (negativeText == null || negativeText.length() > 0) {
                        if (negativeText == null) {
                           negativeText = this.activity.getString(dialogItem.negativeTextRes);
                           Intrinsics.checkNotNullExpressionValue(negativeText, "getString(...)");
                        }

                        builder.setNegativeButton(negativeText, null);
                     }

                     this.activity.dialog = builder.show();
                  }

                  // A non-empty draft replaces the input text with the cursor at its end; this
                  // step runs after both the toast and the dialog paths.
                  if (draftText.length() > 0) {
                     ChatBinding binding = this.activity.binding;
                     if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     binding.messageInput.setText(draftText);
                     ChatBinding selectionBinding = this.activity.binding;
                     if (selectionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     selectionBinding.messageInput.setSelection(draftText.length());
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            return unit;
         }
         default: {
            // The argument is only checked for null. The reset applies to the activity's own
            // layout manager: fast scrolling is turned off and its scroll-stopped action is
            // cleared.
            SpeedyLinearLayoutManager manager = (SpeedyLinearLayoutManager) value;
            int defaultFlag = ChatActivity.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(manager, "it");
            SpeedyLinearLayoutManager layoutManager = this.activity.layoutManager;
            if (layoutManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
               throw null;
            }

            layoutManager.fastScroll = false;
            layoutManager.onScrollStopped = null;
            return unit;
         }
      }
   }
}
