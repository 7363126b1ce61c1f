/*
 * Builds an MRSS document in memory with the DOM API and turns it into a string.
 * convertMrssToString creates the empty document and the rss, channel and title elements.
 * collectDocument links them into a tree and decides whether an item is needed, and
 * createItemElement fills that item. convertDocumentToString then runs an identity transform and
 * strips the XML declaration. The result is rss, then channel with its title, then at most one
 * item.
 */
package com.quadafen.android.tveauthcomponent.mrss;

import com.quadafen.android.tveauthcomponent.mrss.rating.IMediaRating;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

//Class for converting MrssFullObject into an MRSS xml string
public class MrssFullObjectToMrssStringConverter {

    /**
     * The item title and guid must be non-null, because isEmpty is called on both; a null there
     * throws NullPointerException.
     */
    public static String convertMrssToString(MrssFullObject mrssObject) throws ParserConfigurationException, NullPointerException, TransformerException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = factory.newDocumentBuilder();
        Document doc = documentBuilder.newDocument();
        //Tags
        Element rootTag = prepareRssElement(doc);
        Element channelTag = doc.createElement("channel");
        Element titleTag = doc.createElement("title");
        //In this method we apply all objects to document tree
        collectDocument(doc, mrssObject, rootTag, channelTag, titleTag);
        return convertDocumentToString(doc);
    }

    private static String convertDocumentToString(Document doc) throws TransformerException {
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        DOMSource domSource = new DOMSource(doc);
        StringWriter writer = new StringWriter();
        StreamResult result = new StreamResult(writer);
        transformer.transform(domSource, result);
        String outStr = writer.toString();
        //Removing the leading xml declaration
        outStr = outStr.substring(outStr.indexOf(">") + 1);
        return outStr.trim();
    }

    private static Element prepareRssElement(Document doc) {
        Element rootTag = doc.createElement("rss");
        // Declares the media namespace prefix as a plain attribute, so the media:rating element
        // created later is written with that prefix.
        rootTag.setAttribute("version", "2.0");
        rootTag.setAttribute("xmlns:media", "http://search.yahoo.com/mrss/");
        return rootTag;
    }

    private static Element prepareMediaRatingElement(Document doc, IMediaRating mediaRating) {
        Element mediaRatingTag = doc.createElement("media:rating");
        if (mediaRating != null) {
            mediaRatingTag.setAttribute("scheme", mediaRating.getScheme());
            mediaRatingTag.appendChild(doc.createTextNode(mediaRating.getValue()));
        }else{
            // With no rating the element still appears, holding the text NA and no scheme
            // attribute.
            mediaRatingTag.appendChild(doc.createTextNode("NA"));
        }
        return mediaRatingTag;
    }

    private static void collectDocument(Document doc, MrssFullObject mrssObject, Element rootTag, Element channelTag, Element titleTag) {
        Text titleText = doc.createTextNode(mrssObject.getChannelTitle());
        //Collecting tree
        doc.appendChild(rootTag);
        rootTag.appendChild(channelTag);
        channelTag.appendChild(titleTag);
        titleTag.appendChild(titleText);
        String itemTitle = mrssObject.getItemTitle();
        String guid = mrssObject.getGuid();
        IMediaRating rating = mrssObject.getMediaRating();
        // An item is skipped only when the title and guid are both empty and there is no rating,
        // so a rating alone still produces an item.
        if (itemTitle.isEmpty() && guid.isEmpty() && rating == null){
            return;
        }
        createItemElement(doc, channelTag, itemTitle, guid, rating);
    }

    private static void createItemElement(Document doc, Element channelTag, String itemTitle, String guid, IMediaRating rating) {
        //collecting item tag
        Element itemTag = doc.createElement("item");
        Element itemTitleTag = doc.createElement("title");
        Element guidTag = doc.createElement("guid");
        Element mediaRatingTag = prepareMediaRatingElement(doc, rating);
        channelTag.appendChild(itemTag);
        // An empty title or guid leaves that child out, but the rating element is always appended
        // last. For example, a title of Ep1 with an empty guid and no rating gives an item holding
        // a title of Ep1 and a media:rating of NA.
        if (!itemTitle.isEmpty()) {
            Text itemTitleText = doc.createTextNode(itemTitle);
            itemTag.appendChild(itemTitleTag);
            itemTitleTag.appendChild(itemTitleText);
        }
        if (!guid.isEmpty()) {
            Text itemGuidText = doc.createTextNode(guid);
            itemTag.appendChild(guidTag);
            guidTag.appendChild(itemGuidText);
        }
        itemTag.appendChild(mediaRatingTag);
    }
}
