/*
 * Shows a media picker hosted in a dialog: a three-column grid of gallery items loaded by
 * GalleryViewModel, narrowed by a dropdown of folder names. onCreate reads the mode flags from the
 * arguments. onViewCreated wires the adapter, observers and insets, and asks for storage access
 * when none is granted. Chosen items pass through handleSelection, which either launches a crop or
 * editor activity through cropLauncher or hands the list to a fragment result or to the host's
 * GalleryCallbacks and dismisses. A cropLauncher result re-enters handleSelection without
 * cropping, and needsReset lets onResume clear the view model except right after such a launch
 * returns.
 */
package app.chat.ui2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.adapter.MediaGalleryAdapter
import app.core.BaseFragment
import app.core.collectOnLifecycle
import app.media.VideoEditorBinding
import app.permission.PermissionRequest
import app.permission.PermissionResultHandler
import app.permission.PermissionSource
import app.permission.PermissionUtils
import app.ui.handlers.ChatCallbackDispatcher
import app.profile.GalleryViewModel
import app.util.VideoEditorIntents
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.view.CameraActivity
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity
import databinding.FragmentPickerBinding

class MediaPickerFragment : BaseFragment() {

    lateinit var binding: FragmentPickerBinding

    lateinit var adapter: MediaGalleryAdapter

    @JvmField
    var themeHelper: VideoEditorBinding? = null

    /**
     * Set from the arguments in onCreate; isMultiple is also passed to the adapter when the view
     * is created.
     */
    var isMultiple = false
    var hasGalleryCrop = false
    @JvmField var forceCircleCrop = false
    @JvmField var resultOnFragment = false
    private var pickTheme = false
    private var contactUid: String? = null

    private var callback: GalleryCallbacks? = null
    /**
     * False until the first onResume, and set back to false by each launch through cropLauncher,
     * so the next onResume skips viewModel.clear().
     */
    @JvmField var needsReset = false
    /**
     * The last system bar insets seen by the root view's listener; null until insets are first
     * dispatched.
     */
    var systemBarInsets: Insets? = null

    val viewModel: GalleryViewModel by viewModels()

    private var selectedFolder = ""

    /** The server's note on the file size limit, shown as the multi-select panel's caption. */
    var query = ""

    /**
     * A crop that is cancelled or fails leaves the picker open so another item can be chosen; only
     * RESULT_OK closes it.
     * It hands on the cropped photo or the previewed video ("uri", "pickVideo") as the picked item.
     */
    private val cropLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The result is wrapped as a single MediaGallery, with 0 and an empty string for the
            // other fields and an empty uri when the extra is missing; passing false for hasCrop
            // sends it to a delivery branch instead of cropping again.
            if (data != null) { handleSelection(listOf(MediaGallery(0, data.getStringExtra("uri") ?: "", "", isVideo = data.getBooleanExtra("pickVideo", false))), false); return@registerForActivityResult }
            // An OK result without data closes the picker with nothing delivered.
            dismiss()
        }
    }

    /** cropLauncher for the picker's Java result handler (ProfileMediaHandler). */
    val cropResultLauncher get() = cropLauncher

    /** The host's gallery callbacks and whether one item is picked (pickTheme), for ProfileMediaHandler. */
    val galleryCallbacks get() = callback
    fun isSingleSelection() = pickTheme

    /**
     * Any result from this launcher, OK or not, clears the view model.
     */
    val pickLauncher = registerForActivityResult(StartActivityForResult()) {
        viewModel.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement GalleryCallbacks, the cast throws, the exception is
            // printed and callback stays null, so every host notification is skipped.
            callback = context as GalleryCallbacks
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as false or null; with all flags false, handleSelection delivers
        // through callback.showMedia.
        arguments?.let {
            isMultiple = it.getBoolean("isMultiple")
            hasGalleryCrop = it.getBoolean("hasGalleryCrop")
            forceCircleCrop = it.getBoolean("forceCircleCrop")
            resultOnFragment = it.getBoolean("resultOnFragment")
            pickTheme = it.getBoolean("pickTheme")
            contactUid = it.getString("contactUid")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPickerBinding.inflate(inflater, container, false)
        return binding.root
    }


    // Hands the result to the handler registered for this request code
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        val requests = PermissionUtils.pendingRequests
        // The handler is removed under the map's lock, so each request code is handled at most
        // once; an unknown code returns without action.
        val handler: PermissionResultHandler = synchronized(requests) {
            requests.remove(requestCode) as PermissionResultHandler?
        } ?: return
        // The third array is per permission: false when granted, otherwise whether a rationale
        // should be shown, so results [GRANTED, DENIED] give [false, rationale for the second
        // permission].
        handler.handleResults(
            permissions, grantResults, BooleanArray(permissions.size) { index ->
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED){
                    shouldShowRequestPermissionRationale(permissions[index])
                } else {
                    false
                }
            })
    }



    override fun onResume() {
        super.onResume()
        // On the first resume needsReset is false, so nothing is cleared and the flag is then set
        // to true; after a camera or crop launch it is false again, so returning keeps the loaded
        // gallery.
        if (needsReset) {
            viewModel.clear()
        }
        needsReset = true
    }

    override fun onStart() {
        super.onStart()
        // Passes pickTheme to the host when the picker starts; onStop pairs this with onClear.
        callback?.setLoading(pickTheme)
    }

    override fun onStop() {
        super.onStop()
        callback?.onClear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener { dismiss() }
        adapter = MediaGalleryAdapter(requireContext(), isMultiple)
        binding.rvMedia.apply {
            setHasFixedSize(false)
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@MediaPickerFragment.adapter
        }
        adapter.callback = ChatCallbackDispatcher(1, this)
        adapter.listener = {
            openCamera()
        }

        val selectAllText = getString(R.string.select_all)
        // The same localized "select all" text is both the view model's query and the dropdown
        // entry that maps to null in selectByName.
        viewModel.query = selectAllText
        binding.etSearch.setOnItemClickListener { parent, _, position, _ ->
            val name = (parent.getItemAtPosition(position) as String)
            viewModel.selectByName(if (name != selectAllText) name else null)
        }

        // A null list is ignored; a new list replaces the adapter data, and the empty view shows
        // while it has no items.
        viewModel.galleries.observe(this, Observer { list ->
            if (isAdded) {
                if (list != null){
                    adapter.items = list
                    binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        })
        viewModel.folderNames.observe(this) {
            if (isAdded) {
                binding.etSearch.setSimpleItems(it.toTypedArray())
            }
        }
        // A change of ownerUser redraws every cell without replacing the list; isAdded skips
        // updates once the fragment is removed.
        collectOnLifecycle(viewModel.ownerUser, this) {
            if (isAdded) {
                adapter.notifyDataSetChanged()
            }
        }

        // Only the top and bottom padding follow the system bars, left and right keep their
        // current values, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            systemBarInsets = barInsets
            v.setPadding(v.paddingLeft, barInsets.top, v.paddingRight, barInsets.bottom)
            insets
        }

        // Without storage access the gallery loads empty: ask for it. A grant reloads the
        // galleries (FragmentCallback), a refusal tells the host (PermissionResultHandler's host).
        if (!PermissionUtils.hasAnyPermission(requireContext(), *PermissionUtils.getStoragePermissions())) {
            val request = PermissionRequest(PermissionSource(this))
            request.permissions = PermissionUtils.getStoragePermissions()
            request.onGranted = FragmentCallback(this, 3)
            request.host = ProfileMediaHandler(this, 0)
            request.request()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is attached here because the dialog exists only after
        // super.onCreateDialog returns.
        dialog.setOnShowListener(DialogShowListener(this,  1 ))
        return dialog
    }



    /**
     * The branches are checked in order: crop, then fragment result, then pickTheme, then
     * showMedia. The crop and pickTheme paths use only list[0] and throw on an empty list.
     */
    fun handleSelection(list: List<MediaGallery>, hasCrop: Boolean) {
        if (hasCrop) {
            if (list[0].isVideo) {
                cropLauncher.launch(VideoEditorIntents.create(requireContext(), list[0].uri))
            } else {
                val intent = Intent(requireContext(), CropPhotoActivity::class.java)
                intent.putExtra("uri", list[0].uri)
                intent.putExtra("forceCircle", forceCircleCrop)
                cropLauncher.launch(intent)
            }
            // The picker stays open while the crop or editor runs, and the false flag keeps
            // onResume from clearing it on return.
            needsReset = false
        } else if (resultOnFragment) {
            // The list is copied into an ArrayList under the key "screenshotPath", which a result
            // listener must register with the same key to receive.
            setFragmentResult("screenshotPath", bundleOf("screenshotPath" to ArrayList(list)))
            dismiss()
        } else if (pickTheme) {
            // With a null callback the item is dropped but the picker still closes.
            if (callback != null) callback?.onMediaSelected(list[0])
            dismiss()
        } else {
            if (callback != null) callback?.showMedia(list)
            dismiss()
        }
    }

    /**
     * The camera tile: the in-app camera, with video where the picker lists videos and the contact told
     * what it does; its photo or video comes back as the picked item (cropLauncher).
     */
    fun openCamera() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        intent.putExtra("hasVideo", viewModel.pickVideo)
        intent.putExtra("contactUid", contactUid)
        cropLauncher.launch(intent)
        // As with cropping, returning from the camera does not clear the view model.
        needsReset = false
    }

    /**
     * The view with this raw id may be absent. When it is present, ivPreview's top is re-anchored
     * below the search field before the view is removed; when it is absent, nothing changes.
     */
    fun repositionAndRemoveOverlay() {
        val view = binding.root.findViewById<View>(2131361891)
        view?.let {
            val layoutParams = binding.ivPreview.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = binding.tilSearch.id
            binding.root.removeView(view)
        }
    }
    fun removeOverlayView() {
        // Removes the view with this raw id only while it is still in the layout, so repeated
        // calls do nothing.
        val view = binding.root.findViewById<View>(2131362180)
        view?.let {
            binding.root.removeView(view)
        }
    }
}
