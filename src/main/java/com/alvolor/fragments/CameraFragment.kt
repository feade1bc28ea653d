/*
 * Captures or picks a photo, lets the user erase parts of it, then runs ML Kit Latin text
 * recognition and shows the text in a result sheet or a no-result dialog. The take-photo button
 * drives a two-press cycle held in isEditMode: the first press puts a captured bitmap into an
 * EraserView, and the second recognizes the eraser's output. Gallery picks join the same cycle
 * after forcing isEditMode back to false. Recognition completes asynchronously, so its listeners
 * check that the activity and fragment are alive before touching views.
 */
package com.alvolor.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.lanvotor.utils.AdUtils
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.alvolor.R
import com.alvolor.TranslateActivity
import com.alvolor.cam.TranslateCamera
import com.alvolor.databinding.TrFragmentCameraBinding
import eraserview.EraserView
import app.util.BitmapRotator
import app.util.PermissionUtils

internal class CameraFragment : Fragment() {

    private lateinit var binding: TrFragmentCameraBinding
    private lateinit var camera: TranslateCamera
    /**
     * False while the live camera is the capture target, and true while an EraserView holds an
     * image awaiting the second press; only editAndGetTextFromImage and the gallery result change
     * it.
     */
    private var isEditMode = false
    private lateinit var eraser: EraserView
    private val TAG = "CameraFragment_"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TrFragmentCameraBinding.inflate(inflater, container, false)

        activity?.let { camera = TranslateCamera(it, binding.camView) }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        camera.startCamera()
        binding.btnTakePhoto.setOnClickListener {
            if (isEditMode) {
                editAndGetTextFromImage(null)
            } else {
                // First press: a captured bitmap moves the fragment into edit mode, and a null
                // capture leaves the state unchanged.
                camera.takePicture {
                    if (it != null) {
                        editAndGetTextFromImage(it)
                    }
                }
            }
        }
        (activity as TranslateActivity).loadAds(binding.bottom, binding.top)
        val resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                // There are no request codes
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (activity == null) return@registerForActivityResult
                    data?.data?.let {
                        // A picked image always starts a new edit, even over an open eraser.
                        isEditMode = false
                        // BitmapRotator turns the picked URI into a bitmap; a null result ends the
                        // pick with no edit started.
                        BitmapRotator.loadBitmap(requireActivity(), it)
                            ?.let { bitmap -> editAndGetTextFromImage(bitmap) }
                    }
                }
            }

        binding.btnGallery.setOnClickListener {
            // Ignores clicks while the fragment is being removed, so no picker is launched for a
            // departing screen.
            if (isRemoving) return@setOnClickListener
            PermissionUtils.requestMediaPermissions(activity, {
                val pickPhoto = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                pickPhoto.type = "image/*"
                resultLauncher.launch(pickPhoto)
            }, "image")
        }

        binding.btnFlash.setOnClickListener {
            // Toggles between OFF and ON only; any other current mode, for example auto, is
            // switched to OFF on the first press.
            if (camera.getFlashMode() == ImageCapture.FLASH_MODE_OFF) {
                camera.setFlashMode(ImageCapture.FLASH_MODE_ON)
                binding.btnFlash.setImageResource(R.drawable.tr_ic_flash_on)
            } else {
                camera.setFlashMode(ImageCapture.FLASH_MODE_OFF)
                binding.btnFlash.setImageResource(R.drawable.tr_ic_flash_off)
            }
            camera.startCamera()
        }
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Handles both presses and flips isEditMode on every call, whatever the branch did. From false
     * with a bitmap, it shows the eraser and becomes true. From true, it recognizes eraser.output
     * and becomes false, even when the output was null and only an error toast was shown.
     */
    fun editAndGetTextFromImage(bitmap: Bitmap?) {
        if (isEditMode) {
            val editedBitmap = eraser.output
            if (editedBitmap != null) {
                textFromImage(editedBitmap)
            } else {
                Toast.makeText(activity, R.string.utils_error, Toast.LENGTH_SHORT).show()
            }
        } else {
            bitmap?.let { showInEraser(it) }
        }
        isEditMode = !isEditMode
    }

    private fun showDialog(text: String) {
        activity?.let {
            binding.mProgress.visibility = View.GONE
            // No recognized text: the no-result dialog instead of an empty result sheet.
            if (text.isBlank()) {
                NoResultDialog().show(it.supportFragmentManager, null)
                return@let
            }
            val resultFragment = ResultFragment.create(text)
            resultFragment.show(it.supportFragmentManager, resultFragment.tag)
        }
    }

    private fun showInEraser(bitmap: Bitmap) {

        // A fresh EraserView is made for each image, and removeAllViews drops the previous one, so
        // the container holds a single eraser.
        eraser = EraserView(context)
        binding.eraserContainer.removeAllViews()
        binding.eraserContainer.addView(eraser)
        eraser.setBitmap(bitmap)
        binding.btnTakePhoto.setImageResource(R.drawable.tr_btn_done)
        binding.layContainer.visibility = View.VISIBLE
    }

    fun textFromImage(bitmap: Bitmap) {
        binding.mProgress.visibility = View.VISIBLE
        // Rotation 0 makes ML Kit read the pixels as they are, so the bitmap must already be
        // upright. A new recognizer client is fetched on each call.
        val image: InputImage = InputImage.fromBitmap(bitmap, 0)
        val recognizer: TextRecognizer =
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        recognizer.process(image)
            .addOnSuccessListener { visionText ->
                if (AdUtils.isActivityAlive(activity) && AdUtils.isFragmentAlive(this)) {
                    (requireActivity() as TranslateActivity).config
                        ?.showDefaultInterstitial()
                    showDialog(visionText.text)
                    // Restores the idle capture UI; isEditMode was already set to false before
                    // recognition started.
                    binding.btnTakePhoto.setImageResource(R.drawable.tr_btn_take_photo)
                    binding.layContainer.visibility = View.GONE
                }
            }
            .addOnFailureListener { e ->
                if (AdUtils.isActivityAlive(activity) && AdUtils.isFragmentAlive(this)) {
                    Toast.makeText(
                        activity, getString(R.string.tr_something_went_wrong), Toast.LENGTH_SHORT
                    ).show()
                    binding.mProgress.visibility = View.GONE
                    binding.btnTakePhoto.setImageResource(R.drawable.tr_btn_take_photo)
                    binding.layContainer.visibility = View.GONE
                }
            }

    }

    /**
     * The empty body adds nothing to outState, so isEditMode and the eraser image are not kept
     * across recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }
}
