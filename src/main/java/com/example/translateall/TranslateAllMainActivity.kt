/*
 * Runs the translator's main screen: a drawer, a bottom navigation bar and an app bar with source
 * and target language pickers, all driven by one NavController. Source and target choices are
 * stored as preferences through translateVm, whose LiveData fill the app-bar names and flags and
 * are copied into languageVm. When languageVm reports a downloaded language, translateVm saves it
 * as LOCAL and refreshes the list for the key the picker last edited, and that list reaches the
 * picker's adapter. While observeLocaleSetting reports false and the device is online,
 * initLanguage writes default source and target codes. Callbacks from navigationVm open the
 * messaging and chat-translate screens.
 */
package com.example.translateall

import adapter.LanguageAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.BundleCompat
import androidx.core.view.GravityCompat
import androidx.datastore.preferences.core.Preferences
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ChatPlatform
import app.translate.databinding.TranslateAllMainBinding as ActivityTranslateAllMainBinding
import core.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.showInterstitial
import data.repository.LanguageDataStore
import model.DownloadState
import ads.remote.NoInternetDialogHelper
import ads.remote.ViewUtils
import util.DisplayMetricsHelper
import utils.NetworkConnectionLiveData
import app.language2.ChatViewModel
import viewmodel.DownloadUiState
import app.language2.LanguageSelectionViewModel
import app.language2.LanguageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class TranslateAllMainActivity :
    Hilt_TranslateAllMainActivity<ActivityTranslateAllMainBinding>(ActivityTranslateAllMainBinding::inflate),
    LanguageSelectionViewModel.LanguageSelectionCallback, View.OnClickListener,
    NavController.OnDestinationChangedListener {

    /**
     * Read from the launch intent in onCreate; its interstitialEnableKey is passed to every
     * interstitial shown from the two navigation listeners.
     */
    var configKeys: ConfigKeys? = null
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Dismissed by the btn_no and btn_yes cases in onClick.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * Assigned only when a picker dialog receives its first list, so readers outside the dialog
     * check isInitialized first.
     */
    private lateinit var languageAdapter: LanguageAdapter
    /**
     * Defaults to false, and while it is false neither the bottom bar nor the drawer shows an
     * interstitial on item selection.
     */
    var showInterstitial: Boolean = false

    /**
     * Preference key the open picker edits: the source key for the left selector and the target
     * key for the right one. The download observers pass it to refreshLanguages, so the refreshed
     * list matches the picker last opened.
     */
    private var selectedLanguage: Preferences.Key<String> = LanguageDataStore.sourceLangKey
    /**
     * All three view models are scoped to this activity, so fragments asking for the activity's
     * instances share the same state.
     */
    private val translateVm: LanguageViewModel by viewModels()
    private val languageVm: ChatViewModel by viewModels()
    private val navigationVm: LanguageSelectionViewModel by viewModels()


    /**
     * Exchanges the stored source and target codes on the IO dispatcher. Both values are read
     * before either is written, so the second write cannot see the first; for example source "fr"
     * and target "en" become source "en" and target "fr".
     */
    private fun swapLanguages() {
        navigationVm.showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val from = translateVm.readPreference(this@TranslateAllMainActivity, LanguageDataStore.sourceLangKey)
            val to = translateVm.readPreference(this@TranslateAllMainActivity, LanguageDataStore.targetLangKey)
            translateVm.applySelectedLanguages(this@TranslateAllMainActivity)
            translateVm.setLanguage(
                this@TranslateAllMainActivity,
                LanguageDataStore.sourceLangKey,
                to
            )
            translateVm.setLanguage(
                this@TranslateAllMainActivity,
                LanguageDataStore.targetLangKey,
                from
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the intent has no extras or no ConfigKeys parcelable under that key;
        // every later use goes through a safe call.
        configKeys = intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
        // Forces the light theme for the whole app, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        firebaseAnalytics = Firebase.analytics
        // Must run before the language pickers are used, because it may trigger initLanguage,
        // which writes the default languages.
        observeConsent()
        binding.appBarMain.leftLangSelection.container.setOnClickListener(this)
        binding.appBarMain.rightLangSelection.container.setOnClickListener(this)
        binding.appBarMain.ivBtnChangeDirection.setOnClickListener(this)
        binding.llShare.setOnClickListener(this)
        setupObservers()

        binding.apply {
            val drawerLayout: DrawerLayout = this.drawerLayout
            val navView: NavigationView = this.navView
            val bottomNavView: BottomNavigationView = findViewById(R.id.bottom_navigation_view)
            navController = findNavController(R.id.nav_host_fragment_content_main)


            // Registers the override below, which hides bottomNavigationView on history and
            // favorite.
            navController.addOnDestinationChangedListener(this@TranslateAllMainActivity)

            // The three ids are top-level destinations, so they show the drawer icon instead of an
            // Up arrow. Returning false from the fallback lets onSupportNavigateUp fall through to
            // the superclass when the graph cannot go up.
            appBarConfiguration = AppBarConfiguration.Builder(
                setOf(
                    R.id.toChatNav,
                    R.id.navigation_translate,
                    R.id.navigation_conversation
                )
            )
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
            setupActionBarWithNavController(navController, appBarConfiguration)


            setupNavigationView(navController, navView)
            // Both setup calls must come before the custom item listeners below, because
            // setupWithNavController installs its own listener, and a later call would replace the
            // custom ones.
            setupBottomNav(navController, bottomNavView)

            navigationVm.registerCallback(this@TranslateAllMainActivity)

            // A second listener, separate from onDestinationChanged: on the same two destinations
            // it hides llContainer rather than the bottom bar itself.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (destination.id == R.id.navigation_history || destination.id == R.id.navigation_favorite) {
                    setBottomNavVisibility(View.GONE)
                } else {
                    setBottomNavVisibility(View.VISIBLE)
                }
            }

            // Navigates by hand and ignores the result of onNavDestinationSelected. Returning true
            // marks the tapped item as selected even if navigation did not happen.
            bottomNavView.setOnItemSelectedListener { item ->
                NavigationUI.onNavDestinationSelected(item, navController)
                if (showInterstitial) {
                    this@TranslateAllMainActivity.showInterstitial(
                        configKeys?.interstitialEnableKey,
                        "translate_inters",
                        null
                    )
                }
                firebaseAnalytics.logEvent("bottom_navigation_" + item.itemId, null)
                true
            }

            // Like the bottom bar listener, but it also closes the drawer and sends the item's
            // title to navigationVm.
            navView.setNavigationItemSelectedListener { item ->
                NavigationUI.onNavDestinationSelected(item, navController)
                if (showInterstitial) {
                    this@TranslateAllMainActivity.showInterstitial(
                        configKeys?.interstitialEnableKey,
                        "translate_inters",
                        null
                    )
                }
                drawerLayout.closeDrawer(GravityCompat.START)
                navigationVm.selectId(item.title.toString())
                firebaseAnalytics.logEvent("drawer_navigation_" + item.itemId, null)
                true
            }

            // Hides the app bar while the drawer is open and shows it again when the drawer
            // closes; the slide and state callbacks do nothing.
            drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                override fun onDrawerOpened(drawerView: View) {
                    binding.appBarMain.root.visibility = View.GONE
                }

                override fun onDrawerClosed(drawerView: View) {
                    binding.appBarMain.root.visibility = View.VISIBLE
                }

                override fun onDrawerStateChanged(newState: Int) {


                }
            })


        }

    }

    /**
     * Only while observeLocaleSetting reports false does it watch connectivity. When online it
     * calls initLanguage; when offline it shows the no-internet dialog and a toast on each
     * emission.
     */
    private fun observeConsent() {
        translateVm.observeLocaleSetting(this).observe(this) { accepted ->
            if (!accepted) {
                NetworkConnectionLiveData(applicationContext).observe(this) { isConnected ->
                    if (isConnected) {
                        initLanguage()
                        NetworkConnectionLiveData(applicationContext).removeObservers(this)
                    } else {
                        NoInternetDialogHelper.showNoInternetDialog(this) {

                        }
                        Toast.makeText(
                            applicationContext, getString(R.string.check_internet), Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * Wires the language LiveData to the app bar and the picker, and shows download progress.
     */
    private fun setupObservers() = with(binding) {

        val srcCountry = appBarMain.leftLangSelection.tvCountry
        val targetCountry = appBarMain.rightLangSelection.tvCountry

        // Loads the stored preferences so that sourceLanguage and targetLanguage emit and fill the
        // labels below.
        translateVm.loadLanguagePreferences(root.context)

        translateVm.sourceLanguage.observe(this@TranslateAllMainActivity) {
            // The name comes from Locale for the stored code. When the placeholder title is
            // stored, only this label changes, and the flag and languageVm keep their old values.
            srcCountry.text = Locale(it).displayLanguage
            if (it != getString(R.string.str_select_title)) {
                languageVm.sourceLanguage.value = ChatViewModel.TextInputEvent(it)
                // The flag is found by using the language code as a drawable name. getIdentifier
                // returns 0 when no drawable has that name.
                appBarMain.leftLangSelection.ivCountry.setImageResource(
                    resources.getIdentifier(
                        it,
                        "drawable",
                        packageName
                    )
                )
            }
        }
        translateVm.targetLanguage.observe(this@TranslateAllMainActivity) {
            targetCountry.text = Locale(it).displayLanguage
            if (it != getString(R.string.str_select_title)) {
                languageVm.targetLanguage.value = ChatViewModel.TextInputEvent(it)
                appBarMain.rightLangSelection.ivCountry.setImageResource(
                    resources.getIdentifier(
                        it,
                        "drawable",
                        packageName
                    )
                )
            }
        }

        // A finished download is stored as LOCAL before the refresh, so the refreshed list already
        // shows the new state.
        languageVm.getDownloadedLanguageData().observe(this@TranslateAllMainActivity) {
            lifecycleScope.launch {
                translateVm.saveLanguage(
                    this@TranslateAllMainActivity,
                    it,
                    DownloadState.LOCAL.ordinal
                )
                translateVm.refreshLanguages(this@TranslateAllMainActivity, selectedLanguage)
            }
        }
        languageVm.getLanguageListData().observe(this@TranslateAllMainActivity) {
            translateVm.refreshLanguages(this@TranslateAllMainActivity, selectedLanguage)
        }
        translateVm.languages.observe(this@TranslateAllMainActivity) {
            // The adapter exists only after a picker has been opened once; before that, updates
            // are dropped.
            if (::languageAdapter.isInitialized) languageAdapter.updateList(it)
        }

        languageVm.getDownloadStateData().observe(this@TranslateAllMainActivity) {
            Log.d("DownloadState", it.toString())

            // Idle hides the card. Completed and Started change its text and the switcher child
            // (image or animation). Any other state leaves the card as it was.
            if (it == DownloadUiState.Idle) {
                appBarMain.cardDownloadState.visibility = View.GONE
            } else if (it == DownloadUiState.Completed) {
                appBarMain.txtDownloadState.setText(R.string.translate_all_your_download_completed)
                ViewUtils.showSwitcherChild(appBarMain.switcherDownloadState, appBarMain.imgDownloadState)
            } else if (it == DownloadUiState.Started) {
                appBarMain.txtDownloadState.setText(R.string.translate_all_your_download_started)
                ViewUtils.showSwitcherChild(appBarMain.switcherDownloadState, appBarMain.lottieDownloadState)
            }

        }
    }

    /**
     * Writes default languages based on the device language. With "en" the source is "en", the
     * target is "es" and languageVm gets "es". With "fr" the source is "fr", the target is "en"
     * and languageVm gets "fr".
     */
    private fun initLanguage() {
        translateVm.observeLocaleSetting(this).observe(this) { accepted ->
            if (!accepted) {
                val deviceLangPref = Locale.getDefault().language.toString()

                val targetLangPref = if (deviceLangPref == "en") {
                    languageVm.setLanguageCode("es")
                    "es"
                } else {
                    languageVm.setLanguageCode(deviceLangPref)
                    "en"
                }
                // Each pending text-input event's language is saved as REMOTE, and the init flag
                // is set to true inside each launched coroutine.
                languageVm.getTextInputEvents().forEach { evt ->
                    lifecycleScope.launch {
                        translateVm.saveLanguage(
                            this@TranslateAllMainActivity,
                            evt.language,
                            DownloadState.REMOTE.ordinal
                        )
                        translateVm.saveInitData(this@TranslateAllMainActivity, true)
                    }
                }

                translateVm.setLanguage(this@TranslateAllMainActivity, LanguageDataStore.sourceLangKey, deviceLangPref)
                translateVm.setLanguage(this@TranslateAllMainActivity, LanguageDataStore.targetLangKey, targetLangPref)
            }
        }

    }

    fun setupNavigationView(
        navController: NavController, navigationView: NavigationView
    ) {
        // Clearing the tint list shows the menu icons in their own colours instead of a single
        // tint.
        navigationView.itemIconTintList = (null)
        navigationView.setupWithNavController(navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.toolbar_nav_menu, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Menu items whose ids match graph destinations navigate there; any other item goes to the
        // superclass.
        return item.onNavDestinationSelected(
            navController
        ) || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return findNavController(
            R.id.nav_host_fragment_content_main
        ).navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    fun shareApp() {
        val sharingIntent = Intent()
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The share text is the localized prefix followed by a store link built from this app's
        // package name.
        val shareText = getString(R.string.str_share_app) + "https://play.google.com/store/apps/details?id=" + packageName
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sharingIntent.type = "text/plain"
        // The chooser gets a null title, so the system's default title is used.
        startActivity(Intent.createChooser(sharingIntent, null))
        firebaseAnalytics.logEvent("share_item_clicked", null)
    }

    fun setBottomNavVisibility(visibility: Int) {
        binding.appBarMain.llContainer.visibility = visibility
    }

    /**
     * As in setupNavigationView, icons keep their own colours. The item listener set in onCreate
     * afterwards replaces the one installed here.
     */
    fun setupBottomNav(navController: NavController, bottomNav: BottomNavigationView) {
        bottomNav.itemIconTintList = (null)
        bottomNav.setupWithNavController(navController)
    }

    override fun onChatAppSelected(packageId: String) {
        val args = Bundle().apply { putString("package_id", packageId) }
        // The label is set before navigating so that the action bar, which takes its title from
        // the destination label, shows the platform name. If the node is not in the graph, the
        // label is skipped but navigation is still attempted.
        navController.graph.findNode(R.id.navigation_messaging)?.label =
            ChatPlatform.fromPackageName(packageId).name
        navController.navigate(R.id.navigation_messaging, args)
    }

    override fun onChatThreadSelected(groupId: String, packageId: String) {
        val args = Bundle().apply {
            putString("group_id", groupId)
            putString("package_id", packageId)
        }
        // use the group id as the title of chat translate
        navController.graph.findNode(R.id.navigation_chat_translate)?.label = groupId
        navController.navigate(R.id.navigation_chat_translate, args)
    }

    override fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        val hide =
            destination.id == R.id.navigation_history || destination.id == R.id.navigation_favorite
        // Hides the bottom navigation view on the history and favorite destinations and shows it
        // everywhere else.
        binding.appBarMain.bottomNavigationView.visibility = if (hide) View.GONE else View.VISIBLE
    }

    override fun onCancel() {
        // A cancelled selection goes up one level in the graph, just like the toolbar Up button.
        onSupportNavigateUp()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_no -> {
                alertDialog.dismiss()
            }

            R.id.ll_share -> {
                shareApp()
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            }

            R.id.btn_yes -> {
                alertDialog.dismiss()
                finish()
            }

            R.id.left_lang_selection, R.id.right_lang_selection -> {

                // The left selector edits the source key and the right one edits the target key.
                // view cannot be null here, because a null view would not match any id.
                selectedLanguage = LanguageDataStore.sourceLangKey
                if (view!!.id == R.id.right_lang_selection) {
                    selectedLanguage = LanguageDataStore.targetLangKey
                }

                val dialog = Dialog(this@TranslateAllMainActivity)
                val v = layoutInflater.inflate(R.layout.language_dropdown_list, null)
                val btnSelect = v.findViewById<ImageButton>(R.id.btn_select)
                val rvLanguage = v.findViewById<RecyclerView>(R.id.rv_language)

                // Resolve language list according to whether this picker
                // is for source or target selection.
                translateVm.observeLanguageItems(
                    view.context,
                    selectedLanguage
                ).observe(this) { list ->
                    rvLanguage.layoutManager = LinearLayoutManager(this)

                    // Picking an item marks it as DOWNLOADING and hands its code to languageVm.
                    // The trailing lambda shows the no-internet dialog.
                    languageAdapter = LanguageAdapter(list, { _, countryCode ->
                        lifecycleScope.launch {
                            translateVm.saveLanguage(
                                view.context,
                                countryCode,
                                DownloadState.DOWNLOADING.ordinal
                            )
                            languageVm.setLanguageCode(countryCode)
                        }
                    }) {
                        NoInternetDialogHelper.showNoInternetDialog(this) {

                        }
                    }
                    rvLanguage.adapter = languageAdapter
                }

                // when clicked on select button
                btnSelect.setOnClickListener {
                    // Only a selected item updates the preference; with no selection the dialog
                    // still closes and nothing is written.
                    translateVm.applySelectedLanguages(this)
                    val selPkg = languageAdapter.getSelectedItem()?.code
                    selPkg?.let { pkg ->
                        translateVm.setLanguage(view.context, selectedLanguage, pkg)
                    }
                    dialog.dismiss()
                }

                dialog.setContentView(v)


                // Integer division rounds down to a multiple of 100 before scaling. A 1080×2340
                // screen gives 1080/100*100 = 1000 wide and 2340/100*80 = 1840 high.
                val width = (DisplayMetricsHelper.getScreenSize(this).width / 100 * 100)
                val height = (DisplayMetricsHelper.getScreenSize(this).height / 100 * 80)
                dialog.window?.setLayout(width, height)

                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A transparent window background lets the inflated layout set the dialog's shape,
                // and a dim amount of 1.0 fully darkens the screen behind it.
                dialog.window?.setDimAmount(1.0f)
                dialog.show()
            }

            // The swap button's id is read from the binding, not a constant, so this case is
            // matched at runtime.
            binding.appBarMain.ivBtnChangeDirection.id -> {
                swapLanguages()
            }

            else -> return
        }
    }

    companion object
}
