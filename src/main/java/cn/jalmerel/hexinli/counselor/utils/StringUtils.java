package cn.jalmerel.hexinli.counselor.utils;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    public static boolean isEmptyString(String string){
        // Returns true for null, for "", and for the four-letter text "null".
        return TextUtils.isEmpty(string)
                ||string.equals("null")
                ||string.equals("");
    }

    public static String decodeUnicode(String theString) {
        StringBuilder outBuffer = new StringBuilder();
        int pos = 0;
        while (true) {
            int index = theString.indexOf("\\u", pos);
            if (index != -1) {
                outBuffer.append(theString.substring(pos, index));
                if (index + 5 < theString.length()) {
                    pos = index + 6;
                    String str = theString.substring(index + 2, index + 6);
                    outBuffer.append((char) Integer.parseInt(str, 16));
                } else {
                    // incomplete escape at the end: keep the rest as it is
                    outBuffer.append(theString.substring(index));
                    break;
                }
            }else {
                outBuffer.append(theString.substring(pos));
                break;
            }
        }
        return outBuffer.toString();
    }


    /**
     * 是否为电话号码
     *
     * @return true false
     */
    public static boolean isPhoneNumber(String value) {
        if (value != null) {
            // Matches exactly 11 digits: a 1, then 3 to 9, then nine more. For example,
            // 13800000000 matches and 12800000000 does not.
            final String pattern = "^[1][3-9][0-9]{9}$";
            return value.matches(pattern);
        } else {
            return false;
        }
    }

    public static boolean isAlphanumeric(String value) {
        // Matches up to 20 ASCII letters or digits; the empty string matches as well.
        Pattern pattern = Pattern.compile("[a-zA-Z0-9]{0,20}");
        Matcher matcher = pattern.matcher(value);
        return matcher.matches();
    }
}
