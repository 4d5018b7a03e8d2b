/*
 * Spells Chinese text in pinyin with pinyin4j: each Chinese character becomes its first reading in
 * lower case without tone marks, and any other character is kept as it is. Used to sort and index
 * place names by their initial letter.
 */
package com.pelvavex.youti.app.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtil {

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * 汉字转拼音，null 为 ""
     */
    public static String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                LogUtil.e("PinYinUtil", "getPinYin: " + e.getMessage());
            }
            if (readings != null && readings.length > 0) {
                builder.append(readings[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
