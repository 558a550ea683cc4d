/*
 * Shows the keyboard settings screen. The user can pick a click sound, switch vibration and key
 * preview on or off, and set the text size. Each choice is saved to shared preferences and logged
 * as an analytics event. A sound tap goes through the adapter callback, which writes "sound_on",
 * plays the sound and then saves the type and index with suspend setters; onCreate reads those
 * back to mark the selected item before the list is shown. The switches and the seek bar start
 * from SettingsUtils values and write only on user input, and the ConfigKeys from the intent
 * choose the native ad's enable key.
 */
package lib.module.customkeyboardmodule.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import lib.module.customkeyboardmodule.ui.adapter.SoundAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.ConfigKeys
import ads.display.NativeAdBase
import com.helper.ads.library.core.utils.launchWhenResumed
import com.module.librarybaseui.ui.BaseActivity
import kotlinx.coroutines.launch
import lib.module.customkeyboardmodule.R
import app.ui.binding2.SettingsBinding
import prefs.PreferenceUtils
import settings.SettingsUtils
import app.items.SoundItem
import app.items.SoundType
import app.settings.getSoundId
import app.settings.getSoundType
import app.settings.setSoundId
import app.settings.setSoundType

class CustomKeyboardSettingsActivity : BaseActivity<SettingsBinding>(SettingsBinding::inflate){

    companion object {
        /**
         * Stores the keys under ConfigKeys.CREATOR.extraKey(), the same key configKeys reads back;
         * passing null leaves configKeys and the ad's enable key null.
         */
        fun start(context: Activity, keys : ConfigKeys?){
            val intent = Intent(context, CustomKeyboardSettingsActivity::class.java)
            intent.putExtra(ConfigKeys.CREATOR.extraKey(), keys)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy, so the intent is read on first use; it is null when there are no extras or no parcel
     * under the key.
     */
    private val configKeys : ConfigKeys? by lazy {
        val key = ConfigKeys.CREATOR.extraKey()
        intent.extras?.let { BundleCompat.getParcelable(it, key, ConfigKeys::class.java) }
    }

    private val audioManager: AudioManager by lazy { this.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * With one stream at most, only one sample can sound at a time.
     */
    private val soundPool: SoundPool by lazy {
        val audioAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttrs).build()
    }

    /**
     * Runs on each tap with the tapped SoundItem: it updates "sound_on", plays the sound for its
     * type and then saves the selection.
     */
    private val soundAdapter = SoundAdapter {
        val sharedPreferences = PreferenceUtils.getPrefs(this)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("sound_selected", bundleOf("type" to it.soundType.name))
        when (it.soundType) {
            SoundType.STANDART -> {
                // The item's clickSoundRes is passed as the AudioManager effect type, at full
                // volume.
                audioManager.playSoundEffect(it.clickSoundRes, 1f)

                val editor = sharedPreferences.edit()
                editor.putBoolean("sound_on", true)
                editor.apply()

                Toast.makeText(this, R.string.custom_keyboard_module_default_sound_will_be_play, Toast.LENGTH_SHORT).show()
            }
            SoundType.NO_SOUND -> {
                val editor = sharedPreferences.edit()
                editor.putBoolean("sound_on", false)
                editor.apply()
            }
            SoundType.CUSTOM -> {
                val editor = sharedPreferences.edit()
                editor.putBoolean("sound_on", true)
                editor.apply()

                // The sample is played as soon as it has finished loading.
                soundPool.load(this, it.clickSoundRes, 1)
                // The listener is replaced on every CUSTOM tap and plays whichever sample finishes
                // loading, once (loop 0) at normal rate.
                soundPool.setOnLoadCompleteListener { soundPool, sampleId, _ ->
                    soundPool.play(sampleId, 1f, 1f, 1, 0, 1f)
                }
            }
        }

        // Saves the selection off the click path; the coroutine is tied to the activity lifecycle,
        // so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            setSoundType(this@CustomKeyboardSettingsActivity, it.soundType)
            setSoundId(this@CustomKeyboardSettingsActivity, it.index)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchWhenResumed {
            binding.adsLayout.nativeContext(NativeAdBase.AdType.NATIVE_BANNER_LARGE, configKeys?.nativeEnableKey)
        }

        binding.soundRecycler.adapter = soundAdapter
        // Marks the stored sound as selected before showing the list.
        lifecycleScope.launch {
            // The shared item list is changed in place; this block only sets a flag to true and
            // never clears one.
            val list = SoundItem.items
            // The stored type is a string compared with enum names; any other value marks nothing
            // as selected.
            getSoundType(this@CustomKeyboardSettingsActivity).let {
                when (it) {
                    "NO_SOUND" ->
                        list.find { it.soundType == SoundType.NO_SOUND }?.isSelected = true
                    "STANDART" ->
                        list.find { it.soundType == SoundType.STANDART }?.isSelected = true
                    "CUSTOM" ->
                        list.find {
                            // A custom sound is matched by its stored index, and getSoundId is
                            // called again for each item checked.
                            it.index == getSoundId(this@CustomKeyboardSettingsActivity)
                        }?.isSelected = true
                }
            }
            // Submitted after the flag is set, so the adapter draws the stored choice as selected.
            soundAdapter.submitList(list)
        }

        with(binding) {
            backButton.setOnClickListener {
                finish()
            }

            val shared = PreferenceUtils.getPrefs(this@CustomKeyboardSettingsActivity)
            // Set before the listener is attached, so this first state triggers no write.
            vibrationSwitch.isChecked = SettingsUtils.isVibrationOn(shared, resources)

            // The isPressed check lets only touches save and log; changes made in code are
            // ignored.
            vibrationSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (compoundButton.isPressed) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this@CustomKeyboardSettingsActivity)
                    firebaseAnalytics.logEvent("switch_vibration", bundleOf("enabled" to isChecked))
                    Toast.makeText(
                        this@CustomKeyboardSettingsActivity,
                        if (isChecked)
                            R.string.custom_keyboard_module_vibration_activated
                        else
                            R.string.custom_keyboard_module_vibration_deactivated,
                        Toast.LENGTH_SHORT
                    ).show()

                    val editor = shared.edit()
                    editor.putBoolean("vibrate_on", isChecked)
                    editor.apply()
                }
            }

            // This switch controls key preview, saved as "popup_on".
            soundSwitch.isChecked = SettingsUtils.isKeyPreviewOn(shared, resources)
            soundSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (compoundButton.isPressed) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this@CustomKeyboardSettingsActivity)
                    firebaseAnalytics.logEvent("switch_key_preview", bundleOf("enabled" to isChecked))
                    Toast.makeText(
                        this@CustomKeyboardSettingsActivity,
                        if (isChecked) R.string.custom_keyboard_module_key_preview_activated
                        else R.string.custom_keyboard_module_key_preview_deactivated,
                        Toast.LENGTH_SHORT
                    ).show()
                    val editor = shared.edit()
                    editor.putBoolean("popup_on", isChecked)
                    editor.apply()
                }
            }

            // Attached before the progress is set at the end; that change has fromUser false, so
            // nothing is written.
            sizeSeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        val firebaseAnalytics = FirebaseAnalytics.getInstance(this@CustomKeyboardSettingsActivity)
                        firebaseAnalytics.logEvent("text_size_changed", bundleOf("to" to progress))
                        val editor = shared.edit()
                        editor.putInt("pref_key_text_size", progress)
                        editor.apply()
                        // The label puts the percent sign first; for example, progress 50 shows
                        // "%50".
                        sizeText.text = "%$progress"
                    }
                }
                override fun onStartTrackingTouch(p0: SeekBar?) { }
                override fun onStopTrackingTouch(p0: SeekBar?) { }
            })

            sizeSeekBar.progress = SettingsUtils.getTextSize(shared, resources)
            // Set here because the listener skips changes not made by the user.
            sizeText.text = "%${sizeSeekBar.progress}"
        }
    }

}
