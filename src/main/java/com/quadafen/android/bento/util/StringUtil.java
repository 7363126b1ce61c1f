package com.quadafen.android.bento.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;

public class StringUtil {
    /**
     * A single Random is shared by all callers.
     */
    private static Random r = new Random();

    public static boolean isDefined(String str) {
        return str != null && !"".equals(str);
    }

    public static boolean isNumber(String str) {
        // Accepts "12", "-3" and "12.50". Rejects "1.", ".5" and "+3".
        return str != null && str.matches("-?\\d+([.]\\d+)?");
    }

    public static String replaceTokens(String str, HashMap<String, String> tokens) {
        if (tokens != null) {
            for (Map.Entry<String, String> entry : tokens.entrySet()) {
                // The key is placed in a regex and the value is used as a literal replacement.
                // Regex characters in keys are interpreted rather than taken
                // literally.
                str = str.replaceAll("\\{" + entry.getKey() + "\\}", Matcher.quoteReplacement(entry.getValue()));
            }
        }
        return str;
    }

    /**
     * Always exactly ten digits, from 1000000000 to 9999999999, which fits in a long.
     */
    public static String getTenDigitRandomNumber() {
        long rndLong = 0;
        long rndMultiplier = 1;
        for (int i = 0; i < 10; i++) {
            // the most significant digit is never zero
            if (i == 9) {
                rndLong += (1 + r.nextInt(9)) * rndMultiplier;
            } else {
                rndLong += (r.nextInt(10)) * rndMultiplier;
            }
            rndMultiplier *= 10;
        }

        return String.valueOf(rndLong);
    }

}
