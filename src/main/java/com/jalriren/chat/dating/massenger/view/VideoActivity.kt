/*
 * Plays one video full-screen with ExoPlayer, with the toolbar titled from a User passed in the
 * intent. onCreate sets black system bars, reads the "uri" and "user" extras, fills the toolbar,
 * builds the player and starts looping playback. Each time the player controller shows or hides,
 * the change is passed to controlsVisibilityHelper, which holds the app bar. onApplyWindowInsets
 * keeps the controller and app bar clear of system bars and cutouts. onPause pauses playback,
 * onDestroy releases the player, and finish adds a closing transition.
 */
package com.jalriren.chat.dating.massenger.view

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.User
import app.audio.player.ActivityTransitionHelper
import app.audio.player.IntentParcelHelper
import views.RegisterAgeBinding
import app.work.FullscreenHelper as ControlsVisibilityHelper
import app.api.ApiClient
import app.ui.handlers.BaseActivity
import app.ui.handlers.VideoPlayerListener as PlayerViewListener
import app.ui.handlers.ActivityStateObserver
import app.core.DialogHelper
import app.profile.UserViewModel

class VideoActivity : BaseActivity() {
    /**
     * Set in onCreate before any view setup; onApplyWindowInsets and onResume read it afterwards.
     */
    lateinit var binding: RegisterAgeBinding
    /**
     * Created once in onCreate and bound to playerView; it is not rebuilt across pause and resume,
     * only released in onDestroy.
     */
    private lateinit var player: ExoPlayer
    private val viewModel: UserViewModel by viewModels()
    lateinit var user: User
    lateinit var controlsVisibilityHelper: ControlsVisibilityHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Block screenshots and screen recording of the video.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )

        // The same black is used for the status bar and the navigation bar below, and
        // isAppearanceLightStatusBars = false keeps the status bar icons light against it.
        val systemBars = ContextCompat.getColor(this, R.color.black)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }

        @Suppress("DEPRECATION")
        window.statusBarColor = systemBars
        @Suppress("DEPRECATION")
        window.navigationBarColor = systemBars

        binding = RegisterAgeBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val uri = intent.getStringExtra("uri") ?: ""

        // On API 33 and above the extra is read through IntentParcelHelper, and older versions use
        // the deprecated typed getParcelableExtra; if the extra is missing in either case, a
        // default User() is used, so user is always initialized.
        user =
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    IntentParcelHelper.getUserExtra(intent)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<User>("user")
                }
            ) ?: User()

        // The app bar is the only view handed over, so it is the one that follows the controller's
        // visibility through the listener set further down.
        controlsVisibilityHelper = ControlsVisibilityHelper(
            this,
            arrayOf<View>(binding.appBar),
        )

        val (cameraName, cameraBio) = user.name to user.bio

        binding.toolbar.title = cameraName

        binding.toolbar.subtitle = cameraBio

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.setDisplayShowTitleEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        val builder = ExoPlayer.Builder(this)

        // URLUtil.isNetworkUrl accepts http and https URLs, so a content or file URI takes the
        // else branch and plays through the builder's default sources.
        player =
            if (URLUtil.isNetworkUrl(uri)) {
                // Remote videos are streamed through the app's shared HTTP client.
                val dataSourceFactory = OkHttpDataSource.Factory(ApiClient.client)
                builder.setMediaSourceFactory(
                    DefaultMediaSourceFactory(this).setDataSourceFactory(dataSourceFactory),
                ).build()
            } else builder.build()

        binding.playerView.player = player

        // Next, previous, fast-forward and rewind have no use for a single looping item, so they
        // are hidden.
        binding.playerView.setShowNextButton(false)

        binding.playerView.setShowPreviousButton(false)

        binding.playerView.setShowFastForwardButton(false)

        binding.playerView.setShowRewindButton(false)

        // The controller hides after 3000 ms without interaction, and each show or hide is passed
        // to controlsVisibilityHelper so the app bar can follow it.
        binding.playerView.controllerShowTimeoutMs = 3000

        binding.playerView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener {
                controlsVisibilityHelper.onVisibilityChange(it)
            },
        )

        val mediaItem = MediaItem.fromUri(uri)

        player.setMediaItem(mediaItem)

        // REPEAT_MODE_ONE loops the single item, prepare starts loading it, and playWhenReady =
        // true starts playback once enough is buffered.
        player.repeatMode = Player.REPEAT_MODE_ONE

        player.prepare()

        player.playWhenReady = true

        binding.playerView.tag = false

        player.addListener(PlayerViewListener(this, 0))

        DialogHelper.observe(viewModel.observeUser(), this, ActivityStateObserver(7, this))
    }

    /**
     * Uses the combined system bar and display cutout insets. For example, a 48 px navigation bar
     * gives the controller a 48 px bottom margin, while the app bar gets left, top and right
     * padding but no bottom padding. Passing windowInsets on to ViewCompat.onApplyWindowInsets
     * keeps the default handling for v.
     */
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets =
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

        // The ?. skips the margin update when playerView has no view with the exo_controller id.
        binding.playerView.findViewById<View>(R.id.exo_controller)?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin =
                insets.bottom

            leftMargin =
                insets.left

            rightMargin =
                insets.right
        }

        binding.appBar.updatePadding(
            left = insets.left,
            top = insets.top,
            right = insets.right,
        )

        return ViewCompat.onApplyWindowInsets(v, windowInsets)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops when the activity leaves the foreground. onResume only shows the
        // controller and does not set playWhenReady again, so playback stays paused until the user
        // presses play.
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.showController()
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy and must not be used after this.
        player.release()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    override fun finish() {
        // The close transition is set after super.finish. On API 34 and above this goes through
        // ActivityTransitionHelper; otherwise overridePendingTransition gets NO_FLAGS (0) as the
        // enter resource, which means no enter animation, and shared_axis_x_back_exit animates
        // this activity out.
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.overrideCloseTransition(this)
        } else {
            overridePendingTransition(
                NO_FLAGS,
                R.anim.shared_axis_x_back_exit,
            )
        }
    }

    companion object {
        private const val NO_FLAGS = 0
    }
}
