/*
 * Shows a user's avatar images full-screen in a swipeable pager, with the user's name and bio and
 * an edit control shown only when the launching intent marks the viewer as owner. onCreate
 * inflates the layout, binds each view into an AvatarBinding by hand, reads the user, list and
 * start index from the intent, and then wires the pager, its scrolling indicator and the click
 * listeners. onApplyWindowInsets and onConfigurationChanged later adjust views through that same
 * binding, so they rely on onCreate having assigned it. The lazily created UserViewModel is first
 * touched at the end of onCreate, where its user stream is observed for the activity's lifetime.
 */
package com.jalriren.chat.dating.massenger.view

import androidx.core.content.ContextCompat
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import app.audio.player.ActivityTransitionHelper
import app.audio.player.IntentParcelHelper
import app.avatar3.AvatarLauncher
import app.core.DialogHelper
import androidx.viewbinding.ViewBindings as ViewFinder
import app.profile.UserViewModel
import app.ui.handlers.ActivityStateObserver
import app.ui.handlers.AvatarClickListener
import app.ui.handlers.AvatarPagerAdapter
import app.ui.handlers.AvatarSupplier
import app.ui.handlers.BaseContactActivity
import controllers.GroupController
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.AvatarBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.User
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class AvatarActivity : BaseContactActivity() {
    /**
     * Assigned inside onCreate's root.run block; any read before that, such as an early insets or
     * configuration callback, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AvatarBinding
    /**
     * Nothing is created here: the view model is built on the first read of value, which happens
     * at the end of onCreate, using the store, factory and extras that the three AvatarSupplier
     * lambdas return.
     */
    val viewModel = ViewModelLazy(UserViewModel::class, { AvatarSupplier(this, 1).invoke() as ViewModelStore }, { AvatarSupplier(this, 0).invoke() as ViewModelProvider.Factory }, { AvatarSupplier(this, 2).invoke() as CreationExtras })
    /**
     * Never left unset once onCreate runs, because a missing "user" extra is replaced with a
     * default User().
     */
    lateinit var user: User
    lateinit var fullScreenHelper: GroupController
    /** fullScreenHelper under the name onCreate sets it by. */
    var groupController: GroupController
        get() = fullScreenHelper
        set(value) {
            fullScreenHelper = value
        }
    lateinit var pagerAdapter: AvatarPagerAdapter
    @JvmField
    var avatarList: List<String>? = null

    /**
     * The transition override comes after super.finish(), which is where Android expects it, so
     * the closing animation replaces the default one.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.overrideCloseTransition(this)
        } else {
            // Before API 34 the deprecated call is used with no enter animation (0) and
            // avatar_exit as the exit animation.
            @Suppress("Deprecation")
            overridePendingTransition(0, R.anim.avatar_exit)
        }
    }

    /**
     * Sets the indicator's bottom margin to the bottom system inset plus 36dp in pixels; for
     * example, density 2.75 and a 48px inset give 48 + 99 = 147px. The info layout takes the left,
     * top and right insets as padding but keeps its own bottom padding, and the insets are then
     * passed on to the view's default handling.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(647)
        val indicatorParams = (binding.pagerIndicator as ScrollingPagerIndicator).layoutParams as ViewGroup.MarginLayoutParams
        indicatorParams.bottomMargin = systemBars.bottom + (resources.displayMetrics.density * 36.0f).toInt()
        (binding.pagerIndicator as ScrollingPagerIndicator).layoutParams = indicatorParams
        (binding.infoLayout as ConstraintLayout).setPadding(systemBars.left, systemBars.top, systemBars.right, (binding.infoLayout as ConstraintLayout).paddingBottom)
        return ViewCompat.onApplyWindowInsets(view, insets)
    }

    @Suppress("Deprecation")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the info block and tags ownerGroup with 0, while portrait restores it
        // and clears the tag; any other orientation value leaves both untouched.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            (binding.infoLayout as ConstraintLayout).visibility = View.GONE
            (binding.ownerGroup as Group).setTag(R.id.tagTranslation, 0)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            (binding.infoLayout as ConstraintLayout).visibility = View.VISIBLE
            (binding.ownerGroup as Group).setTag(R.id.tagTranslation, null)
        }
    }

    @Suppress("Deprecation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        window.setFlags(8192, 8192)

        // The same colour is used below for both the status bar and the navigation bar.
        val color = ContextCompat.getColor(this, R.color.backgroundDefault)

        window.addFlags(Integer.MIN_VALUE)

        val decorViewController = window.decorView

        val insetsController =
            when {
                Build.VERSION.SDK_INT >= 35 -> {
                    WindowInsetsControllerCompat(window, decorViewController)
                }

                Build.VERSION.SDK_INT >= 30 -> {
                    WindowInsetsControllerCompat(window, decorViewController)
                }

                Build.VERSION.SDK_INT >= 26 -> {
                    WindowInsetsControllerCompat(window, decorViewController)
                }

                Build.VERSION.SDK_INT >= 23 -> {
                    WindowInsetsControllerCompat(window, decorViewController)
                }

                else -> {
                    WindowInsetsControllerCompat(window, decorViewController)
                }
            }

        // False requests light status-bar icons, to suit the colour set on the bar.
        insetsController.setAppearanceLightStatusBars(false)
        window.statusBarColor = color
        window.navigationBarColor = color

        // Inflated without a parent, so the root's layout params come from setContentView below.
        val root = layoutInflater.inflate(R.layout.avatar, null, false) as ConstraintLayout

        root.run {
            // Each lookup throws, through missingView and with the resource name, if the layout
            // lacks that id, so a broken layout fails here rather than at a later cast.
            val back = ViewFinder.findChildViewById(root, R.id.backButton) as AppCompatImageView? ?: missingView(root, R.id.backButton)
            val edit = ViewFinder.findChildViewById(root, R.id.edit) as MaterialTextView? ?: missingView(root, R.id.edit)
            val bio = ViewFinder.findChildViewById(root, R.id.bioText) as MaterialTextView? ?: missingView(root, R.id.bioText)
            val ownerGroup = ViewFinder.findChildViewById(root, R.id.ownerGroup) as Group? ?: missingView(root, R.id.ownerGroup)
            val infoLayout = ViewFinder.findChildViewById(root, R.id.infoLayout) as ConstraintLayout? ?: missingView(root, R.id.infoLayout)
            val pagerIndicator =
                ViewFinder.findChildViewById(root, R.id.pagerIndicator) as ScrollingPagerIndicator? ?: missingView(root, R.id.pagerIndicator)
            // The progress view is only required to exist; its result is not kept in the binding.
            ViewFinder.findChildViewById(root, R.id.progress) as LinearProgressIndicator? ?: missingView(root, R.id.progress)
            val name = ViewFinder.findChildViewById(root, R.id.title) as MaterialTextView? ?: missingView(root, R.id.title)
            val pager = ViewFinder.findChildViewById(root, R.id.pager) as ViewPager2? ?: missingView(root, R.id.pager)
            val avatarBinding = AvatarBinding()
            avatarBinding.root = root
            avatarBinding.back = back
            avatarBinding.edit = edit
            avatarBinding.bio = bio
            avatarBinding.ownerGroup = ownerGroup
            avatarBinding.infoLayout = infoLayout
            avatarBinding.pagerIndicator = pagerIndicator
            avatarBinding.name = name
            avatarBinding.pager = pager
            binding = avatarBinding
        }

        setContentView(root)

        val intent = intent

        // On API 33 and above the helper reads the user, and older versions use the deprecated
        // "user" extra lookup; a null result becomes User(), so the name and bio below show that
        // default user's values.
        user =
            (
                if (Build.VERSION.SDK_INT >= 33) {
                    IntentParcelHelper.getUser(intent)
                } else {
                    @Suppress("Deprecation")
                    intent.getParcelableExtra<User>("user")
                }
            ) as User?
                ?: User()

        // Only ownerGroup is handed to the controller.
        groupController =
            GroupController(
                this,
                arrayOf<View>(binding.ownerGroup as Group),
            )

        (binding.root as ConstraintLayout).setOnClickListener(AvatarClickListener(this, 0))

        // Defaults to false, so the edit control stays hidden unless the caller sets "owner"
        // explicitly.
        val owner = intent.getBooleanExtra("owner", false)

        (binding.name as MaterialTextView).text = user.name

        (binding.bio as MaterialTextView).text = user.bio

        (binding.back as AppCompatImageView).setOnClickListener(AvatarClickListener(this, 2))

        (binding.edit as MaterialTextView).visibility = if (owner) View.VISIBLE else View.GONE

        avatarList = intent.getStringArrayListExtra("avatarList")

        // Defaults to 0. It is applied only if the check below passes; otherwise the pager opens
        // on its first page.
        val pos = intent.getIntExtra("selectedIndex", 0)

        // The adapter must be set on the pager before the indicator is attached, because attaching
        // reads the pager's adapter.
        pagerAdapter = AvatarPagerAdapter(this)

        (binding.pager as ViewPager2).adapter = pagerAdapter
        (binding.pagerIndicator as ScrollingPagerIndicator).attachToPager(binding.pager as ViewPager2, ViewPager2Attacher())

        // Jumps without animation only when the list is non-empty and the index fits: with 3
        // avatars, an index of 2 jumps to the last page, while 3 is ignored.
        if (!avatarList.isNullOrEmpty() && pos < (avatarList?.size ?: 0)) {
            (binding.pager as ViewPager2).setCurrentItem(pos, false)
        }

        (binding.edit as MaterialTextView).setOnClickListener(AvatarClickListener(this, 1))

        // This is the first read of viewModel.value, so the view model is created here, and the
        // observation is tied to this activity's lifecycle.
        DialogHelper.observe((viewModel.value as UserViewModel).observeUser(), this, ActivityStateObserver(0, this))
    }

    companion object {
        @JvmField
        val companion = AvatarLauncher(1)

        /** Opens the viewer for user (AvatarLauncher.openAvatars), as ProfileActionClickListener calls it. */
        fun start(context: android.content.Context, user: User) = companion.openAvatars(context, user)
    }
}

// Reports a view that the inflated layout lacks.
private fun missingView(root: View, id: Int): Nothing =
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
