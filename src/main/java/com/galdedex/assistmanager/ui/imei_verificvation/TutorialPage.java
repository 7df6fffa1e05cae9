/*
 * Holds one tutorial page's description text and image id, and is Serializable so a list of pages
 * can travel in a fragment's argument bundle.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

import java.io.Serializable;

public class TutorialPage implements Serializable {
    String desc;
    int imageId;

    public TutorialPage(String desc, int imageId) {
        this.desc = desc;
        this.imageId = imageId;
    }

    public String getDesc() {
        return desc;
    }

    public int getImageId() {
        return imageId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
