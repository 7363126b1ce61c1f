/*
 * Tests MRSSParser queries over a small MRSS feed with two items keyed by guid. It covers
 * channel-level values, media categories selected by scheme, item and media-group child values,
 * the category list of one item, and creation from empty or null input.
 */
package com.quadafen.mrss;

import org.junit.Test;
import org.w3c.dom.NodeList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MRSSParserTest {

    /**
     * Item A has four categories, one with an empty value and one with no scheme; item B has no
     * direct title, only a media-group title, and its guid contains a quote.
     */
    private static final String FEED = "<rss xmlns:media=\"http://search.yahoo.com/mrss/\"><channel>"
            + "<title>Channel title</title>"
            + "<item><guid>mgid:a</guid><title>Item A</title><media:group>"
            + "<media:category scheme=\"urn:mtvn:playlist_rep_title\">Playlist</media:category>"
            + "<media:category scheme=\"urn:mtvn:video_title\"> Video A </media:category>"
            + "<media:category scheme=\"urn:mtvn:empty\"></media:category>"
            + "<media:category>no scheme</media:category>"
            + "<media:title>Group A</media:title></media:group></item>"
            + "<item><guid>mgid:b's</guid><media:group><media:title>Group B</media:title>"
            + "<media:category scheme=\"urn:mtvn:video_title\">Video B</media:category></media:group></item>"
            + "</channel></rss>";

    @Test
    public void queriesFindChannelAndItemValuesByMgid() throws Exception {
        final MRSSParser parser = MRSSParser.createParser(FEED);

        // Without a guid the lookup runs over the whole feed.
        assertEquals("Playlist", parser.getMediaCategoryByScheme("urn:mtvn:playlist_rep_title"));
        assertEquals("Channel title", parser.getChannelChildNodeValue("title"));
        // The category value is returned trimmed; the raw node checked further down keeps its
        // spaces.
        assertEquals("Video A", parser.getMediaCategoryByScheme("urn:mtvn:video_title", "mgid:a"));
        // A guid containing a quote is still matched.
        assertEquals("Video B", parser.getMediaCategoryByScheme("urn:mtvn:video_title", "mgid:b's"));
        assertEquals("Item A", parser.getItemChildNodeValue("title", "mgid:a"));
        // Item B's only title sits inside its media group, so the item-level lookup finds nothing.
        assertNull(parser.getItemChildNodeValue("title", "mgid:b's"));
        assertEquals("Group B", parser.getMediaGrouplChildNodeValue("title", "mgid:b's"));
        // An unknown guid gives null instead of an exception.
        assertNull(parser.getMediaCategoryByScheme("urn:mtvn:video_title", "mgid:none"));

        final NodeList categories = parser.getAllMediaCategory("mgid:a");
        // Only two of item A's four categories are returned, and the second one is the video_title
        // category.
        assertEquals(2, categories.getLength());
        assertEquals("urn:mtvn:video_title", categories.item(1).getAttributes().getNamedItem("scheme").getNodeValue());
        assertEquals(" Video A ", categories.item(1).getFirstChild().getNodeValue());

        // Empty or null input gives a null parser rather than an exception.
        assertNull(MRSSParser.createParser(""));
        assertNull(MRSSParser.createParser(null));
    }
}
