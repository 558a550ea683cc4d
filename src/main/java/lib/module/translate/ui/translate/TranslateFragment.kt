/*
 * Hosts the text, voice and camera translation screens as pages 0, 1 and 2 of a ViewPager2 that
 * cannot be swiped, and switches between them from either of two sources: its own tab buttons or a
 * title string from the activity-scoped LanguageSelectionViewModel. onCreate sets up analytics
 * before any click can log an event. onCreateView wires the tabs and builds the pager.
 * onViewCreated then starts observing the view model. Every page change is posted to the pager's
 * queue rather than applied at once.
 */
package lib.module.translate.ui.translate

import adapter.ViewPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.databinding.FragmentTranslateBinding
import app.language2.LanguageSelectionViewModel
import app.voice.translate.CameraTranslateFragment
import app.voice.translate.TextTranslateFragment
import app.voice.translate.TranslateFragmentBase
import app.voice.translate.VoiceTranslateFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import core.R

class TranslateFragment : TranslateFragmentBase(), View.OnClickListener {

    private var viewPager: ViewPager2? = null
    private var _binding: FragmentTranslateBinding? = null
    private val viewModel: LanguageSelectionViewModel by activityViewModels()
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Matches the click against the button ids reassigned in onCreateView. Any other id does
     * nothing. firebaseAnalytics must already be set by onCreate.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnText.tabButton.id -> {
                viewPager?.post { viewPager?.setCurrentItem(0) }
                firebaseAnalytics.logEvent("text_translate_pager", null)
            }

            binding.btnVoice.tabButton.id -> {
                viewPager?.post { viewPager?.setCurrentItem(1) }
                firebaseAnalytics.logEvent("voice_translate_pager", null)
            }

            binding.btnCamera.tabButton.id -> {
                viewPager?.post { viewPager?.setCurrentItem(2) }
                firebaseAnalytics.logEvent("camera_translate_pager", null)
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentTranslateBinding.inflate(inflater, container, false)

        val view = binding.root

        binding.btnText.tabTitle.text = getString(R.string.btn_text)
        binding.btnCamera.tabTitle.text = getString(R.string.btn_camera)
        binding.btnVoice.tabTitle.text = getString(R.string.btn_voice)

        // Copies each wrapper's id onto its inner button, and that copied id is what onClick
        // compares against.
        binding.btnText.tabButton.id = binding.btnText.id
        binding.btnCamera.tabButton.id = binding.btnCamera.id
        binding.btnVoice.tabButton.id = binding.btnVoice.id

        // Starts with the text tab selected, matching page 0 chosen below.
        binding.btnText.tabTitle.isSelected = true
        binding.btnText.tabButton.isSelected = true

        binding.btnText.tabButton.setOnClickListener(this)
        binding.btnCamera.tabButton.setOnClickListener(this)
        binding.btnVoice.tabButton.setOnClickListener(this)

        viewPager = binding.viewpager

        // With saving off, the pager does not restore its old page after recreation and starts
        // from the page set below.
        viewPager?.isSaveEnabled = false

        // A limit of 3 covers every neighbour of any page, so all three pages stay alive once
        // created.
        viewPager?.offscreenPageLimit = 3

        // With swiping off, pages change only through the setCurrentItem calls in this class.
        viewPager?.isUserInputEnabled = false

        // The order of the addFragment calls fixes the indices 0, 1 and 2 used everywhere else.
        // Each page receives this fragment's own arguments Bundle.
        val viewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
                addFragment {
                    TextTranslateFragment().apply {
                        arguments = this@TranslateFragment.arguments
                    }
                }
                addFragment {
                    VoiceTranslateFragment().apply {
                        arguments = this@TranslateFragment.arguments
                    }
                }
                addFragment {
                    CameraTranslateFragment().apply {
                        arguments = this@TranslateFragment.arguments
                    }
                }
            }

        viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Attaches the adapter and selects page 0 in a posted task instead of immediately.
        viewPager?.post {
            viewPager?.adapter = viewPagerAdapter
            viewPager?.setCurrentItem(0)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is tied to the view lifecycle and compares each value with the localized
        // menu titles by exact string equality. For example, the voice title posts
        // setCurrentItem(1). Unmatched values are ignored.
        viewModel.selectedIdData.observe(viewLifecycleOwner, Observer {

            when (it) {
                getString(R.string.title_menu_text_translate) -> {
                    viewPager?.post { viewPager?.setCurrentItem(0) }
                }

                getString(R.string.title_menu_voice_translate) -> {
                    viewPager?.post { viewPager?.setCurrentItem(1) }
                }

                getString(R.string.title_menu_camera_translate) -> {
                    viewPager?.post { viewPager?.setCurrentItem(2) }
                }

                else -> {}
            }
        })
    }

}
