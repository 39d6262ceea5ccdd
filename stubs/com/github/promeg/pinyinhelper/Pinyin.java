/*
 * Stand-in for TinyPinyin (com.github.promeg.pinyinhelper, not served by Maven Central): whether a
 * char is a Chinese character, and its pinyin in upper case without tone, looked up in pinyin4j.
 */
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private static String[] readings(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return null;
        }
        try {
            return PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    public static boolean isChinese(char c) {
        String[] readings = readings(c);
        return readings != null && readings.length > 0;
    }

    /** The first reading of a Chinese character; any other char as it is. */
    public static String toPinyin(char c) {
        String[] readings = readings(c);
        return readings != null && readings.length > 0 ? readings[0] : String.valueOf(c);
    }
}
