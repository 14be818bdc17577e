/*
 * A SocialMediaModel filled through another setter name; it adds no fields of its own.
 */
package com.cytalio.worldsports.Models;

public class InterAdsModel extends SocialMediaModel {

    public void setInterAdsModel(String id, String app_name, String app_img, String img_logo_url, String app_link) {
        setSocialMediaModel(id, app_name, app_img, img_logo_url, app_link);
    }
}
