/*
 * Reacts to events from ChatThemeFragment, chosen by kind. Kind 0 takes a tapped Theme and
 * forwards it to the host ChatActivity when the fragment has a listener. It then records the theme
 * on the fragment and refreshes the list. Any other kind takes a Resource and dispatches on its
 * status ordinal. Ordinals 0 and 2 restore the adapter's selection from the data, and ordinal 1
 * passes the message resource to a BaseActivity host. Both paths return Unit.
 */
package app.chat.ui2;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.Theme;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import app.ui.handlers.ChatActionHandler;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.ResourceHandler;
import app.chat.adapter.BaseItemAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class ThemeResourceObserver implements Function1 {
   /**
    * 0 selects theme handling; every other value treats the argument as a Resource.
    */
   public final int kind;
   public final ChatThemeFragment fragment;

   public ThemeResourceObserver(ChatThemeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   /** invoke under the name the theme rows (MultiTypeHolder, ThemeHolder) call on a tapped theme. */
   public final void onChanged(Object o) {
      invoke(o);
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0:
            {
               Theme theme = (Theme) o;
               ChatThemeFragment fragment = this.fragment;
               // With no listener the host is skipped, but the fragment still records the theme
               // and refreshes.
               ChatView chatView = fragment.listener;
               if (chatView != null) {
                  // The listener must be a ChatActivity, not just a ChatView, or the cast throws.
                  ChatActivity activity = (ChatActivity) chatView;
                  if (theme.isCustom()) {
                     // A custom theme is not set on the view model here; the activity receives a
                     // ChatActionHandler kind 16 instead.
                     activity.sendMessage(new ChatActionHandler(activity, 16));
                  } else {
                     activity.getViewModel().setTheme(theme);
                     // Only default themes are applied to the activity at once; others are only
                     // set on the view model, which saves them and reloads the chat with them applied.
                     if (theme.isDefault()) {
                        activity.applyTheme(theme);
                     }
                  }
               }
               // Stored after the host is told and before refreshThemes, so the refresh runs with
               // the new value.
               fragment.chatTheme = theme;
               fragment.refreshThemes();
               return Unit.INSTANCE;
            }
         default:
            {
               Resource resource = (Resource) o;
               Resource.Status status = resource.getStatus();
               // The switch uses the raw ordinal, not the ResourceStatusMap table, so its branches
               // follow the declaration order of Resource.Status.
               int ordinal = status.ordinal();
               ChatThemeFragment fragment = this.fragment;
               switch (ordinal) {
                  case 2:
                     {
                        BaseItemAdapter adapter = fragment.adapter;
                        // adapter must be set before updates arrive; otherwise the uninitialized-property
                        // error is thrown.
                        if (adapter == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("adapter");
                           throw null;
                        }
                        // The data is cast to List; a value of another type throws
                        // ClassCastException.
                        adapter.restoreSelection((List) resource.getData());
                        break;
                     }
                  case 1:
                     {
                        // ResourceHandler kind 9 carries the fragment and the whole resource to
                        // the host's callback.
                        FragmentActivity activity = fragment.requireActivity();
                        // Only a BaseActivity host handles ordinal 1; with any other host
                        // it is ignored.
                        if (activity instanceof BaseActivity) {
                           ((BaseActivity) activity).handleAuthResult(resource.getMsgRes(), new ResourceHandler(fragment, 9, resource));
                        }
                        break;
                     }
                  case 0:
                     {
                        BaseItemAdapter adapter = fragment.adapter;
                        if (adapter == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("adapter");
                           throw null;
                        }
                        // Same handling as ordinal 2.
                        adapter.restoreSelection((List) resource.getData());
                        break;
                     }
                  // Any ordinal above 2 throws NoWhenBranchMatchedException.
                  default:
                     throw new NoWhenBranchMatchedException();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
