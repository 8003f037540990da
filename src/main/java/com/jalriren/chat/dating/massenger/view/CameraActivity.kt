package com.jalriren.chat.dating.massenger.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageSwitcher
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.DialogHelper
import app.profile.UserViewModel
import app.ui.handlers.ActivityStateObserver
import app.ui.handlers.BaseActivity
import app.ui.handlers.CameraControlClickListener
import app.ui.handlers.CameraStatsCoroutine
import app.ui.handlers.RecordProgressTicker
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Mode
import databinding.ActivityCameraBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * The in-app camera (the media picker's camera tile, MediaPickerFragment.openCamera): takes a
 * picture, or records a video when the picker allows it ("hasVideo"), and returns the file as "uri" with "pickVideo". While "contactUid" is set, the
 * contact is told every 3 s whether the user is taking a photo or a video (CameraStatsCoroutine).
 * The buttons cycle the camera's settings (CameraControlClickListener); the server's message size
 * limit caps the video size (ActivityStateObserver kind 2).
 */
class CameraActivity : BaseActivity() {
    lateinit var binding: ActivityCameraBinding
    var hasVideo = false
    var contactUid: String? = null
    private var uiStateJob: Job? = null
    private val viewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hasVideo = intent.getBooleanExtra("hasVideo", false)
        contactUid = intent.getStringExtra("contactUid")

        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.mode = Mode.PICTURE
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val file = File(cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                result.toFile(file) { saved -> if (saved != null) finishWith(saved, false) }
            }

            override fun onVideoTaken(result: VideoResult) {
                finishWith(result.file, true)
            }

            override fun onVideoRecordingEnd() {
                binding.timer.stop()
            }
        })

        // Each switcher shows one icon at a time and swaps it on a click.
        for (switcher in listOf(
            binding.modeSwitcher, binding.facingSwitcher, binding.flashSwitcher, binding.topSwitcher,
            binding.bottomSwitcher, binding.hdrSwitcher, binding.whiteBalanceSwitcher,
        )) {
            switcher.setFactory { ImageView(this) }
        }
        binding.modeSwitcher.setOnClickListener(CameraControlClickListener(this, 0))
        binding.facingSwitcher.setOnClickListener(CameraControlClickListener(this, 1))
        binding.flashSwitcher.setOnClickListener(CameraControlClickListener(this, 2))
        binding.topSwitcher.setOnClickListener(CameraControlClickListener(this, 3))
        binding.bottomSwitcher.setOnClickListener(CameraControlClickListener(this, 4))
        binding.hdrSwitcher.setOnClickListener(CameraControlClickListener(this, 5))
        binding.whiteBalanceSwitcher.setOnClickListener(CameraControlClickListener(this, 6))
        // Video-only controls show once video mode is chosen.
        binding.iconButton.visibility = View.GONE
        binding.topSwitcher.visibility = View.GONE
        binding.bottomSwitcher.visibility = View.GONE
        binding.modeSwitcher.visibility = if (hasVideo) View.VISIBLE else View.GONE

        binding.captureButton.setOnClickListener {
            val camera = binding.cameraView
            if (camera.mode == Mode.PICTURE) {
                camera.takePicture()
            } else if (camera.isTakingVideo) {
                camera.stopVideo()
            } else {
                val file = File(cacheDir, "camera_${System.currentTimeMillis()}.mp4")
                binding.progressIndicator.progress = 0
                binding.timer.base = SystemClock.elapsedRealtime()
                binding.timer.onChronometerTickListener = RecordProgressTicker(this, file)
                binding.timer.start()
                camera.takeVideo(file)
            }
        }

        DialogHelper.observe(viewModel.observeUser(), this, ActivityStateObserver(2, this))
        if (contactUid != null) collectUiState()
    }

    /** (Re)starts telling the contact what the camera is doing. */
    fun collectUiState() {
        uiStateJob?.cancel()
        uiStateJob = lifecycleScope.launch { CameraStatsCoroutine(this, this@CameraActivity) }
    }

    private fun finishWith(file: File, isVideo: Boolean) {
        val data = Intent()
        data.putExtra("uri", file.path)
        data.putExtra("pickVideo", isVideo)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
