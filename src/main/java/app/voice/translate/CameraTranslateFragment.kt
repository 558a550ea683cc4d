/*
 * Turns an image into translated text: the user picks a gallery image or takes a photo, a
 * TranslatingDialogFragment built from sourceUri hands back a bitmap, and the recognition view
 * model reads text from it. Its state stream drives which containers are visible and sends each
 * recognized chunk to the activity-scoped chat view model for translation. Translated chunks come
 * back through uiState, are appended to the output view and counted down through pendingCount; at
 * zero the pair is saved as a history row whose id returns via insertedId. sourceUri, photoUri and
 * dialog must each be assigned before the step that reads them. After a translation finishes, back
 * presses are intercepted by an exit dialog that returns the screen to its picker state.
 */
package app.voice.translate

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.CameraTranslateBinding
import model.HistoryItem
import com.google.mlkit.nl.translate.TranslateLanguage
import core.R
import app.language2.ChatViewModel
import app.language2.WillBeTranslateText as TranslateText
import app.language2.TextRecognitionViewModel as TranslateViewModel
import app.language2.TextRecognitionViewModel.TranslateState
import app.language2.TextRecognitionViewModel.TranslateStateInfo
import app.media.MediaStoreHelper
import ads.remote.ViewUtils.isActivityAlive
import com.helper.ads.library.core.utils.showInterstitial
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.util.Locale

class CameraTranslateFragment: BaseTtsFragment(), View.OnClickListener {
    /**
     * Scoped to the activity, so the language choices and uiState are shared with other fragments
     * of that activity, while translateViewModel lives only as long as this fragment.
     */
    private val cameraViewModel: ChatViewModel by activityViewModels()
    private val translateViewModel: TranslateViewModel by viewModels()
    /**
     * Assigned in onCreateView; viewBinding throws if read before that.
     */
    private var binding: CameraTranslateBinding? = null
    /**
     * The image the next TranslatingDialogFragment is built from; every entry path assigns it
     * before calling withLoadedBitmap.
     */
    private var sourceUri: Uri? = null

    /**
     * Assigned in startCameraCapture before the capture launch; onPictureTaken reads it, and any
     * read before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var photoUri: Uri
    /**
     * Chunks sent for translation but not yet answered: each TRANSLATING state adds one and each
     * non-empty translated result removes one. Example: three TRANSLATING states give 3, and the
     * third translated result brings it to 0, which calls saveTranslation.
     */
    private var pendingCount: Int = 0
    private var currentState: TranslateState? = null
    /**
     * Compared with ibCamera's id in onStoragePermissionResult; any other value, including the
     * initial 0, leads to a gallery click there.
     */
    private var lastClickedId: Int? = 0
    /**
     * The loading dialog last shown; the OVER state dismisses it.
     */
    lateinit var dialog: TranslatingDialogFragment
    /**
     * Back handler installed after a finished translation; kept so the next finished translation
     * can remove it before adding a new one.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Launchers are registered as field initializers, since the Activity Result API requires
     * registration while the fragment is being created. This one is what launchGalleryPicker uses.
     */
    private val pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> onPickedUri(uri) }
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> onPhotoPicked(uri)}
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onGalleryResult(it) }
    /**
     * Writes the captured photo into the Uri passed to launch and reports success or failure to
     * onPictureTaken.
     */
    private var takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success -> onPictureTaken(success) }
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted -> onStoragePermissionResult(granted) }
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted -> onCameraPermissionResult(granted) }


    private val viewBinding get() = binding!!

    /**
     * A null uri means the picker closed without a choice, and nothing happens. The analytics
     * event is logged only after the dialog returns a bitmap and the interstitial completes.
     */
    private fun onPickedUri(uri: Uri?) {
        if (uri != null) {
            onItemDeleted(true)
            sourceUri = uri
            withLoadedBitmap { bitmap ->
                translateViewModel.processBitmap(bitmap)
                firebaseAnalytics.logEvent("gallery_started_operation", null)
            }
        }
    }


    /**
     * Unlike onPickedUri, the output is cleared and the event logged even when uri is null, and
     * the event is logged before any bitmap exists.
     */
    private fun onGalleryUriSelected(uri: Uri?) {
        onItemDeleted(true)
        uri?.let { safeUri ->
            sourceUri = safeUri
            withLoadedBitmap { bitmap -> translateViewModel.processBitmap(bitmap) }
        }
        firebaseAnalytics.logEvent("gallery_started_operation", null)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = CameraTranslateBinding.inflate(inflater, container, false)
        viewBinding.ibCamera.setOnClickListener(this)
        viewBinding.ibGallery.setOnClickListener(this)
        viewBinding.cameraTranslate.btnGallery.setOnClickListener(this)
        viewBinding.cameraTranslate.btnCamera.setOnClickListener(this)
        viewBinding.cameraTranslate.ivClearBtn.setOnClickListener(this)
        viewBinding.cameraTranslate.bottomActions.ivFavoriteIc.setOnClickListener(this)
        viewBinding.cameraTranslate.bottomActions.ivCopyIc.setOnClickListener(this)
        viewBinding.cameraTranslate.bottomActions.ivDeleteIc.setOnClickListener(this)
        viewBinding.cameraTranslate.bottomActions.ivSpeechIc.setOnClickListener(this)
        // The share button has no binding property, so it is found by id and matched in onClick by
        // R.id.btn_share.
        viewBinding.cameraTranslate.root.requireViewById<View>(R.id.btn_share).setOnClickListener(this)
        return viewBinding.root
    }
    /**
     * Camera and gallery each have two buttons, the large image button and one inside the result
     * panel, and both lead to the same handler.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ibCamera.id, viewBinding.cameraTranslate.btnCamera.id -> {
                handleOpenCamera()
            }
            viewBinding.ibGallery.id, viewBinding.cameraTranslate.btnGallery.id -> {
                handleOpenGallery()
            }
            viewBinding.cameraTranslate.ivClearBtn.id -> {
                onItemDeleted(true)
            }

            viewBinding.cameraTranslate.bottomActions.ivFavoriteIc.id -> {
                toggleFavoriteById(historyItemId)
            }
            viewBinding.cameraTranslate.bottomActions.ivCopyIc.id -> {
                copyText(viewBinding.cameraTranslate.cameraTranslate.text.toString())
            }
            viewBinding.cameraTranslate.bottomActions.ivDeleteIc.id -> {
                // Delete and speech do nothing on empty output; copy passes the text as is, and
                // shareText returns early on empty text.
                if (viewBinding.cameraTranslate.cameraTranslate.text.isNotEmpty()) {
                    showDeleteDialog()
                }
            }
            R.id.btn_share -> {
                shareText(viewBinding.cameraTranslate.cameraTranslate.text.toString())
            }
            viewBinding.cameraTranslate.bottomActions.ivSpeechIc.id -> {
                if (viewBinding.cameraTranslate.cameraTranslate.text.isNotEmpty()) {
                    speakText(viewBinding.cameraTranslate.cameraTranslate.text.toString())
                }
            }
            // Deletes the row whose id came from insertedId; after onItemDeleted(true) that id is
            // -1.
            R.id.btn_delete -> {
                alertDialog.dismiss()
                deleteItem(historyItemId)
                firebaseAnalytics.logEvent("delete_ic", null)
            }
            R.id.btn_cancel -> {
                alertDialog.dismiss()
            }
        }
    }

    private fun shareText(text: String) {
        if (text.isEmpty()) return
        // The chooser is created with a null title.
        startActivity(android.content.Intent.createChooser(android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text), null))
    }

    private fun handleOpenCamera() {
        // The permission request is the block handed to showInterstitial, so the camera flow
        // continues from there.
        showInterstitial(
            configKeys?.interstitialEnableKey,
            "camera_click_inters"
        ) {
            launchCameraPermission()
        }
    }


    private fun handleOpenGallery() {
        showInterstitial(
            configKeys?.interstitialEnableKey,
            "gallery_click_inters"
        ) {
            launchGalleryPicker()
        }
    }
    private fun launchCameraPermission() {
        cameraPermissionLauncher.launch(
            arrayOf(Manifest.permission.CAMERA)
        )
    }

    /**
     * ImageOnly limits the picker to images; the result goes to onPickedUri.
     */
    private fun launchGalleryPicker() {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A loading dialog that the system recreated with this screen gets its crop callback again.
        (requireActivity().supportFragmentManager.findFragmentByTag("loading_dialog") as? TranslatingDialogFragment)?.let { restored ->
            dialog = restored
            // This restored callback calls processBitmap without the analytics event that the
            // withLoadedBitmap callers log.
            restored.bitmapCallback = { bitmap ->
                showInterstitial(configKeys?.interstitialEnableKey, "camera_translate_dialog_translate_btn") {
                    translateViewModel.processBitmap(bitmap)
                }
            }
        }

        // Each state first updates the views through handleTranslateState; only OVER also installs
        // the back handler.
        translateViewModel.translateState().observe(viewLifecycleOwner) { state ->
            handleTranslateState(state)
            lifecycleScope.launch(Dispatchers.Main) {
                if (state.state == TranslateState.OVER) {
                    // Each finished translation replaces the previous callback. It is bound to
                    // viewLifecycleOwner, so it is removed when the view is destroyed.
                    // closeCameraDialog disables it after the exit.
                    backCallback?.remove()
                    backCallback = requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        true
                    ) {
                      (getActivity())?.let { activity ->
                            ExitDialog.show(activity, object : BooleanCallback {
                                // A declined exit does nothing, so the callback stays enabled and
                                // the next back press shows the dialog again.
                                override fun onResult(confirmed: Boolean) {
                                    if (confirmed) {
                                        this@CameraTranslateFragment.showInterstitial(
                                            configKeys?.interstitialEnableKey,
                                            "camera_translate_exit"
                                        ) {
                                            // this@addCallback is the OnBackPressedCallback
                                            // itself, passed so closeCameraDialog can disable it
                                            // and later back presses are no longer intercepted.
                                            closeCameraDialog(this@CameraTranslateFragment,this@addCallback)
                                        }
                                    }
                                }
                            })
                        }
                    }

                }
            }
        }

        // The language code serves both as a Locale tag for the label and as a drawable name for
        // the flag. Example: "fr" shows the display name of French in the device language and
        // looks up a drawable named fr; the placeholder title string skips the flag.
        settingsViewModel
            .sourceLanguage
            .observe(viewLifecycleOwner) { lang ->
                viewBinding.cameraTranslate.sourceLanguage.text = Locale(lang).displayLanguage
                val event = ChatViewModel.TextInputEvent(lang)
                // saveTranslation later reads this value with !!, so a translation saved before
                // this observer has run throws.
                cameraViewModel.sourceLanguage.value = event
                if (lang != getString(R.string.str_select_title)){
                    viewBinding.cameraTranslate.ivSourceFlag.setImageResource(
                        resources.getIdentifier(lang, "drawable", requireActivity().packageName)
                    )
                }

            }

        settingsViewModel
            .targetLanguage
            .observe(viewLifecycleOwner) { lang ->
                viewBinding.cameraTranslate.targetLanguage.text = Locale(lang).displayLanguage
                val event = ChatViewModel.TextInputEvent(lang)
                cameraViewModel.targetLanguage.value = event
                if (lang != getString(R.string.str_select_title)){
                    viewBinding.cameraTranslate.ivTargetFlag.setImageResource(
                        resources.getIdentifier(lang, "drawable", requireActivity().packageName)
                    )

                }


            }

        // Results with an error or with empty text leave pendingCount unchanged, so saving waits
        // for the remaining chunks.
        cameraViewModel
            .uiState()
            .observe(viewLifecycleOwner) { resource ->
                resource?.let {
                    if (it.error == null) {
                        if (it.text?.isNotEmpty() == true) {
                            if (viewBinding.cameraTranslate.cameraTranslate.text.isEmpty()) {
                                viewBinding.cameraTranslate.cameraTranslate.text = (it.text)
                            } else {
                                // Each later chunk goes on a new line. Example: output "Hello"
                                // plus result "World" gives "Hello\nWorld".
                                viewBinding.cameraTranslate.cameraTranslate.text = "${viewBinding.cameraTranslate.cameraTranslate.text}\n${it.text}"
                            }
                            pendingCount--
                            if (pendingCount == 0) {
                                saveTranslation()
                            }

                        }
                    }
                }
            }

        // Id of the history row just saved, used by the favorite and delete actions.
        fragmentViewModel.insertedId.observe(viewLifecycleOwner) {
            historyItemId = it
        }
    }

    /**
     * A state with a non-empty errorMessage is dropped entirely, leaving currentState and the
     * views as they were.
     */
    private fun handleTranslateState(state: TranslateStateInfo?) {
        if (state == null) return
        if (state.errorMessage?.isNotEmpty() == true) {
            return
        }
        currentState = state.state

        // The view update is posted to the root view, so it runs on the main thread after the
        // current work finishes.
        viewBinding.root.post {
            applyStateChange(state, this)
        }
    }

    /**
     * Every view and field access goes through the passed fragment rather than the implicit
     * receiver.
     */
    private fun applyStateChange(state: TranslateStateInfo, fragment: CameraTranslateFragment) {
        when (state.state) {

            // Back to the picker: the output is cleared, both entry containers are shown and the
            // result panel hidden.
            TranslateState.INIT -> {
                fragment.onItemDeleted(true)
                fragment.viewBinding.rlGalleryContainer.visibility = View.VISIBLE
                fragment.viewBinding.rlCameraContainer.visibility = View.VISIBLE
                fragment.viewBinding.cameraTranslate.root.visibility = View.GONE
            }

            // All three containers are hidden while recognition runs, and the recognized source
            // text is shown from state.result.
            TranslateState.TRANSLATING_START -> {
                fragment.viewBinding.rlGalleryContainer.visibility = View.GONE
                fragment.viewBinding.rlCameraContainer.visibility = View.GONE
                fragment.viewBinding.cameraTranslate.root.visibility = View.GONE
                fragment.viewBinding.cameraTranslate.etCameraSource.text = state.result
            }

            // Each chunk counts as pending and is pushed to inputText; its translation arrives
            // later through uiState.
            TranslateState.TRANSLATING -> {
                fragment.pendingCount++
                fragment.viewBinding.rlGalleryContainer.visibility = View.GONE
                fragment.viewBinding.rlCameraContainer.visibility = View.GONE
                fragment.viewBinding.cameraTranslate.root.visibility = View.VISIBLE
                fragment.cameraViewModel.inputText.value = TranslateText(state.result)
            }

            // The dialog field is set by withLoadedBitmap, or by onViewCreated for a recreated
            // dialog, so OVER expects a dialog to have been shown first.
            TranslateState.OVER -> {
                fragment.dialog.dismiss()
                fragment.firebaseAnalytics.logEvent("photo_translate_operation_succeed", null)

            }

            else -> {}
        }
    }

    /**
     * Restores the same layout as INIT, resets the recognition state and disables the back
     * callback that invoked it.
     */
    private fun closeCameraDialog(fragment: CameraTranslateFragment,callback: androidx.activity.OnBackPressedCallback) {
        fragment.onItemDeleted(true)
        fragment.viewBinding.rlGalleryContainer.visibility = View.VISIBLE
        fragment.viewBinding.rlCameraContainer.visibility = View.VISIBLE
        fragment.viewBinding.cameraTranslate.root.visibility = View.GONE
        fragment.translateViewModel.setState(TranslateState.INIT)
        callback.isEnabled = false
    }


    override fun onDestroyView() {
        // Resets the recognition state while the view is being torn down.
        translateViewModel.setState(TranslateState.INIT)
        super.onDestroyView()
    }

    override fun onSpeechFinished() {}

    /**
     * A null or false result does nothing. The work runs in a new CoroutineScope on the main
     * dispatcher, which is not tied to the fragment lifecycle.
     */
    private fun onPictureTaken(success: Boolean?) {
        if (success == true) {
            CoroutineScope(Dispatchers.Main).async {
                onItemDeleted(true)

                val handledUri = MediaStoreHelper.resolveResource(
                    requireContext(),
                    photoUri
                )

                // The decoded bitmap only decides whether the dialog opens; the dialog itself is
                // built from sourceUri, the resolved Uri.
                val bitmap = handledUri?.uri?.let {
                    decodeBitmap(it)
                }

                bitmap?.let { bmp ->

                    sourceUri = handledUri?.uri
                    val stream = ByteArrayOutputStream().apply {
                        bmp.compress(
                            Bitmap.CompressFormat.JPEG,
                            50,
                            this
                        )
                    }
                    withLoadedBitmap { loadedBmp ->

                        translateViewModel.processBitmap(loadedBmp)
                        firebaseAnalytics.logEvent(
                            "camera_started_operation",
                            null
                        )
                    }
                }

                // Logged whenever the capture succeeded, whether or not a bitmap was decoded, and
                // again when the dialog returns one.
                firebaseAnalytics.logEvent(
                    "camera_started_operation",
                    null
                )
            }
        }
    }


    /**
     * Opens the Uri read-only and decodes it at full size; any exception is printed and turns into
     * null.
     */
    private fun decodeBitmap(uri: Uri): Bitmap? {
        return try {
            val assetFd = requireContext()
                .contentResolver
                .openFileDescriptor(uri, "r")

            val fd = assetFd?.fileDescriptor
            val bmp = BitmapFactory.decodeFileDescriptor(fd)

            assetFd?.close()
            bmp
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Shows the dialog only when the activity is alive and an AppCompatActivity; otherwise nothing
     * appears, onReady never runs and dialog keeps its earlier value. onReady runs from the
     * interstitial's completion block.
     */
    private fun withLoadedBitmap(onReady: (Bitmap) -> Unit) {
        val activity = getActivity()
        if (isActivityAlive(activity) && activity is AppCompatActivity) {
            val loadingDialog =
                TranslatingDialogFragment(sourceUri) { bitmap ->
                    activity.showInterstitial(
                        configKeys?.interstitialEnableKey,
                        "camera_translate_dialog_translate_btn"
                    ) {
                        onReady(bitmap)
                    }
                }

            // The tag is the one onViewCreated searches for when the screen is recreated.
            loadingDialog.show(
                activity.supportFragmentManager,
                "loading_dialog"
            )
            dialog = loadingDialog
        }
    }





    /**
     * Also used as a general reset with true. The body is launched on Dispatchers.Main, so it runs
     * after the caller returns; callers that then set sourceUri and show the dialog do so before
     * the clearing happens.
     */
    override fun onItemDeleted(isSuccess: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isSuccess == true) {
                viewBinding.cameraTranslate.etCameraSource.text = ""
                viewBinding.cameraTranslate.cameraTranslate.text = ""
                // -1 marks that no saved row is shown, and pendingCount restarts at 0 for the next
                // image.
                historyItemId = -1L
                pendingCount = 0
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.str_not_find),
                    Toast.LENGTH_SHORT
                ).show()

            }
            // Runs on both paths, so the favorite icon always returns to the empty state.
            viewBinding.cameraTranslate.bottomActions.ivFavoriteIc.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.trr_add_fav_ic_empty,
                    null
                )
            )

        }

    }

    /**
     * A null value is treated like false and shows the empty icon.
     */
    override fun onFavoriteChanged(isFavorite: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isFavorite == true) {
                viewBinding.cameraTranslate.bottomActions.ivFavoriteIc.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.trr_add_fav_ic,
                        null
                    )
                )
            } else {
                viewBinding.cameraTranslate.bottomActions.ivFavoriteIc.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.trr_add_fav_ic_empty,
                        null
                    )
                )
            }
        }
    }

    /**
     * A cancelled result or one without a data Uri is ignored.
     */
    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        val uri = result.data?.data ?: return
        onItemDeleted(true)
        sourceUri = uri

        withLoadedBitmap { bitmap ->
            translateViewModel.processBitmap(bitmap)
            firebaseAnalytics.logEvent("gallery_started_operation", null)
        }
    }

    private fun onPhotoPicked(uri: Uri?) {
        onGalleryUriSelected(uri)
    }

    /**
     * Only READ_EXTERNAL_STORAGE is checked; when granted, a button is clicked again so the
     * onClick flow restarts, and a denial does nothing.
     */
    private fun onStoragePermissionResult(granted: Map<String, Boolean>) {
        if (granted[Manifest.permission.READ_EXTERNAL_STORAGE] == true) {
            translateViewModel.setStoragePermissionGranted(true)

            if (lastClickedId != viewBinding.ibCamera.id) {
                viewBinding.ibGallery.performClick()
            } else {
                viewBinding.ibCamera.performClick()
            }
        }
    }

    /**
     * A denial does nothing; a grant starts the capture.
     */
    private fun onCameraPermissionResult(granted: Map<String, Boolean>) {
        if (granted[Manifest.permission.CAMERA] == true) {
            translateViewModel.setCameraPermissionGranted(true)
            startCameraCapture()
        }
    }

    /**
     * The analytics event is logged at once, before the launched coroutine runs, since
     * Dispatchers.Main dispatches the block later.
     */
    private fun startCameraCapture() {
        CoroutineScope(Dispatchers.Main).async {
            // photoUri must be set before the capture starts, because the capture result reads it
            // back. A null from saveCameraImage throws here.
            photoUri = async{ MediaStoreHelper.saveCameraImage(requireActivity())!! }.await()
            sourceUri = photoUri
            takePictureLauncher.launch(photoUri)
        }
        firebaseAnalytics.logEvent("camera_start", null)
    }


    /**
     * Returns without saving when isFragmentReady is false, and also when the output is empty.
     */
    private fun saveTranslation() {
        if (!isFragmentReady()) return

        if (viewBinding.cameraTranslate.cameraTranslate.text.isNotEmpty()) {
            // TranslateLanguage.fromLanguageTag returns null for a tag ML Kit does not support, so
            // the row can carry a null language.
            val sourceLang = TranslateLanguage.fromLanguageTag(cameraViewModel.sourceLanguage.value!!.language)
            val targetLang = TranslateLanguage.fromLanguageTag(cameraViewModel.targetLanguage.value!!.language)

            // id is null so storage assigns one, which comes back through insertedId.
            val item = HistoryItem(
                id = null,
                textSource = viewBinding.cameraTranslate.etCameraSource.text.toString(),
                textTarget = viewBinding.cameraTranslate.cameraTranslate.text.toString(),
                langSource = sourceLang,
                langTarget = targetLang,
                translateType = 3,
                favorite = false,
                thumb = null
            )

            pendingCount = 0
            fragmentViewModel.insertWord(item)
            firebaseAnalytics.logEvent("camera_translate_insert", null)
        }
    }



}
