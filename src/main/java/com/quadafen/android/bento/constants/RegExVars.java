package com.quadafen.android.bento.constants;

import java.util.regex.Pattern;

public class RegExVars {
    public static final Pattern MATCH_VIDEOID_PATTERN = Pattern.compile("(?!.+:)[^:].+");
    /**
     * With greedy matching, group 2 is the second-to-last colon segment: "a:b:c:d:e" gives "d".
     */
    public static final Pattern MATCH_OWNER_PATTERN = Pattern.compile("^(.+:){3}(.+):.+$");
    public static final Pattern MATCH_ID3TAG_PATTERN = Pattern.compile("(www\\.[\\w_\\.\\-=/]{0,249})");

}
