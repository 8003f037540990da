/*
 * Serves two kinds of rows, chosen by viewType. One is a profile row with the sender's name and
 * rank, bio, avatar, crown and online status. The other is a report row whose shared controls are
 * handled by a ReportViewBinder. The field worker holds that binder for the report row and a
 * lazily computed fallback color for the profile row, and each method casts it to the type its
 * branch expects. The constructor treats viewType 1 as the report row and anything else as the
 * profile row, while onClick, bindPayloads and bindMessage treat 0 as the profile row and anything
 * else as the report row, so only 0 and 1 get matching setup and handling.
 */
package app.chat.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.ProfileNotif
import com.jalriren.chat.dating.massenger.view.ProfileActivity
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity
import app.chat.ui.TypefaceSpan
import app.crown.CrownBadge
import app.crown.MediaUtils
import app.strings.StringUtils
import androidx.core.content.res.ResourcesCompat
import app.util.DurationFormat

class UserMessageHolder(
    val adapter: MessageAdapter2,
    itemView: View,
    val viewType: Int
) : MessageViewHolder2(itemView), View.OnClickListener, ReportDelegate {

    val nameView: TextView
    val bioView: TextView
    val statusView: TextView
    val avatarView: SimpleDraweeView
    val rankView: SimpleDraweeView
    /**
     * Holds a ReportViewBinder when viewType is 1; otherwise it holds a Lazy whose value
     * updateOnlineStatus reads as an Int.
     */
    val worker: Any   // filled below depending on viewType

    init {
        when (viewType) {
            1 -> {
                val rv = ReportViewBinder(adapter, itemView)
                this.worker = rv
                nameView = itemView.findViewById<TextView>(R.id.name_text_view)!!
                bioView = itemView.findViewById<TextView>(R.id.text_view)!!
                avatarView = itemView.findViewById<SimpleDraweeView>(R.id.avatar_view)!!
                statusView = itemView.findViewById<TextView>(R.id.time_text_view)!!
                rankView = itemView.findViewById<SimpleDraweeView>(R.id.rank_view)!!

                // The binder's views get this holder as their click listener. Avatar, rank and
                // name get ClickDelegateListener wrappers with indexes 0, 1 and 2, and the bio
                // text goes straight to onClick, where its id opens the profile from the stored
                // notification.
                rv.setClickListeners(this)
                avatarView.setOnClickListener(ClickDelegateListener(this, 0))
                rankView.setOnClickListener(ClickDelegateListener(this, 1))
                nameView.setOnClickListener(ClickDelegateListener(this, 2))
                bioView.setOnClickListener(this)

                // The photo-deleted icon is reused as an overflow button: its bottom is pinned to
                // the status text and its image becomes the vertical dots. The muted and
                // name-changed icons are hidden.
                rv.photoDeletedIcon.layoutParams = (rv.photoDeletedIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                    bottomToBottom = statusView.id
                }
                rv.mutedIcon.visibility = View.GONE
                rv.nameChangedIcon.visibility = View.GONE
                rv.photoDeletedIcon.setImageResource(R.drawable.ic_more_vert)
            }

            else -> {
                nameView = itemView.findViewById<TextView>(R.id.name_text_view)!!
                bioView = itemView.findViewById<TextView>(R.id.bio_text_view)!!
                avatarView = itemView.findViewById<SimpleDraweeView>(R.id.avatar_view)!!
                statusView = itemView.findViewById<TextView>(R.id.online_status_view)!!
                rankView = itemView.findViewById<SimpleDraweeView>(R.id.rank_view)!!
                // The provider only runs on first access of the value, which happens in
                // updateOnlineStatus when the adapter has no theme.
                worker = lazy(LazyThreadSafetyMode.NONE, ResourceValueProvider(adapter, 9) as () -> Any?)
                // In the profile row the whole item is clickable and routes to onClick.
                itemView.setOnClickListener(this)
            }
        }
    }

    fun updateOnlineStatus(message: Message) {
        // An online time of 0 clears the text and picks the background by gender, 1 or 2; any
        // other gender keeps the current background. Any other time shows the elapsed time since
        // onlineTime on the online background.
        val onlineTime = message.senderOnlineTime
        if (onlineTime == 0L) {
            statusView.text = ""
            when (message.senderGender.toInt()) {
                1 -> statusView.setBackgroundResource(R.drawable.bg_profile_male)
                2 -> statusView.setBackgroundResource(R.drawable.bg_profile_female)
            }
        } else {
            statusView.text = DurationFormat.formatCompactDuration(System.currentTimeMillis() - onlineTime)
            statusView.setBackgroundResource(R.drawable.bg_profile_online)
        }
        (statusView.background as GradientDrawable).apply {
            // The background is mutated before the stroke is set, so rows sharing the drawable
            // state do not pick up this stroke.
            mutate()
            // Converts 3 dp to pixels and truncates: at a density of 2.75 that is 8.25, so 8 px.
            val strokeWidth = (3 * adapter.activity.resources.displayMetrics.density).toInt()
            setStroke(
                strokeWidth,
                adapter.theme?.bgColor() ?: ((worker as Lazy<*>).value as Int)
            )
        }
    }

    override fun onClick(v: View) {
        when (viewType) {
            // A tap opens ProfileActivity for the contact when message.isPv is true, and otherwise
            // ProfileGroupActivity with the group. Nothing happens when no message is found.
            0 -> {
                val context: Context = adapter.activity
                val message = adapter.getMessage(e())
                if (message != null) {
                    if (message.isPv) {
                        ProfileActivity.start(context, message.contact)
                    } else {
                        val intent = Intent(context, ProfileGroupActivity::class.java)
                        intent.putExtra("group", message.group)
                        context.startActivity(intent)
                    }
                }
            }

            else -> {
                // Returns when no message is found. Any exception is caught and printed, including
                // a failed cast or a JSON parse failure.
                val worker = worker as ReportDelegate
                try {
                    val message = adapter.getMessage(e()) ?: return

                    val context = adapter.activity
                    val binder = worker as ReportViewBinder

                    when (v.id) {
                        // The overflow icon inflates the report context menu with icons and hands
                        // item clicks to a MessageMenuClickListener for this message.
                        binder.photoDeletedIcon.id -> {
                            MediaUtils.inflateMenuWithIcons(context, binder.photoDeletedIcon, R.menu.message_report_item_context)
                                .apply {
                                    setOnMenuItemClickListener(MessageMenuClickListener(adapter, message, 1))
                                    show()
                                }
                        }

                        bioView.id -> {
                            // For the bio text, mediaPath is read as JSON into a ProfileNotif.
                            // ProfileActivity then gets a Contact built from its profileUserUid
                            // plus the notification itself.
                            val profileNotif =
                                Gson().fromJson(
                                    message.mediaPath,
                                    TypeToken.get(ProfileNotif::class.java)
                                )

                            context.startActivity(
                                Intent(context, ProfileActivity::class.java).apply {
                                    putExtra("contact", Contact(profileNotif.profileUserUid))
                                    putExtra("profileNotif", profileNotif)
                                }
                            )
                        }

                        else -> {
                            // Any other clicked view is handled by the binder.
                            worker.handleReportClick(v, message)
                        }
                    }

                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    /**
     * This one-argument bind and handleReportClick both forward to worker as a ReportDelegate, so
     * they only work when worker holds the binder.
     */
    override fun bindMessage(message: Message) {
        (worker as ReportDelegate).bindMessage(message)
    }

    override fun handleReportClick(view: View, message: Message): Boolean {
        return (worker as ReportDelegate).handleReportClick(view, message)
    }

    override fun bindPayloads(message: Message, payloads: MutableList<Any>, isPV: Boolean) {
        when (viewType) {
            0 -> {
                // Each payload must be a Byte: 2 refreshes only the online status and 3 only the
                // bio text, and other values are ignored. A payload of another type throws a
                // ClassCastException.
                for (payload in payloads) {
                    when ((payload as Byte).toInt()) {
                        2 -> {
                            updateOnlineStatus(message)
                        }

                        3 -> {
                            bioView.text = message.senderBio
                        }
                    }
                }
            }

            else -> {
                super.bindPayloads(message, payloads, isPV)
            }
        }
    }

    override fun bindMessage(message: Message, isPV: Boolean) {
        when (viewType) {
            0 -> {
                // When isPv is true, the role is appended to the name and shown at 0.55 of the
                // text size in the medium font; otherwise only the plain name is shown. A missing
                // role name falls back to a fixed label, and a missing rank color falls back to
                // gray.
                if (message.isPv) {
                    val senderName = message.senderName
                    val role = message.senderRankName ?: "عضو"
                    // The spans run from senderName.length to the end of the joined text, so they
                    // cover whatever joinWith puts after the name.
                    val spannable = SpannableString(
                        StringUtils.joinWith(senderName, " ", role)
                    )
                    val rankColor = message.senderRankColor ?: Color.GRAY
                    // paint just the role (after the name)
                    spannable.setSpan(ForegroundColorSpan(rankColor), senderName.length, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannable.setSpan(RelativeSizeSpan(0.55f), senderName.length, spannable.length, 0)

                    spannable.setSpan(TypefaceSpan(ResourcesCompat.getFont(adapter.activity, R.font.iran_yekan_medium)), senderName.length, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                    nameView.text = spannable
                } else {
                    nameView.text = message.senderName
                }

                adapter.theme?.let { theme -> bioView.setTextColor(theme.detailsColor()) }
                bioView.text = message.senderBio

                val user = message.contact

                // Both cases take the avatar from message.contact. Only isPv rows show and refresh
                // the online status; other rows hide it.
                if (message.isPv) {
                    avatarView.setImageURI(user.getAvatar())
                    updateOnlineStatus(message)
                    statusView.visibility = View.VISIBLE
                } else {
                    avatarView.setImageURI(user.getAvatar())
                    statusView.visibility = View.GONE
                }

                // The profile row draws the crown at size 100, the report row at 36.
                val size = 100
                CrownBadge.setCrownImage(rankView, message.senderRank, size, message.senderCrownRatio)
            }

            else -> {
                (worker as ReportDelegate).bindMessage(message)

                val size = 36
                CrownBadge.setCrownImage(rankView, message.senderRank, size, message.senderCrownRatio)
                // The report row takes the avatar from message.avatar, not from the contact as the
                // profile row does.
                avatarView.setImageURI(message.avatar)

                val senderName = message.senderName
                val role = message.senderRankName ?: "عضو"

                val spannable = SpannableString(
                    StringUtils.joinWith(senderName, " ", role)
                )

                val rankColor = message.senderRankColor ?: Color.GRAY
                // paint just the role (after the name)
                spannable.setSpan(ForegroundColorSpan(rankColor), senderName.length, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // Uses the same role styling as the profile row, but at 0.8 of the text size, in
                // the adapter's regular typeface, and with no isPv check.
                spannable.setSpan(RelativeSizeSpan(0.8f), senderName.length, spannable.length, 0)

                spannable.setSpan(
                    TypefaceSpan(adapter.regularTypeface.value), senderName.length, spannable.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )

                nameView.text = spannable
                // Here the bio view shows the message text, and the status view shows a relative
                // time for message.time.
                bioView.text = message.text

                statusView.text = DurationFormat.formatRelativeTime(message.time, adapter.activity)
            }
        }
    }

    fun openProfile() {
        // Opens ProfileActivity for the contact of the message found by getMessage(e()). It
        // returns when none is found, and any exception is only printed.
        try {
            val message = adapter.getMessage(e()) ?: return
            ProfileActivity.start(adapter.activity, message.contact)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
