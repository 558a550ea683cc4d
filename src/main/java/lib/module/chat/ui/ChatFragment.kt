/*
 * Shows a list of chat apps and a pair of source and target language pickers, and routes a tapped
 * app to either a selection callback or the messaging screen. Chat data comes from the fragment's
 * own view model, which is fed by list loads, single-app loads and messages posted by the
 * notification listener; each change to the list also toggles between the list and an empty
 * layout. Language state lives in inherited view models: the fragment observes the stored source
 * and target languages, writes download states and selections back, and refreshes the picker list.
 * On first run, once the network is available, it seeds defaults from the device locale.
 * onCreateView must assign the binding before onViewCreated starts the observers, because every
 * observer reads it through getBinding.
 */
package lib.module.chat.ui

import app.chat.ui.ChatListAdapter
import lib.module.chat.R
import chat.ui.databinding.ChatCountFragmentBinding
import data.repository.LanguageDataStore
import model.ChatEntity
import helpers.whenContextReady
import adapter.LanguageAdapter
import model.DownloadState
import androidx.navigation.Navigation
import chat.ChatPlatform
import chat.module.res.ChatModuleAttrIds
import chat.module.res.ChatModuleStrings
import chat.module.res.ResourceIds
import chat.module.res.ResourceLayouts
import utils.NetworkConnectionLiveData
import tools.DisplayMetricsHelper
import app.language2.ChatViewModel.TextInputEvent
import ads.remote.NoInternetDialogHelper
import ads.remote.ViewUtils
import ads.remote.showAd
import app.chat.ChatViewModel
import com.helper.ads.library.core.utils.showInterstitial
import lib.module.chat.ChatMainActivity
import lib.module.chat.service.NotificationListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class ChatFragment : HiltChatFragment(), View.OnClickListener {
    private var binding: ChatCountFragmentBinding? = null
    private lateinit var languageAdapter: LanguageAdapter
    private val viewModel: ChatViewModel by viewModels()
    /**
     * Preference key that the picker dialog and the language-list refreshes act on; it starts as
     * the source key and onClick switches it to the target key when the right-hand selector is
     * tapped.
     */
    private var selectedLanguage = LanguageDataStore.sourceLangKey
    /**
     * Built lazily once per fragment instance, so the same adapter and its rows survive view
     * recreation. A chat with no package name is ignored, and the app is opened only from the
     * lambda passed to showInterstitial, inside a live ChatMainActivity.
     */
    private val chatAdapter: ChatListAdapter by lazy {
        ChatListAdapter { chat: ChatEntity ->
            val packageId: String = chat.packageName ?: return@ChatListAdapter
            val activity = getActivity()
            if (ViewUtils.isActivityAlive(activity) && activity is ChatMainActivity) {
                activity.showInterstitial(
                    activity.configKeys?.interstitialEnableKey,
                    "chat_app_selected"
                ) {
                    openChatApp(
                        packageId, chat
                    )
                }
            }
        }
    }

    private fun observeConnectivity() {
        // Does something only while the locale-setting flag reads false; in that case, each
        // connectivity emission either starts the default-language setup or shows a toast, so
        // going offline and back online retries the setup.
        whenContextReady { ctx ->
            lvm.observeLocaleSetting(ctx).observe(viewLifecycleOwner) { initialized: Boolean ->
                if (!initialized) {
                    // Skips the connectivity check if the fragment has detached since the setting
                    // was observed.
                    val context = context ?: return@observe
                    NetworkConnectionLiveData(context).observe(viewLifecycleOwner) { isConnected: Boolean ->
                        if (isConnected) {
                            loadLanguagesIfOnline()
                            NetworkConnectionLiveData(context).removeObservers(this)
                        } else {
                            // When offline, only a connectivity message appears and languages are
                            // not loaded.
                            Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }


    /**
     * Wires every LiveData observer to the view lifecycle, so it is called once per view from
     * onViewCreated, after the binding exists.
     */
    private fun observeViewModel() {
        viewModel.chatList.observe(viewLifecycleOwner) { chats ->
            if (chats.isNotEmpty()) chatAdapter.updateChats(chats)
            updateListVisibility()
        }

        viewModel.app.observe(viewLifecycleOwner) { chat ->
            if (chat?.appName == null) return@observe
            chatAdapter.upsertChat(chat)
            updateListVisibility()
        }

        viewModel.selectedName.observe(viewLifecycleOwner) { packageId ->
            viewModel.loadAppsWithNames(packageId)
        }


        // Each non-null message from the notification listener is passed to loadApp; its result
        // arrives through the app observer above.
        NotificationListener.liveData.observe(viewLifecycleOwner) { message: String? ->
            if (message == null) return@observe
            viewModel.loadApp(message)
        }
        getBinding().apply {
            val tvLeftLangCountry = leftLanguageSelection.countryName
            val tvRightLangCountry = rightLanguageSelection.countryName

            whenContextReady { ctx ->
                lvm.loadLanguagePreferences(ctx)
            }
            // The label is set before the placeholder check, so a placeholder value still updates
            // the text, but the view model and flag are left unchanged. The flag drawable is
            // looked up by a name equal to the language code.
            lvm.sourceLanguage.observe(viewLifecycleOwner) { deviceCountryCode ->
                tvLeftLangCountry.text = Locale(deviceCountryCode).displayLanguage
                if (deviceCountryCode == getString(R.string.str_select_title)) {
                    return@observe
                }
                languageChatViewModel.sourceLanguage.value = TextInputEvent(deviceCountryCode)
                getBinding().leftLanguageSelection.countryFlag
                    .setImageResource(
                        resources.getIdentifier(deviceCountryCode, "drawable", tvLeftLangCountry.context.packageName)
                    )
            }

            lvm.targetLanguage.observe(viewLifecycleOwner) { appCountryCode ->
                tvRightLangCountry.text = Locale(appCountryCode).displayLanguage
                if (appCountryCode == getString(R.string.str_select_title)) {
                    return@observe
                }
                languageChatViewModel.targetLanguage.value = TextInputEvent(appCountryCode)
                getBinding().rightLanguageSelection.countryFlag
                    .setImageResource(
                        resources.getIdentifier(appCountryCode, "drawable", tvLeftLangCountry.context.packageName)
                    )
            }

            // When a language reports downloaded, it is stored with the LOCAL state and the list
            // for the current selectedLanguage key is rebuilt; the save and the refresh run in
            // order inside one coroutine.
            whenContextReady { ctx ->
                languageChatViewModel.getDownloadedLanguageData().observe(viewLifecycleOwner) { languageCode ->
                    viewLifecycleOwner.lifecycleScope.launch {
                        lvm.saveLanguage(ctx, languageCode, DownloadState.LOCAL.ordinal)
                        lvm.refreshLanguages(ctx, selectedLanguage)
                    }
                }
            }
            whenContextReady { ctx ->
                languageChatViewModel.getLanguageListData().observe(viewLifecycleOwner) {
                    lvm.refreshLanguages(ctx, selectedLanguage)
                }
            }
            // The adapter exists only after the picker dialog has been opened once, so list
            // updates that arrive before that are skipped.
            lvm.languages.observe(viewLifecycleOwner) { items ->
                if (::languageAdapter.isInitialized) {
                    languageAdapter.updateList(items)
                }
            }
        }
    }

    /**
     * Seeds defaults only while the locale-setting flag is false. For example, a device in "en"
     * gets source "en" and target "es", and a device in "de" gets source "de" and target "en".
     * Each language returned by getTextInputEvents is stored in the REMOTE state, and the init
     * flag is saved as true.
     */
    private fun loadLanguagesIfOnline() {
        whenContextReady { ctx ->
            lvm.observeLocaleSetting(ctx).observe(viewLifecycleOwner) { initialized: Boolean ->
                if (!initialized) {
                    val deviceDefaultLanguageCode: String = Locale.getDefault().language.toString()
                    var targetLanguageCode = "en"
                    if (deviceDefaultLanguageCode == "en") {
                        languageChatViewModel.setLanguageCode("es")
                        targetLanguageCode = "es"
                    } else {
                        languageChatViewModel.setLanguageCode(deviceDefaultLanguageCode)
                    }

                    languageChatViewModel.getTextInputEvents().forEach { chatPair ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            lvm.saveLanguage(
                                ctx, chatPair.language, DownloadState.REMOTE.ordinal
                            )
                            lvm.saveInitData(ctx, true)
                        }
                    }
                    lvm.setLanguage(ctx, LanguageDataStore.sourceLangKey, deviceDefaultLanguageCode)
                    lvm.setLanguage(ctx, LanguageDataStore.targetLangKey, targetLanguageCode)
                }
            }
        }
    }

    /**
     * Both preferences are read before either is written, so each side gets the other's old value;
     * the work runs on the IO dispatcher in a scope created here rather than the view lifecycle
     * scope.
     */
    fun initLanguagePreferences(context: Context) {
        selectionViewModel.showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            // swap the stored source and target languages
            val sourceLang = lvm.readPreference(context, LanguageDataStore.sourceLangKey)
            val targetLang = lvm.readPreference(context, LanguageDataStore.targetLangKey)
            lvm.applySelectedLanguages(context)
            lvm.setLanguage(context, LanguageDataStore.sourceLangKey, targetLang)
            lvm.setLanguage(context, LanguageDataStore.targetLangKey, sourceLang)
        }
    }

    override fun onAdsUpdated() {}

    /**
     * Hops to the main dispatcher because it touches views. An adapter with zero items shows
     * emptyLayout; otherwise it shows chatRecycler.
     */
    fun updateListVisibility() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val targetView = if (chatAdapter.itemCount == 0) getBinding().emptyLayout else getBinding().chatRecycler
            ViewUtils.showSwitcherChild(getBinding().switcher, targetView)
        }
    }

    /**
     * Valid only between onCreateView assigning the binding and its being cleared; a null binding
     * makes the non-null assertion throw.
     */
    fun getBinding(): ChatCountFragmentBinding {
        return binding!!
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both selectors open the same picker and differ only in the preference key they edit.
            // The dialog is built only while the fragment is active and attached to a context.
            ResourceIds.left_lang_selection, ResourceIds.right_lang_selection -> {
                selectedLanguage = LanguageDataStore.sourceLangKey
                if (v!!.id == ResourceIds.right_lang_selection) selectedLanguage = LanguageDataStore.targetLangKey
                if (!ViewUtils.isFragmentActive(this)) return
                val dialogContext = context ?: return

                val marginDialog = Dialog(dialogContext)
                // language picker dialog
                val dialogView = layoutInflater.inflate(ResourceLayouts.chat_module_language_dropdown_list, null)
                val select = dialogView.findViewById<ImageButton>(ResourceIds.btn_select)
                val rv = dialogView.findViewById<RecyclerView>(ResourceIds.rv_language)

                // Every emission for the chosen key replaces the adapter, which also becomes the
                // instance used by the languages observer and by the select button.
                lvm.observeLanguageItems(v.context, selectedLanguage)
                    .observe(viewLifecycleOwner) { countryCodes ->
                        rv.layoutManager = LinearLayoutManager(dialogContext)
                        languageAdapter = LanguageAdapter(
                            languages = countryCodes,
                            onRadioCheckedChanged = { position: Int, countryCode: String ->
                                showAd(null, "download_language_btn") { isLoad: Boolean ->
                                    if (isLoad) {
                                        languageAdapter.setDownloadState(
                                            position, DownloadState.DOWNLOADING.ordinal
                                        )
                                        viewLifecycleOwner.lifecycleScope.launch {
                                            lvm.saveLanguage(
                                                v.context, countryCode, DownloadState.DOWNLOADING.ordinal,
                                            )
                                            languageChatViewModel.setLanguageCode(countryCode)
                                        }
                                    } else {
                                        languageAdapter.resetItem()
                                    }
                                }
                            },
                            {
                                NoInternetDialogHelper.showNoInternetDialogFor(this) {}
                            })
                        rv.adapter = languageAdapter
                    }
                // applySelectedLanguages runs even when nothing is selected, and the dialog is
                // dismissed either way; the preference under selectedLanguage is changed only when
                // the adapter has a selected item.
                select.setOnClickListener { view ->
                    lvm.applySelectedLanguages(view.context)
                    languageAdapter.getSelectedItem()?.code
                        ?.let { countryCode ->
                            lvm.setLanguage(view.context, selectedLanguage, countryCode)
                        }

                    marginDialog.dismiss()
                }
                marginDialog.setContentView(dialogView)
                if (marginDialog.window != null) {
                    // Integer division drops the remainder first, so a 1080 by 2340 display yields
                    // 1000 wide and 1840 high: the width rounded down to a multiple of 100, and 80
                    // percent of the height in whole hundreds.
                    val width: Int =
                        DisplayMetricsHelper.getDisplaySize(dialogContext).width / 100 * 100
                    val height: Int =
                        DisplayMetricsHelper.getDisplaySize(dialogContext).height / 100 * 80
                    marginDialog.window!!.setLayout(width, height)
                }
                marginDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                marginDialog.window?.setDimAmount(1f)
                marginDialog.show()
            }

            // Swaps the stored source and target languages.
            getBinding().changeDirectionButton.id -> {
                val context: Context = v!!.context
                initLanguagePreferences(context)
            }
        }
    }


    override fun onNativeBannerAdResult(nativeBannerAd: Boolean?) {}
    override fun onInterstitialAdResult(interstitialAd: Boolean?) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bind = ChatCountFragmentBinding.inflate(inflater, container, false)

        // setHasFixedSize and a 20-view cache keep row views alive while scrolling. The null check
        // attaches the shared lazy adapter to the freshly inflated recycler.
        val rv = bind.chatRecycler
        rv.setHasFixedSize(true)
        rv.setItemViewCacheSize(20)
        if (rv.adapter == null) {
            rv.adapter = chatAdapter
        }
        bind.apply {
            leftLanguageSelection.countryContainer.setOnClickListener(this@ChatFragment)
            rightLanguageSelection.countryContainer.setOnClickListener(
                this@ChatFragment
            )
            changeDirectionButton.setOnClickListener(this@ChatFragment)
        }
        // Stored just before getBinding is called for the root.
        binding = bind
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity()
        if (ViewUtils.isActivityAlive(activity) && activity is ChatMainActivity) {
            activity.setToolbarTitle(activity.getString(ChatModuleStrings.chat_module_chat_translate))
        }

        // A true value for the home-grid theme attribute switches the list to three columns and
        // tells the adapter to use grid mode; a missing attribute defaults to false.
        whenContextReady { ctx ->
            val ta = ctx.obtainStyledAttributes(
                intArrayOf(
                    ChatModuleAttrIds.chat_module_home_grid_item_style
                )
            )
            if (ta.getBoolean(0, false)) {
                getBinding().chatRecycler.layoutManager = GridLayoutManager(ctx, 3)
                chatAdapter.setGridMode()
            }
        }

        // Observers are registered before loadChats, so the first list result is delivered to the
        // adapter and the visibility switch.
        observeViewModel()
        observeConnectivity()
        viewModel.loadChats()
    }

    private fun openChatApp(
        packageId: String,
        chat: ChatEntity,
    ) {
        // A registered selection callback takes precedence and receives only the package id.
        // Without one, the app navigates to the messaging destination with the package under
        // "package_id", and the destination's label is first set to the platform name derived from
        // the package.
        val cb = selectionViewModel.callback
        if (cb != null) {
            cb.onChatAppSelected(packageId)
        } else {
            val args = Bundle().also { it.putString("package_id", chat.packageName) }
            Navigation.findNavController(requireActivity(), ResourceIds.nav_host_chat_content_main)
                .also { nav ->
                    nav.graph.findNode(ResourceIds.navigation_messaging)?.label =
                        ChatPlatform.fromPackageName(packageId).name
                }
                .navigate(ResourceIds.navigation_messaging, args)
        }
    }
}
