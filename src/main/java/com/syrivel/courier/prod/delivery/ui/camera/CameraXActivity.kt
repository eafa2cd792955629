/*
 * Runs a full-screen photo screen that either captures a picture with the back camera or lets the
 * user pick one from the gallery, then returns it as a JPEG in the cache directory with GPS tags
 * written into it. onCreate inflates the layout, registers the result launchers and starts CameraX
 * once camera permission is held. A capture or a gallery pick stores a bitmap in pictureTaken,
 * sets fromGallery and switches to the review layout through cameraMode(false). Saving writes
 * pictureTaken to cache, tags it, and finishes with the file Uri as result data. One permission
 * launcher serves both the camera and the media-location requests, told apart by
 * requestingMediaLocation.
 */
package com.syrivel.courier.prod.delivery.ui.camera

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.Image
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.config.CourierSession
import app.config.DialogHelper
import app.databinding.CameraXBinding
import app.delivery.util.DeliveryUtils
import app.photo.FlashMode
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.syrivel.courier.prod.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraXActivity : AppCompatActivity() {

    private lateinit var binding: CameraXBinding
    /**
     * Null until the provider listener in setupCamera builds it. While it is null, takePhoto
     * returns without capturing, and a flash tap only changes the stored mode and the icon.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Assigned only after a successful bind, in the same step that installs the touch listener
     * that reads it, so it is never read unset.
     */
    lateinit var scaleDetector: ScaleGestureDetector
    /**
     * Name of the cache file most recently written by saveBitmapToCache. The next save deletes
     * that file before it writes a new one.
     */
    private var tempFileName: String? = null
    /**
     * Holds the picked gallery Uri after a pick and the cache file Uri after a save. The save
     * button returns it as the result data.
     */
    private var photoUri: Uri = Uri.EMPTY
    /**
     * Lets geoTagPhoto choose between copying the picked image's own GPS tags and writing the
     * current session location.
     */
    private var fromGallery = false
    /**
     * Metadata of the last gallery pick. It is assigned only when an ExifInterface is built
     * successfully.
     */
    private var exif: ExifInterface? = null
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Mirrors the flash mode on imageCapture and starts at AUTO, which matches the builder in
     * setupCamera.
     */
    private var flashMode = FlashMode.AUTO
    /**
     * Set just before a media-location request so the shared permission callback reopens the
     * picker instead of starting the camera. The callback clears it.
     */
    private var requestingMediaLocation = false


    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Must run in onCreate, because activity result launchers have to be registered before the
     * activity is started.
     */
    private fun registerResultLaunchers() {
        galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK that carries no data Uri is ignored.
                val selectedImageURI = result.data?.data ?: return@registerForActivityResult
                cameraMode(false)
                photoUri = selectedImageURI
                fromGallery = true
                // The preview loads the picked Uri directly, but the file that gets saved is the
                // downscaled copy in pictureTaken.
                Glide.with(this).load(photoUri).into(binding.photoImage)

                try {
                    // The image is decoded through DeliveryUtils.decodeScaledBitmap with 500 and
                    // then turned upright. A null result makes !! throw, which lands in the catch.
                    pictureTaken = applyExifRotation(
                        selectedImageURI,
                        DeliveryUtils.decodeScaledBitmap(this@CameraXActivity, selectedImageURI, 500)
                    )!!
                } catch (e: Exception) {
                    Bugsnag.notify(e) { it.severity = Severity.INFO; true }
                    Toast.makeText(
                        this@CameraXActivity,
                        getString(R.string.error_uploading_gallery_photo),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

                // The EXIF data is read here so geoTagPhoto can copy the original GPS tags later.
                // Above API N it is read from a content-resolver stream; on older versions the Uri
                // path is treated as a file path.
                try {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        val inputStream: InputStream? = contentResolver.openInputStream(selectedImageURI)
                        exif = ExifInterface(inputStream!!)
                    } else {
                        exif = ExifInterface(selectedImageURI.path!!)
                    }
                } catch (e: IOException) {
                    Bugsnag.notify(e) { event -> event.severity = Severity.INFO; true }
                } catch (e: Exception) {
                }

                // Keeps read access to the picked document after this callback returns.
                contentResolver.takePersistableUriPermission(photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        // The media-location flag is checked first, so a denied media-location request just
        // returns quietly. A denied camera request shows an alert and closes the screen.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {granted ->
            if (requestingMediaLocation) {
                requestingMediaLocation = false
                if (granted) openImagePicker()
            } else if (granted) {
                startCamera()
            } else {
                DialogHelper.showAlert(getString(R.string.permission_required_text), getString(R.string.camera_permission_description_text), arrayOf(getString(R.string.ok_text)))
                { _ ->
                    finish()
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.imageCaptureButton.setOnClickListener {
            // Shows the loading indicator for up to 10 seconds. takePhoto hides it once a bitmap
            // has been decoded.
            DialogHelper.showIndicatorForSeconds("", 10)
            takePhoto()
        }

        binding.savePhotoButton.setOnClickListener {
            DialogHelper.showIndicatorForSeconds("", 10)
            // geoTagPhoto runs before the result is set, so photoUri already points at the tagged
            // cache file that saveBitmapToCache just wrote.
            lifecycleScope.launch(Dispatchers.Main) {
                geoTagPhoto()
                val data = Intent()
                data.data = photoUri
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

        binding.flashModeIcon.setOnClickListener {
            // Each tap moves AUTO to ON, ON to OFF and OFF to AUTO, then applies the new mode to
            // the capture use case and to the icon.
            when (flashMode) {
                FlashMode.AUTO -> { imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON; flashMode = FlashMode.ON }
                FlashMode.ON -> { imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF; flashMode = FlashMode.OFF }
                FlashMode.OFF -> { imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO; flashMode = FlashMode.AUTO }
            }
            binding.flashModeIcon.setImageDrawable(ContextCompat.getDrawable(this, flashMode.iconRes))
        }
        // The same view shows "Retake" while in review, and onBackPressed reads that label.
        binding.actionMode.setOnClickListener { openImagePicker() }
        binding.retakeButton.setOnClickListener {
            // Only the button with id yes_btn returns to the live preview. pictureTaken keeps the
            // old bitmap until a new capture or pick replaces it.
            DialogHelper.showAlert(getString(R.string.are_you_sure_text), getString(R.string.continue_to_retake_photo_alert), arrayOf("No", "Yes")){ view ->
                if (view.id == R.id.yes_btn){
                    cameraMode(true)
                }
            }
        }
        binding.closeButton.setOnClickListener { onBackPressed() }
        binding.closeIcon.setOnClickListener { onBackPressed() }
    }

    /**
     * registerResultLaunchers must come before the permission check: requestCameraPermission
     * launches through permissionLauncher, and the safe call does nothing while it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CourierSession.getInstance().currentActivity = this
        binding =  CameraXBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        hideSystemBars()
        registerResultLaunchers()
        if (hasCameraPermission()) startCamera() else requestCameraPermission()
        bindClickListeners()
    }

    override fun onBackPressed() {
        // The "Retake" label, set by cameraMode(false), is the only marker of review mode, so back
        // asks for confirmation only while a photo is on screen.
        if (binding.actionMode.text == "Retake") {
            DialogHelper.showAlert(getString(R.string.are_you_sure_text), getString(R.string.continue_to_close_camera), arrayOf("No", "Yes")) { view ->
                if (view.id == R.id.yes_btn) super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * From API Q onward, ACCESS_MEDIA_LOCATION must be held before the picker opens. Without it,
     * the permission is requested through the shared launcher, and a grant reopens the picker from
     * the callback. Older versions open the picker directly. Any exception shows a generic toast.
     */
    private fun openImagePicker() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "image/*"
                    try {
                        galleryLauncher?.launch(
                            Intent.createChooser(
                                intent,
                                getString(R.string.select_picture_text)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            this,
                            "No applications are found to select pictures",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                    )
                ) {
                    // The rationale dialog reuses the camera description text. The request is sent
                    // only when OK is tapped.
                    DialogHelper.showAlert(
                        getString(R.string.permission_required_text),
                        getString(R.string.camera_permission_description_text),
                        arrayOf(getString(R.string.ok_text))
                    )
                    { _ ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The result arrives in the shared permission callback. A grant there
                            // reopens the picker.
                            requestingMediaLocation = true
                            permissionLauncher?.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        requestingMediaLocation = true
                        permissionLauncher?.launch(Manifest.permission.ACCESS_MEDIA_LOCATION)
                    }
                }
            } else {
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.type = "image/*"
                galleryLauncher?.launch(
                    Intent.createChooser(
                        intent,
                        getString(R.string.select_picture_text)
                    )
                )
            }
        } catch (e: Exception) {
            Toast.makeText(
                this,
                "Something went wrong. Please try again!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Starts the camera at once if permission is already granted. Otherwise it shows the rationale
     * dialog first or requests directly, and the shared callback either starts the camera or
     * closes the screen.
     */
    private fun requestCameraPermission(){
        if (hasCameraPermission()) {
            startCamera()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            DialogHelper.showAlert(
                getString(R.string.permission_required_text),
                getString(R.string.camera_permission_description_text),
                arrayOf(getString(R.string.ok_text)))
            { _ ->
                permissionLauncher?.launch(Manifest.permission.CAMERA)
            }
        } else {
            permissionLauncher?.launch(Manifest.permission.CAMERA)
        }
    }


    private fun saveBitmapToCache(bitmapImage: Bitmap) {
        try {
            // Deleting the previous file means repeated saves leave only the latest image in the
            // cache.
            if (tempFileName?.isNotEmpty() == true) {
                val file = File(cacheDir, tempFileName)
                if (file.exists()) {
                    file.delete()
                    tempFileName = null
                }
            }
            // The name is the prefix plus the current epoch milliseconds, so each save gets a new
            // name.
            tempFileName = "Sherpa" + Calendar.getInstance().timeInMillis
            val imagePath = File(cacheDir, tempFileName)

            imagePath.delete()
            imagePath.createNewFile()

            val fos = FileOutputStream(imagePath)
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The bitmap is compressed to JPEG at quality 100 in memory first, then written to the
            // file in one call.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            fos.write(byteArrayOutputStream.toByteArray())
            fos.flush()
            fos.close()
            byteArrayOutputStream.close()
            // The file Uri is shared through DeliveryUtils as well. writeGpsTags later opens that
            // same Uri for read-write.
            photoUri = Uri.fromFile(imagePath)
            DeliveryUtils.imageFileName = tempFileName
            DeliveryUtils.pendingImageUri = photoUri
        } catch (e: Exception) {
            // Failures are only logged, and photoUri keeps whatever value it held before.
            Log.d("CameraException", "CameraException $e")
        }
    }

    /**
     * Each failed capture increments the session's attempt count. The screen closes once
     * CourierSession.canRetry() returns false.
     */
    private fun showCaptureError(){
        CourierSession.getInstance().incrementAttempts()
        runOnUiThread {
            Toast.makeText(
                this@CameraXActivity,
                getString(R.string.error_taking_photo),
                Toast.LENGTH_SHORT
            ).show()
            if (!CourierSession.getInstance().canRetry()) finish()
        }
    }

    private fun startCamera() = setupCamera()

    /**
     * The provider arrives asynchronously, and its listener runs on the main executor. There, the
     * preview and capture use cases are built and bound to this activity's lifecycle, so the
     * camera is released along with the activity.
     */
    private fun setupCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.surfaceView.surfaceProvider)
            // imageCapture is assigned before binding, so it is non-null even if the bind below
            // throws.
            imageCapture = ImageCapture.Builder()
                .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // Clearing earlier bindings lets a second call rebind without stacking use cases.
                cameraProvider.unbindAll()
                val camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture)
                // The bound Camera is handed to PinchZoomListener through a Ref holder.
                scaleDetector = ScaleGestureDetector(this, PinchZoomListener(Ref.ObjectRef<Camera?>().apply { element = camera }))
                binding.surfaceView.setOnTouchListener { _, event ->
                    scaleDetector.onTouchEvent(event)
                    // Returning true consumes every touch on the preview.
                    true
                }
            } catch (exc: Exception) {
                Log.e("CameraXApp", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Captures into memory with the callback on the main thread. The bytes of plane 0 are decoded,
     * turned by rotationDegrees, scaled to a width of 500, stored in pictureTaken and shown in the
     * review layout. A null image or a failed decode goes through showCaptureError.
     */
    private fun takePhoto() {
        val imageCapture = imageCapture ?: return
        imageCapture.takePicture(ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val mediaImage = image.image
                if (mediaImage != null)
                {
                    val bitmapImage = mediaImage.imageToBitmap()
                    // The proxy is closed as soon as the bytes are decoded.
                    image.close()
                    if (bitmapImage != null) {
                        val rotation = image.imageInfo.rotationDegrees.toFloat()
                        Log.d("Camera", "Camera- Rotation $rotation")
                        // With rotationDegrees 90, a 4000x3000 bitmap becomes 3000x4000 before
                        // scaling. When rotationDegrees is 0, the decoded bitmap is used as it is.
                        val rotatedBitmap: Bitmap? =  if(rotation != 0f) {
                            val matrix = Matrix()
                            matrix.postRotate(rotation)
                            Bitmap.createBitmap(bitmapImage, 0, 0, bitmapImage.width, bitmapImage.height, matrix, true)
                        } else bitmapImage
                        DialogHelper.hideIndicator()
                        if (rotatedBitmap != null){
                            val newWidth = 500
                            // Width is fixed at 500 and height keeps the aspect ratio. At 90
                            // degrees the ratio uses the unrotated bitmap, so a 4000x3000 source
                            // gives 500*4000/3000 = 666. A 270-degree capture is handled the
                            // same way.
                            val newHeight = if(rotation == 90f || rotation == 270f) (newWidth * (bitmapImage.width)) / bitmapImage.height else (newWidth * (bitmapImage.height)) / bitmapImage.width
                            val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(
                                rotatedBitmap,
                                newWidth,
                                newHeight,
                                true
                            )

                            // Marking the photo as not from the gallery makes geoTagPhoto tag it
                            // with the current session location.
                            pictureTaken = resizedBitmap
                            fromGallery = false

                            Glide.with(this@CameraXActivity).asBitmap()
                                .load(pictureTaken)
                                .into(BitmapImageViewTarget(binding.photoImage))

                            cameraMode(false)
                        } else {
                            showCaptureError()
                        }
                    } else {
                        showCaptureError()
                    }
                } else {
                    showCaptureError()
                }
            }

        })
    }

    /**
     * true shows the live preview with system bars hidden. false shows the review layout with
     * system bars visible and sets the action label to "Retake".
     */
    private fun cameraMode(turnOn: Boolean){

        binding.cameraPreviewView.visibility = if(turnOn) View.VISIBLE else View.GONE
        binding.savePhotoView.visibility =  if(turnOn) View.GONE else View.VISIBLE
        binding.actionMode.text =   if(turnOn) "" else "Retake"

        if (turnOn){
            hideSystemBars()
        } else showSystemBars()
    }

    /**
     * Both branches make the bars transparent. Below API R the layout is extended under the bars
     * with system UI flags; from R onward it is drawn edge to edge with
     * setDecorFitsSystemWindows(false).
     */
    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                (
                        // Set the content to appear under the system bars so that the
                        // content doesn't resize when the system bars hide and show.
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Hide the status bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
    }

    /**
     * Restores the dark_background bar colours. Below API R it clears the UI flags and shows the
     * bottomInset spacer; from R onward it hides the spacer and lets the window fit the system
     * bars again.
     */
    private fun showSystemBars() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.statusBarColor = ContextCompat.getColor(this@CameraXActivity, R.color.dark_background)
            window.navigationBarColor = ContextCompat.getColor(this@CameraXActivity, R.color.dark_background)
            window.decorView.systemUiVisibility = 0
            binding.bottomInset.visibility = View.VISIBLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            binding.bottomInset.visibility = View.GONE
            window.statusBarColor = ContextCompat.getColor(this@CameraXActivity, R.color.dark_background)
            window.navigationBarColor = ContextCompat.getColor(this@CameraXActivity, R.color.dark_background)
            WindowCompat.setDecorFitsSystemWindows(window, true)
        }
    }

    /**
     * The bitmap is written to cache first, because the tagging calls open
     * DeliveryUtils.pendingImageUri, which saveBitmapToCache has just set. Any exception is
     * logged, and the caller still returns the Uri.
     */
    private suspend fun geoTagPhoto() {
        withContext(Dispatchers.Main) {
            try {
                saveBitmapToCache(pictureTaken)
                val exif = this@CameraXActivity.exif
                if (fromGallery) {
                    if (exif != null) {
                        Log.d("GPSLocation", "GPSLocation geo tagging")
                        copyGpsTagsFromExif(DeliveryUtils.pendingImageUri, exif)
                    } else {
                        Log.d("GPSLocation", "GPSLocation geo tagging current location")
                        writeGpsTags(
                            DeliveryUtils.pendingImageUri,
                            CourierSession.getInstance().location.latitude,
                            CourierSession.getInstance().location.longitude
                        )
                    }
                } else {
                    writeGpsTags(
                        DeliveryUtils.pendingImageUri,
                        CourierSession.getInstance().location.latitude,
                        CourierSession.getInstance().location.longitude
                    )
                }
            } catch (e: Exception) {
                Log.d("CameraException", "CameraException $e")
            }
        }
    }

    /**
     * Opens the target file for read-write: on API N and later through a file descriptor,
     * otherwise through the Uri path. If the source EXIF has both latitude and longitude, those
     * values and their references are copied and DATETIME is set to now. If either is missing, or
     * an IOException occurs, the current session location is written instead.
     */
    private fun copyGpsTagsFromExif(uri: Uri, exif: ExifInterface) {
        // This pattern is the EXIF DateTime layout, with colons in the date part.
        val timeStamp: String = SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(Date().time)
        try {
            val sExif: ExifInterface? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                val fileDescriptor = contentResolver.openFileDescriptor(uri, "rw")!!.fileDescriptor
                ExifInterface(fileDescriptor)
            } else{
                uri.path?.let { ExifInterface(it) }
            }

            val gpsLat = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
            val gpsLong = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
            if (gpsLat != null && gpsLong != null) { //If the metadata is found, just copy it
                sExif?.setAttribute(ExifInterface.TAG_GPS_LATITUDE, gpsLat)
                sExif?.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, gpsLong)
                sExif?.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF))
                sExif?.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF))
                sExif?.setAttribute(ExifInterface.TAG_DATETIME, timeStamp)
                sExif?.saveAttributes()
            } else {
                //If the metadata is null, add current location to the image
                writeGpsTags(uri, CourierSession.getInstance().location.latitude, CourierSession.getInstance().location.longitude)
            }
        } catch (ignore: IOException) {
            //If the metadata can't be read or written, add current location to the image
            writeGpsTags(uri, CourierSession.getInstance().location.latitude, CourierSession.getInstance().location.longitude)
        }
    }

    /**
     * Does nothing when either coordinate is null. Otherwise it writes both coordinates as
     * degree/minute/second rationals, sets the references from their signs, and stamps DATETIME.
     */
    private fun writeGpsTags(uri: Uri, lat: Double?, lng: Double?) {
        if (lat != null && lng != null) {
            val timeStamp: String = SimpleDateFormat("yyyy:MM:dd HH:mm:ss").format(Date().time)
            try {
                val sExif: ExifInterface? = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    val fileDescriptor = contentResolver.openFileDescriptor(uri, "rw")!!.fileDescriptor
                    ExifInterface(fileDescriptor)
                } else{
                    uri.path?.let { ExifInterface(it) }
                }

                sExif?.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toExifCoordinate(lat))
                sExif?.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toExifCoordinate(lng))
                // The sign sets the reference: -12.5 gives "S" and a positive value gives "N". A
                // value of exactly 0.0 leaves the reference unset, and longitude follows the same
                // rule with "E" and "W".
                if (lat > 0.0) sExif?.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N") else if (lat < 0.0) sExif?.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE_REF,
                    "S"
                )
                if (lng > 0.0) sExif?.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E") else if (lng < 0.0) sExif?.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE_REF,
                    "W"
                )
                sExif?.setAttribute(ExifInterface.TAG_DATETIME, timeStamp)
                sExif?.saveAttributes()
            } catch (ignore: IOException) {
                Log.e("PictureActivity", ignore.localizedMessage)
            }
        }
    }

    /**
     * The sign is dropped, since the reference tag carries it. Tracing -12.5: the whole degrees
     * are 12, the fraction 0.5 times 60 gives 30 minutes, and the leftover minutes give 0
     * thousandths of a second, so the result is "12/1,30/1,0/1000". Every part is truncated, not
     * rounded.
     */
    private fun toExifCoordinate(coordinate: Double): String {
        val absCoord = if (coordinate > 0) coordinate else -coordinate
        return "${absCoord.toInt()}/1," +
                "${((absCoord % 1) * 60).toInt()}/1," +
                "${((((absCoord % 1) * 60) % 1) * 60000).toInt()}/1000"
    }

    /**
     * Returns a new bitmap, with width and height swapped for 90 and 270 degrees, and uses
     * filtering when it transforms.
     */
    fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        val matrix = android.graphics.Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Reads the whole of plane 0 as encoded image bytes, which are JPEG for an in-memory
     * ImageCapture. The rewind ensures earlier reads don't shift the start. Exceptions are
     * reported to Bugsnag at INFO severity and return null; decodeByteArray also returns null for
     * bytes it cannot decode.
     */
    fun Image.imageToBitmap(): Bitmap? {
        return try {
            val planes = planes
            val buffer = planes[0].buffer
            buffer.rewind()
            val bytes = ByteArray(buffer.capacity())
            buffer.get(bytes)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            Bugsnag.notify(e) { event ->
                event.severity = Severity.INFO
                true
            }
            null
        }
    }

    /**
     * A null input returns null. Only the orientations 90, 180 and 270 are turned; every other
     * orientation value, including the mirrored ones, and any exception return the input bitmap
     * unchanged.
     */
    fun applyExifRotation(uri: Uri, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        return try {
            val exif = if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N){
                val inputStream = contentResolver.openInputStream(uri)
                ExifInterface(inputStream!!)
            }else ExifInterface(uri.path!!)
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                else -> bitmap
            }
        } catch (e: Exception) {
            bitmap
        }
    }

    /**
     * Set by a capture or a gallery pick. Reading it before either one throws, and the catch in
     * geoTagPhoto absorbs that.
     */
    lateinit var pictureTaken: Bitmap

    companion object {
        /**
         * Always holds CAMERA, and adds WRITE_EXTERNAL_STORAGE on API 28 and below.
         */
        private val REQUIRED_PERMISSIONS: Array<String> = run {
            val permissions = mutableListOf<String>(android.Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT <= 28) {
                permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            permissions.toTypedArray()
        }
    }
}
