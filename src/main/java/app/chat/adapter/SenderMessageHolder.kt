/*
 * Binds a cell showing a message sender's profile summary: avatar, crown badge, a name with a
 * coloured and smaller rank suffix, an optional bio, a gender marker and the time. Report controls
 * are delegated to a ReportViewBinder. A tap goes to that binder first and opens ProfileActivity
 * for the message's contact only when the binder did not handle it. A long press builds a dialog
 * with the same sender details at larger sizes, plus online status, a close button and an avatar
 * action.
 */
package app.chat.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.chat.ui.TypefaceSpan
import app.crown.CrownBadge
import app.ui.handlers.ActionClickListener
import app.util.DurationFormat
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.databinding.ActivityLoginBinding
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.view.ProfileActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SenderMessageHolder(
    private val adapter: MessageAdapter2,
    view: View
) : MessageViewHolder2(view), View.OnClickListener, View.OnLongClickListener, ReportDelegate {

    /**
     * Works on the same item view and owns the report buttons and the muted icon that this holder
     * forwards to.
     */
    private val reportBinder = ReportViewBinder(adapter, view)
    private val avatarView: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.avatarView)!!
    private val rankView: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.rankView)!!
    private val nameView: TextView = view.findViewById<TextView>(R.id.nameView)!!
    private val bioView: TextView = view.findViewById<TextView>(R.id.bioView)!!
    private val genderView: View = view.findViewById<View>(R.id.genderView)!!
    private val timeView: TextView = view.findViewById<TextView>(R.id.timeView)!!

    init {
        reportBinder.setClickListeners(this)
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
        // The muted icon starts hidden for every holder of this kind.
        reportBinder.mutedIcon.visibility = View.GONE
    }

    /**
     * This overload refreshes only the report state; the two-argument overload performs the full
     * bind.
     */
    override fun bindMessage(message: Message) {
        reportBinder.bindMessage(message)
    }

    override fun handleReportClick(view: View, message: Message): Boolean {
        return reportBinder.handleReportClick(view, message)
    }

    override fun onClick(view: View) {
        try {
            val message = adapter.getMessage(this.adapterPosition)
            // handleReportClick returns true when it consumed the view, in which case no profile
            // is opened.
            if (message != null && !reportBinder.handleReportClick(view, message)) {
                ProfileActivity.start(adapter.activity, message.getContact())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLongClick(view: View): Boolean {
        try {
            val message = adapter.getMessage(this.adapterPosition)
            if (message != null) {
                val context = adapter.activity
                // A fresh binding is inflated on each long press and serves as the dialog's
                // content view.
                val binding = ActivityLoginBinding.inflate(LayoutInflater.from(context))
                val userSheetAvatar = binding.avatarImage as SimpleDraweeView
                val userSheetName = binding.statusText as MaterialTextView
                userSheetAvatar.setImageURI(message.getAvatar())
                val senderName = message.getSenderName()
                // When the sender has no rank name, a fixed fallback label is used.
                val senderRankName = message.getSenderRankName() ?: "عضو"
                val senderNameContent: CharSequence = SpannableString("$senderName $senderRankName")
                val senderRankColor = message.getSenderRankColor()
                (senderNameContent as SpannableString).setSpan(ForegroundColorSpan(senderRankColor ?: Color.GRAY), senderName.length, senderNameContent.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                // Here the rank shrinks to 0.55 of the name size; the cell bind uses 0.69.
                senderNameContent.setSpan(RelativeSizeSpan(0.55f), senderName.length, senderNameContent.length, 0)
                senderNameContent.setSpan(TypefaceSpan(ResourcesCompat.getFont(context, R.font.kalameh_medium)), senderName.length, senderNameContent.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                (binding.nameText as MaterialTextView).setText(senderNameContent)
                (binding.bioText as MaterialTextView).setText(message.getSenderBio())
                // The crown is drawn at size 100 here, against 50 in the cell.
                CrownBadge.setCrownImage(binding.rankImage as SimpleDraweeView, message.getSenderRank(), 100, message.getSenderCrownRatio())
                // An online time of 0 shows no duration, only a gender background; gender values
                // other than 1 or 2 keep the inflated background.
                if (message.getSenderOnlineTime() == 0L) {
                    userSheetName.setText("")
                    when (message.getSenderGender()) {
                        1.toByte() -> userSheetName.setBackgroundResource(R.drawable.bg_male)
                        2.toByte() -> userSheetName.setBackgroundResource(R.drawable.bg_female)
                    }
                } else {
                    // Shows the time elapsed since the sender's online timestamp, formatted by
                    // DurationFormat.
                    userSheetName.setText(DurationFormat.formatCompactDuration(System.currentTimeMillis() - message.getSenderOnlineTime()))
                    userSheetName.setBackgroundResource(R.drawable.bg_flat_background)
                }
                val userSheetDialog = MaterialAlertDialogBuilder(context, 0)
                    .setView(binding.root)
                    .show()
                (binding.closeButton as AppCompatImageView).setOnClickListener(DismissClickListener(userSheetDialog, 0))
                userSheetAvatar.setOnClickListener(ActionClickListener(adapter, 5, message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Returning true consumes the long press, so no click is delivered when the touch ends.
        return true
    }

    override fun bindMessage(message: Message, bool: Boolean) {
        reportBinder.bindMessage(message)
        // Report state is refreshed first, then every profile field is rebound from the message.
        CrownBadge.setCrownImage(this.rankView, message.getSenderRank(), 50, message.getSenderCrownRatio())
        avatarView.setImageURI(message.getAvatar())
        val senderName = message.senderName
        val senderRankName = message.senderRankName ?: "عضو"
        val senderNameContent: CharSequence = SpannableString("$senderName $senderRankName")
        val senderRankColor = message.getSenderRankColor()
        (senderNameContent as SpannableString).setSpan(
            ForegroundColorSpan(senderRankColor ?: Color.GRAY),
            senderName.length,
            senderNameContent.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        senderNameContent.setSpan(RelativeSizeSpan(0.69f), senderName.length, senderNameContent.length, 0)
        nameView.setText(senderNameContent)
        val senderBio = message.senderBio
        // With no bio, a bias of 0.5 centres the name vertically; with a bio, 1.0 pushes it to the
        // bottom of its constrained span, above the bio.
        if (senderBio.isEmpty()) {
            bioView.visibility = View.GONE
            setNameBias(0.5f)
        } else {
            bioView.text = senderBio
            bioView.visibility = View.VISIBLE
            setNameBias(1.0f)
        }
        val time = message.time
        timeView.text = SimpleDateFormat("H:mm", Locale.getDefault()).format(Date(time))
        // Any other gender value keeps whatever background genderView already has.
        when (message.getSenderGender()) {
            1.toByte() -> genderView.setBackgroundResource(R.drawable.bg_male_small)
            2.toByte() -> genderView.setBackgroundResource(R.drawable.bg_female_small)
        }
    }

    // Moves the name view inside its constraints, depending on whether a bio is shown below it
    fun setNameBias(ratio: Float) {
        // The cast requires the item view to be a ConstraintLayout; clone copies its current
        // constraints, so only the name's bias changes when applyTo writes them back.
        val constraintLayout = itemView as ConstraintLayout
        val set = ConstraintSet()
        set.clone(constraintLayout)
        set.getConstraint(this.nameView.id).layout.verticalBias = ratio
        set.applyTo(constraintLayout)
    }
}
