package app.keyboardsettings

/**
 * Coroutine that simulates a UI button click on the keyboard's back button.
 */
suspend fun ClickBackButtonCoroutine(
    fragment: KeyboardSettingsFragment
) {
    // This touches a view, so it must run on the main thread.
    fragment.binding.backImage.performClick()
}
