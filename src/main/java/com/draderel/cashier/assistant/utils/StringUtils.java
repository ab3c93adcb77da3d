/*
 * String checks and formatting helpers, all static and stateless. isEmpty is the emptiness test
 * inside isEquals. The rest are separate: validators that match regular expressions, a size
 * formatter that picks units by thresholds, a text highlighter that builds a colored span, and a
 * hex-to-text converter.
 */
package com.draderel.cashier.assistant.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static final String UTF_8 = "utf-8";

    public StringUtils() {
    }

    /**
     * Treats null, whitespace-only input and the literal word "null" in any case as empty, so "
     * NULL " counts as empty.
     */
    public static boolean isEmpty(String input) {
        return null == input || "".equalsIgnoreCase(input.trim()) || "null".equalsIgnoreCase(input.trim());
    }

    /**
     * Returns true only if every argument is non-empty by isEmpty and all are equal ignoring case,
     * so ("a","A") is true and ("a"," ") is false; with no arguments the loop never runs and the
     * result is true.
     */
    public static boolean isEquals(String... strings) {
        String last = null;

        for(int i = 0; i < strings.length; ++i) {
            String s = strings[i];
            if(isEmpty(s)) {
                return false;
            }

            if(last != null && !s.equalsIgnoreCase(last)) {
                return false;
            }

            last = s;
        }

        return true;
    }

    /**
     * Colors the characters from start up to end. start is clamped to 0 and end to the content
     * length, but start must still not exceed end or setSpan throws. Empty or null content yields
     * an empty string.
     */
    public static CharSequence getHighLightText(String content, int color, int start, int end) {
        if(TextUtils.isEmpty(content)) {
            return "";
        } else {
            if(start < 0) {
                start = 0;
            }

            if(end > content.length()) {
                end = content.length();
            }

            SpannableString info = new SpannableString(content);
            info.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return info;
        }
    }

    public static String formatFileSize(long fileS) {
        return formatFileSize(fileS, false);
    }

    /**
     * Picks the unit and precision by thresholds. For example, 1536 gives 1536*100/1024 = 150,
     * then 150/100.0F = 1.5, so the result is "1.5KB". 2097152 gives "2.0MB", or "2.00MB" when
     * showDecimal applies the "#.00" format.
     */
    public static String formatFileSize(long fileS, boolean showDecimal) {
        DecimalFormat df = new DecimalFormat("#.00");
        DecimalFormat dfD = new DecimalFormat("#.0");
        String fileSizeString = "";
        if(fileS < 1024L) {
            fileSizeString = fileS + "B";
        } else if(fileS < 10240L) {
            fileSizeString = fileS * 100L / 1024L / 100.0F + "KB";
        } else if(fileS < 102400L) {
            fileSizeString = fileS * 10L / 1024L / 10.0F + "KB";
        } else if(fileS < 1048576L) {
            fileSizeString = fileS / 1024L + "KB";
        } else if(fileS < 10485760L) {
            if(showDecimal) {
                fileSizeString = df.format(fileS * 100L / 1024L / 1024L / 100.0F) + "MB";
            } else {
                fileSizeString = fileS * 100L / 1024L / 1024L / 100.0F + "MB";
            }
        } else if(fileS < 104857600L) {
            if(showDecimal) {
                fileSizeString = dfD.format(fileS * 10L / 1024L / 1024L / 10.0F) + "MB";
            } else {
                fileSizeString = fileS * 10L / 1024L / 1024L / 10.0F + "MB";
            }
        } else if(fileS < 1073741824L) {
            fileSizeString = fileS / 1024L / 1024L + "MB";
        } else {
            fileSizeString = fileS * 100L / 1024L / 1024L / 1024L / 100.0F + "GB";
        }

        return fileSizeString;
    }

    /**
     * str must be non-null. With a dot, digits are required on both sides, so "12.5" passes while
     * ".5" and "1.2.3" fail; signs and exponents never match.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern;
        if(str.contains(".")) {
            pattern = Pattern.compile("^\\d+\\.\\d+$");
        } else {
            pattern = Pattern.compile("^\\d+$");
        }

        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static boolean isEmail(String s) {
        // Requires an alphanumeric start, optional single separators between alphanumerics, one or
        // more domain labels ending in a dot, and a final part of at least two letters.
        Pattern p = Pattern.compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public static boolean isIdCard(String s) {
        // Checks structure only: 18 characters, with range limits on the two-digit groups and a
        // final digit or uppercase X. No checksum is verified.
        Pattern p = Pattern.compile("^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /**
     * Turns each pair of hex digits into one char, so "41" gives 'A'. A trailing odd digit is
     * ignored, and non-hex pairs throw NumberFormatException.
     */
    public static String convertHexToString(String hex) {
        StringBuilder sb = new StringBuilder();
        StringBuilder temp = new StringBuilder();

        for(int i = 0; i < hex.length() - 1; i += 2) {
            String output = hex.substring(i, i + 2);
            int decimal = Integer.parseInt(output, 16);
            sb.append((char)decimal);
            temp.append(decimal);
        }

        return sb.toString();
    }
}
