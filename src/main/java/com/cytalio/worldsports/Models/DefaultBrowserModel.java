/*
 * Holds a browser name, a link URL and an int image value, all supplied by the constructor and
 * replaceable afterwards through setters.
 */
package com.cytalio.worldsports.Models;

public class DefaultBrowserModel {
    int image;
    String browsername, linkurl;

    /**
     * This is the only constructor, so every instance starts with all three values given.
     */
    public DefaultBrowserModel(int image, String browsername, String linkurl) {
        this.image = image;
        this.browsername = browsername;
        this.linkurl = linkurl;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getBrowsername() {
        return browsername;
    }

    public void setBrowsername(String browsername) {
        this.browsername = browsername;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }
}
