package com.alvotra.common.utils;

import java.util.regex.Pattern;

/**
 * Regular expressions for web links, HTML text and mainland mobile numbers.
 */
public class Patterns {

    /**
     * Constants only. MOBILE_PHONE is anchored and accepts digits only, so a "+86" prefix or any
     * spaces will not match.
     */
    private Patterns() {
    }

    /** An http(s) or www link. */
    public static final Pattern WEB_URL = Pattern.compile(
            "((https?|ftp)://|www\\.)[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]",
            Pattern.CASE_INSENSITIVE);

    /** Text that contains an HTML tag. */
    public static final Pattern HTML_MATCH = Pattern.compile("(?s).*<\\s*/?\\s*[a-zA-Z][^>]*>.*");

    /** An 11-digit mainland mobile number. */
    public static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
}
