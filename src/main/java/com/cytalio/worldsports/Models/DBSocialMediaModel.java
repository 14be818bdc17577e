/*
 * Plain data holder for one social-media app entry: an id, an app identifier, name, link, logo URL
 * and three numeric counters, each with a getter and setter that do no validation.
 */
package com.cytalio.worldsports.Models;

public class DBSocialMediaModel {
    int id;
    String appid;
    String app_name;
    String app_link;
    String img_logo_url;
    int counter;
    int mostcounter;
    /**
     * Unlike the two int counters this is a long, so it can hold values beyond the int range.
     */
    long datecounter;

    /**
     * Leaves numbers at zero and strings null, so callers must fill the fields through the
     * setters.
     */
    public DBSocialMediaModel() {
    }

    /**
     * Arguments are positional: the last three go to counter, mostcounter and datecounter in that
     * order, with the parameter date stored as datecounter.
     */
    public DBSocialMediaModel(int id, String appid, String app_name, String app_link, String img_logo_url, int counter,int mostcounter,long date) {
        this.id = id;
        this.appid = appid;
        this.app_name = app_name;
        this.app_link = app_link;
        this.img_logo_url = img_logo_url;
        this.counter = counter;
        this.mostcounter = mostcounter;
        this.datecounter = date;
    }

    public long getDatecounter() {
        return datecounter;
    }

    public void setDatecounter(long datecounter) {
        this.datecounter = datecounter;
    }

    public int getMostcounter() {
        return mostcounter;
    }

    public void setMostcounter(int mostcounter) {
        this.mostcounter = mostcounter;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_link() {
        return app_link;
    }

    public void setApp_link(String app_link) {
        this.app_link = app_link;
    }

    public String getImg_logo_url() {
        return img_logo_url;
    }

    public void setImg_logo_url(String img_logo_url) {
        this.img_logo_url = img_logo_url;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }
}
