/*
 * One RecyclerView holder is shared by several list adapters. Each constructor takes a different
 * binding class, stores it in the untyped binding field and passes its root to SelectableHolder.
 * bind, bindPayload and onItemClick then branch on the adapter's type and cast the binding and the
 * item to what that adapter uses, so each adapter must be paired with its own binding and item
 * class or a ClassCastException follows. Rows include names, states and cities, group cards,
 * transactions with Solar Hijri timestamps, and a payment page in a WebView.
 */
package app.chat.adapter

import app.core.AppContextHolder
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.Place
import com.jalriren.chat.dating.massenger.model.entity.Product
import com.jalriren.chat.dating.massenger.model.entity.State
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import com.jalriren.chat.dating.massenger.view.MainActivity
import io.getstream.avatarview.AvatarView
import saman.zamani.persiandate.PersianDate
import app.audio.player.CallbackDispatcher
import app.avatar3.ChatNavigationHelper
import app.chat.binding.AlertDialogBuilder
import app.chat.binding.CoreRequest
import app.compat.AndroidCompat
import app.payment.VideoEditorBinding
import app.places.CityItemBinding
import app.regions.StateItemBinding
import app.register.RegisterAgeBinding
import app.text.formatCompactCount
import app.util.AvatarLoader

class GenericItemHolder : SelectableHolder {

    /**
     * Typed as Any because each constructor stores a different binding class; every use casts it
     * back according to the adapter.
     */
    @JvmField
    val binding: Any

    /**
     * Each constructor casts the binding's root to a fixed layout class; a root of another class
     * throws ClassCastException before the holder exists.
     */
    constructor(adapter: ProductLoadMoreAdapter, binding: RegisterAgeBinding) : super(
        adapter,
        binding.root as ConstraintLayout
    ) {
        this.binding = binding
    }

    constructor(adapter: MixedListAdapter, binding: StateItemBinding) : super(
        adapter,
        binding.root as ConstraintLayout
    ) {
        this.binding = binding
    }

    constructor(adapter: MixedListAdapter, binding: CityItemBinding) : super(
        adapter,
        binding.root as ConstraintLayout
    ) {
        this.binding = binding
    }

    constructor(adapter: ProductListAdapter, binding: AlertDialogBuilder) : super(
        adapter,
        binding.root as ConstraintLayout
    ) {
        this.binding = binding
    }

    /**
     * The payment holder configures its WebView once, here, so later binds only attach a client
     * and load a URL. JavaScript, automatic window opening, form data, database and DOM storage
     * are on; file access, content access and zoom are off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    constructor(adapter: ProductAdapter, binding: VideoEditorBinding) : super(
        adapter,
        binding.root as SwipeRefreshLayout
    ) {
        this.binding = binding

        val value = binding.mainView as WebView
        val webSettings = value.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.saveFormData = true
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = false
        webSettings.builtInZoomControls = false
        webSettings.setSupportZoom(false)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // Passing false clears only the in-memory cache, not cached files on disk.
        value.clearCache(false)
        // Both compat calls run only on API 26 (O) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AndroidCompat.updateSettings(webSettings)
        webSettings.setSupportMultipleWindows(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AndroidCompat.enableAutofill(value)
        // Touches go to ParentTouchListener, and scroll changes go to SwipeRefreshScrollListener,
        // which receives this holder.
        value.setOnTouchListener(ParentTouchListener())
        value.viewTreeObserver.addOnScrollChangedListener(SwipeRefreshScrollListener(this))
        (binding.titleView as AppCompatImageView).setOnClickListener(OnClickDispatcher(adapter, 0))
        (binding.detailView as SwipeRefreshLayout).setOnRefreshListener(CallbackDispatcher(11, this))
    }

    /**
     * Same binding class as the payment holder, but here the root is cast to ConstraintLayout and
     * its views are used as text views in bind.
     */
    constructor(adapter: TransactionsAdapter, binding: VideoEditorBinding) : super(
        adapter,
        binding.root as ConstraintLayout
    ) {
        this.binding = binding
    }

    constructor(adapter: HeaderListAdapter, binding: CoreRequest) : super(
        adapter,
        binding.root as FrameLayout
    ) {
        this.binding = binding
    }

    /**
     * Dispatches on the adapter's concrete type. Branch order matters: HeaderListAdapter must stay
     * above ProductLoadMoreAdapter, or header rows would be cast to RegisterAgeBinding and fail.
     */
    override fun bind(item: Item) {
        when (adapter) {
            is ProductAdapter -> {
                // Products that are not BankPayment leave the WebView untouched.
                val value = item as Product
                val paymentBinding = binding as VideoEditorBinding
                val payment = value as? BankPayment
                // The client is attached before loadUrl, so it handles the payment page's
                // navigation from the first request.
                if (payment != null) {
                    (paymentBinding.mainView as WebView).webViewClient =
                        PaymentWebViewClient(this, adapter, payment)
                    (paymentBinding.mainView as WebView).loadUrl(payment.url)
                }
            }

            is TransactionsAdapter -> {
                // Each text view gets one adapter pattern filled by String.format with one
                // transaction field.
                val transaction = item as Transaction
                val transactionBinding = binding as VideoEditorBinding
                (transactionBinding.titleView as MaterialTextView).text =
                    String.format(adapter.subtitleText.value, transaction.amount)
                (transactionBinding.subtitleView as MaterialTextView).text =
                    String.format(adapter.dateText.value, transaction.cardPan)
                (transactionBinding.detailView as MaterialTextView).text =
                    String.format(adapter.amountText.value, transaction.refId)
                val timeView = transactionBinding.mainView as MaterialTextView
                val timeFormat = adapter.statusText.value

                // Solar Hijri date pattern keys and their values, in the same order
                val keys = arrayOf(
                    "a", "l", "j", "F", "Y", "H", "i", "s", "d", "g", "n", "m", "t", "w", "y", "z", "A",
                    "L", "X", "C", "E", "P", "Q", "R"
                )
                // Converts the transaction time into a Solar Hijri date, which supplies every
                // value below.
                val date = PersianDate(transaction.time)
                val year = date.shYear
                // Gives a two-digit year text, e.g. 1402 gives "02"; a three-digit year keeps only
                // its third digit.
                val shortYear = if (("" + year).length == 2) "" + year
                else if (("" + year).length == 3) ("" + year).substring(2, 3) else ("" + year).substring(2, 4)
                val hour = date.hour
                val amPm = if (hour < 12) "\u0642.\u0638" else "\u0628.\u0638"
                val dayName = PersianDate.DAY_NAMES[date.dayOfWeek()]
                var day = date.shDay
                val dayText = "" + day
                val monthName = date.monthName()
                val yearText = "" + year
                val hourText = "" + hour
                // Hour, minute, second, day and month are left-padded to two digits, e.g. 7
                // becomes "07".
                val paddedHour = if (hourText.length < 2) "0$hourText" else hourText
                val minuteText = "" + date.minute
                val paddedMinute = if (minuteText.length < 2) "0$minuteText" else minuteText
                val secondText = "" + date.second
                val paddedSecond = if (secondText.length < 2) "0$secondText" else secondText
                val dayOfMonthText = "" + day
                val paddedDay = if (dayOfMonthText.length < 2) "0$dayOfMonthText" else dayOfMonthText
                val gValue = "" + date.get12FormatHour()
                val month = date.shMonth
                val monthText = "" + month
                val monthDigits = "" + month
                val paddedMonth = if (monthDigits.length < 2) "0$monthDigits" else monthDigits
                // Months 1 to 6 have 31 days and 7 to 11 have 30. Month 12 has 29, or 30 when
                // year is a leap year.
                val monthLength = "" + (if (month == 12 && !date.isLeap(year)) 29 else if (month <= 6) 31 else 30)
                val dayOfWeekText = "" + date.dayOfWeek()
                // Adds the full lengths of the earlier months to day, e.g. month 8, day 10 gives
                // 10 + 6×31 + 30 = 226. dayText and dayOfMonthText were taken before this loop, so
                // they still hold the day of the month.
                for (i1 in 1 until month) {
                    if (i1 <= 6) {
                        day += 31
                    } else {
                        day += 30
                    }
                }
                val dayOfYear = "" + day
                val amPmLong = if (hour < 12) "\u0642\u0628\u0644 \u0627\u0632 \u0638\u0647\u0631"
                else "\u0628\u0639\u062f \u0627\u0632 \u0638\u0647\u0631"
                val leapText = if (date.isLeap(year)) "1" else "0"
                // values must follow the order of keys, one entry per key; both have 24 entries,
                // which the two loops below rely on.
                val values = arrayOf(
                    amPm, dayName, dayText, monthName, yearText, paddedHour, paddedMinute, paddedSecond,
                    paddedDay, gValue, monthText, paddedMonth, monthLength, dayOfWeekText, shortYear,
                    dayOfYear, amPmLong, leapText, date.AfghanMonthName(), date.KurdishMonthName(), date.PashtoMonthName(), date.FinglishMonthName(),
                    PersianDate.DAY_FINGLISH_NAMES[date.dayOfWeek()], PersianDate.DAY_ENGLISH_NAMES[date.dayOfWeek()]
                )
                val localDigits = arrayOf(
                    "\u06f0", "\u06f1", "\u06f2", "\u0663", "\u06f4", "\u06f5", "\u06f6", "\u06f7",
                    "\u06f8", "\u0669"
                )
                val latinDigits = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
                // Replaces every Latin digit in each value with the localDigits entry at the same
                // index.
                for (i1 in 0 until 24) {
                    var text = values[i1]
                    for (i2 in 0 until 10) {
                        text = text.replace(Regex(latinDigits[i2]), localDigits[i2])
                    }
                    values[i1] = text
                }
                // The pattern is fixed, so only the keys Y, H, i, m and d change it. The inserted
                // values contain no Latin digits or letters, so later keys cannot match text that
                // has already been replaced. E.g. 14:05 on 1402/08/10 becomes "14:05 - 1402/08/10"
                // written with localDigits.
                var formatted = "H:i - Y/m/d"
                for (i1 in 0 until 24) {
                    formatted = formatted.replace(keys[i1], values[i1])
                }
                // The statusText pattern wraps the finished date string.
                timeView.text = String.format(timeFormat, formatted)

                val statusLine = String.format(adapter.headerText.value, transaction.status)
                val spannable = SpannableString(statusLine)
                // The span covers the last transaction.status.length characters, so the header
                // pattern must end with the status for the color to fall on it.
                spannable.setSpan(
                    ForegroundColorSpan(transaction.color),
                    spannable.length - transaction.status.length, spannable.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                (transactionBinding.statusView as MaterialTextView).text = spannable
            }

            is MixedListAdapter -> {
                // City and state rows share this adapter and are told apart by the binding class.
                when (val placeBinding = binding) {
                    is CityItemBinding -> {
                        val place = item as Place
                        (placeBinding.titleView as AppCompatTextView).text = place.placeName
                        (placeBinding.subtitleView as MaterialTextView).text = (place as City).state.name
                    }

                    is StateItemBinding -> {
                        // A state's arrow is turned 180 degrees while the state is expanded, and 0
                        // degrees otherwise.
                        val state = item as State
                        (placeBinding.titleView as AppCompatTextView).text = state.name
                        (placeBinding.arrowView as AppCompatImageView).rotation =
                            if (state.isExpanded) 180.0f else 0.0f
                    }
                }
            }

            // HeaderListAdapter is a ProductLoadMoreAdapter whose rows are CoreRequest (one text view).
            is HeaderListAdapter -> ((binding as CoreRequest).textView as MaterialTextView).text = (item as Name).text

            is ProductLoadMoreAdapter -> {
                // Gender 1 shows colorLazy's value; any other gender shows dimenLazy's value.
                val name = item as Name
                val binding = this.binding as RegisterAgeBinding
                (binding.nameView as MaterialTextView).text = name.text
                (binding.genderView as MaterialTextView).text = if (name.gender.toInt() == 1) {
                    adapter.colorLazy.value
                } else {
                    adapter.dimenLazy.value
                }
            }

            is ProductListAdapter -> {
                val value = item as Group
                val groupBinding = binding as AlertDialogBuilder
                val avatar = groupBinding.avatarView as AvatarView
                // Each avatar path is prefixed with AppContextHolder.baseUrl() before it is
                // loaded.
                val avatars = value.avatars.map {
                    AppContextHolder.baseUrl() + it
                }
                AvatarLoader.load(avatar, avatars)
                (groupBinding.nameView as MaterialTextView).text = value.name
                bindCount(value)
            }

            else -> {
                item as Name
                ((binding as CoreRequest).textView as MaterialTextView).text = item.text
            }
        }
    }

    /**
     * Shows the group size in compact form and styles the count view by it. A positive size gets
     * white text on joined_bg; zero or less gets the adapter's lazyHelper color on join_bg. c and
     * join are the same view.
     */
    fun bindCount(value: Group) {
        val groupBinding = binding as AlertDialogBuilder
        val c = groupBinding.countView as MaterialTextView
        val join = groupBinding.countView as MaterialTextView
        c.text = value.size.formatCompactCount(null)
        if (value.size > 0) {
            join.setTextColor(Color.WHITE)
            join.setBackgroundResource(R.drawable.joined_bg)
        } else {
            val lazyHelper =
                (adapter as ProductListAdapter).lazyHelper as Lazy<*>
            // lazyHelper's value must be a Number; its int value is used as the text color.
            join.setTextColor((lazyHelper.value as Number).toInt())
            join.setBackgroundResource(R.drawable.join_bg)
        }
    }

    /**
     * Only group rows handle payloads here: byte 1 rebinds just the count, other bytes are
     * ignored, and other adapters fall back to the base class.
     */
    override fun bindPayload(value: Item, list: List<Any?>) {
        when (adapter) {
            is ProductListAdapter -> {
                value as Group
                for (`in` in list) {
                    // A payload that is not a Byte throws ClassCastException.
                    `in` as Byte
                    if (`in` == 1.toByte()) {
                        bindCount(value)
                    }
                }
            }

            else -> {
                super.bindPayload(value, list)
            }
        }
    }

    override fun onItemClick(item: Item, position: Int) {
        when (adapter) {
            is HeaderListAdapter -> {
                // Header rows pass their text to onRetry, if one is set.
                item as Name
                (adapter as HeaderListAdapter).onRetry?.invoke(item.text)
            }

            is MixedListAdapter -> {
                when (val any = item as Place) {
                    is City -> {
                        (adapter as MixedListAdapter).clickListener?.invoke(
                            any
                        )
                    }

                    is State -> {
                        // Expanding or collapsing works on a copy of currentList and submits the
                        // copy, so the displayed list is never changed in place.
                        val adapter = (adapter as MixedListAdapter)
                        @Suppress("UNCHECKED_CAST")
                        try {
                            // A NullPointerException anywhere in this block is swallowed; because
                            // submitList comes last, the list then stays as it was.
                            val origin = ArrayList<Place>(adapter.currentList as MutableList<Place>?)
                            val cities = any.cities
                            val expanded: Boolean = any.isExpanded
                            if (expanded) {
                                origin.removeAll(cities)
                            } else {
                                // Cities are inserted right after the clicked state, e.g. a state
                                // at position 3 with two cities puts them at 4 and 5. Collapsing
                                // removes those same city objects.
                                origin.addAll(position + 1, cities)
                            }
                            val t = !expanded
                            // Replace the first matching state with an expanded/collapsed copy
                            run foundIndex@{
                                // The first State whose placeId equals the clicked state's id is
                                // swapped for a copy with the new isExpanded, so the submitted
                                // list holds a different object than the one on screen.
                                origin.forEachIndexed { i, location1 ->
                                    if (location1 is State && location1.placeId == any.id) {
                                        val copy = location1.copy()
                                        copy.isExpanded = t
                                        origin[i] = copy
                                        return@foundIndex
                                    }
                                }
                            }
                            adapter.submitList(origin as List<Item>)
                        } catch (e: NullPointerException) {
                        }
                    }
                }
            }

            is ProductListAdapter -> {
                item as Group
                // Opens a chat for the group through a Contact built from it, with itemType 2 and
                // the group size in onlineTime. context5 must be a MainActivity; any exception is
                // printed and the click has no effect.
                try {
                    ChatNavigationHelper.openChatWithOptions(
                        (adapter as ProductListAdapter).context5 as MainActivity,
                        Contact(
                            item
                        ).apply {
                            itemType = 2
                            onlineTime = item.size.toLong()
                        }, null, 12
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is ProductLoadMoreAdapter -> {
                // Load-more rows pass their text to onRetry, if one is set.
                item as Name
                (adapter as ProductLoadMoreAdapter).onRetry?.invoke(item.text)
            }

            is TransactionsAdapter -> {
                // Transaction rows pass the whole transaction to the adapter's listener, if one is
                // set.
                item as Transaction
                (adapter as TransactionsAdapter).listener?.invoke(item)
            }
        }
    }

}
