/*
 * Hosts the chat navigation graph in a fragment container, applies a theme read from the chat
 * module theme attribute, and shows a native ad once the screen is resumed. Selections reported
 * through the language view model navigate to the messaging or chat-translate destination, setting
 * that destination's label first. The back button and system back share one path that pops the
 * graph or finishes. The companion launch opens either a permission screen or this activity,
 * passing ConfigKeys as an extra.
 */
package lib.module.chat

import ads.display.NativeAdBase
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import chat.ChatPlatform
import chat.module.res.ChatModuleAttrIds
import chat.module.res.ChatModuleStyleableIds
import chat.module.res.ChatModuleStyles
import chat.module.res.ResourceIds
import app.language2.LanguageSelectionViewModel
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.launchWhenResumed
import dagger.hilt.android.AndroidEntryPoint
import chat.ui.databinding.ChatActivityMainBinding
import lib.module.chat.service.NotificationListener
import lib.module.chat.ui.ChatPermissionActivity

@AndroidEntryPoint
class ChatMainActivity : Hilt_ChatMainActivity<ChatActivityMainBinding>(ChatActivityMainBinding::inflate),
    LanguageSelectionViewModel.LanguageSelectionCallback {

    /**
     * Read under the same extra key that launch writes; null when the intent has no extras or
     * launch was given null keys.
     */
    val configKeys by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    /**
     * The cast throws if the container holds anything other than a NavHostFragment; first used in
     * onCreate after setContentView.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(ResourceIds.fragment_chat_container) as NavHostFragment).navController
    }

    private val viewModel: LanguageSelectionViewModel by viewModels()

    override fun preInit() {
        super.preInit()

        // Falls back to ChatThemeAttributes when the current theme does not set chat_module_theme;
        // the array is recycled once the id is read.
        val typedArray = obtainStyledAttributes(ChatModuleStyleableIds.ChatModuleTheme)
        val resourceId = typedArray.getResourceId(
            ChatModuleStyleableIds.ChatModuleTheme_chat_module_theme,
            ChatModuleStyles.ChatThemeAttributes
        )
        setTheme(resourceId)
        typedArray.recycle()
    }

    /**
     * Passes the package under "package_id" and labels the messaging destination with the platform
     * name before navigating. If findNode returns null, only the label is skipped.
     */
    override fun onChatAppSelected(packageId: String) {
        val bundle = Bundle().apply {
            putString("package_id", packageId)
        }

        val navControllerT = findNavController(ResourceIds.fragment_chat_container)
        navControllerT.graph.findNode(ResourceIds.navigation_messaging)?.label =
                ChatPlatform.fromPackageName(packageId).name
        navControllerT.navigate(ResourceIds.navigation_messaging, bundle)
    }

    /**
     * Treated like pressing up, leaving the current destination.
     */
    override fun onCancel() {
        onSupportNavigateUp()
    }

    fun setToolbarTitle(name: String) {
        binding.layoutToolbar.visibility = View.VISIBLE
        binding.txtToolbarTitle.text = name
    }

    /**
     * Both ids go into the arguments, and the group id becomes the chat-translate destination's
     * label.
     */
    override fun onChatThreadSelected(groupId: String, packageId: String) {
        val bundle = Bundle().apply {
            putString("group_id", groupId)
            putString("package_id", packageId)
        }
        val navControllerT = findNavController(ResourceIds.fragment_chat_container)
        navControllerT.graph.findNode(ResourceIds.navigation_chat_translate)?.label =
                groupId
        navControllerT.navigate(ResourceIds.navigation_chat_translate, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val typedArray = obtainStyledAttributes(intArrayOf(ChatModuleAttrIds.chat_module_home_page_top_margin))

        // Defaults to 0f when the theme does not define the attribute.
        val topMargin = typedArray.getDimension(0, 0f)

        // Only the chat home destination is pushed down by the top margin
        navController.addOnDestinationChangedListener { _, dest, _ ->
            val frame = binding.fragmentChatContainer
            // Example: a margin of 24.6px becomes 24 on the chat home. Any other destination
            // resets a non-zero margin to 0, and the params are reassigned so the layout is
            // refreshed.
            val lp = frame.layoutParams as ConstraintLayout.LayoutParams
            if (dest.id == ResourceIds.navigation_chat) {
                lp.topMargin = topMargin.toInt()
            } else if (lp.topMargin != 0) {
                lp.topMargin = 0
            }
            frame.layoutParams = lp
        }

        // Registers this activity with the view model so that the selection and cancel callbacks
        // above are called.
        viewModel.registerCallback(this)

        launchWhenResumed {
            val adContainer = binding.adContainer
            // The enable key is null when configKeys is null.
            adContainer.nativeContext(NativeAdBase.AdType.NATIVE_BANNER_LARGE, configKeys?.nativeEnableKey)
        }

        binding.imgBack.setOnClickListener {
            // With no previous entry, the current destination is the first on the stack, so the
            // activity finishes.
            if (navController.previousBackStackEntry == null) {
                finish()
            } else {
                navController.popBackStack()
            }
        }

        // System back runs the same handler as the toolbar button.
        onBackPressedDispatcher.addCallback {
            binding.imgBack.performClick()
        }
    }

    companion object {
        fun launch(activity: Activity, keys: ConfigKeys?, inAppService: Boolean): Unit {
            // Kotlin's and is not short-circuit, so isPermissionRequired is called even when
            // inAppService is false.
            if (inAppService.and(NotificationListener.isPermissionRequired(activity))) {
                ChatPermissionActivity.start(activity, keys)
            } else {
                Intent(activity, ChatMainActivity::class.java).apply {
                    putExtra(ConfigKeys.CREATOR.extraKey(), keys)
                    activity.startActivity(this)
                }
            }
        }
    }
}
