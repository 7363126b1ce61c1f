package com.quadafen.android.bento.vo;

import java.util.HashMap;

/**
 * Holds an mbox request. There are no setters, and getParameters returns the stored map itself,
 * not a copy.
 */
public class AdobeTargetingVO {

    /** Property Members **/
    private String name; //mbox name
    private String defaultContent; //contents displayed if mbox call fails
    private HashMap<String, Object> parameters; //mbox parameters object

    /** Public Interface **/

    /**
     * Gets mbox name.
     * @return String name
     */
    public String getName() { return name;}

    /**
     * Gets default content (if mbox call fails).
     * @return String defaultContent
     */
    public String getDefaultContent() { return defaultContent;}


    /**
     * Gets mbox params.
     * @return HashMap parameters
     */
    public HashMap<String, Object> getParameters() { return parameters;}

}
