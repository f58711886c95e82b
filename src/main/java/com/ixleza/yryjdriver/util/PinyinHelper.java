/*
 * Turns text into lowercase, toneless pinyin. It uses a lazily created single instance whose
 * output format is set once in the constructor and reused by every call.
 */
package com.ixleza.yryjdriver.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of brand names for the letter index, handed on to pinyin4j.
 */
public class PinyinHelper {
    private static PinyinHelper instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinyinHelper getInstance() {
        if (instance == null) instance = new PinyinHelper();
        return instance;
    }

    /**
     * Each Chinese character becomes its first reading; any other character passes through, so a
     * non-empty name never gives an empty string.
     */
    public String getPinyin(String text) {
        StringBuilder pinyin = new StringBuilder();
        // text must not be null; an empty text gives an empty string.
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // For a character with several readings only the first is kept below; for example
                // 中国 becomes zhongguo.
                readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // The constructor sets a valid lowercase, toneless combination, so this path
                // leaves readings null and the character is kept as it is.
                e.printStackTrace();
            }
            // pinyin4j gives null for a non-Chinese character, so BMW stays BMW; the lowercase
            // setting only shapes pinyin output.
            if (readings != null && readings.length > 0) {
                pinyin.append(readings[0]);
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
