/*
 * Shows a profile's comments in a bottom-sheet dialog backed by a ProfileViewModel3. ViewModelLazy
 * creates the view model from three producers over one owner Lazy: ChatStateSupplier kind 0 gives
 * the store, kind 1 the extras, and ChatActionRunner kind 0 the factory. onCreateView stores the
 * binding. onViewCreated then builds the CommentAdapter with its callbacks, adds an input bar to
 * the dialog and observes the view model's comments. On dismiss, a host that implements
 * OnToggleListener receives the view model's count and whether comments are enabled.
 */
package app.chat.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.avatar.AvatarCallback;
import app.chat.adapter.CommentAdapter;
import app.databinding.ActivityLoginBinding;
import app.profile.ProfileViewModel3;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.ScrollVisibilityListener;
import app.widget.CoreManager;

public final class ChatCommentsFragment extends BottomSheetDialogFragment {
   /**
    * Set in onCreateView; every read in onViewCreated rechecks it and throws the
    * uninitialized-property error if it is still null.
    */
   public ActivityLoginBinding binding;
   /**
    * Set in onViewCreated; setCommentsEnabled throws if it is called before that.
    */
   public CommentAdapter adapter;
   /**
    * The input bar views, created at most once per fragment instance; this stays null when the
    * dialog or its container is not found.
    */
   public CoreManager inputBinding;
   /**
    * Set only when the attaching context implements OnToggleListener; otherwise onDismiss reports
    * nothing.
    */
   public OnToggleListener toggleListener;
   /**
    * Creates the view model on the first getValue call and returns the same instance afterwards.
    */
   public final ViewModelLazy viewModel;

   public ChatCommentsFragment() {
      AvatarCallback ownerProducer = new AvatarCallback(1, this);
      // NONE gives a Lazy without locking, so the owner should be resolved from one thread only;
      // all three producers below share this one Lazy.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarCallback(2, ownerProducer));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel3.class);
      ChatStateSupplier storeProducer = new ChatStateSupplier(owner, 0);
      ChatStateSupplier extrasProducer = new ChatStateSupplier(owner, 1);
      // Receiver this and kind 0 make the factory fall back to this fragment's default factory
      // when the owner offers none.
      ChatActionRunner factoryProducer = new ChatActionRunner(this, 0, owner);
      viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      if (context instanceof OnToggleListener) {
         toggleListener = (OnToggleListener) context;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      // The binding is stored before its root is returned, so onViewCreated, which runs next, can
      // read it.
      ConstraintLayout root = (ConstraintLayout) (binding = ActivityLoginBinding.inflate(inflater, group)).root;
      return root;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      ActivityLoginBinding viewBinding = binding;
      if (viewBinding == null) {
         // The Intrinsics call always throws, so the following throw null is never reached; the
         // same pattern repeats for each read below.
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((MaterialTextView) viewBinding.titleView).setText(2131951767);
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((AppCompatImageView) viewBinding.closeButton).setOnClickListener(new CommentClickListener(this, 1));
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((AppCompatImageView) viewBinding.ownerButton).setVisibility(getViewModel().isOwner ? 0 : 8);
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((AppCompatImageView) viewBinding.ownerButton).setOnClickListener(new CommentClickListener(this, 2));
      Context context = requireContext();
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      RecyclerView recyclerView = (RecyclerView) viewBinding.recyclerView;
      OwnerUser user = getViewModel().getOwnerUser();
      boolean commentsEnabled = getViewModel().profileUser.getCommentsEnabled();
      RefreshAction loadAction = new RefreshAction(this, 0);
      // The owner user and the comments flag are read once here, when the adapter is built, with
      // RefreshAction kind 0 as its load action.
      CommentAdapter commentAdapter = new CommentAdapter(context, recyclerView, user, commentsEnabled, loadAction);
      // Stored before the input bar block below, because setCommentsEnabled reads adapter and
      // would throw while it is null.
      adapter = commentAdapter;
      // Callbacks are attached after construction; each handler takes this fragment, except the
      // contact listener, which takes the context.
      commentAdapter.scrollCallback = new RefreshAction(this, 1);
      commentAdapter.replyListener = new CommentActionHandler2(this, 1);
      commentAdapter.contactListener = new ActivityCallback(6, context);
      commentAdapter.shareListener = new CommentActionHandler2(this, 2);
      commentAdapter.likeListener = new CommentActionHandler(this, 0);
      commentAdapter.deleteListener = new CommentActionHandler(this, 1);
      commentAdapter.sendListener = new CommentActionHandler2(this, 0);
      commentAdapter.likersListener = new CommentActionHandler(this, 2);
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((RecyclerView) viewBinding.recyclerView).setAdapter(commentAdapter);
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((RecyclerView) viewBinding.recyclerView).setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((RecyclerView) viewBinding.recyclerView).setHasFixedSize(true);
      viewBinding = binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((RecyclerView) viewBinding.recyclerView).addOnScrollListener(new ScrollVisibilityListener(4, this));
      // Adds the comment input bar to the bottom of the sheet once.
      inputBar: {
         // The null check stops a second onViewCreated on the same instance from adding another
         // bar.
         if (inputBinding == null) {
            Dialog dialog = getDialog();
            // With no dialog, or no view with that id inside it, the block is skipped and the
            // sheet has no input bar.
            if (dialog != null) {
               ViewGroup group = (FrameLayout) dialog.findViewById(2131362070);
               if (group != null) {
                  View inputView = getLayoutInflater().inflate(2131558582, null, false);
                  // missingId holds the id of the lookup in progress, so the exception below names
                  // whichever child was not found; it changes to the send button's id only after
                  // the text field is found.
                  int missingId = 2131362163;
                  AppCompatEditText text = (AppCompatEditText) ViewBindings.findChildViewById(inputView, 2131362163);
                  if (text != null) {
                     missingId = 2131362698;
                     AppCompatImageView send = (AppCompatImageView) ViewBindings.findChildViewById(inputView, 2131362698);
                     if (send != null) {
                        ConstraintLayout layout = (ConstraintLayout) inputView;
                        inputBinding = new CoreManager(layout, text, send);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and its
                        // own height; 80 is Gravity.BOTTOM.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                        params.gravity = 80;
                        layout.setLayoutParams(params);
                        // Runs after inputBinding is assigned, so the field and the send button
                        // take the current enabled state before the bar is added.
                        setCommentsEnabled(getViewModel().profileUser.getCommentsEnabled());
                        group.addView(layout);
                        send.setOnClickListener(new CommentClickListener(this, 0));
                        break inputBar;
                     }
                  }
                  // Reached only when one of the two child lookups returns null; the inflated view
                  // is then dropped.
                  String message = "Missing required view with ID: ".concat(inputView.getResources().getResourceName(missingId));
                  throw new NullPointerException(message);
               }
            }
         }
      }
      LiveData comments = getViewModel().commentsData;
      CommentActionHandler observer = new CommentActionHandler(this, 3);
      // Each comments update goes through ForwardingObserver kind 11 to CommentActionHandler kind
      // 3, with this fragment as the lifecycle owner.
      comments.observe(this, new ForwardingObserver(observer, 11));
   }

   @Override
   public final Dialog onCreateDialog(Bundle bundle) {
      Dialog dialog = super.onCreateDialog(bundle);
      dialog.setOnShowListener(new BottomSheetShowListener2(this, (BottomSheetDialog) dialog));
      return dialog;
   }

   public final ProfileViewModel3 getViewModel() {
      return (ProfileViewModel3) viewModel.getValue();
   }

   /**
    * When enabled, shows the send button, enables the field, clears its text and aligns it to
    * start and vertical center. When disabled, hides send, disables the field, puts a string
    * resource in it and centers it. The adapter step runs in both cases; the input step runs only
    * when the bar exists.
    */
   public final void setCommentsEnabled(boolean enabled) {
      if (enabled) {
         CommentAdapter commentAdapter = adapter;
         if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         commentAdapter.setKeyboardEnabled(true);
         CoreManager input = inputBinding;
         if (input != null) {
            AppCompatEditText field = (AppCompatEditText) input.input;
            View send = (AppCompatImageView) input.send;
            send.setVisibility(0);
            field.setEnabled(true);
            // Clearing removes the text that the disabled state puts in the field.
            field.setText("");
            field.setGravity(8388627);
            return;
         }
      } else {
         CommentAdapter commentAdapter = adapter;
         if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }
         commentAdapter.setKeyboardEnabled(false);
         CoreManager input = inputBinding;
         if (input != null) {
            AppCompatEditText field = (AppCompatEditText) input.input;
            View send = (AppCompatImageView) input.send;
            send.setVisibility(8);
            field.setEnabled(false);
            field.setText(2131951768);
            field.setGravity(17);
         }
      }
   }

   /** setCommentsEnabled under the name the comments toggle's listeners call. */
   public final void updateCommentInput(boolean enabled) {
      setCommentsEnabled(enabled);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      OnToggleListener listener = toggleListener;
      if (listener != null) {
         // The view model is read at dismiss time, so the values reflect changes made while the
         // sheet was open.
         listener.onToggled(getViewModel().count, getViewModel().profileUser.getCommentsEnabled());
      }
   }
}
