/*
 * Holds DoubleClick ad parameter strings, empty by default, and a banner width and height that
 * default to -1.
 */
package com.quadafen.android.bento.vo;

public class DoubleClickParamVO {

    //DoubleClick params
    public String keyValues = "";
    public String sections = "";
    public String dfpData = "";

    //ad banner size
    public int staticWidth = -1;
    public int staticHeight = -1;
}
