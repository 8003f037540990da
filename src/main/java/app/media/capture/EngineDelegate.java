package app.media.capture;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LifecycleOwnerKt;

import app.binding.ListScreenBinding;
import app.ui.handlers.DelayedChatSubmitTask;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The settings screen's view binding: primary is the back button, secondary the toolbar title
 * (SettingsActivity fills both; the settings fragments set the title). The library roles R8 merged
 * into this class are in EngineDelegateLibraryRoles.
 */
public final class EngineDelegate implements SearchView.OnQueryTextListener {
   public Object primary;
   public Object secondary;

   public EngineDelegate() {
   }

   // AvatarStates' avatar-state property: the initial value and its change callback, stored in
   // swapped order (primary the callback, secondary the value).
   public EngineDelegate(Object first, Object second, boolean swapped) {
      this.primary = second;
      this.secondary = first;
   }

   // The chat's group-members search (ChatViewSupplier): primary the ChatActivity, secondary its
   // ListScreenBinding.
   public EngineDelegate(Object first, Object second) {
      this.primary = first;
      this.secondary = second;
   }

   // The first call only marks the search field; later calls restart the delayed search, so at most
   // one runs at a time.
   @Override
   public boolean onQueryTextChange(String query) {
      ChatActivity activity = (ChatActivity) this.primary;
      SearchView field = ((ListScreenBinding) this.secondary).searchView;
      if (Boolean.TRUE.equals(field.getTag())) {
         Job job = activity.getSearchJob();
         if (job != null) {
            job.cancel(null);
         }
         activity.setSearchJob(BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
               CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedChatSubmitTask(activity, query).invoke(scope, continuation)));
         return true;
      }
      field.setTag(Boolean.TRUE);
      return false;
   }

   // An empty query counts as no query.
   @Override
   public boolean onQueryTextSubmit(String query) {
      ChatActivity activity = (ChatActivity) this.primary;
      if (query != null && query.length() == 0) {
         query = null;
      }
      activity.getViewModel().loadGroupInfo(-4, query);
      return false;
   }
}
