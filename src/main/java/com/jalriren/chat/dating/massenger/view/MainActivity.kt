/*
 * Builds and runs the app's main chat screen: it inflates a drawer layout, looks up every required
 * child view by id into a DrawerScreenBinding, and then wires adapters, listeners and LiveData
 * observers onto those views in onCreate. The main vertical list, the horizontal strip and the
 * drawer's own list each get their own adapter, and most behaviour is handed to small handler
 * objects built with this activity and a mode number. Background work is tied to the lifecycle:
 * onStart cancels and relaunches the view model's two jobs, onStop cancels them, and onDestroy
 * launches a cleanup coroutine in the view model's scope. Window insets, the update dialog, the
 * exit prompt and search submission each read the binding, so they depend on onCreate having
 * finished first.
 */
package com.jalriren.chat.dating.massenger.view

import app.audio.player.ActionRunnable
import app.audio.player.ProgressBarHelper
import app.ui.ClickDispatcher
import app.setup.ModuleProvider
import app.ui.handlers.BaseActivity
import app.ui.handlers.FocusChangeListener
import app.ui.handlers.MainActivityCallback
import app.ui.handlers.MainActivityClickHandler
import app.ui.handlers.MainActivityMenuListener
import app.ui.handlers.MainActivityObserver
import app.ui.handlers.MainActivityObserver2
import app.ui.handlers.MainDrawerListener
import app.ui.handlers.MainScrollListener
import app.ui.handlers.LoadingWebViewClient
import app.ui.handlers.ObserverDelegate
import app.ui.handlers.AppVersionClickListener
import app.ui.handlers.PlaceholderClickListener
import app.ui.handlers.ThemeTintViewFactory
import app.ui.handlers.VpnCheckCoroutine
import app.ui.handlers.startCollectingState
import app.ui.handlers.ContactListCollector
import app.chat.adapter.ChatAdapter
import app.chat.adapter.ContactListAdapter
import app.chat.adapter.ProductListAdapter
import app.chat.adapter.LauncherCallback
import search.QueryListener
import app.chat.ui2.ActionCallback
import app.profile.ApplyFilterJob
import app.profile.ExitTask
import app.profile.PrivacyViewModel
import app.profile.StatusPollLoop
import app.profile.ViewModelCleanupCoroutine
import app.core.CreditStore
import app.permission.PermissionSource
import app.permission.PermissionUtils
import app.permission.PermissionRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import app.core.DialogHelper
import app.core.AppPrefs
import app.binding.UpdateDialogBinding
import app.binding.DrawerScreenBinding
import app.binding.ListScreenBinding
import search.DrawerSearchListener
import app.chat.sync.ChatSocketHandler
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.view.WindowInsetsCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.model.entity.AppVersion
import com.jalriren.chat.dating.massenger.view.component.CreditLevelImageView
import com.jalriren.chat.dating.massenger.view.component.DotsTextView
import com.jalriren.chat.dating.massenger.view.component.TouchRecyclerView
import com.jalriren.chat.dating.massenger.view.component.bublelayout.BubbleLayout

/**
 * Serves as the ActionCallback that other components call; onAction simply asks the view model to
 * reload.
 */
class MainActivity : BaseActivity(), ActionCallback {
    /**
     * Adapter for the main vertical list, built in the large style; the same instance is also
     * stored in contactAdapter.
     */
    lateinit var featuredAdapter: ContactListAdapter
    /** featuredAdapter under the name the handlers read. */
    lateinit var contactAdapter: ContactListAdapter
    /**
     * Adapter for the horizontal strip in binding.touchList, whose visibility setAppBarScrollable
     * toggles.
     */
    lateinit var groupsAdapter: ProductListAdapter
    /**
     * Adapter for the list inside the drawer's included content, built in the small style.
     */
    lateinit var onlineListAdapter: ChatAdapter
    /**
     * Assigned once in onCreate; onApplyWindowInsets and every other method read it, so calling
     * any of them before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DrawerScreenBinding

    @JvmField
    var fabGuideBubble: BubbleLayout? = null
    @JvmField
    var tipBubble: BubbleLayout? = null
    @JvmField
    var toolbar: MaterialToolbar? = null
    @JvmField
    var collapsedToolbar: MaterialToolbar? = null
    @JvmField var jobHolder: Job? = null
    /** Users that came online since the online list was last scrolled to them (the badge). */
    @JvmField var newOnlineCount = 0
    /**
     * The activity-ktx viewModels delegate: the view model is created on first access to value,
     * belongs to this activity's ViewModelStore and survives configuration changes.
     */
    val viewModelLazy = viewModels<ChatViewModel2>()
    @JvmField
    var savedIndex: Int = 0
    
    val viewModel: ChatViewModel2
        get() = this.viewModelLazy.value

    /**
     * Builds the binding before setContentView, so a missing view throws before anything is shown;
     * listeners and observers are then attached, and the request time is stamped last.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // FLAG_SECURE makes the window's content appear blank in screenshots, screen recordings
        // and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // Inflated with no parent and attachToRoot false; the root is the DrawerLayout that is
        // cast and passed to setContentView below.
        val viewInflate = layoutInflater.inflate(2131558439, null as ViewGroup?, false)
        // Tracks the id of the view being looked up, so a missing one can be reported.
        var missingId = 2131361968
        // Returns null on the first lookup that fails; because missingId is updated before each
        // lookup, it still holds the failing id when the block exits early.
        val inflated = run {
            val appBarLayout = ViewBindings.findChildViewById<View>(viewInflate, missingId) as AppBarLayout? ?: return@run null
            missingId = 2131361978
            val cover = ViewBindings.findChildViewById<View>(viewInflate, missingId) as SimpleDraweeView? ?: return@run null
            missingId = 2131362069
            val collapsingToolbarLayout = ViewBindings.findChildViewById<View>(viewInflate, missingId) as ConstraintLayout? ?: return@run null
            missingId = 2131362077
            val coordinatorLayout = ViewBindings.findChildViewById<View>(viewInflate, missingId) as CoordinatorLayout? ?: return@run null
            missingId = 2131362087
            val avatar = ViewBindings.findChildViewById<View>(viewInflate, missingId) as SimpleDraweeView? ?: return@run null
            missingId = 2131362134
            val divider2 = ViewBindings.findChildViewById<View>(viewInflate, missingId) ?: return@run null
            missingId = 2131362148
            val includedContent = ViewBindings.findChildViewById<View>(viewInflate, missingId) ?: return@run null
            // The included layout gets its own ListScreenBinding, so the drawer's nested views are
            // reached through binding.includedContent.
            val listScreenBinding = ListScreenBinding.bind(includedContent)
            // The root is the drawer itself, so it fills both the root and the drawer slots of the
            // binding.
            val drawerLayout = viewInflate as DrawerLayout
            missingId = 2131362182
            val backButton = ViewBindings.findChildViewById<View>(viewInflate, missingId) as AppCompatImageView? ?: return@run null
            missingId = 2131362239
            val fab = ViewBindings.findChildViewById<View>(viewInflate, missingId) as FloatingActionButton? ?: return@run null
            missingId = 2131362240
            val appCompatTextView = ViewBindings.findChildViewById<View>(viewInflate, missingId) as MaterialTextView? ?: return@run null
            missingId = 2131362353
            val creditLevel = ViewBindings.findChildViewById<View>(viewInflate, missingId) as CreditLevelImageView? ?: return@run null
            missingId = 2131362384
            val icon = ViewBindings.findChildViewById<View>(viewInflate, missingId) as AppCompatImageView? ?: return@run null
            missingId = 2131362624
            val userList = ViewBindings.findChildViewById<View>(viewInflate, missingId) as RecyclerView? ?: return@run null
            missingId = 2131362625
            val touchList = ViewBindings.findChildViewById<View>(viewInflate, missingId) as TouchRecyclerView? ?: return@run null
            missingId = 2131362646
            val appCompatImageView2 = ViewBindings.findChildViewById<View>(viewInflate, missingId) as AppCompatImageView? ?: return@run null
            missingId = 2131362680
            val comments = ViewBindings.findChildViewById<View>(viewInflate, missingId) as SearchView? ?: return@run null
            missingId = 2131362758
            val swipeRefresh = ViewBindings.findChildViewById<View>(viewInflate, missingId) as SwipeRefreshLayout? ?: return@run null
            missingId = 2131362818
            val progressBar = ViewBindings.findChildViewById<View>(viewInflate, missingId) as DotsTextView? ?: return@run null

            // The arguments are positional and have to follow DrawerScreenBinding's constructor
            // order; swapping two views of the same type would still compile.
            DrawerScreenBinding(
                drawerLayout,
                appBarLayout,
                cover,
                collapsingToolbarLayout,
                coordinatorLayout,
                avatar,
                divider2,
                listScreenBinding,
                drawerLayout,
                backButton,
                fab,
                appCompatTextView,
                creditLevel,
                icon,
                userList,
                touchList,
                appCompatImageView2,
                comments,
                swipeRefresh,
                progressBar
            )
        }
        // Turns the id that failed into its resource name, so the exception names the missing
        // view.
        binding = inflated ?: throw NullPointerException(
            "Missing required view with ID: " + viewInflate.resources.getResourceName(missingId)
        )

        setContentView(viewInflate)
        // POST_NOTIFICATIONS exists as a runtime permission only from API 33; on older releases
        // notifications need no runtime grant, so the request is skipped.
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtils.pendingRequests
            val host = PermissionSource()
            host.owner = this
            // The request is fully configured before request() is called; onGranted runs
            // ActionRunnable in mode 6 once permission is granted.
            val request = PermissionRequest(host)
            request.permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
            request.autoGrant = true
            request.iconResIds = intArrayOf(2131231410)
            request.message = host.context.getString(2131952193)
            request.cancelable = true
            request.showProgress(2131952194)
            request.onGranted = ActionRunnable(6, this)
            request.request()
        }

        // Registered with this activity as lifecycle owner, so the callback is removed on destroy;
        // while it is enabled, back presses go to the observer instead of finishing the activity.
        onBackPressedDispatcher.addCallback(this) { MainActivityObserver(this@MainActivity, 1).invoke(this) }

        binding.backButton.setOnClickListener(MainActivityClickHandler(this, 7))
        binding.starRate.setOnClickListener(MainActivityClickHandler(this, 4))
        // The requests icon, shown while the request lock holds new chats back as requests.
        binding.menuButton.setOnClickListener { startActivity(Intent(this, RequestActivity::class.java)) }
        val tagAction = MainActivityObserver(this, 6)
        binding.tagView.setOnClickListener(ClickDispatcher(8, tagAction))

        // One handler instance serves both the cover image and the avatar, so both react the same
        // way.
        val clickHandler = MainActivityClickHandler(this, 1)
        binding.cover.setOnClickListener(clickHandler)
        binding.avatar.setOnClickListener(clickHandler)

        val adapter = MainActivityCallback(this, 4)
        groupsAdapter = ProductListAdapter(this, adapter)
        binding.touchList.setHasFixedSize(true)
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, which makes the strip scroll sideways
        // without reversing its order.
        binding.touchList.layoutManager = LinearLayoutManager(this, 0, false)
        binding.touchList.adapter = groupsAdapter

        // These observers are bound to the activity's lifecycle, so values reach them only while
        // the activity is at least started and are dropped on destroy.
        viewModel.featuredItems.observe(this, ObserverDelegate(MainActivityObserver(this, 2), 2))
        GlobalState.state.observe(this, ObserverDelegate(MainActivityObserver(this, 0), 2))
        viewModel.onlineUsers.observe(this, ObserverDelegate(MainActivityObserver(this, 3), 2))
        viewModel.comments.observe(this, ObserverDelegate(MainActivityObserver(this, 5), 2))

        viewModel

        binding.fab.setImageResource(2131231456)
        binding.fab.setOnClickListener(MainActivityClickHandler(this, 0))

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // With no item animator, adapter changes redraw rows at once instead of cross-fading them.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(MainScrollListener(this, 0))
        binding.swipeRefresh.setOnRefreshListener(MainActivityMenuListener(this, 0))

        val adapterStyle = AdapterStyle.LARGE
        val callback = MainActivityCallback(this, 0)
        featuredAdapter = ContactListAdapter(this, adapterStyle, 0.3f, callback)
        // Both fields point at one adapter object; reassigning one of them later would not update
        // the other.
        contactAdapter = featuredAdapter
        binding.recyclerView.adapter = featuredAdapter

        // Query text and focus changes in the main search view go to separate handlers; the focus
        // handler is built with mode 0 and this activity.
        binding.searchView.setOnQueryTextListener(QueryTextHandler(4, this))
        binding.searchView.setOnQueryTextFocusChangeListener(FocusChangeListener(0, this))

        // Runs in lifecycleScope, so the collection is cancelled when the activity is destroyed.
        lifecycleScope.launch { startCollectingState() }

        binding.includedContent.root.setBackgroundResource(2131231584)
        binding.includedContent.root.setOnClickListener(PlaceholderClickListener(0))

        binding.drawer.addDrawerListener(MainDrawerListener(this))

        binding.includedContent.searchView.setTag(true)
        binding.includedContent.searchView.setOnQueryTextListener(DrawerSearchListener(this))
        binding.includedContent.recyclerView.setHasFixedSize(true)
        binding.includedContent.recyclerView.itemAnimator = null
        binding.includedContent.recyclerView.layoutManager = LinearLayoutManager(this)

        val smallStyle = AdapterStyle.SMALL
        val onlineCallback = MainActivityCallback(this, 1)
        // The drawer list's rows come from this adapter, and its pull-to-refresh goes to the menu
        // listener in mode 1.
        onlineListAdapter = ChatAdapter(this, smallStyle, producer = onlineCallback)
        binding.includedContent.swipeRefresh.setOnRefreshListener(MainActivityMenuListener(this, 1))
        binding.includedContent.recyclerView.adapter = onlineListAdapter

        binding.includedContent.imageSwitcher.setFactory(ThemeTintViewFactory(this, 1))
        // The image switcher animates its views in and out with these two animations each time it
        // changes image.
        binding.includedContent.imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, 2130772018))
        binding.includedContent.imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, 2130772017))
        binding.includedContent.recyclerView.addOnScrollListener(MainScrollListener(this, 1))

        viewModel.contacts2.observe(this, ObserverDelegate(MainActivityObserver(this, 4), 2))

        // Records the creation time in epoch milliseconds on the view model.
        viewModel.lastRequestTime = System.currentTimeMillis()
    }

    /**
     * The cleanup is launched before super.onDestroy in the view model's scope, which is not
     * cancelled with the activity, so it can still run while the activity is being torn down.
     */
    override fun onDestroy() {
        val vm = viewModel
        vm.viewModelScope.launch(vm.coroutineScope) { ViewModelCleanupCoroutine(vm) }
        super.onDestroy()
    }

    /**
     * Each start cancels any job left from before and then relaunches it, so at most one ExitTask
     * and one StatusPollLoop run at a time.
     */
    override fun onStart() {
        super.onStart()
        val vm = viewModel
        val scope = vm.coroutineScope

        // Called on every onStart; onStop in this class does not call anything on
        // ChatSocketHandler.
        ChatSocketHandler.start()

        vm.job?.cancel(null)
        vm.job = vm.viewModelScope.launch(scope) { ExitTask(vm) }

        vm.pollJob?.cancel(null)
        vm.pollJob = vm.viewModelScope.launch(scope) { StatusPollLoop(vm)(this) }

        // Launched in lifecycleScope, so a new check starts on every onStart and is cancelled only
        // when the activity is destroyed.
        lifecycleScope.launch { VpnCheckCoroutine(this@MainActivity) }
    }

    /**
     * Cancels the two view-model jobs that onStart launched, so they run only while the activity
     * is started.
     */
    override fun onStop() {
        super.onStop()
        val vm = viewModel
        vm.job?.cancel(null)
        vm.pollJob?.cancel(null)
    }

    override fun onAction() {
        viewModel.reload()
    }

    /** Shows a contact list the view model emits (collected while started). */
    suspend fun handleEvent(event: Any?) {
        // A new collector is made for each event, so nothing carries over between calls.
        ContactListCollector(0, this).emit(event)
    }

    /**
     * Left, top and right insets go to the root as padding, while the bottom inset goes to the
     * lists and floating views, so content can scroll under the bottom bar yet its last row can
     * still scroll clear of it.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(647)
        val bottom = bars.bottom
        view.setPadding(bars.left, bars.top, bars.right, view.paddingBottom)

        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft,
            binding.recyclerView.paddingTop,
            binding.recyclerView.paddingRight,
            bottom
        )

        binding.includedContent.recyclerView.setPadding(
            binding.includedContent.recyclerView.paddingLeft,
            binding.includedContent.recyclerView.paddingTop,
            binding.includedContent.recyclerView.paddingRight,
            bottom
        )

        val fabMargin = binding.fab.layoutParams as ViewGroup.MarginLayoutParams
        // Rebuilt from a fixed 16dp on every pass instead of added to the current margin, so
        // repeated inset dispatches don't add up; at density 2.0 with a 48px inset this gives 32 +
        // 48 = 80px.
        fabMargin.bottomMargin = (16f * resources.displayMetrics.density).toInt() + bottom
        binding.fab.layoutParams = fabMargin

        val imageSwitcherMargin = binding.includedContent.imageSwitcher.layoutParams as ViewGroup.MarginLayoutParams
        // Same rule with 24dp: at density 2.0 and a 48px inset the switcher's bottom margin
        // becomes 48 + 48 = 96px.
        imageSwitcherMargin.bottomMargin = (24f * resources.displayMetrics.density).toInt() + bottom
        binding.includedContent.imageSwitcher.layoutParams = imageSwitcherMargin

        viewModel

        // If the preference is missing, the default of true applies, so the guide bubble appears
        // until that key is stored as false.
        if (AppPrefs.prefs.getBoolean("showFabMainGuid", true)) {
            if (fabGuideBubble == null) {
                val bubbleView = layoutInflater.inflate(2131558589, null as ViewGroup?, false)
                // A bubble layout without its text view throws right away, with the missing view's
                // resource name.
                val textView = ViewBindings.findChildViewById<View>(bubbleView, 2131362012) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + bubbleView.resources.getResourceName(2131362012)
                    )
                fabGuideBubble = bubbleView as BubbleLayout
                textView.setText(2131952174)

                // -2 is WRAP_CONTENT; the bubble sits at the bottom right of the coordinator, 78dp
                // from its right edge, with the inset added to a dimension resource for its bottom
                // margin.
                val params = CoordinatorLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.BOTTOM or Gravity.RIGHT
                    bottomMargin = resources.getDimension(2131165810).toInt() + bottom
                    rightMargin = (78f * resources.displayMetrics.density).toInt()
                }
                binding.coordinator.addView(fabGuideBubble, params)
                fabGuideBubble?.startAnimation(AnimationUtils.loadAnimation(this, 2130772000))
            } else {
                // On later passes only the bottom margin is updated, using the same formula as the
                // first pass.
                val params = fabGuideBubble!!.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = resources.getDimension(2131165810).toInt() + bottom
                fabGuideBubble!!.layoutParams = params
            }
        }

        // Returning CONSUMED stops the insets from being dispatched further down, since the
        // padding and margins above already account for them.
        return WindowInsetsCompat.CONSUMED
    }

    /** The search field collapsed (true) or in use: setAppBarScrollable under its callers' name. */
    fun setSearchCollapsed(collapsed: Boolean) = setAppBarScrollable(collapsed)

    /** The view model under the name the first commit's Java handlers call. */
    fun viewmodel(): ChatViewModel2 = viewModel

    /**
     * When true, flag 1 (SCROLL_FLAG_SCROLL) lets the search view scroll off with the app bar and
     * the strip is shown (VISIBLE, 0); when false, the search view is pinned and the strip is set
     * to GONE (8).
     */
    fun setAppBarScrollable(v: Boolean) {
        val layoutParams = binding.searchView.layoutParams as AppBarLayout.LayoutParams
        if (v) {
            layoutParams.scrollFlags = 1
            binding.touchList.visibility = 0
        } else {
            layoutParams.scrollFlags = 0
            binding.touchList.visibility = 8
        }
    }

    /**
     * A null flag leaves the preference unchanged; true stores askForExit as false, and false
     * stores it as true.
     */
    fun showExitPrompt(flag: Boolean?) {
        val userViewModel = viewModel
        flag?.also { value ->
            AppPrefs.prefs.edit().apply {
                putBoolean("askForExit", !value)
                apply()
            }
        }
        // Observes the result of loadWith through DialogHelper, with MainActivityObserver2 in mode
        // 1 as the receiver.
        DialogHelper.observe(
            userViewModel.loadWith(ModuleProvider(12) as () -> Unit),
            this,
            MainActivityObserver2(this, 1)
        )
    }

    /**
     * Builds the update dialog from an AppVersion; any empty text hides its view, and a non-empty
     * webViewUrl shows a web page instead of the description.
     */
    fun showUpdateDialog(version: AppVersion) {
        val binding = UpdateDialogBinding.inflate(layoutInflater)
        val descriptionTv = binding.descriptionText as AppCompatTextView
        val noButton = binding.positiveButton as MaterialButton
        val yesButton = binding.negativeButton as MaterialButton
        val root = binding.container as ConstraintLayout
        val titleTv = binding.titleText as AppCompatTextView

        // An empty title hides the title view; otherwise the title is parsed as HTML, and
        // LinkMovementMethod makes any links in it clickable.
        if (version.titleDialog.isEmpty()) {
            titleTv.visibility = View.GONE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                titleTv.text = ProgressBarHelper.fromHtml(version.titleDialog)
            } else {
                titleTv.text = Html.fromHtml(version.titleDialog)
            }
            titleTv.movementMethod = LinkMovementMethod.getInstance()
        }

        if (version.webViewUrl.isNotEmpty()) {
            val progressBar = CircularProgressIndicator(this, null)
            val webView = WebView(this)
            progressBar.id = View.generateViewId()
            webView.id = View.generateViewId()
            // The scroll view is removed here, so in the web view case the description is never
            // shown.
            root.removeView(binding.scrollView as ScrollView)
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = LoadingWebViewClient(progressBar)
            webView.loadUrl(version.webViewUrl)

            val margin = (16f * resources.displayMetrics.density).toInt()
            // The height is converted from dp: webViewHeightDP 200 at density 3.0 gives 600px.
            val height = (version.webViewHeightDP * resources.displayMetrics.density).toInt()

            // A constraint target of 0 is the parent, so the web view is centred horizontally; the
            // gone margins apply when the title or the buttons are hidden.
            val webViewParams = ConstraintLayout.LayoutParams(-2, height).apply {
                topToBottom = titleTv.id
                bottomToTop = yesButton.id
                startToStart = 0
                endToEnd = 0
                topMargin = margin
                goneTopMargin = margin * 2
                goneBottomMargin = margin * 2
            }
            root.addView(webView, webViewParams)

            // Place the web view between the title and the buttons.
            val constraintSet = ConstraintSet().apply {
                clone(root)
                // In ConstraintSet, 4 is BOTTOM and 3 is TOP, so the title's bottom links to the
                // web view's top and both buttons' tops link to its bottom. clone reads only the
                // views already in root, so this has to run after addView.
                connect(titleTv.id, 4, webView.id, 3)
                connect(yesButton.id, 3, webView.id, 4)
                connect(noButton.id, 3, webView.id, 4)
                applyTo(root)
            }

            // The indicator is constrained on all four sides to the web view, which centres it
            // over the page; LoadingWebViewClient is given the same indicator.
            progressBar.isIndeterminate = true
            val progressParams = ConstraintLayout.LayoutParams(-2, -2).apply {
                topToTop = webView.id
                bottomToBottom = webView.id
                startToStart = webView.id
                endToEnd = webView.id
            }
            progressBar.layoutParams = progressParams
            root.addView(progressBar)

        } else if (version.description.isEmpty()) {
            descriptionTv.visibility = View.GONE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                descriptionTv.text = ProgressBarHelper.fromHtml(version.description)
            } else {
                descriptionTv.text = Html.fromHtml(version.description)
            }
            descriptionTv.movementMethod = LinkMovementMethod.getInstance()
        }

        // The positive text labels noButton, and only that button gets AppVersionClickListener
        // with this version.
        if (version.positiveBtnTextDialog.isEmpty()) {
            noButton.visibility = View.GONE
        } else {
            noButton.text = version.positiveBtnTextDialog
            noButton.setOnClickListener(AppVersionClickListener(this, version))
        }

        if (version.negativeBtnTextDialog.isEmpty()) {
            yesButton.visibility = View.GONE
        } else {
            yesButton.text = version.negativeBtnTextDialog
        }

        // Only the click handler's mode depends on isRequiredResult; the same flag also makes the
        // dialog non-cancelable below.
        if (version.isRequiredResult) {
            yesButton.setOnClickListener(MainActivityClickHandler(this, 5))
        } else {
            yesButton.setOnClickListener(MainActivityClickHandler(this, 6))
        }

        // Any dialog still held in the dialog field is dismissed before it is replaced, so only
        // one dialog stays open through that field.
        dialog?.dismiss()

        val builder = MaterialAlertDialogBuilder(this, 0).setView(root)
        builder.setCancelable(!version.isRequiredResult)
        dialog = builder.show()
    }

    companion object {
        const val NO_FLAG = 0

        /** NO_FLAG under the names the first commit's Java handlers read. */
        const val `$stable` = 0
        const val INSTANCE = 0

        /**
         * A suggested query goes to searchContacts as it is; an empty typed query restarts loading
         * in mode 2, and anything else, such as "ann", launches ApplyFilterJob with -4 and that
         * text in the view model's scope.
         */
        @JvmStatic
        fun onSearchSubmit(activity: MainActivity, query: String?, isSuggested: Boolean) {
            if (isSuggested) {
                activity.viewModel.searchContacts(query)
                return
            }

            if (query != null && query.length == 0) {
                ChatViewModel2.startLoading(activity.viewModel, 2)
            } else {
                val vm = activity.viewModel
                val queryString = query.toString()
                vm.viewModelScope.launch(vm.coroutineScope) { ApplyFilterJob(vm, -4, queryString).invokeSuspend() }
            }
        }
    }
}
