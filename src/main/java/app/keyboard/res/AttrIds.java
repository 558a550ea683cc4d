/*
 * Holds the integer ids of the keyboard's attributes as static fields, one per attribute name.
 * Values rise in the same ASCII order as the names, so keyXPos comes before keyboardBottomPadding
 * because uppercase sorts before lowercase. No field is final, so none is a constant expression:
 * none can be a switch case label, and each read loads the field's current value.
 */
package app.keyboard.res;

public abstract class AttrIds {

    /**
     * additionalMoreKeys and allowRedundantMoreKeys sit apart from the other moreKeys ids further
     * down, because ids follow name order rather than topic.
     */
    public static int additionalMoreKeys = 2130968635;

    public static int allowRedundantMoreKeys = 2130968644;

    /**
     * altCode and its two altCodeKeyWhileTyping animator ids have consecutive values, while
     * ignoreAltCodeKeyTimeout falls elsewhere in name order.
     */
    public static int altCode = 2130968648;

    public static int altCodeKeyWhileTypingFadeinAnimator = 2130968649;

    public static int altCodeKeyWhileTypingFadeoutAnimator = 2130968650;

    public static int backgroundDimAlpha = 2130968682;

    public static int backgroundType = 2130968692;

    public static int bonusHeight = 2130968730;

    public static int countryCode = 2130969013;

    public static int elementKeyboard = 2130969092;

    public static int elementName = 2130969093;

    public static int functionalKeyBackground = 2130969233;

    public static int functionalTextColor = 2130969234;

    public static int horizontalGap = 2130969261;

    /**
     * The icon ids run from iconDeleteKey to iconZwnjKey with gaps between them. Most share a key
     * name with a sym_keyboard_*_lxx_light drawable id in DrawableIds, for example iconDeleteKey
     * and sym_keyboard_delete_lxx_light.
     */
    public static int iconDeleteKey = 2130969266;

    public static int iconDoneKey = 2130969267;

    public static int iconEnterKey = 2130969269;

    public static int iconGoKey = 2130969270;

    public static int iconLanguageSwitchKey = 2130969272;

    public static int iconNextKey = 2130969273;

    public static int iconPreviousKey = 2130969275;

    public static int iconSearchKey = 2130969276;

    public static int iconSendKey = 2130969277;

    public static int iconShiftKey = 2130969278;

    public static int iconShiftKeyShifted = 2130969279;

    public static int iconSpaceKey = 2130969281;

    public static int iconSpaceKeyForNumberLayout = 2130969282;

    public static int iconTabKey = 2130969285;

    public static int iconZwjKey = 2130969288;

    public static int iconZwnjKey = 2130969289;

    public static int ignoreAltCodeKeyTimeout = 2130969293;

    public static int imeAction = 2130969302;

    public static int inputViewStyle = 2130969313;

    public static int isIconDefined = 2130969315;

    public static int isMultiLine = 2130969320;

    public static int keyActionFlags = 2130969354;

    public static int keyBackground = 2130969355;

    /**
     * The eight keyHint* ids, from keyHintLabel to keyHintLetterRatio, have consecutive values.
     */
    public static int keyHintLabel = 2130969356;

    public static int keyHintLabelColor = 2130969357;

    public static int keyHintLabelOffCenterRatio = 2130969358;

    public static int keyHintLabelRatio = 2130969359;

    public static int keyHintLabelVerticalAdjustment = 2130969360;

    public static int keyHintLetterColor = 2130969361;

    public static int keyHintLetterPadding = 2130969362;

    public static int keyHintLetterRatio = 2130969363;

    /**
     * These two hysteresis ids share their names with config_key_hysteresis_distance and its
     * sliding-modifier variant in DimenIds.
     */
    public static int keyHysteresisDistance = 2130969364;

    public static int keyHysteresisDistanceForSlidingModifier = 2130969365;

    public static int keyLabelFlags = 2130969366;

    public static int keyLabelOffCenterRatio = 2130969367;

    public static int keyLabelSize = 2130969368;

    public static int keyLargeLetterRatio = 2130969369;

    public static int keyLetterSize = 2130969370;

    /**
     * The keyPreview* ids are consecutive from keyPreviewBackground to keyPreviewWidth. Height,
     * offset and width each have a matching config_key_preview_*_lxx dimen id.
     */
    public static int keyPreviewBackground = 2130969372;

    public static int keyPreviewDismissAnimator = 2130969373;

    public static int keyPreviewHeight = 2130969374;

    public static int keyPreviewLingerTimeout = 2130969375;

    public static int keyPreviewOffset = 2130969376;

    public static int keyPreviewTextColor = 2130969377;

    public static int keyPreviewTextRatio = 2130969378;

    public static int keyPreviewWidth = 2130969379;

    public static int keyRepeatInterval = 2130969380;

    public static int keyRepeatStartTimeout = 2130969381;

    public static int keySelectionByDraggingFinger = 2130969382;

    /**
     * The four keyShiftedLetterHint* ids are consecutive.
     */
    public static int keyShiftedLetterHintActivatedColor = 2130969383;

    public static int keyShiftedLetterHintInactivatedColor = 2130969384;

    public static int keyShiftedLetterHintPadding = 2130969385;

    public static int keyShiftedLetterHintRatio = 2130969386;

    public static int keySpec = 2130969387;

    public static int keyStyle = 2130969388;

    public static int keyTextColor = 2130969389;

    public static int keyTextInactivatedColor = 2130969390;

    public static int keyTextShadowColor = 2130969391;

    public static int keyTextShadowRadius = 2130969392;

    public static int keyTypeface = 2130969393;

    public static int keyWidth = 2130969394;

    public static int keyXPos = 2130969395;

    /**
     * The four keyboard*Padding ids are not adjacent. Name order puts keyboardLayout,
     * keyboardLayoutSet and keyboardLayoutSetElement between bottom and left, and keyboardStyle,
     * keyboardTheme between right and top.
     */
    public static int keyboardBottomPadding = 2130969396;

    public static int keyboardLayout = 2130969398;

    public static int keyboardLayoutSet = 2130969399;

    public static int keyboardLayoutSetElement = 2130969400;

    public static int keyboardLeftPadding = 2130969401;

    public static int keyboardRightPadding = 2130969402;

    public static int keyboardStyle = 2130969403;

    public static int keyboardTheme = 2130969404;

    public static int keyboardTopPadding = 2130969405;

    public static int keyboardViewStyle = 2130969406;

    public static int languageCode = 2130969412;

    public static int languageOnSpacebarFadeoutAnimator = 2130969413;

    public static int languageOnSpacebarFinalAlpha = 2130969414;

    public static int languageOnSpacebarTextColor = 2130969415;

    public static int languageOnSpacebarTextRatio = 2130969416;

    public static int languageSwitchKeyEnabled = 2130969417;

    public static int localeCode = 2130969517;

    public static int longPressShiftLockTimeout = 2130969522;

    public static int mainKeyboardViewStyle = 2130969547;

    public static int maxMoreKeysColumn = 2130969606;

    /**
     * Neighbouring ids are not always one apart; keyLetterSize and keyPreviewBackground differ by
     * two. Read each id by its field rather than adding an offset to another.
     */
    public static int maxValue = 2130969608;

    public static int minValue = 2130969628;

    public static int mode = 2130969636;

    /**
     * The five moreKeys* ids from moreKeys to moreKeysTemplate are consecutive.
     */
    public static int moreKeys = 2130969637;

    public static int moreKeysKeyboardLayout = 2130969638;

    public static int moreKeysKeyboardStyle = 2130969639;

    public static int moreKeysKeyboardViewStyle = 2130969640;

    public static int moreKeysTemplate = 2130969641;

    public static int navigateNext = 2130969690;

    public static int navigatePrevious = 2130969691;

    public static int parentStyle = 2130969730;

    public static int passwordInput = 2130969731;

    public static int rowHeight = 2130969820;

    public static int shiftBackground = 2130969858;

    public static int showExtraChars = 2130969866;

    public static int showMoreKeysKeyboardAtTouchedPoint = 2130969868;

    public static int showNumberRow = 2130969870;

    /**
     * The four slidingKeyInputPreview* ids are consecutive. The width id shares its name with
     * config_sliding_key_input_preview_width in DimenIds.
     */
    public static int slidingKeyInputPreviewBodyRatio = 2130969900;

    public static int slidingKeyInputPreviewColor = 2130969901;

    public static int slidingKeyInputPreviewShadowRatio = 2130969902;

    public static int slidingKeyInputPreviewWidth = 2130969903;

    public static int spacebarBackground = 2130969907;

    public static int spacebarIconWidthRatio = 2130969908;

    public static int stepValue = 2130969949;

    public static int styleName = 2130969953;

    /**
     * touchNoiseThresholdDistance shares its name with config_touch_noise_threshold_distance in
     * DimenIds, while the time id has no dimen counterpart.
     */
    public static int touchNoiseThresholdDistance = 2130970145;

    public static int touchNoiseThresholdTime = 2130970146;

    public static int verticalCorrection = 2130970184;

    public static int verticalGap = 2130970185;
}
