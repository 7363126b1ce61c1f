package com.quadafen.util;

import com.quadafen.net.URIBuilder;

import java.io.Serializable;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides support for replacing tokens within a URI inline with values from a Map
 */
public class URIPattern implements Serializable, Comparable<URIPattern>
{
    private final String uri;

    /**
     * The template is trimmed once here, so equality, hashing and ordering ignore surrounding
     * whitespace.
     */
    private URIPattern(String value)
    {
        this.uri = value.trim();
    }

    /**
     * @param tokens a map contains key/value pairs. Keys match the token names in the template.
     * @return construct a valid URI from the template by replacing all tokens with their properties
     * @throws IllegalArgumentException if the pattern cannot be turned into a URI via value substitution
     */
    public URI toURI(Map<String, String> tokens) throws IllegalArgumentException
    {
        return URI.create(replaceTokens(tokens));
    }

    /**
     * A null string yields a null pattern instead of throwing.
     */
    public static URIPattern forString(String s)
    {
        URIPattern result = null;
        if (s != null)
        {
            result = new URIPattern(s);
        }

        return result;
    }

    public String asString()
    {
        return uri;
    }

    /**
     *
     * @param tokens a Map of property tag / value pairs that will be substituted into tokens within the URI
     * @return the URI string with tokens replaced with the relevant property values
     */
    public String replaceTokens(Map<String, String> tokens)
    {
        // With no map, the template is returned as is, tokens unreplaced and nothing encoded.
        if (tokens == null) {
            return uri;
        }

        // A token is a brace pair with no brace inside, so in "{a{b}" only "{b}" matches.
        Pattern pattern = Pattern.compile("\\{[^\\{\\}]*\\}");   // ({)(anything besides a curly bracket)(}) -- "{propertyValue}"
        Matcher matcher = pattern.matcher(uri);

        StringBuffer sb = new StringBuffer();

        while (matcher.find())
        {
            String token = matcher.group(0);
            // The key map is rebuilt for every match; the matched token text is given as the
            // fallback for tokens absent from the map, and the chosen value is then encoded.
            String id = URIBuilder.encode(Utils.withDefault(prefixAndSuffixMapKeysWithCurlyParentheses(tokens).get(token), token));
            matcher.appendReplacement(sb, id);
        }
        return matcher.appendTail(sb).toString();
    }

    /**
     * Lets map keys be looked up by the raw matched text: key "id" becomes "{id}".
     */
    private Map<String, String> prefixAndSuffixMapKeysWithCurlyParentheses(Map<String, String> tokens) {
        final Map<String, String> prefixed = new HashMap<>();
        for (Map.Entry<String, String> me : tokens.entrySet()) {
            prefixed.put("{" + me.getKey() + "}", me.getValue());
        }
        return prefixed;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        URIPattern that = (URIPattern) o;

        if (!uri.equals(that.uri)) return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        return uri.hashCode();
    }

    @Override
    public String toString()
    {
        return uri;
    }

    /**
     * Lexicographic order on the trimmed template, consistent with equals.
     */
    @Override
    public int compareTo(URIPattern other)
    {
        return uri.compareTo(other.uri);
    }
}
