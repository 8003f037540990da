package com.jalriren.chat.dating.massenger.view;

import app.audio.player.ActivityTransitionHelper;
import app.audio.player.CallbackDispatcher;

import app.ui.ClickDispatcher;

import bindings.VideoEditorBinding;

import players.ModelProvider;

import app.ui.handlers.ActionClickListener;
import app.ui.handlers.ActivityStateObserver;
import screens.BaseActivity;
import app.ui.handlers.LayoutListener;
import app.ui.handlers.VideoEditorActivityGetter;
import app.ui.handlers.VideoPlayerListener;

import graphics.Insets;

import runtime.Intrinsics;
import runtime.Reflection;

import factories.ExoBuilder;
import factories.LoaderListener;

import app.chat.delegate.MultiTypeDelegate;

import controls.ControlsHelper;

import types.CrownType;

import app.profile.UserViewModel;

import insets.Api23Controller;
import insets.Api26Controller;
import insets.Api30Controller;
import insets.Api35Controller;
import insets.BaseController;
import insets.ViewCompatHolder;
import insets.WindowInsetsCompat;

import data.DataSourceFactory;

import collections.ImmutableListFactory;
import collections.ListFactory;

import T5.X;

import app.core.DialogHelper;
import support.SupportActionBar;
import app.core.ViewBindings;

import loaders.TrackHolder;

import app.media.DispatchingCallback;

import live.LiveSettings;

import colors.ColorCompat;

import logging.MediaLog;

import configs.ConfigType;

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
import androidx.lifecycle.Y_2;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mediaitems.ClippingSettings;
import mediaitems.ExtractorProvider;
import mediaitems.MediaItem;
import mediaitems.RequestMetadata;
import mediaitems.SourceProperties;
import mediaitems.TrackGroups;

import app.core2.ComponentHolder;

import exo.ExoController;
import exo.PlayerBuilder;

/**
 * Screen that plays the video named by the "uri" intent extra, with the "title" and "subtitle"
 * extras shown in the toolbar. binding and player are set only in onCreate, and every later access
 * throws if they are still unset.
 */
public final class VideoEditorActivity extends BaseActivity {
   public static final int DEFAULT_MODE = 0;
   public VideoEditorBinding binding;
   public ControlsHelper controlsHelper;
   public ExoController player;
   public final ComponentHolder viewModel;

   public VideoEditorActivity() {
      VideoEditorActivityGetter factoryProducer = new VideoEditorActivityGetter(this, 0);
      // The holder is built with the activity's getters and no view model access. onCreate reads
      // it only at its very end.
      this.viewModel = new ComponentHolder(
         Reflection.getOrCreateKotlinClass(UserViewModel.class),
         new VideoEditorActivityGetter(this, 1),
         factoryProducer,
         new VideoEditorActivityGetter(this, 2)
      );
   }

   @Override
   public final void finish() {
      super.finish();
      if (Build.VERSION.SDK_INT >= 34) {
         ActivityTransitionHelper.overrideTransition(this);
         return;
      }
      // Before API 34 the exit animation is set with overridePendingTransition, which only takes
      // effect when called right after finish(). The return keeps the two mechanisms from both
      // running.
      this.overridePendingTransition(0, 2130771998);
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
      Intrinsics.checkNotNullParameter(v, "view");
      // 647: system bars and display cutout
      Insets barInsets = insets.mImpl.getInsets(647);
      Intrinsics.checkNotNullExpressionValue(barInsets, "getInsets(...)");
      int right = barInsets.right;
      int left = barInsets.left;
      VideoEditorBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         AppBarLayout appBar = (AppBarLayout)current.appBar;
         // The top inset goes only to the app bar and the bottom inset only to the container. The
         // toolbar clears the status bar and the player controls clear the navigation bar, while
         // both views take the side insets so content avoids a cutout in landscape.
         appBar.setPadding(left, barInsets.top, right, appBar.getPaddingBottom());
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            ConstraintLayout container = (ConstraintLayout)current.container;
            container.setPadding(left, container.getPaddingTop(), right, barInsets.bottom);
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               ((ConstraintLayout)current.container).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 4, barInsets));
               // The insets go on to the default handling so child views still receive them after
               // the padding is applied.
               WindowInsetsCompat result = ViewCompatHolder.onApplyWindowInsets(v, insets);
               Intrinsics.checkNotNullExpressionValue(result, "onApplyWindowInsets(...)");
               return result;
            }
         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Edge-to-edge is enabled before the content view is set, so the layout draws behind the
      // system bars and depends on onApplyWindowInsets for its padding.
      EdgeToEdge.enable(this);
      // 8192 is FLAG_SECURE: keeps the content out of screenshots and recordings
      this.getWindow().setFlags(8192, 8192);
      int barColor = ColorCompat.getColor(this, 2131100399);
      Window window = this.getWindow();
      Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
      window.addFlags(Integer.MIN_VALUE);
      View decorView = window.getDecorView();
      MultiTypeDelegate util = new MultiTypeDelegate(decorView);
      int sdk = Build.VERSION.SDK_INT;
      (sdk >= 35 ? new Api35Controller(window, util)
            : sdk >= 30 ? new Api30Controller(window, util)
            : sdk >= 26 ? new Api26Controller(window, util)
            : sdk >= 23 ? new Api23Controller(window, util) : new BaseController(window, util)).setLightBars(false);
      window.setStatusBarColor(barColor);
      this.getWindow().setNavigationBarColor(barColor);
      View root = this.getLayoutInflater().inflate(2131558453, null, false);
      // The view lookups run in a fixed order, and each one advances missingId before the next is
      // tried.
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
                        this.binding = new VideoEditorBinding(rootLayout, appBar, textView, container, playerView, fab, toolbar, 12);
                        this.setContentView(rootLayout);
                        Intent intent = this.getIntent();
                        // A missing extra becomes an empty string rather than null. The toolbar
                        // text and URL checks below therefore never see null.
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
                        // The app bar is the view handed to the controls helper, so toolbar
                        // visibility follows it rather than the player.
                        this.controlsHelper = new ControlsHelper(this, views);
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

                        this.setActionBarCompat((MaterialToolbar)current.toolbar);
                        SupportActionBar sab = this.getActionBarCompat();
                        if (sab != null) {
                           sab.setHomeAsUp(true);
                        }

                        sab = this.getActionBarCompat();
                        if (sab != null) {
                           sab.setupBar();
                        }

                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((MaterialToolbar)current.toolbar).setNavigationOnClickListener(new ClickDispatcher(13, this));
                        PlayerBuilder builder = new PlayerBuilder(this);
                        ExoController built;
                        // Only network URLs get the custom data source chain. Any other string,
                        // including a local or content path, uses the builder's default sources.
                        if (URLUtil.isNetworkUrl(source)) {
                           // Remote URLs are played through a custom data source factory
                           DispatchingCallback upstream = new DispatchingCallback(2);
                           Y_2 sourceFactory = new Y_2(26);
                           sourceFactory.b = CrownType.DEFAULT;
                           sourceFactory.z = upstream;
                           ExoBuilder exoBuilder = new ExoBuilder(this);
                           exoBuilder.dataSourceFactory = sourceFactory;
                           TrackHolder loader = exoBuilder.loader;
                           // The loader's cached factories belong to its current data source
                           // factory. They are cleared only when that factory actually changes, so
                           // a real swap never reuses stale factories and an identical one keeps
                           // its cache.
                           if (sourceFactory != (ConfigType)loader.dataSourceFactory) {
                              loader.dataSourceFactory = sourceFactory;
                              ((HashMap)loader.factorySuppliers).clear();
                              ((HashMap)loader.factories).clear();
                           }

                           // The supplier must be installed before build(). The builder may be
                           // built only once, so setting it after build() fails this state check.
                           MediaLog.checkState(!builder.buildCalled);
                           builder.sourceFactorySupplier = new LoaderListener(1, exoBuilder);
                           // Both branches produce the same player type. Only the media source
                           // chain differs.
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
                        ColorStateList tint = ColorStateList.valueOf(ColorCompat.getColor(this, 2131100399));
                        Intrinsics.checkNotNullExpressionValue(tint, "valueOf(...)");
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        // These controls are tinted only if the player layout contains them, so a
                        // layout without them skips the tint instead of failing.
                        View firstControl = ((PlayerView)current.playerView).findViewById(2131362189);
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

                        int itemIndex = MediaItem.g;
                        DataSourceFactory clippingFactory = new DataSourceFactory();
                        ListFactory listFactory = ImmutableListFactory.DEFAULT;
                        X emptyList = X.A;
                        List streamKeys = Collections.EMPTY_LIST;
                        X subtitles = X.A;
                        LiveSettings liveSettings = new LiveSettings();
                        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
                        // The media item is built from the same string that chose the data source
                        // branch above, so the branch and the item always agree.
                        Uri parsedUri = Uri.parse(source);
                        SourceProperties properties = parsedUri != null
                           ? new SourceProperties(parsedUri, null, null, streamKeys, subtitles, -9223372036854775807L)
                           : null;
                        ClippingSettings clipping = new ClippingSettings(clippingFactory);
                        ExtractorProvider liveConfig = new ExtractorProvider(liveSettings);
                        TrackGroups metadata = TrackGroups.EMPTY;
                        MediaItem mediaItem = new MediaItem("", clipping, properties, liveConfig, metadata, requestMetadata);
                        ModelProvider provider = this.player;
                        if (provider == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        provider.setMediaSource(mediaItem);
                        ExoController exo = this.player;
                        if (exo == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        exo.setRepeatMode(1);
                        exo = this.player;
                        if (exo == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        // The player prepares its source but is paused straight away. The video
                        // loads without playing until the user starts it.
                        exo.prepare();
                        exo = this.player;
                        if (exo == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("player");
                           throw null;
                        }

                        exo.pause();
                        exo.setPlayback(1, true);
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
                        exo.listeners.add(videoListener);
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((FloatingActionButton)current.fab).setOnClickListener(new ActionClickListener(this, 3, source));
                        // The observer is bound to this activity's lifecycle, so updates stop when
                        // the activity is destroyed.
                        DialogHelper.observe(((UserViewModel)this.viewModel.getValue()).observeUser(), this, new ActivityStateObserver(8, this));
                        return;
                     }
                  }
               }
            }
         }
      }

      // missingId always holds the ID of the view just looked up. Whichever lookup returned null
      // first is the one named here, for example the toolbar if only the toolbar is absent from
      // the layout.
      String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      // If onCreate threw before the player was assigned, this throws instead of releasing.
      ExoController exo = this.player;
      if (exo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
         throw null;
      } else {
         // The player is released before super.onDestroy(), while the activity is still valid.
         exo.release();
         super.onDestroy();
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      ExoController exo = this.player;
      if (exo == null) {
         Intrinsics.throwUninitializedPropertyAccessException("player");
         throw null;
      } else {
         // Playback is paused whenever the activity leaves the foreground so audio does not keep
         // running behind other screens.
         exo.pause();
         exo.setPlayback(1, false);
      }
   }

   @Override
   public final void onResume() {
      // Playback is not restarted on resume. The video stays paused until the user plays it again.
      super.onResume();
      VideoEditorBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         ((PlayerView)current.playerView).i(((PlayerView)current.playerView).h());
      }
   }
}
