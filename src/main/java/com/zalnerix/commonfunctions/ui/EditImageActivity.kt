/*
 * Lets the user crop, rotate and flip the image whose Uri arrives as the intent's data, then
 * returns the crop to the caller as an activity result. onCreate reads the action type from the
 * intent extras, fixes the crop frame's aspect ratio from it, starts loading the image and wires
 * the buttons. Tapping close or the label starts an asynchronous crop that ends in
 * onCropImageComplete. Profile crops are not returned directly: part of the cropped Uri goes to
 * the view model, and the avatarResult observer finishes with the Uri string it reports. Other
 * known types return the cropped Uri at once, and a crop error or unknown type returns a cancelled
 * result.
 */
package com.zalnerix.commonfunctions.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import app.imagepicker.EditImageObject
import app.imagepicker.ImagePicker
import bindings.PhotoEditorBinding
import com.canhub.cropper.CropImageView
import com.proyecto.elcomplex.tgcustom.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.FontScaleAppCompatActivity
import viewmodels.Result
import viewmodels.SaveProfilePhotoViewModel

class EditImageActivity : FontScaleAppCompatActivity(), CropImageView.OnCropImageCompleteListener {

    private val viewModel: SaveProfilePhotoViewModel by viewModel()

    lateinit var binding: PhotoEditorBinding
    /**
     * Set in onCreate from the EditImageObject extra and read again in onCropImageComplete, so the
     * crop frame and the result handling follow the same type.
     */
    @JvmField var actionType: Int = NONE

    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val error = result.error
        val bitmap = result.uriContent
        // Every success branch checks error first, so a failed crop falls through to the cancelled
        // result whatever the type. For the profile type the activity stays open here: only the
        // Uri's last path segment is passed on, and finishing waits for the observer. A null Uri
        // or segment leaves the screen open with nothing sent.
        if (error == null && actionType == ImagePicker.ACTION_IMAGE_PROFILE) {
            bitmap?.lastPathSegment?.let { viewModel.saveProfilePhotoUri(this, it) }
        } else if (error == null && actionType == ImagePicker.ACTION_IMAGE_TEAM) {
            // Team, body lab and custom crops all return the cropped Uri as the result intent's
            // data and finish at once.
            Intent().run {
                data = bitmap
                setResult(RESULT_OK, this)
                finish()
            }
        } else if (error == null && actionType == ImagePicker.ACTION_IMAGE_BODY_LAB) {
            Intent().run {
                data = bitmap
                setResult(RESULT_OK, this)
                finish()
            }
        } else if (error == null && actionType == ImagePicker.ACTION_IMAGE_CUSTOM) {
            Intent().run {
                data = bitmap
                setResult(RESULT_OK, this)
                finish()
            }
        } else {
            // Reached for any crop error and for NONE or any type not listed above.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoEditorBinding.inflate(layoutInflater)
        binding.setTextColor(viewModel.getTextColor())
        setContentView(binding.root)

        // Registered before any crop can finish, so a profile save result reaches the observer; it
        // is removed again in onDestroy.
        viewModel.avatarResult.observe(this, observer)

        // With no extra, actionType stays NONE, which gives a free crop ratio and a cancelled
        // result after cropping.
        intent.extras?.getParcelable<EditImageObject>("ACTION_IMAGE_TYPE")?.let {
            actionType = it.typeImageAction
        }

        // Config
        when (actionType) {
            // Profile and team lock the ratio without setting one, so the frame keeps the ratio
            // the view was already configured with; body lab is locked to 16:9, while custom and
            // unknown types crop freely.
            ImagePicker.ACTION_IMAGE_PROFILE,
            ImagePicker.ACTION_IMAGE_TEAM ->
                binding.cropImageView.setFixedAspectRatio(true)
            ImagePicker.ACTION_IMAGE_BODY_LAB ->
                binding.cropImageView.apply {
                    setAspectRatio(16, 9)
                    setFixedAspectRatio(true)
                }
            ImagePicker.ACTION_IMAGE_CUSTOM ->
                binding.cropImageView.setFixedAspectRatio(false)
            else ->
                binding.cropImageView.setFixedAspectRatio(false)
        }

        // With no image Uri the activity cancels at once. The catch only covers an
        // OutOfMemoryError thrown while the call runs; it shows a toast and cancels.
        intent?.data?.also { imageUri ->
            try {
                binding.cropImageView.setImageUriAsync(imageUri)
            }catch (e : OutOfMemoryError){
                Toast.makeText(this, R.string.txt_image_very_big, Toast.LENGTH_LONG).show()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } ?: run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Events
        binding.cropImageView.setOnCropImageCompleteListener(this)
        binding.rotateButton.setOnClickListener { binding.cropImageView.rotateImage(90) }
        binding.flipHorizontalButton.setOnClickListener {
            binding.cropImageView.flipImageHorizontally()
        }
        binding.flipVerticalButton.setOnClickListener {
            binding.cropImageView.flipImageVertically()
        }
        // Close and label start the same asynchronous crop; its result arrives in
        // onCropImageComplete because this activity was registered as the listener just above.
        binding.closeButton.setOnClickListener { binding.cropImageView.croppedImageAsync() }
        binding.label.setOnClickListener { binding.cropImageView.croppedImageAsync() }
    }

    override fun onDestroy() {
        viewModel.avatarResult.removeObserver(observer)
        super.onDestroy()
    }

    /**
     * Only Success finishes the activity, with its data string parsed into the result Uri; Loading
     * and Error are ignored and the activity stays open.
     */
    private val observer = Observer<Result<String>> { result ->
        result?.let {
            when (result) {
                is Result.Success -> {
                    Intent().run {
                        data = Uri.parse(result.data)
                        setResult(RESULT_OK, this)
                        finish()
                    }
                }
                is Result.Loading -> {
                }
                is Result.Error -> {
                }
            }
        }
    }

    /** Class-init constant the app's dispatchers read. */
    companion object {
        const val NONE = 0
    }

    /** The crop mode of each action type (index: IntHash.ordinal), as the dispatchers' save case reads it. */
    object WhenMappings {
        @JvmField val `$EnumSwitchMapping$0` = intArrayOf(
            1, // ACTION_IMAGE_PROFILE
            2, // ACTION_IMAGE_TEAM
            3, // ACTION_IMAGE_BODY_LAB
            4, // ACTION_IMAGE_CUSTOM
        )
    }
}
