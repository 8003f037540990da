/*
 * Runs one chat screen. It builds the chat layout's binding by hand, wires the list, input row,
 * send switcher and header to handler and listener objects picked by small case numbers, and
 * reacts to ChatViewModel LiveData through observers registered at the end of onCreate. applyTheme
 * pushes colors into the status bar, input row, background image, header, any quote view and the
 * reply bar. showQuotedMessage and updateInputLayout add and remove the quote view above the input
 * and move the input's start constraint between the parent and the start button. onStart and
 * onStop share state with the rest of the class: they flip isStarted, the static isChatVisible
 * flag and the presence heartbeat, and delivery marking only runs while isStarted is true.
 * binding, layoutManager, messageAdapter and progressAnimator are lateinit and set in onCreate, so
 * no other method may run before it.
 */
package com.jalriren.chat.dating.massenger.view

import app.ui.ClickDispatcher
import actions.LayoutChangeDispatcher
import app.chat.adapter.MessageAdapter
import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.SoundPool
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.ImageSwitcher
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core2.ComponentHolder
import app.crown.CrownBadge
import app.chat.ui2.ActionCallback
import app.chat.ui2.ChatView
import app.chat.ui2.GalleryCallbacks
import app.chat.ui2.PasscodeAware
import app.ui.handlers.ChatCallbackDispatcher
import app.ui.handlers.BaseActivity
import app.ui.handlers.ChatActivityHandler
import app.ui.handlers.ChatActionHandler
import app.ui.handlers.ChatActivityRunnable
import app.ui.handlers.ChatClickListener
import app.ui.handlers.ChatDialogClickListener
import app.ui.handlers.ChatObserver
import app.ui.handlers.ChatResourceObserver
import app.ui.handlers.ChatScrollListener
import app.ui.handlers.ChatTextWatcher
import app.ui.handlers.ChatTouchListener
import app.ui.handlers.ChatViewSupplier
import app.ui.handlers.chatPolling
import app.ui.handlers.MessageMenuListener
import app.ui.handlers.ObserverDelegate
import app.ui.handlers.waitForScroll
import app.ui.handlers.ChatActivityActions
import app.ui.handlers.ThemeTintViewFactory
import app.ui.handlers.isUser
import app.ui.handlers.refreshAfterDelay
import app.ui.handlers.isGroup
import app.ui.handlers.isPvGroup
import app.ui.handlers.avatar
import app.ui.handlers.isColored
import app.ui.handlers.isDefault
import com.aghajari.emojiview.view.AXEmojiEditText
import com.aghajari.emojiview.view.AXEmojiPager
import com.aghajari.emojiview.view.AXEmojiPopupLayout
import com.aghajari.emojiview.view.AXEmojiTextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager
import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.DialogHelper
import app.core.PrefsNameProvider
import androidx.core.graphics.ColorUtils
import app.binding.ChatBinding
import effects.ChatEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.permission.PermissionRequest
import app.permission.PermissionResultHandler
import app.permission.PermissionSource
import app.audio.player.DispatchTask
import app.util.DurationFormat
import app.util.FontScales
import app.profile.ChatViewModel
import app.profile.GalleryImageSender
import app.profile.MessageListLoader
import app.profile.OnlineHeartbeat
import app.profile.SendContactsJob
import app.profile.SendImageCoroutine
import viewmodel.LoadChannelCoroutine
import app.profile.ThemeImageUploadJob
import app.chat.ui.SwipeActionCallback
import app.chat.ui.TypefaceSpan
import app.chat.ui.VoiceRecordView
import java.io.File
import java.util.Locale

/**
 * The overrides onAction, onClear, setLoading, onMediaSelected, showMedia and onApplyWindowInsets
 * come from BaseActivity or the listed interfaces. The moderation helpers, confirmDeleteMessages,
 * confirmRemoveItems and the dialog property are not declared in this class.
 */
class ChatActivity : BaseActivity(),
        GalleryCallbacks,
        ActionCallback,
        ChatView,
        PasscodeAware {

    companion object {
        const val DEFAULT_FLAG = 0
        /** DEFAULT_FLAG under the name ModuleProvider's kind 2 reads. */
        const val SELECT_CHAT_WALLPAPER = DEFAULT_FLAG
    }

    /**
     * Assigned once in onCreate from the ChatBinding built there. Every view access in this class
     * goes through it, so reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChatBinding
    /**
     * onCreate builds this as an int animator from 0 to 30 lasting 2000 ms. ChatTouchListener
     * reaches it through messageEditTextSizeAnimator.
     */
    lateinit var progressAnimator: ValueAnimator
    /**
     * onStop asks this manager for the last completely visible position so it can find the newest
     * message on screen.
     */
    lateinit var layoutManager: SpeedyLinearLayoutManager
    /**
     * Created in onCreate with its scroll, fade, typing, selection and reply callbacks.
     * markpreviousMessagesAsDelivered reads messages from it by position, onStop pauses its player
     * and onDestroy releases it.
     */
    lateinit var messageAdapter: MessageAdapter
    /** The emoji popup's pager (emoji and sticker pages); ChatActivityHandler case 1 builds it. */
    lateinit var emojiPager: AXEmojiPager
    /** The running search of the group-members side sheet (EngineDelegate restarts it as the query changes). */
    var searchJob: Job? = null
    @JvmField
    var unreadCount: Int = 0
    var chatEffect: ChatEffect? = null
    @JvmField
    var replyBar: VoiceRecordView? = null
    @JvmField
    var scrollToBottomButton: FloatingActionButton? = null
    var isLoadingMore = false
    var isFlinging = false
    var touchDownX = 0f
    var isDragging = false
    var touchDownY = 0f
    /**
     * Backing field for isPaused, which is the name ChatTouchListener uses.
     */
    var isScrolling = false
    @JvmField
    var loadJob: Job? = null
    var pendingJob: Job? = null
    /**
     * True only between onStart and onStop. While it is false, markpreviousMessagesAsDelivered
     * returns at once, so nothing is marked delivered while the screen is hidden.
     */
    var isStarted = false

    /**
     * Provided by viewModels(), so the view model is tied to this activity and kept across
     * configuration changes.
     */
    val viewModel: ChatViewModel by viewModels()

    @JvmField
    var isVisible = true

    /**
     * Holds a font resource id and a scale factor. onCreate replaces this default with the style
     * read from the pref_message_font preference.
     */
    var currentFont: Pair<Int, Float> = Pair(2131296263, 1.0f)

    /**
     * Each lazy hands creation to ChatActionHandler with a case number, so its value is built on
     * first read. LazyThreadSafetyMode.NONE adds no locking, so these must be read on the main
     * thread only. getLayoutTransition and applyTheme cast the values of lazyLayoutTransition and
     * defaultBgColor to LayoutTransition and Number.
     */
    val lazyBgInfo = lazy(LazyThreadSafetyMode.NONE, ChatActionHandler(this, 1))
    val lazyLayoutTransition = lazy(LazyThreadSafetyMode.NONE, ChatActionHandler(this, 2))
    @JvmField
    val lazyAvatarStore = lazy(LazyThreadSafetyMode.NONE, ChatActionHandler(this, 3))
    val defaultBgColor = lazy(LazyThreadSafetyMode.NONE, ChatActionHandler(this, 6))

    /**
     * onDestroy releases the SoundPool held here and sets both of its fields to null, so any later
     * reader must allow for nulls.
     */
    @JvmField
    val soundPoolHolder = ComponentHolder(1, false)
    /**
     * Created once with the activity and added to the recycler in onCreate, so a single instance
     * serves the whole life of the screen.
     */
    @JvmField
    val scrollListener = ChatScrollListener(this, 0)
    @JvmField
    val dragTouchListener = ChatTouchListener(0, this)
    /**
     * Attached to sendSwitcher only for user contacts. For all other contacts, onCreate clears the
     * switcher's touch listener.
     */
    @JvmField
    val switcherTouchListener = ChatTouchListener(1, this)

    // MessageMenuListener's names for BaseActivity's moderation actions, matched by their duration
    // sets (mute -> applyRateLimit, silent -> applyCommentRateLimit, timeout -> muteItems, ttl ->
    // restrictItems, auto-delete -> silenceItems, disappearing -> banItems, hidden -> suspendItems).
    fun confirmMessageAction(viewModel: ChatViewModel, messages: List<Message>, messageAction: () -> Any?) =
        confirmDeleteMessages(viewModel, messages) { messageAction() }

    fun setMuteDuration(viewModel: ChatViewModel, isFastForward: Boolean, selectedReceivers: List<Item>, minutes: Int, userId: String) =
        applyRateLimit(viewModel, isFastForward, selectedReceivers, minutes, userId)

    fun setSilentForDuration(viewModel: ChatViewModel, isFastForward: Boolean, selectedReceivers: List<Item>, minutes: Int, userId: String) =
        applyCommentRateLimit(viewModel, isFastForward, selectedReceivers, minutes, userId)

    fun setMessageTimeout(viewModel: ChatViewModel, appendToRecent: Boolean, selectedReceivers: List<Item>, minutes: Int, message: Message, userId: String) =
        muteItems(viewModel, appendToRecent, selectedReceivers, minutes, message, userId)

    fun setMessageTtl(viewModel: ChatViewModel, isSilent: Boolean, selectedReceivers: List<Item>, ttlSeconds: Int, message: Message, userId: String) =
        restrictItems(viewModel, isSilent, selectedReceivers, ttlSeconds, message, userId)

    fun setAutoDeleteTimer(viewModel: ChatViewModel, isSafeMessage: Boolean, selectedReceivers: List<Item>, timerSeconds: Int, message: Message, userId: String) =
        silenceItems(viewModel, isSafeMessage, selectedReceivers, timerSeconds, message, userId)

    fun setDisappearingDuration(viewModel: ChatViewModel, isViewOnce: Boolean, selectedReceivers: List<Item>, minutes: Int, userId: String) =
        banItems(viewModel, isViewOnce, selectedReceivers, minutes, userId)

    fun setHiddenDuration(viewModel: ChatViewModel, isHousebold: Boolean, selectedReceivers: List<Item>, minutes: Int, userId: String) =
        suspendItems(viewModel, isHousebold, selectedReceivers, minutes, userId)

    fun confirmRemoveContact(viewModel: ChatViewModel, markAsViewOnce: Boolean, selectedReceivers: List<Item>, targetReceiver: String, confirmRemoveDuration: Int?) =
        confirmRemoveItems(viewModel, markAsViewOnce, selectedReceivers, targetReceiver) {}

    /**
     * Puts a quote of message above the input, or above replyBar, and hands action to the close
     * button. It first connects the input's start to the parent, then calls
     * updateInputLayout(false), which removes the view with id 2131362637 if there is one, so an
     * earlier quote layout is cleared before the new one is added.
     */
    fun showQuotedMessage(message: Message, action: () -> Any?) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)
        constraintSet.connect(binding.input.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.applyTo(binding.root)
        updateInputLayout(false)

        val root = binding.root
        val view = layoutInflater.inflate(2131558596, null, false)
        // missingId tracks the id being looked up at each step, so the exception at the end names
        // the first child that was not found. The first id is preset because no assignment comes
        // before that lookup.
        var missingId = 2131362058
        // A failed lookup leaves this block with return@bind and falls through to the throw. A
        // full bind ends with a plain return, which skips the throw.
        run bind@{
            val close = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362058) ?: return@bind
            val bodyLayout = view as ConstraintLayout
            missingId = 2131362640
            // This lookup only checks that the child exists; the result is not kept.
            if (ViewBindings.findChildViewById<View>(view, 2131362640) == null) return@bind
            missingId = 2131362641
            val media = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362641) ?: return@bind
            missingId = 2131362642
            val sender = ViewBindings.findChildViewById<AXEmojiTextView>(view, 2131362642) ?: return@bind
            missingId = 2131362643
            val text = ViewBindings.findChildViewById<AXEmojiTextView>(view, 2131362643) ?: return@bind

            // Only a custom theme recolors the quote body. The fill is the input color blended 20%
            // toward white (-1), and the stroke is 4 dp of the plain color. For example, an input
            // color of 0xFF000000 gives a fill of about 0xFF333333. mutate() gives this drawable
            // its own state, so other views loaded from the same resource keep their look.
            if (viewModel.customTheme() != null) {
                val value = TypedValue()
                getTheme().resolveAttribute(2130969083, value, true)
                val bgState = ColorStateList.valueOf(viewModel.themeColor(Theme.Type.INPUT, value.data))
                val drawable = bodyLayout.background as GradientDrawable
                drawable.mutate()
                drawable.setColor(ColorUtils.blendARGB(bgState.defaultColor, -1, 0.2f))
                drawable.setStroke((resources.displayMetrics.density * 4.0f).toInt(), bgState)
            }

            // A width of 0 with start and end constraints stretches the quote between them; -2 is
            // wrap_content for the height.
            val bars = ConstraintLayout.LayoutParams(0, -2)
            val bar = replyBar
            // Without a reply bar, the quote matches the input's width and sits directly on top of
            // it. The input then takes focus and the soft keyboard is shown so the reply can be
            // typed at once.
            if (bar == null) {
                bars.startToStart = binding.input.id
                bars.endToEnd = binding.input.id
                bars.bottomToTop = binding.input.id
                binding.input.requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(binding.input, 0)
            } else {
                // 0 is ConstraintSet.PARENT_ID, so with a reply bar the quote spans the whole
                // parent above the bar. The bar takes the input color and hides its divider so the
                // two read as one block.
                bars.startToStart = 0
                bars.endToEnd = 0
                bars.bottomToTop = bar.id
                val value = TypedValue()
                getTheme().resolveAttribute(2130969007, value, true)
                bar.setBackgroundColor(viewModel.themeColor(Theme.Type.INPUT, value.data))
                bar.divider.visibility = View.INVISIBLE
            }
            root.addView(bodyLayout, bars)

            binding.input.setBackgroundResource(2131230856)

            sender.text = message.senderName

            // Types 16, 4, 6 and 20 show a fixed string resource in the theme's details color
            // instead of the message text. Every other type shows the message's own text, font and
            // media preview.
            when (message.type.toInt()) {
                16 -> {
                    text.setText(2131952268)
                    val value = TypedValue()
                    getTheme().resolveAttribute(2130969042, value, true)
                    text.setTextColor(value.data)
                }
                4 -> {
                    text.setText(2131952337)
                    val value = TypedValue()
                    getTheme().resolveAttribute(2130969042, value, true)
                    text.setTextColor(value.data)
                }
                6 -> {
                    text.setText(2131952332)
                    val value = TypedValue()
                    getTheme().resolveAttribute(2130969042, value, true)
                    text.setTextColor(value.data)
                    media.visibility = View.VISIBLE
                    // The preview path is made by swapping the last extension for .png: a
                    // mediaPath of a/v1.mp4 becomes a/v1.png, and a path with no dot simply gets
                    // .png added. Paths that are not file URLs are prefixed with the base URL.
                    var image = message.mediaPath.substringBeforeLast(".") + ".png"
                    if (!URLUtil.isFileUrl(image)) {
                        image = AppContextHolder.baseUrl() + image
                    }
                    media.setImageURI(image)
                }
                20 -> {
                    text.setText(2131951817)
                    val value = TypedValue()
                    getTheme().resolveAttribute(2130969042, value, true)
                    text.setTextColor(value.data)
                }
                else -> {
                    // The quote uses the message's own font at 12.5 sp per unit of scale, so a
                    // scale of 1.2 gives 15 sp. The input uses 15 sp per unit, so the quote text
                    // is smaller.
                    val font = FontScales.getScaleStyle(message.font)
                    text.typeface = ResourcesCompat.getFont(this, font.first)
                    text.setTextSize(2, font.second.toFloat() * 12.5f)
                    text.text = message.text

                    // Show the preview image of the quoted media, if any
                    val mediaPath = message.mediaPath
                    // Only a non-empty mediaPath shows the preview. In this branch the path is
                    // prefixed with the base URL unconditionally, unlike type 6, which first
                    // checks for a file URL.
                    if (mediaPath.length > 0) {
                        media.setImageURI(AppContextHolder.baseUrl() + mediaPath)
                        media.visibility = View.VISIBLE
                    }
                }
            }

            // The close button hands action to ClickDispatcher case 6. The return that follows
            // skips the throw below.
            close.setOnClickListener(ClickDispatcher(6, action))
            return
        }
        // getResourceName turns the missing id into its resource name, so the message names the
        // view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Colored themes take bg, fg, input and details colors from the theme itself. Other themes
     * resolve fg, input and details from attributes of the activity theme and take bg from
     * defaultBgColor. The colors then flow into the window, input row, dividers, switcher,
     * background image, header, quote view and reply bar.
     */
    fun applyTheme(theme: Theme) {
        val bg: Int
        val fg: Int
        val inputBg: Int
        val details: Int
        if (theme.isColored) {
            bg = theme.bgColor()
            fg = theme.fgColor()
            inputBg = theme.inputBgColor()
            details = theme.detailsColor()
        } else {
            bg = (defaultBgColor.value as Number).toInt()
            val fgValue = TypedValue()
            getTheme().resolveAttribute(2130969049, fgValue, true)
            fg = fgValue.data
            val inputValue = TypedValue()
            getTheme().resolveAttribute(2130969083, inputValue, true)
            inputBg = inputValue.data
            val detailsValue = TypedValue()
            getTheme().resolveAttribute(2130969042, detailsValue, true)
            details = detailsValue.data
        }

        // uiMode masked with 0x30 equals 32, which is UI_MODE_NIGHT_YES, only while the system is
        // in night mode.
        val night = (resources.configuration.uiMode and 0x30) == 32

        // Reload the theme when the night mode changed
        if (night != viewModel.isNightMode) {
            viewModel.isNightMode = night
            // Only colored themes return early. They reload the message list through
            // MessageListLoader on the view model's dispatcher and skip the rest of this pass.
            // Other themes record the new mode and carry on styling.
            if (theme.isColored) {
                viewModel.viewModelScope.launch(viewModel.dispatcher) { MessageListLoader(viewModel, false, false).load() }
                return
            }
        }

        val bgState = ColorStateList.valueOf(inputBg)
        val bgState2 = ColorStateList.valueOf(bg)
        val fgState = ColorStateList.valueOf(fg)
        val window = window
        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Dark status
        // bar icons (light appearance) are used only outside night mode.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !night

        window.statusBarColor = bg
        binding.input.setHintTextColor(details)
        binding.input.backgroundTintList = bgState
        binding.inputButton.backgroundTintList = bgState
        // The gallery button's background takes bg, not the input color used by the input and its
        // button.
        binding.galleryButton.backgroundTintList = bgState2
        binding.voiceButton.imageTintList = fgState
        binding.mediaButton.imageTintList = fgState
        binding.startButton.imageTintList = fgState
        binding.inputButton.imageTintList = fgState
        binding.galleryButton.imageTintList = fgState
        binding.backButton.imageTintList = fgState
        binding.menuButton.imageTintList = fgState
        binding.actionButton.imageTintList = fgState
        // Dividers use bg blended 17% toward opaque black (-16777216). For example, a white bg
        // gives about 0xFFD4D4D4.
        val dividerColor = ColorUtils.blendARGB(bg, -16777216, 0.17f)
        binding.topDivider.setBackgroundColor(dividerColor)
        binding.bottomDivider.setBackgroundColor(dividerColor)

        // Every child of the switcher is tinted, so both images it swaps between match fg.
        val childCount = binding.sendSwitcher.childCount
        for (index in 0 until childCount) {
            (binding.sendSwitcher.getChildAt(index) as ImageView).setColorFilter(fg)
        }

        // The background image is looked up by id, so repeated calls reuse one view instead of
        // stacking new ones. A default theme removes it.
        var background = binding.root.findViewById<SimpleDraweeView>(2131362815)
        if (theme.isDefault) {
            binding.root.removeView(background)
        } else {
            if (background == null) {
                background = SimpleDraweeView(this)
                background.id = 2131362815
                // Index 0 places the new image behind every other child of the root.
                binding.root.addView(background, 0)
            }

            if (theme.isColored) {
                // A colored theme's image fills the whole root and is loaded from theme.bg() with
                // &large=true appended.
                background.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                background.setImageURI(theme.bg() + "&large=true")
            } else {
                // Non-colored themes cover only the recycler's area. The request is resized to the
                // screen's pixel size, so a large wallpaper is decoded no larger than the display.
                background.layoutParams = binding.recycler.layoutParams

                val size = ResizeOptions(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
                // bgDark can be a file URL, a local file path, or a server-relative path that gets
                // the base URL in front, and these checks run in that order.
                val uri = if (URLUtil.isFileUrl(theme.bgDark)) {
                    Uri.parse(theme.bgDark)
                } else if (File(theme.bgDark).isFile) {
                    Uri.fromFile(File(theme.bgDark))
                } else {
                    Uri.parse(AppContextHolder.baseUrl() + theme.bgDark)
                }

                val imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(size)
                        .build()
                val draweeController = Fresco.newDraweeControllerBuilder()
                        .setOldController(background.controller)
                        .setImageRequest(imageRequest)
                        .build()

                background.controller = draweeController
            }
        }

        // Change UI of the contact top bar
        bindContactHeader(viewModel.contact)

        // Change UI of the reply bar
        val input = findViewById<View>(2131362637)
        if (input != null) {
            // This applies the same 20%-toward-white fill and 4 dp stroke that showQuotedMessage
            // gives the quote body under a custom theme.
            val drawable = input.background as GradientDrawable
            drawable.mutate()
            drawable.setColor(ColorUtils.blendARGB(bgState.defaultColor, -1, 0.2f))
            drawable.setStroke((resources.displayMetrics.density * 4.0f).toInt(), bgState)
        }

        val bar = replyBar
        // When the view with id 2131362637 exists, the bar takes the input color and hides its
        // divider, matching showQuotedMessage. Otherwise the bar turns transparent and shows a
        // divider made from the BG color blended 17% toward black.
        if (bar != null) {
            bar.send.imageTintList = fgState
            bar.delete.imageTintList = fgState
            bar.backgroundView.backgroundTintList = fgState
            if (input != null) {
                bar.setBackgroundColor(viewModel.themeColor(Theme.Type.INPUT, null))
                bar.divider.visibility = View.INVISIBLE
                return
            }
            bar.setBackgroundColor(Color.TRANSPARENT)
            bar.divider.setBackgroundColor(ColorUtils.blendARGB(viewModel.getThemeColor(Theme.Type.BG, null), -16777216, 0.17f))
            bar.divider.visibility = View.VISIBLE
        }
    }

    fun getLayoutTransition(): LayoutTransition {
        // The first call builds the transition through ChatActionHandler case 2; later calls
        // return the same object.
        return lazyLayoutTransition.value as LayoutTransition
    }

    fun sendMessage(onDone: () -> Any?) {
        // waitForScroll runs in lifecycleScope, so it is cancelled if the activity is destroyed.
        // The keyboard is then hidden from whichever view has focus, and the emoji popup is
        // closed.
        lifecycleScope.launch { waitForScroll(onDone) }

        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
        }

        binding.emojiPopup.dismiss()
    }

    /** markpreviousMessagesAsDelivered under the name ChatScrollListener calls. */
    fun markDelivered(adapterPosition: Int) = markpreviousMessagesAsDelivered(adapterPosition)

    /**
     * Walks from adapterPosition back toward 0 and marks chat messages whose transfer is 2 as
     * delivery 3. It stops at the first such message already at delivery 3 or 4, then sends the
     * batch. Example: if positions 5 and 4 are at delivery 1 and position 3 is at 3, it collects 5
     * and 4, stops at 3, and lowers unreadCount from 7 to 5.
     */
    fun markpreviousMessagesAsDelivered(adapterPosition: Int) {
        if (isStarted) {
            val messages = ArrayList<Message>()

            // Find messages that are not delivered yet
            for (i in adapterPosition downTo 0) {
                // An out-of-range position is logged and skipped; it does not end the walk.
                try {
                    val message = messageAdapter.getMessage(i)
                    if (message != null && message.transfer.toInt() == 2 && message.isChatMessage) {
                        // Messages older than the first already-marked one are left untouched.
                        if (message.delivery.toInt() == 4 || message.delivery.toInt() == 3) {
                            break
                        }
                        // The change is made on the adapter's own Message object before any send
                        // job starts.
                        message.delivery = 3
                        messages.add(message)

                        var count = unreadCount
                        if (count > 0) {
                            count--
                            unreadCount = count
                            binding.unreadBadge.text = count.toString()
                        }
                    }
                } catch (e: ArrayIndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            // A batch is sent only for user contacts. For other contacts, the local delivery
            // change and the badge count still apply.
            if (messages.isNotEmpty()) {
                val vm = viewModel
                // isLast is true only when the walk began at the adapter's final item.
                val isLast = adapterPosition == messageAdapter.itemCount - 1
                if (vm.contact.isUser) {
                    App.applicationScope.launch(vm.ioDispatcher) { SendContactsJob(vm, messages, isLast).invokeSuspend() }
                }
            }
        }
    }

    override fun onAction() {
        viewModel.refresh()
    }

    /** progressAnimator, isScrolling and refreshAfterDelay under the names ChatTouchListener uses. */
    val messageEditTextSizeAnimator: ValueAnimator get() = progressAnimator
    var isPaused: Boolean
        get() = isScrolling
        set(value) { isScrolling = value }
    /**
     * Suspends while refreshAfterDelay runs, under the name ChatTouchListener calls.
     */
    suspend fun onRecordButtonHeld() = refreshAfterDelay()

    /** updateInputLayout under the name ChatActionHandler calls. */
    fun closeActionPanel(isVisible: Boolean) = updateInputLayout(isVisible)

    /**
     * Undoes the layout made by showQuotedMessage. It drops the view with id 2131362637 and
     * restores the input's background, optionally reattaches the input after the start button, and
     * styles the reply bar for having no quote above it.
     */
    fun updateInputLayout(isVisible: Boolean) {
        // Remove the reply view completely
        val replyView = findViewById<View>(2131362637)
        if (replyView != null) {
            binding.root.removeView(replyView)
            binding.input.setBackgroundResource(2131231579)
        }

        // Align the input with the start button again
        if (isVisible) {
            // This reverses the parent-start connection made by showQuotedMessage.
            // showQuotedMessage passes false so that its own connection stays in place.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.root)
            constraintSet.connect(binding.input.id, ConstraintSet.START, binding.startButton.id, ConstraintSet.END)
            constraintSet.applyTo(binding.root)
        }

        // Hide the buttons without a disappearing animation
        if (binding.input.length() > 0) {
            // Turning off DISAPPEARING makes the three buttons vanish at once while the input
            // holds text. It is turned back on right after, so later hides animate again.
            getLayoutTransition().disableTransitionType(LayoutTransition.DISAPPEARING)
            binding.voiceButton.visibility = View.GONE
            binding.mediaButton.visibility = View.GONE
            binding.startButton.visibility = View.GONE
            getLayoutTransition().enableTransitionType(LayoutTransition.DISAPPEARING)
        }

        val bar = replyBar
        if (bar != null) {
            bar.setBackgroundColor(Color.TRANSPARENT)
            val value = TypedValue()
            getTheme().resolveAttribute(2130969047, value, true)
            // The divider color is BG, or the resolved attribute as fallback, blended 17% toward
            // black, the same blend used for the top and bottom dividers.
            bar.divider.setBackgroundColor(ColorUtils.blendARGB(viewModel.getThemeColor(Theme.Type.BG, value.data), -16777216, 0.17f))
            bar.divider.visibility = View.VISIBLE
        }
    }

    /**
     * For users, this shows either a gender badge (when onlineTime is 0) or the time elapsed since
     * onlineTime, then outlines the badge. Any other contact has its status view hidden.
     */
    fun bindContactStatus(contact: Contact) {
        if (contact.isUser) {
            if (contact.onlineTime == 0L) {
                // Show gender
                binding.status.text = ""
                val gender = contact.gender.toInt()
                // Genders other than 1 and 2 keep whatever background the view already had.
                if (gender == 1) {
                    binding.status.setBackgroundResource(2131231466)
                } else if (gender == 2) {
                    binding.status.setBackgroundResource(2131231463)
                }
            } else {
                // Show last online time
                binding.status.text = DurationFormat.format(System.currentTimeMillis() - contact.onlineTime)
                binding.status.setBackgroundResource(2131231465)
            }

            // The cast expects the current background to be a GradientDrawable. mutate() keeps the
            // 1 dp stroke, in the BG theme color or the default bg, off other users of that
            // resource.
            val drawable = binding.status.background as GradientDrawable
            drawable.mutate()
            drawable.setStroke(
                    (resources.displayMetrics.density * 1.0f).toInt(),
                    viewModel.themeColor(Theme.Type.BG, (defaultBgColor.value as Number).toInt())
            )
            return
        }
        binding.status.visibility = View.GONE
    }

    override fun onClear() {
        loadJob?.cancel(null)
    }

    /**
     * Requests RECORD_AUDIO only while no reply bar exists. allowPermission starts as withVibrate
     * and is shared by reference with the DispatchTask that handles a grant, so setting it below
     * changes what that task later reads.
     */
    fun startVoiceRecording(withVibrate: Boolean) {
        val allowPermission = Ref.BooleanRef()
        allowPermission.element = withVibrate

        if (replyBar == null) {
            val source = PermissionSource()
            source.activity = this
            val request = PermissionRequest(source)
            request.permissions = arrayOf("android.permission.RECORD_AUDIO")
            request.skipIfGranted = true
            request.explanationIcons = intArrayOf(2131231396)
            request.explanation = source.context().getString(2131952042)
            request.cancelable = true
            request.setExplanationDetails(2131952043)
            val onDenied = ChatActivityRunnable(this, 6)
            request.onDenied = onDenied
            val onGranted = DispatchTask(this, 3, allowPermission)
            request.onGranted = onGranted
            val handler = PermissionResultHandler(
                    onGranted,
                    onDenied,
                    request.onPermanentlyDenied,
                    request.onCancel,
                    request.onSettingsResult
            )

            // Already granted: report every permission as granted
            if (request.autoGrant && source.hasPermissions(*request.permissions)) {
                // 0 is PackageManager.PERMISSION_GRANTED, so the handler receives an all-granted
                // result, together with an all-false BooleanArray of the same length.
                val results = IntArray(request.permissions.size) { 0 }
                val permissions = request.permissions
                handler.onResult(permissions, results, BooleanArray(permissions.size))
                return
            }

            // The explanation and its icons were both set just above. On this path the explanation
            // is shown, allowPermission is cleared, and the keyboard and emoji popup are closed
            // before returning.
            if (request.explanation != null && request.explanationIcons != null) {
                request.showExplanation(handler)
                allowPermission.element = false

                currentFocus?.let {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(it.windowToken, 0)
                }

                binding.emojiPopup.dismiss()
                return
            }
            // The permission is requested directly only when the explanation or its icons are
            // null.
            request.request(handler)
        }
    }

    /** Runs onGranted once the camera and microphone may be used (the in-app camera, J8). */
    fun checkCallPermissions(onGranted: () -> Any?) {
        // skipIfGranted asks the request to skip prompting when both permissions are already held.
        val request = PermissionRequest(PermissionSource().also { it.owner = this })
        request.permissions = arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        request.skipIfGranted = true
        request.onGranted = Runnable { onGranted() }
        request.request()
    }

    fun loadMessages(size: Int) {
        // Cancels any running poll before starting chatPolling with size in lifecycleScope, so at
        // most one poll is kept in loadJob.
        loadJob?.cancel(null)
        loadJob = lifecycleScope.launch { chatPolling(this@ChatActivity, size) }
    }

    override fun setLoading(older: Boolean) {
        // Loading older messages polls with size 8; any other load uses 4.
        if (older) {
            loadMessages(8)
            return
        }
        loadMessages(4)
    }

    /** ChatActivityHandler's names for the header and status binds (contactData observer). */
    fun openContact(contact: Contact) = bindContactHeader(contact)
    fun forwardToContact(contact: Contact) = bindContactStatus(contact)

    /**
     * Fills the header in order: crown badge, name, bio, avatar, then status through
     * bindContactStatus.
     */
    fun bindContactHeader(contact: Contact) {
        CrownBadge.setCrownImage(binding.crown, contact.rank, 38, contact.crownRatio)

        if (contact.isUser) {
            val name = contact.name
            // The span runs from the end of the name to the end of the string. For name Ann and
            // rank VIP the text is Ann VIP, and indices 3 to 7 (" VIP") are shrunk to 66% and
            // colored rankColor or gray. A fixed label stands in when rankName is null.
            val string = SpannableString(name + " " + (contact.rankName ?: "عضو"))
            string.setSpan(ForegroundColorSpan(contact.rankColor ?: Color.GRAY), name.length, string.length, 34)
            string.setSpan(RelativeSizeSpan(0.66f), name.length, string.length, 0)
            string.setSpan(TypefaceSpan(ResourcesCompat.getFont(this, 2131296263)), name.length, string.length, 34)
            binding.name.text = string
        } else {
            binding.name.text = contact.name
        }
        // The bio color changes only under a custom theme; otherwise the layout's color stays.
        if (viewModel.customTheme() != null) {
            binding.bio.setTextColor(viewModel.themeColor(Theme.Type.DETAILS, null))
        }

        val bio = contact.bio
        // An empty bio hides its view instead of leaving a blank line.
        if (bio.length == 0) {
            binding.bio.visibility = View.GONE
        } else {
            binding.bio.text = bio
            binding.bio.visibility = View.VISIBLE
        }
        binding.avatar.setImageURI(contact.avatar)
        bindContactStatus(contact)
    }

    /**
     * Turns bar and cutout insets into margins. The crown's top margin equals the top inset, the
     * avatar sits 8 dp below it, the emoji popup rises by the bottom inset, and the recycler gets
     * the side insets. Example: a 24 px top inset at density 2.75 gives the avatar a top margin of
     * 24 + 22 = 46 px.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // System bars and display cutout
        val bars = insets.getInsets(647)
        val top = bars.top
        val bottom = bars.bottom
        val margin = (resources.displayMetrics.density * 8.0f).toInt()

        binding.crown.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = top
        }

        binding.avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = top + margin
        }

        binding.emojiPopup.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = bottom
        }

        binding.recycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            rightMargin = bars.right
            leftMargin = bars.left
        }

        // Private groups put the bottom inset into the recycler's bottom padding and lift the
        // gallery button by 16 dp plus that inset.
        if (viewModel.contact.isPvGroup) {
            val recycler = binding.recycler
            recycler.setPadding(recycler.paddingLeft, recycler.paddingTop, recycler.paddingRight, bottom)

            binding.galleryButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = margin * 2 + bottom
            }
        }

        // Returning CONSUMED stops these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Makes a picked image the chat background. It builds a Theme for this contact with bgDark set
     * to the media URI and itemType 2, runs ThemeImageUploadJob on the application scope, and lets
     * ChatObserver case 1 watch result, which starts in the loading state.
     */
    override fun onMediaSelected(media: MediaGallery) {
        val vm = viewModel
        val theme = Theme(contactUid = viewModel.contact.uid, bgDark = media.uri)
        theme.itemType = 2
        val result = MutableLiveData<Resource<Boolean>>(Resource.loading())

        // Set the picked image as the chat background
        App.applicationScope.launch(vm.ioDispatcher) { ThemeImageUploadJob(vm, theme, result) }
        DialogHelper.observe(result, this, ChatObserver(this, 1))
    }

    override fun showMedia(mediaList: List<MediaGallery>) {
        val vm = viewModel
        val dispatcher = vm.ioDispatcher
        // Each item gets its own coroutine: videos go through GalleryImageSender, and everything
        // else through SendImageCoroutine.
        for (gallery in mediaList) {
            if (gallery.isVideo) {
                App.applicationScope.launch(dispatcher) { GalleryImageSender(vm, gallery).send() }
                continue
            }
            App.applicationScope.launch(dispatcher) { SendImageCoroutine(vm, gallery).send() }
        }

        // Afterwards the quote view is removed and the input is realigned with the start button.
        updateInputLayout(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        val view = layoutInflater.inflate(2131558433, null, false)
        // This uses the same missingId scheme as showQuotedMessage. A null from the block reaches
        // the elvis throw, which names the missing view.
        var missingId = 2131361928
        val chatBinding = run bind@{
            val actionButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361928) ?: return@bind null
            missingId = 2131361972
            val startButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361972) ?: return@bind null
            missingId = 2131361978
            val avatar = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131361978) ?: return@bind null
            missingId = 2131361980
            val backButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131361980) ?: return@bind null
            missingId = 2131361990
            val bio = ViewBindings.findChildViewById<MaterialTextView>(view, 2131361990) ?: return@bind null
            missingId = 2131362087
            val crown = ViewBindings.findChildViewById<SimpleDraweeView>(view, 2131362087) ?: return@bind null
            missingId = 2131362134
            val topDivider = ViewBindings.findChildViewById<View>(view, 2131362134) ?: return@bind null
            missingId = 2131362164
            val bottomDivider = ViewBindings.findChildViewById<View>(view, 2131362164) ?: return@bind null
            missingId = 2131362170
            val inputButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362170) ?: return@bind null
            missingId = 2131362171
            val emojiPopup = ViewBindings.findChildViewById<AXEmojiPopupLayout>(view, 2131362171) ?: return@bind null
            missingId = 2131362243
            val galleryButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362243) ?: return@bind null
            missingId = 2131362354
            val voiceGroup = ViewBindings.findChildViewById<Group>(view, 2131362354) ?: return@bind null
            missingId = 2131362423
            val voiceButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362423) ?: return@bind null
            missingId = 2131362425
            val input = ViewBindings.findChildViewById<AXEmojiEditText>(view, 2131362425) ?: return@bind null
            missingId = 2131362426
            val mediaButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362426) ?: return@bind null
            missingId = 2131362437
            val menuButton = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362437) ?: return@bind null
            missingId = 2131362479
            val name = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362479) ?: return@bind null
            missingId = 2131362534
            val status = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362534) ?: return@bind null
            missingId = 2131362624
            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362624) ?: return@bind null
            missingId = 2131362699
            val sendSwitcher = ViewBindings.findChildViewById<ImageSwitcher>(view, 2131362699) ?: return@bind null
            missingId = 2131362859
            val unreadBadge = ViewBindings.findChildViewById<MaterialTextView>(view, 2131362859) ?: return@bind null
            ChatBinding(
                    view as ConstraintLayout, actionButton, startButton, avatar,
                    backButton, bio, crown, topDivider, bottomDivider,
                    inputButton, emojiPopup, galleryButton, voiceGroup, voiceButton,
                    input, mediaButton, menuButton, name, status,
                    recycler, sendSwitcher, unreadBadge
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // binding must be set before any listener or observer below touches it.
        binding = chatBinding
        setContentView(chatBinding.root)

        binding.backButton.setOnClickListener(ChatClickListener(this, 8))

        // Back presses go to ChatActivityHandler case 5, which is invoked with the callback itself
        // as the receiver.
        onBackPressedDispatcher.addCallback(this) { ChatActivityHandler(this@ChatActivity, 5).invoke(this) }

        val clickListener = ChatClickListener(this, 0)
        binding.avatar.setOnClickListener(clickListener)
        binding.name.setOnClickListener(clickListener)
        binding.bio.setOnClickListener(clickListener)
        binding.crown.setOnClickListener(clickListener)

        // Hide the voice views in a private group
        if (viewModel.contact.isPvGroup) {
            binding.voiceGroup.visibility = View.GONE
        }

        val manager = SpeedyLinearLayoutManager()
        layoutManager = manager
        binding.recycler.layoutManager = manager
        // setHasFixedSize tells RecyclerView that adapter changes do not resize it, so it can skip
        // a full relayout for them.
        binding.recycler.setHasFixedSize(true)

        val adapter = MessageAdapter(this, binding.recycler)
        messageAdapter = adapter
        // The adapter reports scrolling, fading, typing and selection back to this activity
        // through these handler cases.
        adapter.scrollCallback = ChatActionHandler(this, 0)
        adapter.fadeCallback = ChatActivityHandler(this, 3)
        adapter.typingCallback = ChatCallbackDispatcher(0, this)
        adapter.selectionCallback = ChatActivityHandler(this, 4)

        binding.recycler.adapter = adapter
        binding.recycler.addOnScrollListener(scrollListener)
        binding.recycler.addOnLayoutChangeListener(LayoutChangeDispatcher(2, this))

        val switcher = binding.sendSwitcher
        switcher.setFactory(ThemeTintViewFactory(this, 0))
        // Only user chats get the switcher touch listener. The two kinds of chat also start the
        // switcher with different images.
        if (viewModel.contact.isUser) {
            switcher.setOnTouchListener(switcherTouchListener)
            switcher.setImageResource(2131231395)
        } else {
            switcher.setOnTouchListener(null)
            switcher.setImageResource(2131231434)
        }
        switcher.inAnimation = AnimationUtils.loadAnimation(this, 2130772022)
        switcher.outAnimation = AnimationUtils.loadAnimation(this, 2130772019)

        // Apply the message font chosen in the settings
        val context = AppContextHolder.appContext
        // The font choice is stored as a string, parsed as a byte and defaults to 0 when absent.
        // The input's text size is the scale times 15 sp, so a scale of 1.0 gives 15 sp.
        val fontId = context.getSharedPreferences(PrefsNameProvider.name(context), 0).getString("pref_message_font", "0")
        val font = FontScales.getScaleStyle((fontId ?: "0").toByte())
        currentFont = font
        binding.input.typeface = ResourcesCompat.getFont(this, font.first)
        binding.input.setTextSize(2, currentFont.second * 15.0f)

        progressAnimator = ValueAnimator.ofInt(0, 30).setDuration(2000L)

        // isFirstChange and lastText are Ref boxes, so ChatTextWatcher can keep and update their
        // values across text changes.
        val isFirstChange = Ref.BooleanRef()
        isFirstChange.element = true
        val lastText = Ref.LongRef()
        binding.input.addTextChangedListener(ChatTextWatcher(isFirstChange, this, lastText))

        if (viewModel.contact.isGroup) {
            binding.startButton.visibility = View.GONE
        }

        binding.startButton.setOnClickListener(ChatClickListener(this, 2))
        binding.mediaButton.setOnClickListener(ChatClickListener(this, 3))
        binding.voiceButton.setOnClickListener(ChatClickListener(this, 4))
        binding.galleryButton.setOnClickListener(ChatClickListener(this, 1))

        // Swipe a message to reply to it
        if (!viewModel.contact.isPvGroup) {
            // Private groups get no swipe helper, so swipe-to-reply is off there.
            val touchHelper = ItemTouchHelper(SwipeActionCallback(this, ChatActivityActions(this)))
            touchHelper.attachToRecyclerView(binding.recycler)
        }

        // Handle the message context menu in the adapter
        messageAdapter.replyCallback = MessageMenuListener(this)

        if (viewModel.contact.isGroup) {
            // The three lazies form a chain: the sheet needs the members view, which needs the
            // group info. Nothing is built until the action button is clicked or the resourceData
            // observer reads them.
            val groupInfoLazy = lazy(LazyThreadSafetyMode.NONE, ChatActionHandler(this, 7))
            val groupMembersLazy = lazy(LazyThreadSafetyMode.NONE, ChatViewSupplier(this, groupInfoLazy, 0))
            val groupSheetLazy = lazy(LazyThreadSafetyMode.NONE, ChatViewSupplier(this, groupMembersLazy, 1))

            binding.actionButton.setImageResource(2131231456)
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.setOnClickListener { ChatViewSupplier(this, groupSheetLazy, 2).invoke() }

            viewModel.resourceData.observe(this, ObserverDelegate(ChatResourceObserver(this, groupInfoLazy, groupMembersLazy, 2), 0))
        } else if (viewModel.contact.itemType == 1) {
            val vm = viewModel
            val result = MutableLiveData<Any?>()
            vm.viewModelScope.launch(vm.ioDispatcher, block = LoadChannelCoroutine(result, vm, null))
            DialogHelper.observe(result, this, ChatObserver(this, 0))
        }

        binding.menuButton.setOnClickListener(ChatClickListener(this, 5))

        // Observers
        viewModel.pendingData.observe(this, ObserverDelegate(ChatActivityHandler(this, 1), 0))
        viewModel.messagesData.observe(this, ObserverDelegate(ChatActivityHandler(this, 7), 0))
        viewModel.resourceData.observe(this, ObserverDelegate(ChatActivityHandler(this, 6), 0))
        viewModel.contactData.observe(this, ObserverDelegate(ChatActivityHandler(this, 0), 0))
        viewModel.ownerUsers.value.observe(this, ObserverDelegate(ChatActivityHandler(this, 2), 0))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The message player is released before the sound pool.
        messageAdapter.exoPlayerLazy.value.release()

        // Release the sound pool
        val holder = soundPoolHolder
        (holder.soundPool as SoundPool?)?.release()
        holder.soundPool = null
        holder.sounds = null
    }

    override fun onResume() {
        super.onResume()

        // Only group chats run this check, and it runs on each resume.
        if (viewModel.contact.isGroup) {
            // Look for enabled auto clicker accessibility services
            val isEnabled = try {
                // The setting lists the enabled accessibility services separated by colons. Each
                // name is trimmed and lowercased before matching, so com.x/.AutoClickService
                // becomes com.x/.autoclickservice and contains autoclick.
                val services = Settings.Secure.getString(contentResolver, "enabled_accessibility_services")
                if (services != null) {
                    val serviceNames = services.split(":").map { it.trim().lowercase(Locale.ROOT) }
                    val banned = listOf(
                            "autoclick", "autoclicker", "auto_click", "autotap",
                            "auto_tap", "autotapper", "tapassistant", "tap_assistant", "clicker", "autotouch",
                            "smartautoclick", "automatictap", "macroclick", "macrorify", "macro", "repeatertap",
                            "autoplayer"
                    )
                    // A count of at least 1 means any keyword appears in any service name. A null
                    // setting or any exception while reading it counts as no match.
                    serviceNames.any { service ->
                        banned.count { keyword -> service.contains(keyword, true) } >= 1
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }

            if (isEnabled) {
                // Any dialog already shown is cancelled before the new one is stored, so repeated
                // resumes do not stack dialogs. The new dialog cannot be dismissed with back or an
                // outside tap.
                dialog?.cancel()
                val builder = MaterialAlertDialogBuilder(this, 0)
                builder.setTitle(2131951674)
                builder.setMessage(2131951673)
                val alertBuilder = builder.setPositiveButton(2131951936, ChatDialogClickListener(this, 1))
                        .setNegativeButton(2131951848, ChatDialogClickListener(this, 2))
                alertBuilder.setCancelable(false)
                dialog = alertBuilder.show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This reopens the gate in markpreviousMessagesAsDelivered.
        isStarted = true

        val vm = viewModel
        // isChatVisible lives on ChatViewModel's companion, so all instances share it.
        ChatViewModel.isChatVisible = true
        // The earlier heartbeat is cancelled first, so only one OnlineHeartbeat runs per view
        // model; onStop cancels it again.
        vm.presenceJob?.cancel(null)
        vm.presenceJob = vm.viewModelScope.launch(vm.dispatcher) { OnlineHeartbeat(vm).run() }
    }

    override fun onStop() {
        super.onStop()
        isStarted = false

        // -1 means no item is fully visible, and then nothing is remembered.
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val newestMessage = if (lastVisible != -1) messageAdapter.getMessage(lastVisible) else null

        val vm = viewModel
        ChatViewModel.isChatVisible = false
        vm.presenceJob?.cancel(null)

        // Remember the last visible message of the focusable contact
        if (vm.contact._id == "focusable" && newestMessage != null) {
            // The key is the prefix followed by the contact uid; for example, uid u7 gives
            // focusableContactMessageUidu7. apply() writes in the background.
            val contactUid = vm.contact.uid
            val messageUid = newestMessage.uid
            val editor = AppPrefs.prefs.edit()
            editor.putString("focusableContactMessageUid" + contactUid, messageUid)
            editor.apply()
        }

        // Playback is paused, the keyboard is hidden and the emoji popup is closed, so none of
        // them is left active while the screen is hidden.
        messageAdapter.exoPlayerLazy.value.pause()

        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(it.windowToken, 0)
        }

        binding.emojiPopup.dismiss()
    }
}
