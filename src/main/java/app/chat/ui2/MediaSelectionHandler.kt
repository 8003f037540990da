/*
 * Acts as a one-argument callback that takes a loaded media list and updates the picker fragment.
 * Mode 0 fills the search field's autocomplete suggestions with the items. Any other mode checks
 * media permissions first. With partial access it adds a tappable banner under the search field
 * once and shows the items. With storage access it just shows the items. Without access it adds an
 * access overlay once and clears the grid. Every non-zero mode then hides the theme helper's root
 * and card.
 */
package app.chat.ui2

import android.Manifest
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.crown.MediaUtils
import app.permission.PermissionUtils
import app.ui.handlers.ActionClickListener2
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery

/**
 * The mode is fixed when the handler is built: 0 selects the autocomplete path, and every other
 * value selects the gallery path.
 */
class MediaSelectionHandler(
    private val fragment: MediaPickerFragment,
    private val mode: Int
) : Function1<List<Any>, Unit> {

    override fun invoke(media: List<Any>) {
        when (mode) {
            0 -> {
                val binding = fragment.binding
                // The adapter wraps the list as given, so each suggestion shows its item's
                // toString text.
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    android.R.layout.simple_selectable_list_item,
                    media
                )
                binding.autoCompleteTextView.setText(fragment.viewModel.currentSelection)
                binding.autoCompleteTextView.setAdapter(adapter)
            }

            else -> {
                val context = fragment.requireContext()
                // Only part of the media library was granted (Android 14 "select photos" access)
                val partialAccess: Boolean
                // On API 34+, access counts as partial only when the user-selected permission is
                // held and neither the full image nor the video permission is. Holding
                // READ_MEDIA_IMAGES therefore gives false. Below 34 the result is always false.
                if (Build.VERSION.SDK_INT >= 34) {
                    partialAccess = PermissionUtils.hasPermissions(
                        context,
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    ) &&
                            !PermissionUtils.hasAnyPermission(
                                context,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                            )
                } else {
                    val x = PermissionUtils.pendingRequests
                    partialAccess = false
                }
                if (partialAccess) {
                    val binding = fragment.binding
                    // The id lookup stops repeated calls from adding a second banner, while the
                    // overlay removal and list update below still run on every call.
                    if (binding.root.findViewById<View>(R.id.media_access_banner) == null) {
                        val ctx = fragment.requireContext()
                        val banner = fragment.getString(R.string.plain_text_selectmore)
                        val message = "${fragment.getString(R.string.plain_file_text)} $banner"
                        val spannable = SpannableString(message)
                        // The spans cover the appended label. indexOf returns the label's first
                        // occurrence, which is the appended copy unless the prefix text already
                        // contains the same string.
                        val index = message.indexOf(banner)
                        val endIndex = index + banner.length
                        spannable.setSpan(
                            ForegroundColorSpan(
                                MediaUtils.getThemeAttrData(
                                    ctx,
                                    com.google.android.material.R.attr.colorPrimary
                                )
                            ),
                            index,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Colour and underline share one range, so only the label looks like a
                        // link, but the listener set below is on the whole banner.
                        spannable.setSpan(UnderlineSpan(), index, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val textView = MaterialTextView(ctx, null)
                        val padding = MediaUtils.dpToPx(ctx, 16.0f)
                        textView.id = R.id.media_access_banner
                        textView.text = spannable
                        textView.setTextColor(
                            MediaUtils.getThemeAttrData(
                                ctx,
                                com.google.android.material.R.attr.colorOnSurface
                            )
                        )
                        // Unit 2 is scaled pixels, so the 12 follows the user's font-size setting.
                        textView.setTextSize(2, 12.0f)
                        textView.setBackgroundColor(
                            MediaUtils.getThemeAttrData(
                                ctx,
                                com.google.android.material.R.attr.colorSurfaceVariant
                            )
                        )
                        textView.setPadding(padding, padding, padding, padding)
                        // Width 0 with both sides tied to the parent (id 0) means match
                        // constraints, so the banner stretches across the layout; -2 wraps its
                        // height.
                        val bannerParams = ConstraintLayout.LayoutParams(0, -2)
                        bannerParams.startToStart = 0
                        bannerParams.endToEnd = 0
                        bannerParams.topToBottom = binding.tilSearch.id
                        bannerParams.constrainedWidth = true
                        bannerParams.horizontalBias = 0.0f
                        binding.root.addView(textView, bannerParams)
                        // The anchor is moved below the banner by changing its existing params in
                        // place, so it depends on the layout pass that addView has already
                        // requested.
                        val btnParams = binding.anchor.layoutParams as ConstraintLayout.LayoutParams
                        btnParams.topToBottom = textView.id
                        textView.setOnClickListener(ActionClickListener2(ctx, textView, fragment, 3))
                    }
                    fragment.removeOverlayView()
                    fragment.adapter.items = media as List<MediaGallery>
                } else {
                    // Full access falls back to whichever storage permissions PermissionUtils
                    // reports for this device.
                    val granted = PermissionUtils.hasAnyPermission(
                        fragment.requireContext(),
                        *PermissionUtils.getStoragePermissions()
                    )

                    if (granted) {
                        fragment.repositionAndRemoveOverlay()
                        fragment.removeOverlayView()
                        fragment.adapter.items = media as List<MediaGallery>
                    } else {
                        fragment.repositionAndRemoveOverlay()
                        val binding = fragment.binding
                        // The overlay is looked up by id so that repeated denied callbacks do not
                        // stack copies.
                        if (binding.root.findViewById<View?>(R.id.items_access_overlay) == null) {
                            // The layout is inflated detached and then added with the recycler
                            // view's layout params, so it takes the grid's place and constraints.
                            val root = fragment.layoutInflater
                                .inflate(R.layout.file_media_picker, null as android.view.ViewGroup?, false)

                            val settingsButton = ViewBindings.findChildViewById<View>(root, R.id.manage_button)
                                as? MaterialButton
                            val statusText = ViewBindings.findChildViewById<View>(root, R.id.status_text)
                                as? MaterialTextView

                            // If either required child is missing, no overlay is added and an
                            // exception names the missing id; manage_button is checked first.
                            if (settingsButton != null && statusText != null) {
                                val overlayView = root as ConstraintLayout
                                binding.root.addView(overlayView, binding.recyclerView.layoutParams)
                                settingsButton.setOnClickListener(BackClickListener(fragment, 2))
                            } else {
                                val missingId = if (settingsButton == null) {
                                    R.id.manage_button
                                } else {
                                    R.id.status_text
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ${root.getResources().getResourceName(missingId)}"
                                )
                            }
                        }
                        // Clearing the items leaves the grid empty behind the overlay, even if
                        // media was passed in.
                        fragment.adapter.items = emptyList()
                    }
                }
                // These lines run after all three permission outcomes; 8 is View.GONE. A null
                // themeHelper skips both hides.
                val root = fragment.themeHelper?.root as ConstraintLayout?
                root?.visibility = 8
                fragment.themeHelper?.let { (it.card as MaterialCardView).visibility = 8 }
            }
        }
    }
}
