/*
 * Holds groups of integer ids as static int arrays, each followed by int index constants that give
 * positions within it. A constant's name is its array's name plus an underscore and a suffix, so
 * Keyboard_rowHeight indexes Keyboard and Keyboard_Case_mode indexes Keyboard_Case. Within each
 * array the ids ascend, and the index constants follow the alphabetical order of their suffixes.
 * Readers look up an entry as Array[Array_suffix]. Nothing here runs code; all the state is these
 * static fields.
 */
package app.keyboard.res;

/**
 * Abstract, with only static fields, so it is used through its name and never needs an instance.
 */
public abstract class KeyboardStyleable {
  /**
   * Holds 25 ids, matching the indices 0 to 24 declared below. Any index used against this array
   * must stay in that range.
   */
  public static int[] Keyboard = {2130968730, 2130969261, 2130969266, 2130969267, 2130969269, 2130969270, 2130969272,
      2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969281, 2130969282, 2130969285,
      2130969288, 2130969289, 2130969396, 2130969401, 2130969402, 2130969405, 2130969641, 2130969820, 2130970185};

  /**
   * Indices for Keyboard start at 0 and rise by one for each constant, so inserting an id into the
   * array shifts the position of every later entry.
   */
  public static int Keyboard_bonusHeight = 0;

  public static int Keyboard_horizontalGap = 1;

  public static int Keyboard_iconDeleteKey = 2;

  public static int Keyboard_iconDoneKey = 3;

  public static int Keyboard_iconEnterKey = 4;

  public static int Keyboard_iconGoKey = 5;

  public static int Keyboard_iconLanguageSwitchKey = 6;

  public static int Keyboard_iconNextKey = 7;

  public static int Keyboard_iconPreviousKey = 8;

  public static int Keyboard_iconSearchKey = 9;

  public static int Keyboard_iconSendKey = 10;

  public static int Keyboard_iconShiftKey = 11;

  public static int Keyboard_iconShiftKeyShifted = 12;

  public static int Keyboard_iconSpaceKey = 13;

  public static int Keyboard_iconSpaceKeyForNumberLayout = 14;

  public static int Keyboard_iconTabKey = 15;

  public static int Keyboard_iconZwjKey = 16;

  public static int Keyboard_iconZwnjKey = 17;

  public static int Keyboard_keyboardBottomPadding = 18;

  public static int Keyboard_keyboardLeftPadding = 19;

  public static int Keyboard_keyboardRightPadding = 20;

  public static int Keyboard_keyboardTopPadding = 21;

  public static int Keyboard_moreKeysTemplate = 22;

  public static int Keyboard_rowHeight = 23;

  /**
   * The last Keyboard index, 24, selects the final element 2130970185; a value of 25 or more would
   * throw ArrayIndexOutOfBoundsException.
   */
  public static int Keyboard_verticalGap = 24;

  /**
   * Holds 16 ids, indexed by the Keyboard_Case constants 0 to 15.
   */
  public static int[] Keyboard_Case = {2130969013, 2130969302, 2130969315, 2130969320, 2130969399, 2130969400,
      2130969404, 2130969412, 2130969417, 2130969517, 2130969636, 2130969690, 2130969691, 2130969731, 2130969866,
      2130969870};

  /**
   * For example, Keyboard_Case_countryCode is 0 and selects the first id, 2130969013.
   */
  public static int Keyboard_Case_countryCode = 0;

  public static int Keyboard_Case_imeAction = 1;

  public static int Keyboard_Case_isIconDefined = 2;

  public static int Keyboard_Case_isMultiLine = 3;

  public static int Keyboard_Case_keyboardLayoutSet = 4;

  public static int Keyboard_Case_keyboardLayoutSetElement = 5;

  public static int Keyboard_Case_keyboardTheme = 6;

  public static int Keyboard_Case_languageCode = 7;

  public static int Keyboard_Case_languageSwitchKeyEnabled = 8;

  public static int Keyboard_Case_localeCode = 9;

  public static int Keyboard_Case_mode = 10;

  public static int Keyboard_Case_navigateNext = 11;

  public static int Keyboard_Case_navigatePrevious = 12;

  public static int Keyboard_Case_passwordInput = 13;

  public static int Keyboard_Case_showExtraChars = 14;

  public static int Keyboard_Case_showNumberRow = 15;

  /**
   * Holds a single id, so Keyboard_Include_keyboardLayout, at index 0, is the only valid position.
   */
  public static int[] Keyboard_Include = {2130969398};

  public static int Keyboard_Include_keyboardLayout = 0;

  /**
   * Holds 32 ids spread over four source lines; the Keyboard_Key indices run from 0 to 31 without
   * gaps.
   */
  public static int[] Keyboard_Key = {2130968635, 2130968648, 2130968692, 2130969234, 2130969354, 2130969356,
      2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969366, 2130969367, 2130969368,
      2130969369, 2130969370, 2130969377, 2130969378, 2130969383, 2130969384, 2130969386, 2130969387, 2130969388,
      2130969389, 2130969390, 2130969391, 2130969393, 2130969394, 2130969395, 2130969606, 2130969637};

  /**
   * Counting across the wrapped lines matters here: Keyboard_Key_keySpec, 22, lands on 2130969387,
   * which is the fourth id on the third line of the array.
   */
  public static int Keyboard_Key_additionalMoreKeys = 0;

  public static int Keyboard_Key_altCode = 1;

  public static int Keyboard_Key_backgroundType = 2;

  public static int Keyboard_Key_functionalTextColor = 3;

  public static int Keyboard_Key_keyActionFlags = 4;

  public static int Keyboard_Key_keyHintLabel = 5;

  public static int Keyboard_Key_keyHintLabelColor = 6;

  public static int Keyboard_Key_keyHintLabelOffCenterRatio = 7;

  public static int Keyboard_Key_keyHintLabelRatio = 8;

  public static int Keyboard_Key_keyHintLabelVerticalAdjustment = 9;

  public static int Keyboard_Key_keyHintLetterColor = 10;

  public static int Keyboard_Key_keyHintLetterRatio = 11;

  public static int Keyboard_Key_keyLabelFlags = 12;

  public static int Keyboard_Key_keyLabelOffCenterRatio = 13;

  public static int Keyboard_Key_keyLabelSize = 14;

  public static int Keyboard_Key_keyLargeLetterRatio = 15;

  public static int Keyboard_Key_keyLetterSize = 16;

  public static int Keyboard_Key_keyPreviewTextColor = 17;

  public static int Keyboard_Key_keyPreviewTextRatio = 18;

  public static int Keyboard_Key_keyShiftedLetterHintActivatedColor = 19;

  public static int Keyboard_Key_keyShiftedLetterHintInactivatedColor = 20;

  public static int Keyboard_Key_keyShiftedLetterHintRatio = 21;

  public static int Keyboard_Key_keySpec = 22;

  public static int Keyboard_Key_keyStyle = 23;

  public static int Keyboard_Key_keyTextColor = 24;

  public static int Keyboard_Key_keyTextInactivatedColor = 25;

  public static int Keyboard_Key_keyTextShadowColor = 26;

  public static int Keyboard_Key_keyTypeface = 27;

  public static int Keyboard_Key_keyWidth = 28;

  public static int Keyboard_Key_keyXPos = 29;

  public static int Keyboard_Key_maxMoreKeysColumn = 30;

  /**
   * The highest Keyboard_Key index, 31, picks the array's last entry, 2130969637.
   */
  public static int Keyboard_Key_moreKeys = 31;

  /**
   * Holds two ids, so its indices are only 0 and 1.
   */
  public static int[] Keyboard_KeyStyle = {2130969730, 2130969953};

  public static int Keyboard_KeyStyle_parentStyle = 0;

  public static int Keyboard_KeyStyle_styleName = 1;

  /**
   * Its name lacks the Keyboard_ prefix, so its index constants start with
   * KeyboardLayoutSet_Element_.
   */
  public static int[] KeyboardLayoutSet_Element = {2130968644, 2130969092, 2130969093};

  public static int KeyboardLayoutSet_Element_allowRedundantMoreKeys = 0;

  public static int KeyboardLayoutSet_Element_elementKeyboard = 1;

  public static int KeyboardLayoutSet_Element_elementName = 2;

  /**
   * Holds six ids, indexed 0 to 5 by the KeyboardTheme constants in alphabetical order of their
   * suffixes.
   */
  public static int[] KeyboardTheme = {2130969313, 2130969403, 2130969406, 2130969547, 2130969639, 2130969640};

  public static int KeyboardTheme_inputViewStyle = 0;

  public static int KeyboardTheme_keyboardStyle = 1;

  public static int KeyboardTheme_keyboardViewStyle = 2;

  public static int KeyboardTheme_mainKeyboardViewStyle = 3;

  public static int KeyboardTheme_moreKeysKeyboardStyle = 4;

  public static int KeyboardTheme_moreKeysKeyboardViewStyle = 5;

  /**
   * Holds nine ids for indices 0 to 8. The last one, 2130970184, sits at index 8 because it is the
   * largest value in the array.
   */
  public static int[] KeyboardView = {2130969233, 2130969355, 2130969362, 2130969385, 2130969392, 2130969858,
      2130969907, 2130969908, 2130970184};

  public static int KeyboardView_functionalKeyBackground = 0;

  public static int KeyboardView_keyBackground = 1;

  public static int KeyboardView_keyHintLetterPadding = 2;

  public static int KeyboardView_keyShiftedLetterHintPadding = 3;

  public static int KeyboardView_keyTextShadowRadius = 4;

  public static int KeyboardView_shiftBackground = 5;

  public static int KeyboardView_spacebarBackground = 6;

  public static int KeyboardView_spacebarIconWidthRatio = 7;

  public static int KeyboardView_verticalCorrection = 8;

  /**
   * Holds 28 ids across four lines, matched by the MainKeyboardView indices 0 to 27.
   */
  public static int[] MainKeyboardView = {2130968649, 2130968650, 2130968682, 2130969293, 2130969364, 2130969365,
      2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969379, 2130969380, 2130969381, 2130969382,
      2130969413, 2130969414, 2130969415, 2130969416, 2130969522, 2130969638, 2130969868, 2130969900, 2130969901,
      2130969902, 2130969903, 2130970145, 2130970146};

  /**
   * The fade-in constant comes before fade-out at index 1 because the suffixes are in alphabetical
   * order.
   */
  public static int MainKeyboardView_altCodeKeyWhileTypingFadeinAnimator = 0;

  public static int MainKeyboardView_altCodeKeyWhileTypingFadeoutAnimator = 1;

  public static int MainKeyboardView_backgroundDimAlpha = 2;

  public static int MainKeyboardView_ignoreAltCodeKeyTimeout = 3;

  public static int MainKeyboardView_keyHysteresisDistance = 4;

  public static int MainKeyboardView_keyHysteresisDistanceForSlidingModifier = 5;

  public static int MainKeyboardView_keyPreviewBackground = 6;

  public static int MainKeyboardView_keyPreviewDismissAnimator = 7;

  public static int MainKeyboardView_keyPreviewHeight = 8;

  public static int MainKeyboardView_keyPreviewLingerTimeout = 9;

  public static int MainKeyboardView_keyPreviewOffset = 10;

  public static int MainKeyboardView_keyPreviewWidth = 11;

  public static int MainKeyboardView_keyRepeatInterval = 12;

  public static int MainKeyboardView_keyRepeatStartTimeout = 13;

  public static int MainKeyboardView_keySelectionByDraggingFinger = 14;

  public static int MainKeyboardView_languageOnSpacebarFadeoutAnimator = 15;

  public static int MainKeyboardView_languageOnSpacebarFinalAlpha = 16;

  public static int MainKeyboardView_languageOnSpacebarTextColor = 17;

  public static int MainKeyboardView_languageOnSpacebarTextRatio = 18;

  public static int MainKeyboardView_longPressShiftLockTimeout = 19;

  public static int MainKeyboardView_moreKeysKeyboardLayout = 20;

  public static int MainKeyboardView_showMoreKeysKeyboardAtTouchedPoint = 21;

  public static int MainKeyboardView_slidingKeyInputPreviewBodyRatio = 22;

  public static int MainKeyboardView_slidingKeyInputPreviewColor = 23;

  public static int MainKeyboardView_slidingKeyInputPreviewShadowRatio = 24;

  public static int MainKeyboardView_slidingKeyInputPreviewWidth = 25;

  public static int MainKeyboardView_touchNoiseThresholdDistance = 26;

  /**
   * The final MainKeyboardView index, 27, selects 2130970146; index 26 selects 2130970145.
   */
  public static int MainKeyboardView_touchNoiseThresholdTime = 27;

  /**
   * This array is empty and has no index constants, so any index against it throws
   * ArrayIndexOutOfBoundsException. Only its length, 0, can be read.
   */
  public static int[] MoreKeysKeyboardView = new int[0];

  /**
   * Holds three ids for the three SeekBarDialogPreference indices that follow. It is the only
   * group whose name shares no prefix with the others.
   */
  public static int[] SeekBarDialogPreference = {2130969608, 2130969628, 2130969949};

  public static int SeekBarDialogPreference_maxValue = 0;

  public static int SeekBarDialogPreference_minValue = 1;

  /**
   * Index 2 is the last valid position in the three-element array, and it selects 2130969949.
   */
  public static int SeekBarDialogPreference_stepValue = 2;
}
