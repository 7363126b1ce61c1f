package com.quadafen.android.player.content;

import com.quadafen.util.Utils;

import java.util.NavigableSet;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class for operating on the structure MediaRSS XML elements
 */
public class MediaRSSXMLUtil {

    /**
     * Finds a direct child node by name.
     *
     * @param elem the search tree root
     * @param name the search name
     * @return a child with name <code>name</code>, otherwise <code>null</code> if not found
     */
    public static Node getNamedChild(final Element elem, final String name) {
        if (elem == null) return null;
        Node result = null;
        final NodeList children = elem.getChildNodes();
        // Only direct children are checked, and the first one whose qualified name (prefix
        // included, e.g. "media:group") equals name wins.
        for (int i = 0; i < children.getLength(); ++i) {
            final Node child = children.item(i);
            if (child.getNodeName().equals(name)) {
                return child;
            }
        }
        return result;
    }

    /**
     * Find a node attribute by elem >> childName >> attrName
     *
     * @param elem the search tree root
     * @param childName the child name
     * @param attrName the attribute name
     * @return a trimmed string of the child's attribute, otherwise null when not found or empty.
     */
    public static String getNodeAttr(final Element elem, final String childName, final String attrName) {
        if (elem == null) return null;
        Node elemNode = getNamedChild(elem, childName);
        if (elemNode == null) return null;
        Node attrNode = elemNode.getAttributes().getNamedItem(attrName);
        if (attrNode == null) return null;
        String text = attrNode.getTextContent().trim();
        // A blank or whitespace-only value is reported as null, never as an empty string.
        return text.equals("") ? null : attrNode.getTextContent().trim();
    }

    /**
     * Find a trimmed text description from a child node, by elem >> childName
     *
     * @param elem the search tree root
     * @param childName the child name
     * @return a trimmed string of the child's text, otherwise null when not found or empty.
     */
    public static String getTextFromNamedChild(final Element elem, final String childName) {
        if (elem == null) return null;
        Node elemNode = getNamedChild(elem, childName);
        if (elemNode == null) return null;
        String text = elemNode.getTextContent().trim();
        return text.equals("") ? null : elemNode.getTextContent().trim();
    }

    /**
     * Get the <media:group> the contains the media category and other media elements.
     *
     * @param elem the search tree root
     * @return the <media:group> subtree for the item element, otherwise null if not found.
     */
    public static Element getMediaGroupElement(final Element elem) {
        if (elem == null) return null;
        return (Element)getNamedChild(elem, "media:group");
    }

    /**
     * Returns the textual contents of the given attribute of the first element named childName
     * inside the media group that carries that attribute.
     *
     * @param elem the search tree root
     * @param childName the child name
     * @param attrName the attribute name
     * @return a trimmed string of the child's attribute, otherwise null when not found or empty.
     */
    public static String getMediaGroupNodeAttrText(final Element elem, final String childName, final String attrName) {
        if (elem == null) return null;
        Element mediaGroup = getMediaGroupElement(elem);
        if (mediaGroup == null) return null;
        // Matches descendants at any depth in document order, not only direct children of the
        // group.
        NodeList thumbs = mediaGroup.getElementsByTagName(childName);

        for (int i = 0; i < thumbs.getLength(); ++i) {
            final Node currThumb = thumbs.item(i);
            final NamedNodeMap nnm = currThumb.getAttributes();
            final Node thumben = nnm.getNamedItem(attrName);
            if (thumben != null) {
                String text = thumben.getTextContent().trim();
                // Stops at the first element carrying the attribute, so a blank value there gives
                // null even if a later element has text.
                return text.equals("") ? null : thumben.getTextContent().trim();
            }
        }
        return null;
    }

    /**
     * Returns the first match of a media:category from a media:group by scheme.
     *
     * Note: if there are empty categories, e.g.
     * <media:category scheme="xxxx">(empty)</media:category>
     * <media:category scheme="xxxx">Sophisticated Lifestyle</media:category>
     *
     * GetMediaGroupCategoryByScheme() picks the first occurring category, even an empty one, and then returns null.
     * GetListOfMediaGroupCategoryByScheme returns all matching categories.
     *
     * A category without a scheme attribute is compared using the default MediaRSS category scheme.
     *
     * @param elem the search tree root
     * @param scheme the scheme to use to select the category
     * @return a trimmed string of the child's text, otherwise null
     */
    public static String getMediaGroupCategoryByScheme(final Element elem, final String scheme) {
        NavigableSet<String> result = getMediaGroupCategoryByScheme(elem, scheme, false);

        // The set holds zero or one value because the search stops at the first category whose
        // scheme matches.
        return result.pollLast();//null val-- result set has one scheme or zero.
    }

    /**
     * Returns a list of the media:category elements from a media:group by scheme.
     *
     * @param elem the search tree root
     * @param scheme the scheme to use to select the category
     * @param trim whether empty categories are included
     * @return a set of trimmed strings of the child's text, possibly empty
     */
    public static NavigableSet<String> getListOfMediaGroupCategoryByScheme(final Element elem, final String scheme,
            final boolean trim) {
        // The flag named trim is passed as includeEmpty, so true keeps blank category texts as an
        // empty string.
        NavigableSet<String> result = getMediaGroupCategoryByScheme(elem, scheme, true, trim);
        return Utils.unmodifiableNavigableSet(result);
    }

    private static NavigableSet<String> getMediaGroupCategoryByScheme(final Element elem, final String scheme,
            final boolean getAllValues) {
        return getMediaGroupCategoryByScheme(elem, scheme, getAllValues, false);
    }

    private static NavigableSet<String> getMediaGroupCategoryByScheme(final Element elem, final String scheme,
            final boolean getAllValues, final boolean includeEmpty) {
        if (elem == null) return Utils.emptyNavigableSet();

        Element mediaGroupElem = getMediaGroupElement(elem);
        if (mediaGroupElem == null) return Utils.emptyNavigableSet();

        final NodeList categories = mediaGroupElem.getElementsByTagName("media:category");

        // The TreeSet collapses duplicate texts and orders results by string value rather than by
        // document order.
        NavigableSet<String> result = new TreeSet<String>();

        for (int i = 0; i < categories.getLength(); ++i) {
            Node category = categories.item(i);
            Node defaultSchemeNode = category.getAttributes().getNamedItem("scheme");
            // A category without a scheme attribute is treated as using the default MediaRSS
            // scheme URL.
            String defaultScheme = defaultSchemeNode == null ? "http://search.yahoo.com/mrss/category_schema" : defaultSchemeNode.getTextContent();
            // A non-null scheme is required once a category exists; a present but empty scheme
            // attribute matches only an empty scheme.
            if (!scheme.equals(defaultScheme))
                continue;

            String newval = category.getTextContent().trim();
            if (includeEmpty || !newval.isEmpty())
                result.add(newval);
            // In first-match mode, the search ends at the first scheme match even when its text is
            // blank and was not added.
            if (!getAllValues)
                break;
        }
        return result;
    }

}
