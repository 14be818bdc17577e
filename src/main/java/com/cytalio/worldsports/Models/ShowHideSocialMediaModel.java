/*
 * A SocialMediaModel with a selected flag. The flag is set either together with the five inherited
 * values through a six-argument overload, or on its own through setSelected.
 */
package com.cytalio.worldsports.Models;

public class ShowHideSocialMediaModel extends SocialMediaModel {
    /**
     * False until one of the setters sets it.
     */
    boolean selected;

    public void setSocialMediaModel(String id, String app_name, String app_img, String img_logo_url, String app_link,
                                    boolean selected) {
        setSocialMediaModel(id, app_name, app_img, img_logo_url, app_link);
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
