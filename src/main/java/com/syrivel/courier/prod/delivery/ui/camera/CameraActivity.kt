/*
 * Takes a delivery photo, either from the back camera through a Play services vision CameraSource
 * drawn on a SurfaceView or from a document picked in the gallery, and returns it to the caller as
 * the result data URI. onCreate registers the result launchers, then initCamera builds the
 * detector and camera source and wires the buttons once camera permission is held. A capture
 * decodes, rotates and scales the frame into pictureTaken and switches the screen to a still view.
 * Saving writes pictureTaken to a JPEG in the cache directory, stamps GPS EXIF tags on it in
 * applyGeoTag and finishes. The fields pictureTaken, photoUri, geoTagEnabled and exifInterface
 * carry state between these steps, and DeliveryUtils also receives the saved file's name and URI.
 */
package com.syrivel.courier.prod.delivery.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.SensorManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.config.CourierSession
import app.config.DialogHelper
import app.databinding.ActivityCameraBinding
import app.delivery.util.DeliveryUtils
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.face.FaceDetector
import com.syrivel.courier.prod.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CameraActivity : AppCompatActivity() {
    /**
     * Bitmap that Save writes out; set by decodeAndRotate for camera shots and by rotateByExif for
     * gallery picks, so Save before either would hit an uninitialized lateinit.
     */
    lateinit var pictureTaken: Bitmap
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Name of the JPEG most recently written to cacheDir, kept so the next save can delete it
     * first.
     */
    private var cacheFileName: String? = null
    lateinit var binding: ActivityCameraBinding
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private lateinit var cameraPreview: SurfaceView
    lateinit var cameraSource: CameraSource
    lateinit var detector: FaceDetector

    /**
     * Starts the camera at once if permission is held, shows an explanation dialog whose button
     * asks again when the system wants a rationale, and otherwise asks directly; the launcher's
     * callback then calls initCamera or closes the activity.
     */
    private fun requestCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                initCamera()
            }

            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            ) -> {
                DialogHelper.showAlert(
                    getString(R.string.permission_required_text),
                    getString(R.string.camera_permission_description_text),
                    arrayOf(getString(R.string.ok_text)),
                    { view: View ->
                        permissionLauncher?.launch(Manifest.permission.CAMERA)
                    }
                )
            }

            else -> {
                permissionLauncher?.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Tracks device tilt continuously in pendingOrientation but exposes only the value frozen by
     * commitOrientation, so readers see one stable reading per capture.
     */
    class OrientationListener(context: Context) :
        OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {

        private var orientation = 0
        private var pendingOrientation = 0

        fun getOrientation(): Int {
            return orientation
        }

        fun commitOrientation() {
            orientation = pendingOrientation
        }

        override fun onOrientationChanged(degrees: Int) {
            if (degrees != ORIENTATION_UNKNOWN) {
                // Unknown readings, such as a device lying flat, are dropped so the last real
                // quarter turn stays pending.
                pendingOrientation = quantizeOrientation(degrees)
            }
        }

        // Snaps the sensor angle to the nearest quarter turn.
        private fun quantizeOrientation(degrees: Int): Int {
            // For example 320 and 45 give 0, 50 gives 90, 200 gives 180 and 300 gives 270; the
            // boundaries 45, 135, 225 and 315 fall into the lower quarter.
            return if (degrees > 315 || degrees <= 45) {
                0
            } else if (degrees in 46..135) {
                90
            } else if (degrees in 136..225) {
                180
            } else if (degrees in 226..315) {
                270
            } else {
                throw RuntimeException("The physics as we know them are no more. Watch out for anomalies.")
            }
        }
    }

    private lateinit var orientationListener: OrientationListener

    /**
     * Starts as Uri.EMPTY; holds the picked gallery URI until saveBitmapToCache replaces it with
     * the cache file's URI, and becomes the activity's result data.
     */
    private var photoUri: Uri = Uri.EMPTY

    private fun saveBitmapToCache(bmp: Bitmap) {
        // Any failure is only logged, leaving photoUri, and so the returned result, at its
        // previous value.
        try {
            // Only the file from the previous save is removed, so repeated saves keep a single
            // cached photo.
            cacheFileName?.let {
                if (it.isNotEmpty()) {
                    val fileDelete = File(cacheDir, it)
                    if (fileDelete.exists()) {
                        fileDelete.delete()
                        cacheFileName = null
                    }
                }
            }

            val c = Calendar.getInstance()
            val seconds = c.timeInMillis
            // The name ends in the current epoch milliseconds, so two saves in the same
            // millisecond would share a file.
            cacheFileName = "Sherpa$seconds"
            val file = File(cacheDir, cacheFileName ?: "")
            file.delete()
            file.createNewFile()
            val fileOutputStream = FileOutputStream(file)
            val bytesJpg = ByteArrayOutputStream()
            // Quality 100 keeps the JPEG as close to the scaled bitmap as the format allows.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytesJpg)
            fileOutputStream.write(bytesJpg.toByteArray())
            fileOutputStream.flush()
            fileOutputStream.close()
            bytesJpg.close()
            val uri = Uri.fromFile(file)
            photoUri = uri
            // DeliveryUtils receives the same name and URI; applyGeoTag reads pendingImageUri back
            // right after this call to tag the file.
            DeliveryUtils.imageFileName = cacheFileName
            DeliveryUtils.pendingImageUri = uri
        } catch (e: Exception) {
            Log.d("CameraException", "CameraException $e")
        }
    }

    /**
     * True only for gallery picks; camera captures clear it, so they are always tagged with the
     * session's current location.
     */
    private var geoTagEnabled: Boolean = false
    /**
     * EXIF of the picked gallery image; when set, writeGpsExif copies its GPS tags onto the saved
     * file.
     */
    private var exifInterface: ExifInterface? = null


    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        // Created here, after permission is granted, so onDestroy has to check isInitialized
        // before disabling it.
        orientationListener = OrientationListener(this)
        if (orientationListener.canDetectOrientation())
            orientationListener.enable()

        binding.captureImage.setOnClickListener {
            lifecycleScope.launch {
                captureImage()
            }
        }

        binding.actionModeText.setOnClickListener {
            // The label doubles as the screen mode: "Upload" means the live preview is showing,
            // "Retake" means a still photo is.
            if (binding.actionModeText.text == "Upload") {
                openGallery()
            } else {
                val sequences = arrayOf<CharSequence>("No", "Yes")
                DialogHelper.showAlert(
                    getString(R.string.are_you_sure_text),
                    getString(R.string.continue_to_retake_photo_alert),
                    sequences,
                    { view: View ->
                        when (view.id) {
                            // Only the yes button returns to the live preview; any other button
                            // leaves the taken photo in place.
                            R.id.yes_btn -> {
                                setPreviewMode(true)
                                binding.actionModeText.text = "Upload"
                            }

                            else -> {

                            }
                        }
                    }
                )
            }

        }


        binding.closeButton.setOnClickListener {
            onBackPressed()
        }

        binding.savePhotoButton.setOnClickListener {
            // The ten-second indicator covers the file write and EXIF tagging done on the IO
            // dispatcher below.
            DialogHelper.showIndicatorForSeconds("", 10)
            lifecycleScope.launch(Dispatchers.IO) {
                // Runs to completion before the result is built, so photoUri already points at the
                // tagged cache file when it is attached.
                applyGeoTag()
                val intent = Intent()
                intent.data = photoUri
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun initCamera() {
        // Sets the content view again, since initCamera can also be reached from the permission
        // callback after onCreate.
        setContentView(binding.root)
        setSupportActionBar(null)

        cameraPreview = binding.cameraSurface

        // Tracking is off; the detector is only the frame consumer handed to CameraSource.Builder,
        // and its results are not read in this class.
        detector = FaceDetector.Builder(this)
            .setTrackingEnabled(false)
            .build()

        // Set up the CameraSource using the detector
        setupCameraSource()
        setupListeners()
    }

    private fun setupCameraSource() {
        // Configure the camera settings
        cameraSource = CameraSource.Builder(this, detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(true)
            .setRequestedFps(2.0f)
            .build()

        // Set up the SurfaceHolder callback
        binding.cameraSurface.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                try {
                    // Permission can be revoked while the activity lives, so the camera is started
                    // only if it is still held; otherwise the surface stays blank.
                    if (ContextCompat.checkSelfPermission(
                            this@CameraActivity, Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }

                    // An IOException from starting the camera is swallowed, leaving the preview
                    // empty with no message.
                    cameraSource.start(binding.cameraSurface.holder)

                } catch (e: IOException) {
                }

            }

            override fun surfaceChanged(
                holder: SurfaceHolder, format: Int, width: Int, height: Int
            ) {

            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Stops the camera whenever the surface goes away, including when setPreviewMode
                // hides it after a capture.
                cameraSource.stop()
            }
        })
    }


    private suspend fun captureImage() {
        // The indicator is hidden in the picture callback; if takePicture throws, it stays up
        // until its five seconds run out.
        DialogHelper.showIndicatorForSeconds("", 5)
        withContext(Dispatchers.IO) {
            try {
                cameraSource.takePicture(null) { bytes: ByteArray ->
                    binding.photoView.post {
                        // A camera capture replaces any earlier gallery pick, so its EXIF is no
                        // longer used for tagging.
                        geoTagEnabled = false
                        val imageBitmap = decodeAndRotate(bytes)
                        binding.photoView.setImageBitmap(imageBitmap)
                        setPreviewMode(false)
                        DialogHelper.hideIndicator()
                    }
                }
            } catch (e: Exception) {
                Log.d("DeliveryIds", "DeliveryIds Camera exception $e")
                // The toast is shown through the session's current activity on its UI thread,
                // because this block runs on the IO dispatcher.
                CourierSession.instance.currentActivity.runOnUiThread {
                    Toast.makeText(
                        CourierSession.instance.currentActivity, "Please try again", Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    // Formats a coordinate as EXIF degrees/minutes/seconds rationals.
    private fun toExifCoordinate(number: Double): String {
        // The sign is dropped; writeLocationExif records the hemisphere separately. For -33.75
        // this gives "33/1,45/1,0/1000": 0.75 times 60 is 45 minutes, with no fractional minute
        // left for seconds, which are kept in thousandths.
        val a = abs(number)

        return "${a.toInt()}/1," +
                ("${((a % 1) * 60).toInt()}/1,") +
                ("${(((a % 1) * 60) % 1 * 60000).toInt()}/1000")
    }


    private fun setPreviewMode(livePreview: Boolean) {
        // Live mode shows the camera surface and shutter; still mode shows the photo and the Save
        // button. The label text is what onBackPressed and the upload/retake button test.
        binding.cameraSurface.visibility = if (livePreview) View.VISIBLE else View.GONE
        binding.captureImage.visibility = if (livePreview) View.VISIBLE else View.GONE
        binding.photoView.visibility = if (livePreview) View.GONE else View.VISIBLE
        binding.savePhotoButton.visibility = if (livePreview) View.GONE else View.VISIBLE
        binding.actionModeText.text = if (livePreview) "Upload" else "Retake"
    }

    private fun writeGpsExif(uri: Uri, ei: ExifInterface) {
        val dateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")

        try {
            // Opens the saved file read-write so the tags can be written back into it in place.
            val pfd = contentResolver.openFileDescriptor(uri, "rw")!!
            val fd = pfd.fileDescriptor

            val output: ExifInterface? = if (Build.VERSION.SDK_INT >= 24) {
                ExifInterface(fd)
            } else uri.path?.let { ExifInterface(it) }

            // GPS tags are read from the gallery image's EXIF held in ei, not from the file being
            // written.
            val lat = ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE)
            val latRef = ei.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)
            val lng = ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)
            val lngRef = ei.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)

            // A picked photo without GPS coordinates falls back to the session's current location.
            if (lat == null || lng == null) {
                writeLocationExif(
                    uri, CourierSession.instance.location.latitude, CourierSession.instance.location.longitude
                )
                // Returns early so the session location written by writeLocationExif is not
                // overwritten here.
                return
            }

            output?.setAttribute(ExifInterface.TAG_GPS_LATITUDE, lat)
            output?.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lng)
            output?.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latRef)
            output?.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lngRef)
            output?.setAttribute(
                ExifInterface.TAG_DATETIME, dateFormat.format(Date().time)
            )
            output?.saveAttributes()
        } catch (ex: IOException) {
            // Any I/O failure while opening or saving also falls back to tagging with the session
            // location.
            writeLocationExif(
                uri, CourierSession.instance.location.latitude, CourierSession.instance.location.longitude
            )
        }
    }

    private fun writeLocationExif(uri: Uri, lat: Double?, lng: Double?) {
        // With no known location nothing is written and the photo is returned untagged.
        if (lat == null || lng == null) return
        val dateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss")

        try {
            val pfd = contentResolver.openFileDescriptor(uri, "rw")!!
            val fd = pfd.fileDescriptor

            // Tags are written only on API 24 and above, where ExifInterface accepts a file
            // descriptor; on older versions this method writes nothing.
            if (Build.VERSION.SDK_INT >= 24) {
                val output = ExifInterface(fd)
                output.setAttribute(
                    ExifInterface.TAG_GPS_LATITUDE, toExifCoordinate(lat)
                )
                output.setAttribute(
                    ExifInterface.TAG_GPS_LONGITUDE, toExifCoordinate(lng)
                )

                // A coordinate of exactly 0 gets no reference tag, since neither hemisphere branch
                // matches.
                if (lat > 0) {
                    output.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N")
                } else if (lat < 0) {
                    output.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S")
                }

                if (lng > 0) {
                    output.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E")
                } else if (lng < 0) {
                    output.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W")
                }
                output.setAttribute(
                    ExifInterface.TAG_DATETIME, dateFormat.format(Date().time)
                )
                output.saveAttributes()
            }
        } catch (ex: IOException) {
            Log.e("PictureActivity", ex.localizedMessage)
        }
    }


    // Rotates the captured frame according to the device orientation at capture time
    // and scales it to a width of 400 pixels.
    private fun decodeAndRotate(bytes: ByteArray): Bitmap {
        var rotation = 0
        var isRotation: Boolean


        // The newest pending reading is committed before the value is read, so the rotation uses
        // the quarter turn at capture time.
        orientationListener.commitOrientation()
        // Orientation 90 rotates by 180, 270 leaves the frame as is, and 0 rotates by 90; only 0
        // and any other value such as 180 mark the result as turned for the scaling step.
        val orientation = orientationListener.getOrientation()

        isRotation = when (orientation) {
            90 -> {
                rotation = 180
                false
            }

            270 -> {
                rotation = 0
                false
            }

            0 -> {
                rotation = 90
                true
            }

            else -> {
                true
            }
        }


        val orientationAdjust = Matrix()
        // The matrix is applied in createBitmap below, so the rotated bitmap swaps width and
        // height when rotation is 90.
        orientationAdjust.postRotate(rotation.toFloat())

        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        // Undecodable bytes close the activity, and a 1x1 placeholder is returned so the caller
        // can still set an image.
        if (bitmap == null) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show()
            finish()
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        pictureTaken = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, orientationAdjust, true
        )


        // The height uses the unrotated frame's sides: a 1920x1080 frame at orientation 0 becomes
        // 1080x1920 and gets 1920*400/1080 = 711 by integer division; at orientation 90 it stays
        // landscape and gets 1080*400/1920 = 225.
        val multFactor =
            if (isRotation) bitmap.width * 400 / bitmap.height else bitmap.height * 400 / bitmap.width

        pictureTaken = Bitmap.createScaledBitmap(
            pictureTaken, 400, multFactor, true
        )

        return pictureTaken
    }


    private fun registerLaunchers() {
        // Both launchers are registered during onCreate, because the activity result API refuses
        // registration once the activity is started.
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    setPreviewMode(false)
                    photoUri = uri
                    geoTagEnabled = true
                    binding.photoView.setImageURI(uri)
                    try {
                        // The bitmap for saving comes from a decode scaled by DeliveryUtils with
                        // 700 as its size argument, then turned upright from the EXIF orientation
                        // tag.
                        pictureTaken = rotateByExif(
                            uri,
                            DeliveryUtils.decodeScaledBitmap(this@CameraActivity, uri, 700)
                        )!!
                    } catch (ex: Exception) {
                        Bugsnag.notify(ex) {
                            it.severity = Severity.INFO
                            true
                        }
                        Toast.makeText(
                            this@CameraActivity,
                            getString(R.string.error_uploading_gallery_photo),
                            Toast.LENGTH_SHORT
                        ).show()
                        // A photo that cannot be decoded closes the activity after reporting the
                        // exception to Bugsnag at info level.
                        finish()
                    }

                    try {
                        if (Build.VERSION.SDK_INT > 24) {
                            // Keeps the picked image's EXIF so Save can copy its GPS tags; if
                            // reading fails, exifInterface keeps its old value and tagging falls
                            // back to the session location.
                            exifInterface = ExifInterface(contentResolver.openInputStream(uri)!!)
                        } else {
                            exifInterface = ExifInterface(uri.path!!)
                        }
                    } catch (e: IOException) {
                        Bugsnag.notify(e) {
                            it.severity = Severity.INFO
                            true
                        }
                    } catch (ex: Exception) {
                    }

                    // Asks to keep read access to the picked document's URI beyond this activity's
                    // lifetime.
                    this@CameraActivity.contentResolver.takePersistableUriPermission(
                        photoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // A grant made through the system dialog starts the camera from here, since
                // onCreate has already returned.
                initCamera()
            } else {
                val title = getString(R.string.permission_required_text)
                val message = getString(R.string.camera_permission_description_text)
                val options = arrayOf(getString(R.string.ok_text))

                // A refusal leaves only an explanation whose button closes the activity.
                DialogHelper.showAlert(title, message, options, { view: View ->
                    finish()
                })
            }
        }
    }

    private fun openGallery() {
        // ACTION_OPEN_DOCUMENT returns a document URI, which is what takePersistableUriPermission
        // in the result callback expects.
        val photoPicker = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
        }

        try {
            galleryLauncher?.launch(
                Intent.createChooser(
                    photoPicker, this.getString(R.string.select_picture_text)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No applications are found to select pictures", Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun rotateBitmap(source: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // The filter flag smooths the rotated pixels; rotations of 90 or 270 swap the output's
        // width and height.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * A null bitmap is passed through as null, and any error reading the EXIF returns the bitmap
     * unrotated.
     */
    fun rotateByExif(uri: Uri, bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        try {
            val exif = when {
                Build.VERSION.SDK_INT > 24 -> {
                    ExifInterface(contentResolver.openInputStream(uri)!!)
                }

                else -> {
                    ExifInterface(uri.path!!)
                }
            }
            // Only the three pure rotation values are handled; a missing tag reads as normal, and
            // mirrored orientations are left unrotated.
            return when (exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                else -> bitmap
            }
        } catch (ignore: Exception) {
            return bitmap
        }
    }

    override fun onBackPressed() {
        // With a still photo on screen, leaving asks for confirmation first so the photo is not
        // dropped by accident.
        if (binding.actionModeText.text == "Retake") {
            val sequences = arrayOf<CharSequence>("No", "Yes")
            DialogHelper.showAlert(
                getString(R.string.are_you_sure_text),
                getString(R.string.continue_to_close_camera),
                sequences,
                { view: View ->
                    when (view.id) {
                        R.id.yes_btn -> {
                            super.onBackPressed()
                        }

                        else -> {

                        }
                    }
                }
            )
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session records this activity, and captureImage uses it to show its error toast.
        CourierSession.instance.currentActivity = this
        binding = ActivityCameraBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(null)
        registerLaunchers()
        // When permission is missing, the camera starts later from the permission callback
        // instead.
        if (hasCameraPermission()) {
            initCamera()
        } else {
            requestCameraPermission()
        }
    }

    override fun onDestroy() {
        // Both launcher references are cleared so no callback reaches a destroyed activity through
        // them.
        galleryLauncher = null
        permissionLauncher = null
        if (::orientationListener.isInitialized) orientationListener.disable()
        super.onDestroy()
    }

    /**
     * Always saves pictureTaken first, because the tagging below works on the new cache file at
     * DeliveryUtils.pendingImageUri.
     */
    private suspend fun applyGeoTag() {
        withContext(Dispatchers.IO) {
            try {
                saveBitmapToCache(pictureTaken)
                val output = exifInterface
                // A gallery pick with readable EXIF copies its own GPS tags; a gallery pick
                // without it, and every camera capture, gets the session's current location.
                if (geoTagEnabled) {
                    if (output != null) {
                        Log.d("GPSLocation", "GPSLocation geo tagging")
                        writeGpsExif(DeliveryUtils.pendingImageUri, output)
                    } else {
                        Log.d("GPSLocation", "GPSLocation geo tagging current location")
                        writeLocationExif(
                            DeliveryUtils.pendingImageUri,
                            CourierSession.instance.location.latitude,
                            CourierSession.instance.location.longitude
                        )
                    }
                } else {
                    writeLocationExif(
                        DeliveryUtils.pendingImageUri,
                        CourierSession.instance.location.latitude,
                        CourierSession.instance.location.longitude
                    )
                }
            } catch (e: Exception) {
                // Failures are only logged, so the photo is still returned, untagged or without
                // its file if the save failed.
                Log.d("CameraException", "CameraException $e")
            }
        }
    }
}
