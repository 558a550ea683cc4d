/*
 * Holds fixed text resources for a keyboard: an ordered list of emoji items, a list of font items,
 * a set of language codes, and a check of whether a Locale is written in Latin script. The emoji
 * and font lists are rebuilt from literals each time they are read, while the language set is
 * built once when the object is first used. isLatinScript is the only method; it reads a Locale's
 * script subtag first and falls back to the language set only when the locale has none. No call
 * order is needed, since nothing here changes after the object is set up.
 */
package app.keyboard.res

import app.items.EmojiItem
import app.items.FontItem
import java.util.Locale

/**
 * The JVM sets up this singleton once, the first time it is used. Its only stored value is
 * latinLanguages, which is immutable; emojis and fonts have no backing field and are rebuilt on
 * each read. Keep the order of entries in emojis and fonts stable, because any screen that shows
 * them in list order inherits that order.
 */
object TextCatalog {
    /**
     * This is a custom getter, so every read calls listOf again and builds a new set of EmojiItem
     * objects. Callers that read it in a loop should keep one reference instead of reading it
     * repeatedly. The order of entries is the order of the literals, and the plain "New" entries
     * sit in that same sequence.
     */
    val emojis: List<EmojiItem>
        get() = listOf(
            EmojiItem("\ud83d\ude00"), EmojiItem("\ud83d\ude03"), EmojiItem("\ud83d\ude04"), EmojiItem("\ud83d\ude01"), EmojiItem("\ud83d\ude06"),
            EmojiItem("\ud83d\ude05"), EmojiItem("\ud83e\udd23"), EmojiItem("\ud83d\ude02"), EmojiItem("\ud83d\ude42"), EmojiItem("\ud83d\ude43"),
            EmojiItem("\ud83e\udee0"), EmojiItem("\ud83d\ude09"), EmojiItem("\ud83d\ude0a"), EmojiItem("\ud83d\ude07"), EmojiItem("\ud83e\udd70"),
            EmojiItem("\ud83d\ude0d"), EmojiItem("\ud83e\udd29"), EmojiItem("\ud83d\ude18"), EmojiItem("\ud83d\ude17"), EmojiItem("\ud83d\ude0a"),
            EmojiItem("\ud83d\ude1a"), EmojiItem("\ud83d\ude19"), EmojiItem("\ud83e\udd72"), EmojiItem("\ud83d\ude0b"), EmojiItem("\ud83d\ude1b"),
            EmojiItem("\ud83d\ude1c"), EmojiItem("\ud83e\udd2a"), EmojiItem("\ud83d\ude1d"), EmojiItem("\ud83e\udd11"), EmojiItem("\ud83e\udd17"),
            EmojiItem("\ud83e\udd2d"), EmojiItem("\ud83e\udee2"), EmojiItem("\ud83e\udee3"), EmojiItem("\ud83e\udd2b"), EmojiItem("\ud83e\udd14"),
            EmojiItem("\ud83e\udee1"), EmojiItem("\ud83e\udd10"), EmojiItem("\ud83e\udd28"), EmojiItem("\ud83d\ude10"), EmojiItem("\ud83d\ude11"),
            EmojiItem("\ud83d\ude36"), EmojiItem("\ud83e\udee5"), EmojiItem("\ud83d\ude36\u200d\ud83c\udf2b\ufe0f"), EmojiItem("\ud83d\ude0f"), EmojiItem("\ud83d\ude12"),
            EmojiItem("\ud83d\ude44"), EmojiItem("\ud83d\ude2c"), EmojiItem("\ud83d\ude2e\u200d\ud83d\udca8"), EmojiItem("\ud83e\udd25"), EmojiItem("\ud83e\udee8"),
            EmojiItem("New"), EmojiItem("\ud83d\ude0c"), EmojiItem("\ud83d\ude14"), EmojiItem("\ud83d\ude2a"), EmojiItem("\ud83e\udd24"),
            EmojiItem("\ud83d\ude34"), EmojiItem("\ud83d\ude37"), EmojiItem("\ud83e\udd12"), EmojiItem("\ud83e\udd15"), EmojiItem("\ud83e\udd22"),
            EmojiItem("\ud83e\udd2e"), EmojiItem("\ud83e\udd27"), EmojiItem("\ud83e\udd75"), EmojiItem("\ud83e\udd76"), EmojiItem("\ud83e\udd74"),
            EmojiItem("\ud83d\ude35"), EmojiItem("\ud83d\ude35\u200d\ud83d\udcab"), EmojiItem("\ud83e\udd2f"), EmojiItem("\ud83e\udd20"), EmojiItem("\ud83e\udd73"),
            EmojiItem("\ud83e\udd78"), EmojiItem("\ud83d\ude0e"), EmojiItem("\ud83e\udd13"), EmojiItem("\ud83e\uddd0"), EmojiItem("\ud83d\ude15"),
            EmojiItem("\ud83e\udee4"), EmojiItem("\ud83d\ude1f"), EmojiItem("\ud83d\ude41"), EmojiItem("\u2639\ufe0f"), EmojiItem("\ud83d\ude2e"),
            EmojiItem("\ud83d\ude2f"), EmojiItem("\ud83d\ude32"), EmojiItem("\ud83d\ude33"), EmojiItem("\ud83e\udd7a"), EmojiItem("\ud83e\udd79"),
            EmojiItem("\ud83d\ude26"), EmojiItem("\ud83d\ude27"), EmojiItem("\ud83d\ude28"), EmojiItem("\ud83d\ude30"), EmojiItem("\ud83d\ude25"),
            EmojiItem("\ud83d\ude22"), EmojiItem("\ud83d\ude2d"), EmojiItem("\ud83d\ude31"), EmojiItem("\ud83d\ude16"), EmojiItem("\ud83d\ude23"),
            EmojiItem("\ud83d\ude1e"), EmojiItem("\ud83d\ude13"), EmojiItem("\ud83d\ude29"), EmojiItem("\ud83d\ude2b"), EmojiItem("\ud83e\udd71"),
            EmojiItem("\ud83d\ude24"), EmojiItem("\ud83d\ude21"), EmojiItem("\ud83d\ude20"), EmojiItem("\ud83e\udd2c"), EmojiItem("\ud83d\ude08"),
            EmojiItem("\ud83d\udc7f"), EmojiItem("\ud83d\udc80"), EmojiItem("\u2620\ufe0f"), EmojiItem("\ud83d\udca9"), EmojiItem("\ud83e\udd21"),
            EmojiItem("\ud83d\udc79"), EmojiItem("\ud83d\udc7a"), EmojiItem("\ud83d\udc7b"), EmojiItem("\ud83d\udc7d"), EmojiItem("\ud83d\udc7e"),
            EmojiItem("\ud83e\udd16"), EmojiItem("\ud83d\ude3a"), EmojiItem("\ud83d\ude38"), EmojiItem("\ud83d\ude39"), EmojiItem("\ud83d\ude3b"),
            EmojiItem("\ud83d\ude3c"), EmojiItem("\ud83d\ude3d"), EmojiItem("\ud83d\ude40"), EmojiItem("\ud83d\ude3f"), EmojiItem("\ud83d\ude3e"),
            EmojiItem("\ud83d\ude48"), EmojiItem("\ud83d\ude49"), EmojiItem("\ud83d\ude4a"), EmojiItem("\ud83d\udc8c"), EmojiItem("\ud83d\udc98"),
            EmojiItem("\ud83d\udc9d"), EmojiItem("\ud83d\udc96"), EmojiItem("\ud83d\udc97"), EmojiItem("\ud83d\udc93"), EmojiItem("\ud83d\udc9e"),
            EmojiItem("\ud83d\udc95"), EmojiItem("\ud83d\udc9f"), EmojiItem("\u2763\ufe0f"), EmojiItem("\ud83d\udc94"), EmojiItem("\u2764\ufe0f\u200d\ud83d\udd25"),
            EmojiItem("\u2764\ufe0f\u200d\ud83e\ude79"), EmojiItem("\u2764\ufe0f"), EmojiItem("\ud83e\ude77"), EmojiItem("New"), EmojiItem("\ud83e\udde1"),
            EmojiItem("\ud83d\udc9b"), EmojiItem("\ud83d\udc9a"), EmojiItem("\ud83d\udc99"), EmojiItem("\ud83e\ude75"), EmojiItem("New"),
            EmojiItem("\ud83d\udc9c"), EmojiItem("\ud83e\udd0e"), EmojiItem("\ud83d\udda4"), EmojiItem("\ud83e\ude76"), EmojiItem("New"),
            EmojiItem("\ud83e\udd0d"), EmojiItem("\ud83d\udc8b"), EmojiItem("\ud83d\udcaf"), EmojiItem("\ud83d\udca2"), EmojiItem("\ud83d\udca5"),
            EmojiItem("\ud83d\udcab"), EmojiItem("\ud83d\udca6"), EmojiItem("\ud83d\udca8"), EmojiItem("\ud83d\udd73\ufe0f"), EmojiItem("\ud83d\udcac"),
            EmojiItem("\ud83d\udc41\ufe0f\u200d\ud83d\udde8\ufe0f"), EmojiItem("\ud83d\udde8\ufe0f"), EmojiItem("\ud83d\uddef\ufe0f"), EmojiItem("\ud83d\udcad"), EmojiItem("\ud83d\udca4"),
            EmojiItem("\ud83d\udc4b"), EmojiItem("\ud83e\udd1a"), EmojiItem("\ud83d\udd90\ufe0f"), EmojiItem("\u270b"), EmojiItem("\ud83d\udd96"),
            EmojiItem("\ud83e\udef1"), EmojiItem("\ud83e\udef2"), EmojiItem("\ud83e\udef3"), EmojiItem("\ud83e\udef4"), EmojiItem("\ud83e\udef7"),
            EmojiItem("New"), EmojiItem("\ud83e\udef8"), EmojiItem("New"), EmojiItem("\ud83d\udc4c"), EmojiItem("\ud83e\udd0c"),
            EmojiItem("\ud83e\udd0f"), EmojiItem("\u270c\ufe0f"), EmojiItem("\ud83e\udd1e"), EmojiItem("\ud83e\udef0"), EmojiItem("\ud83e\udd1f"),
            EmojiItem("\ud83e\udd18"), EmojiItem("\ud83e\udd19"), EmojiItem("\ud83d\udc48"), EmojiItem("\ud83d\udc49"), EmojiItem("\ud83d\udc46"),
            EmojiItem("\ud83d\udd95"), EmojiItem("\ud83d\udc47"), EmojiItem("\u261d\ufe0f"), EmojiItem("\ud83e\udef5"), EmojiItem("\ud83d\udc4d"),
            EmojiItem("\ud83d\udc4e"), EmojiItem("\u270a"), EmojiItem("\ud83d\udc4a"), EmojiItem("\ud83e\udd1b"), EmojiItem("\ud83e\udd1c"),
            EmojiItem("\ud83d\udc4f"), EmojiItem("\ud83d\ude4c"), EmojiItem("\ud83e\udef6"), EmojiItem("\ud83d\udc50"), EmojiItem("\ud83e\udd32"),
            EmojiItem("\ud83e\udd1d"), EmojiItem("\ud83d\ude4f"), EmojiItem("\u270d\ufe0f"), EmojiItem("\ud83d\udc85"), EmojiItem("\ud83e\udd33"),
            EmojiItem("\ud83d\udcaa"), EmojiItem("\ud83e\uddbe"), EmojiItem("\ud83e\uddbf"), EmojiItem("\ud83e\uddb5"), EmojiItem("\ud83e\uddb6"),
            EmojiItem("\ud83d\udc42"), EmojiItem("\ud83e\uddbb"), EmojiItem("\ud83d\udc43"), EmojiItem("\ud83e\udde0"), EmojiItem("\ud83e\udec0"),
            EmojiItem("\ud83e\udec1"), EmojiItem("\ud83e\uddb7"), EmojiItem("\ud83e\uddb4"), EmojiItem("\ud83d\udc40"), EmojiItem("\ud83d\udc41\ufe0f"),
            EmojiItem("\ud83d\udc45"), EmojiItem("\ud83d\udc44"), EmojiItem("\ud83e\udee6"), EmojiItem("\ud83d\udc76"), EmojiItem("\ud83e\uddd2"),
            EmojiItem("\ud83d\udc66"), EmojiItem("\ud83d\udc67"), EmojiItem("\ud83e\uddd1"), EmojiItem("\ud83d\udc71"), EmojiItem("\ud83d\udc68"),
            EmojiItem("\ud83e\uddd4"), EmojiItem("\ud83e\uddd4\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddd4\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udc68\u200d\ud83e\uddb0"), EmojiItem("\ud83d\udc68\u200d\ud83e\uddb1"),
            EmojiItem("\ud83d\udc68\u200d\ud83e\uddb3"), EmojiItem("\ud83d\udc68\u200d\ud83e\uddb2"), EmojiItem("\ud83d\udc69"), EmojiItem("\ud83d\udc69\u200d\ud83e\uddb0"), EmojiItem("\ud83e\uddd1\u200d\ud83e\uddb0"),
            EmojiItem("\ud83d\udc69\u200d\ud83e\uddb1"), EmojiItem("\ud83e\uddd1\u200d\ud83e\uddb1"), EmojiItem("\ud83d\udc69\u200d\ud83e\uddb3"), EmojiItem("\ud83e\uddd1\u200d\ud83e\uddb3"), EmojiItem("\ud83d\udc69\u200d\ud83e\uddb2"),
            EmojiItem("\ud83e\uddd1\u200d\ud83e\uddb2"), EmojiItem("\ud83d\udc71\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udc71\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddd3"), EmojiItem("\ud83d\udc74"),
            EmojiItem("\ud83d\udc75"), EmojiItem("\ud83d\ude4d"), EmojiItem("\ud83d\ude4d\u200d\u2642\ufe0f"), EmojiItem("\ud83d\ude4d\u200d\u2640\ufe0f"), EmojiItem("\ud83d\ude4e"),
            EmojiItem("\ud83d\ude4e\u200d\u2642\ufe0f"), EmojiItem("\ud83d\ude4e\u200d\u2640\ufe0f"), EmojiItem("\ud83d\ude45"), EmojiItem("\ud83d\ude45\u200d\u2642\ufe0f"), EmojiItem("\ud83d\ude45\u200d\u2640\ufe0f"),
            EmojiItem("\ud83d\ude46"), EmojiItem("\ud83d\ude46\u200d\u2642\ufe0f"), EmojiItem("\ud83d\ude46\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udc81"), EmojiItem("\ud83d\udc81\u200d\u2642\ufe0f"),
            EmojiItem("\ud83d\udc81\u200d\u2640\ufe0f"), EmojiItem("\ud83d\ude4b"), EmojiItem("\ud83d\ude4b\u200d\u2642\ufe0f"), EmojiItem("\ud83d\ude4b\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddcf"),
            EmojiItem("\ud83e\uddcf\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddcf\u200d\u2640\ufe0f"), EmojiItem("\ud83d\ude47"), EmojiItem("\ud83d\ude47\u200d\u2642\ufe0f"), EmojiItem("\ud83d\ude47\u200d\u2640\ufe0f"),
            EmojiItem("\ud83e\udd26"), EmojiItem("\ud83e\udd26\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udd26\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd37"), EmojiItem("\ud83e\udd37\u200d\u2642\ufe0f"),
            EmojiItem("\ud83e\udd37\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddd1\u200d\u2695\ufe0f"), EmojiItem("\ud83d\udc68\u200d\u2695\ufe0f"), EmojiItem("\ud83d\udc69\u200d\u2695\ufe0f"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udf93"),
            EmojiItem("\ud83d\udc68\u200d\ud83c\udf93"), EmojiItem("\ud83d\udc69\u200d\ud83c\udf93"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udfeb"), EmojiItem("\ud83d\udc68\u200d\ud83c\udfeb"), EmojiItem("\ud83d\udc69\u200d\ud83c\udfeb"),
            EmojiItem("\ud83e\uddd1\u200d\u2696\ufe0f"), EmojiItem("\ud83d\udc68\u200d\u2696\ufe0f"), EmojiItem("\ud83d\udc69\u200d\u2696\ufe0f"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udf3e"), EmojiItem("\ud83d\udc68\u200d\ud83c\udf3e"),
            EmojiItem("\ud83d\udc69\u200d\ud83c\udf3e"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udf73"), EmojiItem("\ud83d\udc68\u200d\ud83c\udf73"), EmojiItem("\ud83d\udc69\u200d\ud83c\udf73"), EmojiItem("\ud83e\uddd1\u200d\ud83d\udd27"),
            EmojiItem("\ud83d\udc68\u200d\ud83d\udd27"), EmojiItem("\ud83d\udc69\u200d\ud83d\udd27"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udfed"), EmojiItem("\ud83d\udc68\u200d\ud83c\udfed"), EmojiItem("\ud83d\udc69\u200d\ud83c\udfed"),
            EmojiItem("\ud83e\uddd1\u200d\ud83d\udcbc"), EmojiItem("\ud83d\udc68\u200d\ud83d\udcbc"), EmojiItem("\ud83d\udc69\u200d\ud83d\udcbc"), EmojiItem("\ud83e\uddd1\u200d\ud83d\udd2c"), EmojiItem("\ud83d\udc68\u200d\ud83d\udd2c"),
            EmojiItem("\ud83d\udc69\u200d\ud83d\udd2c"), EmojiItem("\ud83e\uddd1\u200d\ud83d\udcbb"), EmojiItem("\ud83d\udc68\u200d\ud83d\udcbb"), EmojiItem("\ud83d\udc69\u200d\ud83d\udcbb"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udfa4"),
            EmojiItem("\ud83d\udc68\u200d\ud83c\udfa4"), EmojiItem("\ud83d\udc69\u200d\ud83c\udfa4"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udfa8"), EmojiItem("\ud83d\udc68\u200d\ud83c\udfa8"), EmojiItem("\ud83d\udc69\u200d\ud83c\udfa8"),
            EmojiItem("\ud83e\uddd1\u200d\u2708\ufe0f"), EmojiItem("\ud83d\udc68\u200d\u2708\ufe0f"), EmojiItem("\ud83d\udc69\u200d\u2708\ufe0f"), EmojiItem("\ud83e\uddd1\u200d\ud83d\ude80"), EmojiItem("\ud83d\udc68\u200d\ud83d\ude80"),
            EmojiItem("\ud83d\udc69\u200d\ud83d\ude80"), EmojiItem("\ud83e\uddd1\u200d\ud83d\ude92"), EmojiItem("\ud83d\udc68\u200d\ud83d\ude92"), EmojiItem("\ud83d\udc69\u200d\ud83d\ude92"), EmojiItem("\ud83d\udc6e"),
            EmojiItem("\ud83d\udc6e\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udc6e\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udd75\ufe0f"), EmojiItem("\ud83d\udd75\ufe0f\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udd75\ufe0f\u200d\u2640\ufe0f"),
            EmojiItem("\ud83d\udc82"), EmojiItem("\ud83d\udc82\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udc82\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd77"), EmojiItem("\ud83d\udc77"),
            EmojiItem("\ud83d\udc77\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udc77\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udec5"), EmojiItem("\ud83e\udd34"), EmojiItem("\ud83d\udc78"),
            EmojiItem("\ud83d\udc73"), EmojiItem("\ud83d\udc73\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udc73\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udc72"), EmojiItem("\ud83e\uddd5"),
            EmojiItem("\ud83e\udd35"), EmojiItem("\ud83e\udd35\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udd35\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udc70"), EmojiItem("\ud83d\udc70\u200d\u2642\ufe0f"),
            EmojiItem("\ud83d\udc70\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd30"), EmojiItem("\ud83e\udec3"), EmojiItem("\ud83e\udec4"), EmojiItem("\ud83e\udd31"),
            EmojiItem("\ud83d\udc69\u200d\ud83c\udf7c"), EmojiItem("\ud83d\udc68\u200d\ud83c\udf7c"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udf7c"), EmojiItem("\ud83d\udc7c"), EmojiItem("\ud83c\udf85"),
            EmojiItem("\ud83e\udd36"), EmojiItem("\ud83e\uddd1\u200d\ud83c\udf84"), EmojiItem("\ud83e\uddb8"), EmojiItem("\ud83e\uddb8\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddb8\u200d\u2640\ufe0f"),
            EmojiItem("\ud83e\uddb9"), EmojiItem("\ud83e\uddb9\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddb9\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddd9"), EmojiItem("\ud83e\uddd9\u200d\u2642\ufe0f"),
            EmojiItem("\ud83e\uddd9\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddda"), EmojiItem("\ud83e\uddda\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddda\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udddb"),
            EmojiItem("\ud83e\udddb\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udddb\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udddc"), EmojiItem("\ud83e\udddc\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udddc\u200d\u2640\ufe0f"),
            EmojiItem("\ud83e\udddd"), EmojiItem("\ud83e\udddd\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udddd\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddde"), EmojiItem("\ud83e\uddde\u200d\u2642\ufe0f"),
            EmojiItem("\ud83e\uddde\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udddf"), EmojiItem("\ud83e\udddf\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udddf\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddcc"),
            EmojiItem("\ud83d\udc86"), EmojiItem("\ud83d\udc86\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udc86\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udc87"), EmojiItem("\ud83d\udc87\u200d\u2642\ufe0f"),
            EmojiItem("\ud83d\udc87\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udeb6"), EmojiItem("\ud83d\udeb6\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udeb6\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddcd"),
            EmojiItem("\ud83e\uddcd\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddcd\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddce"), EmojiItem("\ud83e\uddce\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddce\u200d\u2640\ufe0f"),
            EmojiItem("\ud83e\uddd1\u200d\ud83e\uddaf"), EmojiItem("\ud83d\udc68\u200d\ud83e\uddaf"), EmojiItem("\ud83d\udc69\u200d\ud83e\uddaf"), EmojiItem("\ud83e\uddd1\u200d\ud83e\uddbc"), EmojiItem("\ud83d\udc68\u200d\ud83e\uddbc"),
            EmojiItem("\ud83d\udc69\u200d\ud83e\uddbc"), EmojiItem("\ud83e\uddd1\u200d\ud83e\uddbd"), EmojiItem("\ud83d\udc68\u200d\ud83e\uddbd"), EmojiItem("\ud83d\udc69\u200d\ud83e\uddbd"), EmojiItem("\ud83c\udfc3"),
            EmojiItem("\ud83c\udfc3\u200d\u2642\ufe0f"), EmojiItem("\ud83c\udfc3\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udc83"), EmojiItem("\ud83d\udd7a"), EmojiItem("\ud83d\udd74\ufe0f"),
            EmojiItem("\ud83d\udc6f"), EmojiItem("\ud83d\udc6f\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udc6f\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddd6"), EmojiItem("\ud83e\uddd6\u200d\u2642\ufe0f"),
            EmojiItem("\ud83e\uddd6\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddd7"), EmojiItem("\ud83e\uddd7\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddd7\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd3a"),
            EmojiItem("\ud83c\udfc7"), EmojiItem("\u26f7\ufe0f"), EmojiItem("\ud83c\udfc2"), EmojiItem("\ud83c\udfcc\ufe0f"), EmojiItem("\ud83c\udfcc\ufe0f\u200d\u2642\ufe0f"),
            EmojiItem("\ud83c\udfcc\ufe0f\u200d\u2640\ufe0f"), EmojiItem("\ud83c\udfc4"), EmojiItem("\ud83c\udfc4\u200d\u2642\ufe0f"), EmojiItem("\ud83c\udfc4\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udea3"),
            EmojiItem("\ud83d\udea3\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udea3\u200d\u2640\ufe0f"), EmojiItem("\ud83c\udfca"), EmojiItem("\ud83c\udfca\u200d\u2642\ufe0f"), EmojiItem("\ud83c\udfca\u200d\u2640\ufe0f"),
            EmojiItem("\u26f9\ufe0f"), EmojiItem("\u26f9\ufe0f\u200d\u2642\ufe0f"), EmojiItem("\u26f9\ufe0f\u200d\u2640\ufe0f"), EmojiItem("\ud83c\udfcb\ufe0f"), EmojiItem("\ud83c\udfcb\ufe0f\u200d\u2642\ufe0f"),
            EmojiItem("\ud83c\udfcb\ufe0f\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udeb4"), EmojiItem("\ud83d\udeb4\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udeb4\u200d\u2640\ufe0f"), EmojiItem("\ud83d\udeb5"),
            EmojiItem("\ud83d\udeb5\u200d\u2642\ufe0f"), EmojiItem("\ud83d\udeb5\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd38"), EmojiItem("\ud83e\udd38\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udd38\u200d\u2640\ufe0f"),
            EmojiItem("\ud83e\udd3c"), EmojiItem("\ud83e\udd3c\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udd3c\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd3d"), EmojiItem("\ud83e\udd3d\u200d\u2642\ufe0f"),
            EmojiItem("\ud83e\udd3d\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd3e"), EmojiItem("\ud83e\udd3e\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udd3e\u200d\u2640\ufe0f"), EmojiItem("\ud83e\udd39"),
            EmojiItem("\ud83e\udd39\u200d\u2642\ufe0f"), EmojiItem("\ud83e\udd39\u200d\u2640\ufe0f"), EmojiItem("\ud83e\uddd8"), EmojiItem("\ud83e\uddd8\u200d\u2642\ufe0f"), EmojiItem("\ud83e\uddd8\u200d\u2640\ufe0f"),
            EmojiItem("\ud83d\udec0"), EmojiItem("\ud83d\udecc"), EmojiItem("\ud83e\uddd1\u200d\ud83e\udd1d\u200d\ud83e\uddd1"), EmojiItem("\ud83d\udc6d"), EmojiItem("\ud83d\udc6b"),
            EmojiItem("\ud83d\udc6c"), EmojiItem("\ud83d\udc8f"), EmojiItem("\ud83d\udc91"), EmojiItem("\ud83d\udc6a"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc66"),
            EmojiItem("\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc66\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc68\u200d\ud83d\udc66"),
            EmojiItem("\ud83d\udc68\u200d\ud83d\udc68\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc68\u200d\ud83d\udc67\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc68\u200d\ud83d\udc66\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc68\u200d\ud83d\udc67\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc69\u200d\ud83d\udc66"),
            EmojiItem("\ud83d\udc69\u200d\ud83d\udc69\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc69\u200d\ud83d\udc66\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc66"),
            EmojiItem("\ud83d\udc68\u200d\ud83d\udc66\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc67\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc68\u200d\ud83d\udc67\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc66"),
            EmojiItem("\ud83d\udc69\u200d\ud83d\udc66\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc67"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66"), EmojiItem("\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc67"), EmojiItem("\ud83d\udde3\ufe0f"),
            EmojiItem("\ud83d\udc64"), EmojiItem("\ud83d\udc65"), EmojiItem("\ud83e\udec2"), EmojiItem("\ud83d\udc63"), EmojiItem("\ud83e\uddb0"),
            EmojiItem("\ud83e\uddb1"), EmojiItem("\ud83e\uddb3"), EmojiItem("\ud83e\uddb2"), EmojiItem("\ud83d\udca3"), EmojiItem("\ud83d\udc35"),
            EmojiItem("\ud83d\udc12"), EmojiItem("\ud83e\udd8d"), EmojiItem("\ud83e\udda7"), EmojiItem("\ud83d\udc36"), EmojiItem("\ud83d\udc15"),
            EmojiItem("\ud83e\uddae"), EmojiItem("\ud83d\udc15\u200d\ud83e\uddba"), EmojiItem("\ud83d\udc29"), EmojiItem("\ud83d\udc3a"), EmojiItem("\ud83e\udd8a"),
            EmojiItem("\ud83e\udd9d"), EmojiItem("\ud83d\udc31"), EmojiItem("\ud83d\udc08"), EmojiItem("\ud83d\udc08\u200d\u2b1b"), EmojiItem("\ud83e\udd81"),
            EmojiItem("\ud83d\udc2f"), EmojiItem("\ud83d\udc05"), EmojiItem("\ud83d\udc06"), EmojiItem("\ud83d\udc34"), EmojiItem("\ud83d\udc0e"),
            EmojiItem("\ud83e\udd84"), EmojiItem("\ud83e\udd93"), EmojiItem("\ud83e\udd8c"), EmojiItem("\ud83e\uddac"), EmojiItem("\ud83d\udc2e"),
            EmojiItem("\ud83d\udc02"), EmojiItem("\ud83d\udc03"), EmojiItem("\ud83d\udc04"), EmojiItem("\ud83d\udc37"), EmojiItem("\ud83d\udc16"),
            EmojiItem("\ud83d\udc17"), EmojiItem("\ud83d\udc3d"), EmojiItem("\ud83d\udc0f"), EmojiItem("\ud83d\udc11"), EmojiItem("\ud83d\udc10"),
            EmojiItem("\ud83d\udc2a"), EmojiItem("\ud83d\udc2b"), EmojiItem("\ud83e\udd99"), EmojiItem("\ud83e\udd92"), EmojiItem("\ud83d\udc18"),
            EmojiItem("\ud83e\udda3"), EmojiItem("\ud83e\udd8f"), EmojiItem("\ud83e\udd9b"), EmojiItem("\ud83d\udc2d"), EmojiItem("\ud83d\udc01"),
            EmojiItem("\ud83d\udc00"), EmojiItem("\ud83d\udc39"), EmojiItem("\ud83d\udc30"), EmojiItem("\ud83d\udc07"), EmojiItem("\ud83d\udc3f\ufe0f"),
            EmojiItem("\ud83e\uddab"), EmojiItem("\ud83e\udd94"), EmojiItem("\ud83e\udd87"), EmojiItem("\ud83d\udc3b"), EmojiItem("\ud83d\udc28"),
            EmojiItem("\ud83d\udc3c"), EmojiItem("\ud83e\udda5"), EmojiItem("\ud83e\udda6"), EmojiItem("\ud83e\udda8"), EmojiItem("\ud83e\udd98"),
            EmojiItem("\ud83e\udda1"), EmojiItem("\ud83d\udc3e"), EmojiItem("\ud83e\udd83"), EmojiItem("\ud83d\udc14"), EmojiItem("\ud83d\udc13"),
            EmojiItem("\ud83d\udc23"), EmojiItem("\ud83d\udc24"), EmojiItem("\ud83d\udc25"), EmojiItem("\ud83d\udc26"), EmojiItem("\ud83d\udc27"),
            EmojiItem("\ud83d\udd4a\ufe0f"), EmojiItem("\ud83e\udd85"), EmojiItem("\ud83e\udd86"), EmojiItem("\ud83e\udda2"), EmojiItem("\ud83e\udd89"),
            EmojiItem("\ud83e\udda4"), EmojiItem("\ud83e\udeb6"), EmojiItem("\ud83e\udda9"), EmojiItem("\ud83e\udd9a"), EmojiItem("\ud83e\udd9c"),
            EmojiItem("\ud83d\udc38"), EmojiItem("\ud83d\udc0a"), EmojiItem("\ud83d\udc22"), EmojiItem("\ud83e\udd8e"), EmojiItem("\ud83d\udc0d"),
            EmojiItem("\ud83d\udc32"), EmojiItem("\ud83d\udc09"), EmojiItem("\ud83e\udd95"), EmojiItem("\ud83e\udd96"), EmojiItem("\ud83d\udc33"),
            EmojiItem("\ud83d\udc0b"), EmojiItem("\ud83d\udc2c"), EmojiItem("\ud83e\uddad"), EmojiItem("\ud83d\udc1f"), EmojiItem("\ud83d\udc20"),
            EmojiItem("\ud83d\udc21"), EmojiItem("\ud83e\udd88"), EmojiItem("\ud83d\udc19"), EmojiItem("\ud83d\udc1a"), EmojiItem("\ud83e\udeb8"),
            EmojiItem("\ud83d\udc0c"), EmojiItem("\ud83e\udd8b"), EmojiItem("\ud83d\udc1b"), EmojiItem("\ud83d\udc1c"), EmojiItem("\ud83d\udc1d"),
            EmojiItem("\ud83e\udeb2"), EmojiItem("\ud83d\udc1e"), EmojiItem("\ud83e\udd97"), EmojiItem("\ud83e\udeb3"), EmojiItem("\ud83d\udd77\ufe0f"),
            EmojiItem("\ud83d\udd78\ufe0f"), EmojiItem("\ud83e\udd82"), EmojiItem("\ud83e\udd9f"), EmojiItem("\ud83e\udeb0"), EmojiItem("\ud83e\udeb1"),
            EmojiItem("\ud83e\udda0"), EmojiItem("\ud83d\udc90"), EmojiItem("\ud83c\udf38"), EmojiItem("\ud83d\udcae"), EmojiItem("\ud83e\udeb7"),
            EmojiItem("\ud83c\udff5\ufe0f"), EmojiItem("\ud83c\udf39"), EmojiItem("\ud83e\udd40"), EmojiItem("\ud83c\udf3a"), EmojiItem("\ud83c\udf3b"),
            EmojiItem("\ud83c\udf3c"), EmojiItem("\ud83c\udf37"), EmojiItem("\ud83c\udf31"), EmojiItem("\ud83e\udeb4"), EmojiItem("\ud83c\udf32"),
            EmojiItem("\ud83c\udf33"), EmojiItem("\ud83c\udf34"), EmojiItem("\ud83c\udf35"), EmojiItem("\ud83c\udf3e"), EmojiItem("\ud83c\udf3f"),
            EmojiItem("\u2618\ufe0f"), EmojiItem("\ud83c\udf40"), EmojiItem("\ud83c\udf41"), EmojiItem("\ud83c\udf42"), EmojiItem("\ud83c\udf43"),
            EmojiItem("\ud83e\udeb9"), EmojiItem("\ud83e\udeba"), EmojiItem("\ud83c\udf44"), EmojiItem("\ud83c\udf47"), EmojiItem("\ud83c\udf48"),
            EmojiItem("\ud83c\udf49"), EmojiItem("\ud83c\udf4a"), EmojiItem("\ud83c\udf4b"), EmojiItem("\ud83c\udf4c"), EmojiItem("\ud83c\udf4d"),
            EmojiItem("\ud83e\udd6d"), EmojiItem("\ud83c\udf4e"), EmojiItem("\ud83c\udf4f"), EmojiItem("\ud83c\udf50"), EmojiItem("\ud83c\udf51"),
            EmojiItem("\ud83c\udf52"), EmojiItem("\ud83c\udf53"), EmojiItem("\ud83e\uded0"), EmojiItem("\ud83e\udd5d"), EmojiItem("\ud83c\udf45"),
            EmojiItem("\ud83e\uded2"), EmojiItem("\ud83e\udd65"), EmojiItem("\ud83e\udd51"), EmojiItem("\ud83c\udf46"), EmojiItem("\ud83e\udd54"),
            EmojiItem("\ud83e\udd55"), EmojiItem("\ud83c\udf3d"), EmojiItem("\ud83c\udf36\ufe0f"), EmojiItem("\ud83e\uded1"), EmojiItem("\ud83e\udd52"),
            EmojiItem("\ud83e\udd6c"), EmojiItem("\ud83e\udd66"), EmojiItem("\ud83e\uddc4"), EmojiItem("\ud83e\uddc5"), EmojiItem("\ud83e\udd5c"),
            EmojiItem("\ud83e\uded8"), EmojiItem("\ud83c\udf30"), EmojiItem("\ud83c\udf5e"), EmojiItem("\ud83e\udd50"), EmojiItem("\ud83e\udd56"),
            EmojiItem("\ud83e\uded3"), EmojiItem("\ud83e\udd68"), EmojiItem("\ud83e\udd6f"), EmojiItem("\ud83e\udd5e"), EmojiItem("\ud83e\uddc7"),
            EmojiItem("\ud83e\uddc0"), EmojiItem("\ud83c\udf56"), EmojiItem("\ud83c\udf57"), EmojiItem("\ud83e\udd69"), EmojiItem("\ud83e\udd53"),
            EmojiItem("\ud83c\udf54"), EmojiItem("\ud83c\udf5f"), EmojiItem("\ud83c\udf55"), EmojiItem("\ud83c\udf2d"), EmojiItem("\ud83e\udd6a"),
            EmojiItem("\ud83c\udf2e"), EmojiItem("\ud83c\udf2f"), EmojiItem("\ud83e\uded4"), EmojiItem("\ud83e\udd59"), EmojiItem("\ud83e\uddc6"),
            EmojiItem("\ud83e\udd5a"), EmojiItem("\ud83c\udf73"), EmojiItem("\ud83e\udd58"), EmojiItem("\ud83c\udf72"), EmojiItem("\ud83e\uded5"),
            EmojiItem("\ud83e\udd63"), EmojiItem("\ud83e\udd57"), EmojiItem("\ud83c\udf7f"), EmojiItem("\ud83e\uddc8"), EmojiItem("\ud83e\uddc2"),
            EmojiItem("\ud83e\udd6b"), EmojiItem("\ud83c\udf71"), EmojiItem("\ud83c\udf58"), EmojiItem("\ud83c\udf59"), EmojiItem("\ud83c\udf5a"),
            EmojiItem("\ud83c\udf5b"), EmojiItem("\ud83c\udf5c"), EmojiItem("\ud83c\udf5d"), EmojiItem("\ud83c\udf60"), EmojiItem("\ud83c\udf62"),
            EmojiItem("\ud83c\udf63"), EmojiItem("\ud83c\udf64"), EmojiItem("\ud83c\udf65"), EmojiItem("\ud83e\udd6e"), EmojiItem("\ud83c\udf61"),
            EmojiItem("\ud83e\udd5f"), EmojiItem("\ud83e\udd60"), EmojiItem("\ud83e\udd61"), EmojiItem("\ud83e\udd80"), EmojiItem("\ud83e\udd9e"),
            EmojiItem("\ud83e\udd90"), EmojiItem("\ud83e\udd91"), EmojiItem("\ud83e\uddaa"), EmojiItem("\ud83c\udf66"), EmojiItem("\ud83c\udf67"),
            EmojiItem("\ud83c\udf68"), EmojiItem("\ud83c\udf69"), EmojiItem("\ud83c\udf6a"), EmojiItem("\ud83c\udf82"), EmojiItem("\ud83c\udf70"),
            EmojiItem("\ud83e\uddc1"), EmojiItem("\ud83e\udd67"), EmojiItem("\ud83c\udf6b"), EmojiItem("\ud83c\udf6c"), EmojiItem("\ud83c\udf6d"),
            EmojiItem("\ud83c\udf6e"), EmojiItem("\ud83c\udf6f"), EmojiItem("\ud83c\udf7c"), EmojiItem("\ud83e\udd5b"), EmojiItem("\u2615"),
            EmojiItem("\ud83e\uded6"), EmojiItem("\ud83c\udf75"), EmojiItem("\ud83c\udf76"), EmojiItem("\ud83c\udf7e"), EmojiItem("\ud83c\udf77"),
            EmojiItem("\ud83c\udf78"), EmojiItem("\ud83c\udf79"), EmojiItem("\ud83c\udf7a"), EmojiItem("\ud83c\udf7b"), EmojiItem("\ud83e\udd42"),
            EmojiItem("\ud83e\udd43"), EmojiItem("\ud83e\uded7"), EmojiItem("\ud83e\udd64"), EmojiItem("\ud83e\uddcb"), EmojiItem("\ud83e\uddc3"),
            EmojiItem("\ud83e\uddc9"), EmojiItem("\ud83e\uddca"), EmojiItem("\ud83e\udd62"), EmojiItem("\ud83c\udf7d\ufe0f"), EmojiItem("\ud83c\udf74"),
            EmojiItem("\ud83e\udd44"), EmojiItem("\ud83d\udd2a"), EmojiItem("\ud83e\uded9"), EmojiItem("\ud83c\udffa"), EmojiItem("\ud83c\udf83"),
            EmojiItem("\ud83c\udf84"), EmojiItem("\ud83c\udf86"), EmojiItem("\ud83c\udf87"), EmojiItem("\ud83e\udde8"), EmojiItem("\u2728"),
            EmojiItem("\ud83c\udf88"), EmojiItem("\ud83c\udf89"), EmojiItem("\ud83c\udf8a"), EmojiItem("\ud83c\udf8b"), EmojiItem("\ud83c\udf8d"),
            EmojiItem("\ud83c\udf8e"), EmojiItem("\ud83c\udf8f"), EmojiItem("\ud83c\udf90"), EmojiItem("\ud83c\udf91"), EmojiItem("\ud83e\udde7"),
            EmojiItem("\ud83c\udf80"), EmojiItem("\ud83c\udf81"), EmojiItem("\ud83c\udf97\ufe0f"), EmojiItem("\ud83c\udf9f\ufe0f"), EmojiItem("\ud83c\udfab"),
            EmojiItem("\ud83c\udf96\ufe0f"), EmojiItem("\ud83c\udfc6"), EmojiItem("\ud83c\udfc5"), EmojiItem("\ud83e\udd47"), EmojiItem("\ud83e\udd48"),
            EmojiItem("\ud83e\udd49"), EmojiItem("\u26bd"), EmojiItem("\u26be"), EmojiItem("\ud83e\udd4e"), EmojiItem("\ud83c\udfc0"),
            EmojiItem("\ud83c\udfd0"), EmojiItem("\ud83c\udfc8"), EmojiItem("\ud83c\udfc9"), EmojiItem("\ud83c\udfbe"), EmojiItem("\ud83e\udd4f"),
            EmojiItem("\ud83c\udfb3"), EmojiItem("\ud83c\udfcf"), EmojiItem("\ud83c\udfd1"), EmojiItem("\ud83c\udfd2"), EmojiItem("\ud83e\udd4d"),
            EmojiItem("\ud83c\udfd3"), EmojiItem("\ud83c\udff8"), EmojiItem("\ud83e\udd4a"), EmojiItem("\ud83e\udd4b"), EmojiItem("\ud83e\udd45"),
            EmojiItem("\u26f3"), EmojiItem("\u26f8\ufe0f"), EmojiItem("\ud83c\udfa3"), EmojiItem("\ud83e\udd3f"), EmojiItem("\ud83c\udfbd"),
            EmojiItem("\ud83c\udfbf"), EmojiItem("\ud83d\udef7"), EmojiItem("\ud83e\udd4c"), EmojiItem("\ud83c\udfaf"), EmojiItem("\ud83e\ude80"),
            EmojiItem("\ud83e\ude81"), EmojiItem("\ud83c\udfb1"), EmojiItem("\ud83d\udd2e"), EmojiItem("\ud83e\ude84"), EmojiItem("\ud83c\udfae"),
            EmojiItem("\ud83d\udd79\ufe0f"), EmojiItem("\ud83c\udfb0"), EmojiItem("\ud83c\udfb2"), EmojiItem("\ud83e\udde9"), EmojiItem("\ud83e\uddf8"),
            EmojiItem("\ud83e\ude85"), EmojiItem("\ud83e\udea9"), EmojiItem("\ud83e\ude86"), EmojiItem("\u2660\ufe0f"), EmojiItem("\u2665\ufe0f"),
            EmojiItem("\u2666\ufe0f"), EmojiItem("\u2663\ufe0f"), EmojiItem("\u265f\ufe0f"), EmojiItem("\ud83c\udccf"), EmojiItem("\ud83c\udc04"),
            EmojiItem("\ud83c\udfb4"), EmojiItem("\ud83c\udfad"), EmojiItem("\ud83d\uddbc\ufe0f"), EmojiItem("\ud83c\udfa8"), EmojiItem("\ud83e\uddf5"),
            EmojiItem("\ud83e\udea1"), EmojiItem("\ud83e\uddf6"), EmojiItem("\ud83e\udea2"), EmojiItem("\ud83e\uddff"), EmojiItem("\ud83e\udeac"),
            EmojiItem("\ud83c\udf0d"), EmojiItem("\ud83c\udf0e"), EmojiItem("\ud83c\udf0f"), EmojiItem("\ud83c\udf10"), EmojiItem("\ud83d\uddfa\ufe0f"),
            EmojiItem("\ud83d\uddfe"), EmojiItem("\ud83e\udded"), EmojiItem("\ud83c\udfd4\ufe0f"), EmojiItem("\u26f0\ufe0f"), EmojiItem("\ud83c\udf0b"),
            EmojiItem("\ud83d\uddfb"), EmojiItem("\ud83c\udfd5\ufe0f"), EmojiItem("\ud83c\udfd6\ufe0f"), EmojiItem("\ud83c\udfdc\ufe0f"), EmojiItem("\ud83c\udfdd\ufe0f"),
            EmojiItem("\ud83c\udfde\ufe0f"), EmojiItem("\ud83c\udfdf\ufe0f"), EmojiItem("\ud83c\udfdb\ufe0f"), EmojiItem("\ud83c\udfd7\ufe0f"), EmojiItem("\ud83e\uddf1"),
            EmojiItem("\ud83e\udea8"), EmojiItem("\ud83e\udeb5"), EmojiItem("\ud83d\uded6"), EmojiItem("\ud83c\udfd8\ufe0f"), EmojiItem("\ud83c\udfda\ufe0f"),
            EmojiItem("\ud83c\udfe0"), EmojiItem("\ud83c\udfe1"), EmojiItem("\ud83c\udfe2"), EmojiItem("\ud83c\udfe3"), EmojiItem("\ud83c\udfe4"),
            EmojiItem("\ud83c\udfe5"), EmojiItem("\ud83c\udfe6"), EmojiItem("\ud83c\udfe8"), EmojiItem("\ud83c\udfe9"), EmojiItem("\ud83c\udfea"),
            EmojiItem("\ud83c\udfeb"), EmojiItem("\ud83c\udfec"), EmojiItem("\ud83c\udfed"), EmojiItem("\ud83c\udfef"), EmojiItem("\ud83c\udff0"),
            EmojiItem("\ud83d\udc92"), EmojiItem("\ud83d\uddfc"), EmojiItem("\ud83d\uddfd"), EmojiItem("\u26ea"), EmojiItem("\ud83d\udd4c"),
            EmojiItem("\ud83d\uded5"), EmojiItem("\ud83d\udd4d"), EmojiItem("\u26e9\ufe0f"), EmojiItem("\ud83d\udd4b"), EmojiItem("\u26f2"),
            EmojiItem("\u26fa"), EmojiItem("\ud83c\udf01"), EmojiItem("\ud83c\udf03"), EmojiItem("\ud83c\udfd9\ufe0f"), EmojiItem("\ud83c\udf04"),
            EmojiItem("\ud83c\udf05"), EmojiItem("\ud83c\udf06"), EmojiItem("\ud83c\udf07"), EmojiItem("\ud83c\udf09"), EmojiItem("\u2668\ufe0f"),
            EmojiItem("\ud83c\udfa0"), EmojiItem("\ud83d\udedd"), EmojiItem("\ud83c\udfa1"), EmojiItem("\ud83c\udfa2"), EmojiItem("\ud83d\udc88"),
            EmojiItem("\ud83c\udfaa"), EmojiItem("\ud83d\ude82"), EmojiItem("\ud83d\ude83"), EmojiItem("\ud83d\ude84"), EmojiItem("\ud83d\ude85"),
            EmojiItem("\ud83d\ude86"), EmojiItem("\ud83d\ude87"), EmojiItem("\ud83d\ude88"), EmojiItem("\ud83d\ude89"), EmojiItem("\ud83d\ude8a"),
            EmojiItem("\ud83d\ude9d"), EmojiItem("\ud83d\ude9e")
        )


    @JvmField
    val latinLanguages: Set<String> = setOf(*arrayOf(
            "en", "es", "fr", "de", "it", "pt", "nl", "sv", "da", "fi", "no", "is", "ga", "mt",
            "pl", "cs", "sk", "hu", "ro", "sl", "hr", "bs", "sr-Latn", "sq", "bg-Latn", "mk-Latn",
            "tr", "ca", "gl", "eu", "co", "oc", "ast", "lv", "lt", "et", "sw", "yo", "ig", "ha",
            "so", "af", "zu", "xh", "ms", "id", "tl", "haw", "vi", "ht", "lb", "br", "fo", "gd",
            "cy", "kw", "sm", "tn", "sn", "rw", "mg"))


    /**
     * This is also a getter, so each read runs the map again and gives a new list of FontItem. The
     * entry "normal" has no "." and goes through substringBeforeLast like the file names do, so any change to
     * that call must still handle a name without a separator.
     */
    val fonts: List<FontItem>
        get() = listOf(
            "normal", "alegreya_sans.ttf", "alex_brush.ttf", "anton.ttf", "dangrek.ttf",
            "frijole.ttf", "ko_ho.ttf", "onest.ttf", "oswald.ttf", "reey.otf"
        ).map {
            // Each FontItem is built from what substringBeforeLast returns for the name and ".", not from the
            // raw name string.
            FontItem(it.substringBeforeLast("."))
        }

    // An explicit script decides on its own; only locales without one fall back to the language list.
    fun isLatinScript(locale: Locale): Boolean {
        // Locale.script comes back in title case, or as an empty string when the locale has no
        // script. Locale.forLanguageTag("sr-Latn") has script "Latn", so it returns true without
        // the set being checked, and "sr-Cyrl" returns false on the same path. Locale("en", "US")
        // has no script, so the result depends on "en" being in latinLanguages, which gives true.
        // Locale("ru") gives false because "ru" is not in the set. Locale.ROOT has an empty
        // language and also gives false.
        return if (locale.script.isNotEmpty()) locale.script == "Latn" else locale.language in latinLanguages
    }

}
