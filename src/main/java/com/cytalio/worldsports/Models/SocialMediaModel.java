/*
 * Holds one site's id, name, image, logo URL and link, all set at once by setSocialMediaModel.
 * Every value is null until that method is called.
 */
package com.cytalio.worldsports.Models;

public class SocialMediaModel {
    String id;
    String app_name;
    String app_img;
    String img_logo_url;
    String app_link;

    public void setSocialMediaModel(String id, String app_name, String app_img, String img_logo_url, String app_link) {
        this.id = id;
        this.app_name = app_name;
        this.app_img = app_img;
        this.img_logo_url = img_logo_url;
        this.app_link = app_link;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getImg_logo_url() {
        return img_logo_url;
    }

    public String getApp_link() {
        return app_link;
    }
}
