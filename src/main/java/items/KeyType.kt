/*
 * Declaration order runs from square keys, radius 0, to the roundest, radius 24, so roundness
 * rises with ordinal.
 */
package items

import app.keyboard.res.Ids

/** The five key shapes of the theme editor: the radio button that picks each, and its corner radius in dp. */
enum class KeyType(val buttonId: Int, val cornerRadius: Float) {
    KEY_1(Ids.rb_key_1, 0f),
    KEY_2(Ids.rb_key_2, 4f),
    KEY_3(Ids.rb_key_3, 8f),
    KEY_4(Ids.rb_key_4, 14f),
    KEY_5(Ids.rb_key_5, 24f),
}
