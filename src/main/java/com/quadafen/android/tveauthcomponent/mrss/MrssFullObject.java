/*
 * Adds a channel title to the base item data and prints it as the first line of toString.
 */
package com.quadafen.android.tveauthcomponent.mrss;

public class MrssFullObject extends MrssAbstractObject {

    private String channelTitle;

    public String getChannelTitle() {
        return channelTitle;
    }

    @Override
    public String toString(){
       return "Channel title: " + getChannelTitle() + "\n" + super.toString();
    }

}
