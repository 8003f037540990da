/*
 * Plays one video whose URI, title and subtitle come from the launching intent, in a screen with a
 * toolbar, a player view and a floating button. onCreate binds the views, builds an ExoPlayer and
 * loads the item on repeat but leaves it paused. Network URLs are read through the shared HTTP
 * client. It also wires the toolbar, controller, button and user-observer callbacks. The binding
 * and player fields are set in onCreate and read by every later lifecycle method: onPause pauses,
 * onResume shows the controls again and onDestroy releases the player. onApplyWindowInsets turns
 * system-bar insets into padding on the app bar and the content container.
 */
package com.jalriren.chat.dating.massenger.view;

import app.api.ApiClient;
import app.audio.player.ActivityTransitionHelper;
import app.audio.player.CallbackDispatcher;

import app.ui.ClickDispatcher;

import bindings.VideoEditorBinding;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ActivityStateObserver;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.LayoutListener;
import app.ui.handlers.VideoEditorActivityGetter;
import app.ui.handlers.VideoPlayerListener;

import androidx.core.graphics.Insets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.work.FullscreenHelper;

import app.profile.UserViewModel;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.core.DialogHelper;
import androidx.appcompat.app.ActionBar;
import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class VideoEditorActivity extends BaseActivity {
   public static final int DEFAULT_MODE = 0;
   /**
    * Set once in onCreate; every later read null-checks it and throws an uninitialized-property
    * exception if onCreate never got that far.
    */
   public VideoEditorBinding binding;
   /**
    * Built in onCreate and given an array holding only the app bar.
    */
   public FullscreenHelper controlsHelper;
   /**
    * Created in onCreate, paused in onPause and released in onDestroy, so it must not be used
    * after onDestroy.
    */
   public ExoPlayer player;
   /**
    * Lazily resolved UserViewModel; nothing is created until getValue() is first called near the
    * end of onCreate.
    */
   public final ViewModelLazy viewModel;

   public VideoEditorActivity() {
      VideoEditorActivityGetter factoryProducer = new VideoEditorActivityGetter(this, 0);
      // ViewModelLazy takes the class, then the store producer, the factory producer and the
      // extras producer, so getter modes 1, 0 and 2 supply store, factory and extras in that
      // order.
      this.viewModel = new ViewModelLazy(
         Reflection.getOrCreateKotlinClass(UserViewModel.class),
         new VideoEditorActivityGetter(this, 1),
         factoryProducer,
         new VideoEditorActivityGetter(this, 2)
      );
   }

   /** The view model's factory, store and extras, as VideoEditorActivityGetter asks for them. */
   public final ViewModelProvider.Factory provideViewModelFactory() {
      return this.getDefaultViewModelProviderFactory();
   }

   public final ViewModelStore provideViewModelStore() {
      return this.getViewModelStore();
   }

   public final CreationExtras provideCreationExtras() {
      return this.getDefaultViewModelCreationExtras();
   }

   @Override
   public final void finish() {
      // The close animation is set after super.finish(), because a pending transition applies to
      // the finish that has just been requested.
      super.finish();
      // From API 34 the close transition goes through the helper; older versions fall back to
      // overridePendingTransition with no enter animation and a fixed exit animation.
      if (Build.VERSION.SDK_INT >= 34) {
         ActivityTransitionHelper.overrideCloseTransition(this);
         return;
      }
      this.overridePendingTransition(0, 2130771998);
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
      Intrinsics.checkNotNullParameter(v, "view");
      // 647: system bars and display cutout
      Insets barInsets = insets.getInsets(647);
      Intrinsics.checkNotNullExpressionValue(barInsets, "getInsets(...)");
      // Only the left and right bar insets go to both views, so content clears side cutouts and
      // navigation bars in landscape.
      int right = barInsets.right;
      int left = barInsets.left;
      VideoEditorBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         AppBarLayout appBar = (AppBarLayout)current.appBar;
         // The app bar takes the top inset and keeps its own bottom padding. For example, insets
         // of left 80, top 63, right 0 and bottom 126 give the app bar padding of 80, 63, 0 and
         // its old bottom.
         appBar.setPadding(left, barInsets.top, right, appBar.getPaddingBottom());
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            ConstraintLayout container = (ConstraintLayout)current.container;
            // The container takes the bottom inset and keeps its own top. With the same example it
            // gets 80, its old top, 0 and 126.
            container.setPadding(left, container.getPaddingTop(), right, barInsets.bottom);
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               ((ConstraintLayout)current.container).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 4, barInsets));
               // After the padding is set, the insets still go through the default view handling,
               // and that result is returned to the caller.
               WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(v, insets);
               Intrinsics.checkNotNullExpressionValue(result, "onApplyWindowInsets(...)");
               return result;
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Edge-to-edge is enabled before the view is set, so the app draws under the system bars and
      // onApplyWindowInsets must supply the padding.
      EdgeToEdge.enable(this);
      // 8192 is FLAG_SECURE: keeps the content out of screenshots and recordings
      this.getWindow().setFlags(8192, 8192);
      int barColor = ContextCompat.getColor(this, 2131100399);
      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
      // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the window needs for the
      // status and navigation bar colours set below to take effect.
      window.addFlags(Integer.MIN_VALUE);
      View decorView = window.getDecorView();
      // Light status-bar icons are turned off, so the icons draw light over the bar colour.
      new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
      window.setStatusBarColor(barColor);
      this.getWindow().setNavigationBarColor(barColor);
      View root = this.getLayoutInflater().inflate(2131558453, null, false);
      // missingId is moved forward just before each lookup, so when a lookup returns null the
      // exception at the end names that view. For example, if the container is absent, the appBar
      // and text view checks pass and the message reports the container's resource name.
      int missingId = 2131361968;
      AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(root, 2131361968);
      if (appBar != null) {
         missingId = 2131362246;
         MaterialTextView textView = (MaterialTextView)ViewBindings.findChildViewById(root, 2131362246);
         if (textView != null) {
            missingId = 2131362279;
            ConstraintLayout container = (ConstraintLayout)ViewBindings.findChildViewById(root, 2131362279);
            if (container != null) {
               missingId = 2131362575;
               PlayerView playerView = (PlayerView)ViewBindings.findChildViewById(root, 2131362575);
               if (playerView != null) {
                  missingId = 2131362751;
                  FloatingActionButton fab = (FloatingActionButton)ViewBindings.findChildViewById(root, 2131362751);
                  if (fab != null) {
                     missingId = 2131362824;
                     MaterialToolbar toolbar = (MaterialToolbar)ViewBindings.findChildViewById(root, 2131362824);
                     if (toolbar != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout)root;
                        // The binding is built only after all six child views were found, so its
                        // fields are non-null from here on.
                        this.binding = new VideoEditorBinding(rootLayout, appBar, textView, container, playerView, fab, toolbar, 12);
                        this.setContentView(rootLayout);
                        Intent intent = this.getIntent();
                        // A missing "uri", "title" or "subtitle" extra becomes an empty string, so
                        // the code below never handles null text.
                        String source = intent.getStringExtra("uri");
                        if (source == null) {
                           source = "";
                        }

                        String title = intent.getStringExtra("title");
                        if (title == null) {
                           title = "";
                        }

                        String subtitle = intent.getStringExtra("subtitle");
                        if (subtitle == null) {
                           subtitle = "";
                        }

                        VideoEditorBinding current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        View[] views = new View[]{(AppBarLayout)current.appBar};
                        this.controlsHelper = new FullscreenHelper(this, views);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((MaterialToolbar)current.toolbar).setTitle(title);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((MaterialToolbar)current.toolbar).setSubtitle(subtitle);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        // The toolbar must become the support action bar before
                        // getSupportActionBar() can return non-null. The title is hidden there
                        // because the toolbar already shows its own title and subtitle.
                        this.setSupportActionBar((MaterialToolbar)current.toolbar);
                        ActionBar sab = this.getSupportActionBar();
                        if (sab != null) {
                           sab.setDisplayHomeAsUpEnabled(true);
                        }

                        sab = this.getSupportActionBar();
                        if (sab != null) {
                           sab.setDisplayShowTitleEnabled(false);
                        }

                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((MaterialToolbar)current.toolbar).setNavigationOnClickListener(new ClickDispatcher(13, this));
                        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
                        ExoPlayer built;
                        // isNetworkUrl is true only for http and https URLs; any other source,
                        // such as a content or file URI, uses the builder's default media source.
                        if (URLUtil.isNetworkUrl(source)) {
                           // Remote URLs are played through the app's shared HTTP client
                           OkHttpDataSource.Factory sourceFactory = new OkHttpDataSource.Factory(ApiClient.INSTANCE.getClient());
                           DefaultMediaSourceFactory exoBuilder = new DefaultMediaSourceFactory(this);
                           exoBuilder.setDataSourceFactory(sourceFactory);
                           // The factory must be installed before build(); the builder may be built
                           // only once.
                           builder.setMediaSourceFactory(exoBuilder);
                           // Network sources get a DefaultMediaSourceFactory whose data source is
                           // OkHttp, so remote video goes through the same client as the API.
                           built = builder.build();
                        } else {
                           built = builder.build();
                        }

                        this.player = built;
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setPlayer(built);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setShowNextButton(false);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setShowPreviousButton(false);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setShowFastForwardButton(false);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setShowRewindButton(false);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setControllerShowTimeoutMs(3000);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setControllerVisibilityListener(new CallbackDispatcher(9, this));
                        // Uses the same colour resource as the status and navigation bars.
                        ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(this, 2131100399));
                        Intrinsics.checkNotNullExpressionValue(tint, "valueOf(...)");
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        View firstControl = ((PlayerView)current.playerView).findViewById(2131362189);
                        // Both controls are looked up inside the player's controller layout and
                        // tinted only if that layout contains them, because findViewById returns
                        // null otherwise.
                        if (firstControl != null) {
                           firstControl.setBackgroundTintList(tint);
                        }

                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        View secondControl = ((PlayerView)current.playerView).findViewById(2131362196);
                        if (secondControl != null) {
                           secondControl.setBackgroundTintList(tint);
                        }

                        MediaItem mediaItem = MediaItem.fromUri(source);
                        ExoPlayer provider = this.player;
                        if (provider == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        provider.setMediaItem(mediaItem);
                        ExoPlayer exo = this.player;
                        if (exo == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        // Repeat mode 1 is Player.REPEAT_MODE_ONE, so the single item loops when
                        // it reaches the end.
                        exo.setRepeatMode(1);
                        exo = this.player;
                        if (exo == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        // prepare() starts loading while pause() keeps playWhenReady false, so the
                        // first frame is ready but playback waits for the user.
                        exo.prepare();
                        exo = this.player;
                        if (exo == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        exo.pause();
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((PlayerView)current.playerView).setTag(Boolean.FALSE);
                        exo = this.player;
                        if (exo == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        VideoPlayerListener videoListener = new VideoPlayerListener(this, 1);
                        // The listener is added after prepare(), and it stays attached until
                        // release() in onDestroy.
                        exo.addListener(videoListener);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((FloatingActionButton)current.fab).setOnClickListener(new ActionClickListener(this, 3, source));
                        // This is the first getValue() on the lazy view model, so the ViewModel is
                        // created here. The observer is bound to this activity as its lifecycle
                        // owner.
                        DialogHelper.observe(((UserViewModel)this.viewModel.getValue()).observeUser(), this, new ActivityStateObserver(8, this));
                        return;
                     }
                  }
               }
            }
         }
      }

      // This point is reached only if a lookup above returned null. The message uses the resource
      // name of the last missingId set.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      ExoPlayer exo = this.player;
      if (exo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
         throw null;
      } else {
         // The player is released before super.onDestroy(), so its decoders and network resources
         // are freed while the activity still exists.
         exo.release();
         super.onDestroy();
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      ExoPlayer exo = this.player;
      if (exo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
         throw null;
      } else {
         // The player is paused after super.onPause(). On return, playback does not resume by
         // itself, because onResume only shows the controls.
         exo.pause();
      }
   }

   @Override
   public final void onResume() {
      super.onResume();
      VideoEditorBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         ((PlayerView)current.playerView).showController();
      }
   }
}
