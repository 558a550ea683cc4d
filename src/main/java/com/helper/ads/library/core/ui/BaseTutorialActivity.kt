package com.helper.ads.library.core.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of a tutorial screen started from the splash; the splash logs tutorial_start/_end for it.
 */
abstract class BaseTutorialActivity : AppCompatActivity()
