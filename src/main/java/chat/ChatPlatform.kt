/*
 * Maps messenger package names to enum entries, with UNKNOWN as the fallback for anything that
 * does not match.
 */
package chat

/** The messengers whose notifications NotificationListener keeps, by package name. */
enum class ChatPlatform(val packageName: String) {
    Telegram("org.telegram.messenger"),
    WeChat("com.tencent.mm"),
    Snapchat("com.snapchat.android"),
    Signal("org.thoughtcrime.securesms"),
    Skype("com.skype.raider"),
    Viber("com.viber.voip"),
    Line("jp.naver.line.android"),
    Discord("com.discord"),
    UNKNOWN("");

    /** The key a chats-list row is matched by: the stored rows' packageName. */
    fun key(): String = packageName

    companion object {
        /**
         * UNKNOWN is skipped during the search and is returned only as the fallback, so null or
         * any unlisted package name gives UNKNOWN.
         */
        fun fromPackageName(packageName: String?): ChatPlatform =
            entries.firstOrNull { it != UNKNOWN && it.packageName == packageName } ?: UNKNOWN
    }
}
