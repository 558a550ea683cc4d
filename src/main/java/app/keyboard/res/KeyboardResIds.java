/*
 * Holds a fixed table of named int identifiers for keyboards, layout sets, rows, keys, key styles
 * and preference screens, with no methods and no logic. Callers only read the static fields, so no
 * state is shared beyond these values and no call order is needed. Names fall into prefix families
 * such as kbd_, keyboard_layout_set_, rows_ and rowkeys_, and one suffix recurs across families:
 * greek appears as kbd_greek, keyboard_layout_set_greek, rows_greek and rowkeys_greek1 to
 * rowkeys_greek3. In the order listed, the names are alphabetical and the values strictly rise,
 * from 0x7F180005 up to 0x7F180154.
 */
package app.keyboard.res;

/**
 * Being abstract, the class cannot be created with new, and its members are reached only as static
 * fields. Because no field is final, none is a constant expression, so callers read the current
 * field value at run time rather than a copy inlined at compile time. For the same reason the
 * fields cannot serve as case labels in a switch statement, and an assignment to one is seen by
 * every later reader.
 */
public abstract class KeyboardResIds {

    /**
     * As decimal, 0x7F180005 is 2130706432 + 1572864 + 5 = 2132279301. Every value here shares the
     * upper half 0x7F18 and differs only in the low 16 bits. Every value is also below 0x80000000,
     * so each one is a positive int. The next field's value skips 0x7F180006.
     */
    public static int empty_settings = 0x7F180005;
    /**
     * The kbd_ family runs from here to kbd_workman over the consecutive values 0x07 to 0x37 in
     * the low bits, and 0x37 - 0x07 + 1 = 49 entries, so the family has no gaps inside it.
     */
    public static int kbd_abc = 0x7F180007;
    public static int kbd_arabic = 0x7F180008;
    public static int kbd_armenian_phonetic = 0x7F180009;
    public static int kbd_azerty = 0x7F18000A;
    public static int kbd_bengali = 0x7F18000B;
    public static int kbd_bengali_akkhor = 0x7F18000C;
    public static int kbd_bengali_unijoy = 0x7F18000D;
    public static int kbd_bulgarian = 0x7F18000E;
    public static int kbd_bulgarian_bds = 0x7F18000F;
    public static int kbd_colemak = 0x7F180010;
    public static int kbd_dvorak = 0x7F180011;
    public static int kbd_east_slavic = 0x7F180012;
    public static int kbd_farsi = 0x7F180013;
    public static int kbd_georgian = 0x7F180014;
    public static int kbd_greek = 0x7F180015;
    public static int kbd_hebrew = 0x7F180016;
    public static int kbd_hindi = 0x7F180017;
    public static int kbd_hindi_compact = 0x7F180018;
    public static int kbd_kannada = 0x7F180019;
    public static int kbd_khmer = 0x7F18001A;
    public static int kbd_lao = 0x7F18001B;
    public static int kbd_macedonian = 0x7F18001C;
    public static int kbd_malayalam = 0x7F18001D;
    public static int kbd_marathi = 0x7F18001E;
    public static int kbd_mongolian = 0x7F18001F;
    /**
     * This entry sorts among the language names because "more" falls between "mongolian" and
     * "nepali". It has no keyboard_layout_set_ or rows_ field with the same suffix.
     */
    public static int kbd_more_keys_keyboard_template = 0x7F180020;
    public static int kbd_nepali_romanized = 0x7F180021;
    public static int kbd_nepali_traditional = 0x7F180022;
    public static int kbd_nordic = 0x7F180023;
    /**
     * kbd_number, kbd_phone, kbd_phone_symbols, kbd_symbols and kbd_symbols_shift have rows_
     * fields with the same suffix but no keyboard_layout_set_ field. Together with the template
     * above, they make up the 49 - 43 = 6 kbd_ suffixes that lack a layout set.
     */
    public static int kbd_number = 0x7F180024;
    public static int kbd_pcqwerty = 0x7F180025;
    public static int kbd_phone = 0x7F180026;
    public static int kbd_phone_symbols = 0x7F180027;
    public static int kbd_qwerty = 0x7F180028;
    public static int kbd_qwertz = 0x7F180029;
    public static int kbd_serbian = 0x7F18002A;
    public static int kbd_serbian_qwertz = 0x7F18002B;
    public static int kbd_spanish = 0x7F18002C;
    public static int kbd_swiss = 0x7F18002D;
    public static int kbd_symbols = 0x7F18002E;
    public static int kbd_symbols_shift = 0x7F18002F;
    public static int kbd_tamil = 0x7F180030;
    public static int kbd_telugu = 0x7F180031;
    public static int kbd_thai = 0x7F180032;
    public static int kbd_turkish_f = 0x7F180033;
    public static int kbd_turkish_q = 0x7F180034;
    public static int kbd_urdu = 0x7F180035;
    public static int kbd_uzbek = 0x7F180036;
    public static int kbd_workman = 0x7F180037;
    /**
     * The singular key_ fields sort before keyboard_ because the underscore (0x5F) precedes the
     * letter b (0x62). They therefore sit between the kbd_ and keyboard_layout_set_ families.
     */
    public static int key_armenian_sha = 0x7F180038;
    public static int key_armenian_xeh = 0x7F180039;
    public static int key_comma = 0x7F18003A;
    public static int key_period = 0x7F18003B;
    public static int key_space_5kw = 0x7F18003C;
    public static int key_space_7kw = 0x7F18003D;
    public static int key_space_symbols = 0x7F18003E;
    /**
     * The key_styles_ fields take ten consecutive values, from 0x3F to 0x48 in the low bits. The
     * three currency_ variants sit directly after key_styles_currency because a longer name with
     * the same prefix sorts after the shorter one.
     */
    public static int key_styles_actions = 0x7F18003F;
    public static int key_styles_common = 0x7F180040;
    public static int key_styles_currency = 0x7F180041;
    public static int key_styles_currency_dollar = 0x7F180042;
    public static int key_styles_currency_euro = 0x7F180043;
    public static int key_styles_currency_generic = 0x7F180044;
    public static int key_styles_enter = 0x7F180045;
    public static int key_styles_less_greater = 0x7F180046;
    public static int key_styles_number = 0x7F180047;
    public static int key_styles_settings = 0x7F180048;
    public static int key_thai_kho_khuat = 0x7F180049;
    /**
     * keyboard_layout_set_ covers 0x4A to 0x74, which is 116 - 74 + 1 = 43 entries. Each suffix
     * here also appears as a kbd_ field and as a rows_ field, for example
     * keyboard_layout_set_thai, kbd_thai and rows_thai.
     */
    public static int keyboard_layout_set_abc = 0x7F18004A;
    public static int keyboard_layout_set_arabic = 0x7F18004B;
    public static int keyboard_layout_set_armenian_phonetic = 0x7F18004C;
    public static int keyboard_layout_set_azerty = 0x7F18004D;
    public static int keyboard_layout_set_bengali = 0x7F18004E;
    public static int keyboard_layout_set_bengali_akkhor = 0x7F18004F;
    public static int keyboard_layout_set_bengali_unijoy = 0x7F180050;
    public static int keyboard_layout_set_bulgarian = 0x7F180051;
    public static int keyboard_layout_set_bulgarian_bds = 0x7F180052;
    public static int keyboard_layout_set_colemak = 0x7F180053;
    public static int keyboard_layout_set_dvorak = 0x7F180054;
    public static int keyboard_layout_set_east_slavic = 0x7F180055;
    public static int keyboard_layout_set_farsi = 0x7F180056;
    public static int keyboard_layout_set_georgian = 0x7F180057;
    public static int keyboard_layout_set_greek = 0x7F180058;
    public static int keyboard_layout_set_hebrew = 0x7F180059;
    public static int keyboard_layout_set_hindi = 0x7F18005A;
    public static int keyboard_layout_set_hindi_compact = 0x7F18005B;
    public static int keyboard_layout_set_kannada = 0x7F18005C;
    public static int keyboard_layout_set_khmer = 0x7F18005D;
    public static int keyboard_layout_set_lao = 0x7F18005E;
    public static int keyboard_layout_set_macedonian = 0x7F18005F;
    public static int keyboard_layout_set_malayalam = 0x7F180060;
    public static int keyboard_layout_set_marathi = 0x7F180061;
    public static int keyboard_layout_set_mongolian = 0x7F180062;
    public static int keyboard_layout_set_nepali_romanized = 0x7F180063;
    public static int keyboard_layout_set_nepali_traditional = 0x7F180064;
    public static int keyboard_layout_set_nordic = 0x7F180065;
    public static int keyboard_layout_set_pcqwerty = 0x7F180066;
    public static int keyboard_layout_set_qwerty = 0x7F180067;
    public static int keyboard_layout_set_qwertz = 0x7F180068;
    public static int keyboard_layout_set_serbian = 0x7F180069;
    public static int keyboard_layout_set_serbian_qwertz = 0x7F18006A;
    public static int keyboard_layout_set_spanish = 0x7F18006B;
    public static int keyboard_layout_set_swiss = 0x7F18006C;
    public static int keyboard_layout_set_tamil = 0x7F18006D;
    public static int keyboard_layout_set_telugu = 0x7F18006E;
    public static int keyboard_layout_set_thai = 0x7F18006F;
    public static int keyboard_layout_set_turkish_f = 0x7F180070;
    public static int keyboard_layout_set_turkish_q = 0x7F180071;
    public static int keyboard_layout_set_urdu = 0x7F180072;
    public static int keyboard_layout_set_uzbek = 0x7F180073;
    public static int keyboard_layout_set_workman = 0x7F180074;
    /**
     * The plural keys_ family holds ten consecutive values, 0x75 to 0x7E. It is separate from the
     * singular key_ fields and sorts after keyboard_ because s follows b.
     */
    public static int keys_arabic3_left = 0x7F180075;
    public static int keys_curly_brackets = 0x7F180076;
    public static int keys_dvorak_123 = 0x7F180077;
    public static int keys_exclamation_question = 0x7F180078;
    public static int keys_farsi3_right = 0x7F180079;
    public static int keys_parentheses = 0x7F18007A;
    public static int keys_pcqwerty2_right3 = 0x7F18007B;
    public static int keys_pcqwerty3_right2 = 0x7F18007C;
    public static int keys_pcqwerty4_right3 = 0x7F18007D;
    public static int keys_square_brackets = 0x7F18007E;
    /**
     * The keystyle_devanagari_ entries fill 0x7F to 0x8F, which is 143 - 127 + 1 = 17 values. They
     * sort after keys_ because the underscore precedes t.
     */
    public static int keystyle_devanagari_sign_anusvara = 0x7F18007F;
    public static int keystyle_devanagari_sign_candrabindu = 0x7F180080;
    public static int keystyle_devanagari_sign_nukta = 0x7F180081;
    public static int keystyle_devanagari_sign_virama = 0x7F180082;
    public static int keystyle_devanagari_sign_visarga = 0x7F180083;
    public static int keystyle_devanagari_vowel_sign_aa = 0x7F180084;
    public static int keystyle_devanagari_vowel_sign_ai = 0x7F180085;
    public static int keystyle_devanagari_vowel_sign_au = 0x7F180086;
    public static int keystyle_devanagari_vowel_sign_candra_e = 0x7F180087;
    public static int keystyle_devanagari_vowel_sign_candra_o = 0x7F180088;
    public static int keystyle_devanagari_vowel_sign_e = 0x7F180089;
    public static int keystyle_devanagari_vowel_sign_i = 0x7F18008A;
    public static int keystyle_devanagari_vowel_sign_ii = 0x7F18008B;
    public static int keystyle_devanagari_vowel_sign_o = 0x7F18008C;
    public static int keystyle_devanagari_vowel_sign_u = 0x7F18008D;
    public static int keystyle_devanagari_vowel_sign_uu = 0x7F18008E;
    public static int keystyle_devanagari_vowel_sign_vocalic_r = 0x7F18008F;
    /**
     * After this value, 0x90, the next field jumps to 0x93. Values are therefore not contiguous
     * across the whole table, and an id must be taken from its own field, not computed by adding
     * an offset to a neighbour.
     */
    public static int method = 0x7F180090;
    /**
     * prefs and the four prefs_screen_ fields are consecutive, from 0x93 to 0x97. The value after
     * prefs_screen_theme skips 0x98.
     */
    public static int prefs = 0x7F180093;
    public static int prefs_screen_appearance = 0x7F180094;
    public static int prefs_screen_key_press = 0x7F180095;
    public static int prefs_screen_preferences = 0x7F180096;
    public static int prefs_screen_theme = 0x7F180097;
    /**
     * The singular row_ fields sort ahead of rowkeys_ and rows_ because the underscore precedes
     * both k and s. Their numeric suffixes do not follow the 1-to-3 pattern used by rowkeys_.
     */
    public static int row_pcqwerty5 = 0x7F180099;
    public static int row_qwerty0 = 0x7F18009A;
    public static int row_qwerty4 = 0x7F18009B;
    public static int row_symbols4 = 0x7F18009C;
    public static int row_symbols_shift4 = 0x7F18009D;
    /**
     * The rowkeys_ family spans 0x9E to 0x122, which is 290 - 158 + 1 = 133 entries. Most suffixes
     * come in numbered runs of 1 to 3. armenian_phonetic, khmer, lao and thai go up to 4, and
     * qwerty starts at 0.
     */
    public static int rowkeys_abc1 = 0x7F18009E;
    public static int rowkeys_abc2 = 0x7F18009F;
    public static int rowkeys_abc3 = 0x7F1800A0;
    public static int rowkeys_arabic1 = 0x7F1800A1;
    public static int rowkeys_arabic2 = 0x7F1800A2;
    public static int rowkeys_arabic3 = 0x7F1800A3;
    public static int rowkeys_armenian_phonetic1 = 0x7F1800A4;
    public static int rowkeys_armenian_phonetic2 = 0x7F1800A5;
    public static int rowkeys_armenian_phonetic3 = 0x7F1800A6;
    public static int rowkeys_armenian_phonetic4 = 0x7F1800A7;
    public static int rowkeys_azerty1 = 0x7F1800A8;
    public static int rowkeys_azerty2 = 0x7F1800A9;
    public static int rowkeys_azerty3 = 0x7F1800AA;
    public static int rowkeys_bengali1 = 0x7F1800AB;
    public static int rowkeys_bengali2 = 0x7F1800AC;
    public static int rowkeys_bengali3 = 0x7F1800AD;
    public static int rowkeys_bengali_akkhor1 = 0x7F1800AE;
    public static int rowkeys_bengali_akkhor2 = 0x7F1800AF;
    public static int rowkeys_bengali_akkhor3 = 0x7F1800B0;
    public static int rowkeys_bengali_unijoy1 = 0x7F1800B1;
    public static int rowkeys_bengali_unijoy2 = 0x7F1800B2;
    public static int rowkeys_bengali_unijoy3 = 0x7F1800B3;
    public static int rowkeys_bulgarian1 = 0x7F1800B4;
    public static int rowkeys_bulgarian2 = 0x7F1800B5;
    public static int rowkeys_bulgarian3 = 0x7F1800B6;
    public static int rowkeys_bulgarian_bds1 = 0x7F1800B7;
    public static int rowkeys_bulgarian_bds2 = 0x7F1800B8;
    public static int rowkeys_bulgarian_bds3 = 0x7F1800B9;
    public static int rowkeys_colemak1 = 0x7F1800BA;
    public static int rowkeys_colemak2 = 0x7F1800BB;
    public static int rowkeys_colemak3 = 0x7F1800BC;
    public static int rowkeys_dvorak1 = 0x7F1800BD;
    public static int rowkeys_dvorak2 = 0x7F1800BE;
    public static int rowkeys_dvorak3 = 0x7F1800BF;
    public static int rowkeys_east_slavic1 = 0x7F1800C0;
    public static int rowkeys_east_slavic2 = 0x7F1800C1;
    public static int rowkeys_east_slavic3 = 0x7F1800C2;
    public static int rowkeys_farsi1 = 0x7F1800C3;
    public static int rowkeys_farsi2 = 0x7F1800C4;
    public static int rowkeys_farsi3 = 0x7F1800C5;
    public static int rowkeys_georgian1 = 0x7F1800C6;
    public static int rowkeys_georgian2 = 0x7F1800C7;
    public static int rowkeys_georgian3 = 0x7F1800C8;
    public static int rowkeys_greek1 = 0x7F1800C9;
    public static int rowkeys_greek2 = 0x7F1800CA;
    public static int rowkeys_greek3 = 0x7F1800CB;
    public static int rowkeys_hebrew1 = 0x7F1800CC;
    public static int rowkeys_hebrew2 = 0x7F1800CD;
    public static int rowkeys_hebrew3 = 0x7F1800CE;
    public static int rowkeys_hindi1 = 0x7F1800CF;
    public static int rowkeys_hindi2 = 0x7F1800D0;
    public static int rowkeys_hindi3 = 0x7F1800D1;
    public static int rowkeys_hindi_compact1 = 0x7F1800D2;
    public static int rowkeys_hindi_compact2 = 0x7F1800D3;
    public static int rowkeys_hindi_compact3 = 0x7F1800D4;
    public static int rowkeys_kannada1 = 0x7F1800D5;
    public static int rowkeys_kannada2 = 0x7F1800D6;
    public static int rowkeys_kannada3 = 0x7F1800D7;
    public static int rowkeys_khmer1 = 0x7F1800D8;
    public static int rowkeys_khmer2 = 0x7F1800D9;
    public static int rowkeys_khmer3 = 0x7F1800DA;
    /**
     * khmer, like lao and thai further down, has a fourth numbered entry.
     */
    public static int rowkeys_khmer4 = 0x7F1800DB;
    public static int rowkeys_lao1 = 0x7F1800DC;
    public static int rowkeys_lao2 = 0x7F1800DD;
    public static int rowkeys_lao3 = 0x7F1800DE;
    public static int rowkeys_lao4 = 0x7F1800DF;
    public static int rowkeys_malayalam1 = 0x7F1800E0;
    public static int rowkeys_malayalam2 = 0x7F1800E1;
    public static int rowkeys_malayalam3 = 0x7F1800E2;
    public static int rowkeys_marathi1 = 0x7F1800E3;
    public static int rowkeys_marathi2 = 0x7F1800E4;
    public static int rowkeys_marathi3 = 0x7F1800E5;
    public static int rowkeys_mongolian1 = 0x7F1800E6;
    public static int rowkeys_mongolian2 = 0x7F1800E7;
    public static int rowkeys_mongolian3 = 0x7F1800E8;
    public static int rowkeys_nepali_romanized1 = 0x7F1800E9;
    public static int rowkeys_nepali_romanized2 = 0x7F1800EA;
    public static int rowkeys_nepali_romanized3 = 0x7F1800EB;
    public static int rowkeys_nepali_traditional1 = 0x7F1800EC;
    public static int rowkeys_nepali_traditional2 = 0x7F1800ED;
    public static int rowkeys_nepali_traditional3 = 0x7F1800EE;
    public static int rowkeys_nordic1 = 0x7F1800EF;
    public static int rowkeys_nordic2 = 0x7F1800F0;
    public static int rowkeys_pcqwerty1 = 0x7F1800F1;
    /**
     * pcqwerty1_shift sits between pcqwerty1 and pcqwerty2 because the shorter name pcqwerty1
     * sorts first and the digit 1 precedes 2. It is the only rowkeys_ entry with a word after its
     * number.
     */
    public static int rowkeys_pcqwerty1_shift = 0x7F1800F2;
    public static int rowkeys_pcqwerty2 = 0x7F1800F3;
    public static int rowkeys_pcqwerty3 = 0x7F1800F4;
    public static int rowkeys_pcqwerty4 = 0x7F1800F5;
    public static int rowkeys_qwerty0 = 0x7F1800F6;
    public static int rowkeys_qwerty1 = 0x7F1800F7;
    public static int rowkeys_qwerty2 = 0x7F1800F8;
    public static int rowkeys_qwerty3 = 0x7F1800F9;
    /**
     * There is no rowkeys_qwertz2, so the numbered suffixes do not form a complete run for every
     * name. A name built by appending a row number to a prefix will not always match a field here.
     */
    public static int rowkeys_qwertz1 = 0x7F1800FA;
    public static int rowkeys_qwertz3 = 0x7F1800FB;
    public static int rowkeys_serbian_qwertz1 = 0x7F1800FC;
    public static int rowkeys_serbian_qwertz2 = 0x7F1800FD;
    public static int rowkeys_serbian_qwertz3 = 0x7F1800FE;
    /**
     * south_slavic appears only in this family, with no kbd_, keyboard_layout_set_ or rows_ field
     * of that name. Conversely, rows_serbian and rows_macedonian have no rowkeys_ field with their
     * exact suffix.
     */
    public static int rowkeys_south_slavic1 = 0x7F1800FF;
    public static int rowkeys_south_slavic2 = 0x7F180100;
    public static int rowkeys_south_slavic3 = 0x7F180101;
    /**
     * spanish has only the suffix 2 here, while nordic, swiss, uzbek and workman stop short of 3
     * or start later. Each name's set of numbered entries must be checked rather than assumed.
     */
    public static int rowkeys_spanish2 = 0x7F180102;
    public static int rowkeys_swiss1 = 0x7F180103;
    public static int rowkeys_swiss2 = 0x7F180104;
    public static int rowkeys_symbols1 = 0x7F180105;
    public static int rowkeys_symbols2 = 0x7F180106;
    public static int rowkeys_symbols3 = 0x7F180107;
    public static int rowkeys_symbols_shift1 = 0x7F180108;
    public static int rowkeys_symbols_shift2 = 0x7F180109;
    public static int rowkeys_symbols_shift3 = 0x7F18010A;
    public static int rowkeys_tamil1 = 0x7F18010B;
    public static int rowkeys_tamil2 = 0x7F18010C;
    public static int rowkeys_tamil3 = 0x7F18010D;
    public static int rowkeys_telugu1 = 0x7F18010E;
    public static int rowkeys_telugu2 = 0x7F18010F;
    public static int rowkeys_telugu3 = 0x7F180110;
    public static int rowkeys_thai1 = 0x7F180111;
    public static int rowkeys_thai2 = 0x7F180112;
    public static int rowkeys_thai3 = 0x7F180113;
    public static int rowkeys_thai4 = 0x7F180114;
    public static int rowkeys_turkish_f1 = 0x7F180115;
    public static int rowkeys_turkish_f2 = 0x7F180116;
    public static int rowkeys_turkish_f3 = 0x7F180117;
    public static int rowkeys_turkish_q1 = 0x7F180118;
    public static int rowkeys_turkish_q2 = 0x7F180119;
    public static int rowkeys_turkish_q3 = 0x7F18011A;
    public static int rowkeys_urdu1 = 0x7F18011B;
    public static int rowkeys_urdu2 = 0x7F18011C;
    public static int rowkeys_urdu3 = 0x7F18011D;
    public static int rowkeys_uzbek1 = 0x7F18011E;
    public static int rowkeys_uzbek2 = 0x7F18011F;
    public static int rowkeys_workman1 = 0x7F180120;
    public static int rowkeys_workman2 = 0x7F180121;
    public static int rowkeys_workman3 = 0x7F180122;
    /**
     * The rows_ family covers 0x123 to 0x154, which is 340 - 291 + 1 = 50 entries. These are the
     * 43 layout-set suffixes plus seven more: number, number_normal, number_password, phone,
     * phone_symbols, symbols and symbols_shift.
     */
    public static int rows_abc = 0x7F180123;
    public static int rows_arabic = 0x7F180124;
    public static int rows_armenian_phonetic = 0x7F180125;
    public static int rows_azerty = 0x7F180126;
    public static int rows_bengali = 0x7F180127;
    public static int rows_bengali_akkhor = 0x7F180128;
    public static int rows_bengali_unijoy = 0x7F180129;
    public static int rows_bulgarian = 0x7F18012A;
    public static int rows_bulgarian_bds = 0x7F18012B;
    public static int rows_colemak = 0x7F18012C;
    public static int rows_dvorak = 0x7F18012D;
    public static int rows_east_slavic = 0x7F18012E;
    public static int rows_farsi = 0x7F18012F;
    public static int rows_georgian = 0x7F180130;
    public static int rows_greek = 0x7F180131;
    public static int rows_hebrew = 0x7F180132;
    public static int rows_hindi = 0x7F180133;
    public static int rows_hindi_compact = 0x7F180134;
    public static int rows_kannada = 0x7F180135;
    public static int rows_khmer = 0x7F180136;
    public static int rows_lao = 0x7F180137;
    public static int rows_macedonian = 0x7F180138;
    public static int rows_malayalam = 0x7F180139;
    public static int rows_marathi = 0x7F18013A;
    public static int rows_mongolian = 0x7F18013B;
    public static int rows_nepali_romanized = 0x7F18013C;
    public static int rows_nepali_traditional = 0x7F18013D;
    public static int rows_nordic = 0x7F18013E;
    /**
     * rows_number has two variants, number_normal and number_password, with no kbd_ or
     * keyboard_layout_set_ field of the same suffix. They follow rows_number because a longer name
     * with the same prefix sorts after the shorter one.
     */
    public static int rows_number = 0x7F18013F;
    public static int rows_number_normal = 0x7F180140;
    public static int rows_number_password = 0x7F180141;
    public static int rows_pcqwerty = 0x7F180142;
    public static int rows_phone = 0x7F180143;
    public static int rows_phone_symbols = 0x7F180144;
    public static int rows_qwerty = 0x7F180145;
    public static int rows_qwertz = 0x7F180146;
    public static int rows_serbian = 0x7F180147;
    public static int rows_serbian_qwertz = 0x7F180148;
    public static int rows_spanish = 0x7F180149;
    public static int rows_swiss = 0x7F18014A;
    /**
     * rows_symbols and rows_symbols_shift match kbd_symbols and kbd_symbols_shift. Each also lines
     * up with a numbered run of rowkeys_symbols and rowkeys_symbols_shift entries, 1 to 3.
     */
    public static int rows_symbols = 0x7F18014B;
    public static int rows_symbols_shift = 0x7F18014C;
    public static int rows_tamil = 0x7F18014D;
    public static int rows_telugu = 0x7F18014E;
    public static int rows_thai = 0x7F18014F;
    public static int rows_turkish_f = 0x7F180150;
    public static int rows_turkish_q = 0x7F180151;
    public static int rows_urdu = 0x7F180152;
    public static int rows_uzbek = 0x7F180153;
    /**
     * This is the highest value in the table: 0x7F180154 = 2132279296 + 340 = 2132279636. A new
     * entry that sorts after workman would take the next low-bit value, 0x155, only if the
     * alphabetical ordering is to be kept.
     */
    public static int rows_workman = 0x7F180154;
}
