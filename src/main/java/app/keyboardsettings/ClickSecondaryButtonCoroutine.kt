package app.keyboardsettings

/**
 * Coroutine that simulates a UI button click on the secondary keyboard setting button.
 */
suspend fun ClickSecondaryButtonCoroutine(
    fragment: KeyboardSettingsFragment
) {
    // This touches a view, so it must run on the main thread.
    fragment.binding.backImage.performClick()
}
