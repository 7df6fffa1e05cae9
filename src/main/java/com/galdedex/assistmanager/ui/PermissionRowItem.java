/*
 * Read-only holder for one permission row: a drawable resource id, a title and a subtitle. All
 * three are set once in the constructor and read by PermissionsViewHolder.setData; toString only
 * formats them for logging.
 */
package com.galdedex.assistmanager.ui;

public class PermissionRowItem {

    private int drawableID;
    private String strTitle;
    private String strSubTitle;

    public PermissionRowItem(int id, String mTitle, String mSubTitle) {
        drawableID=id;
        strTitle=mTitle;
        strSubTitle=mSubTitle;
    }

    public int getDrawableID() {
        return drawableID;
    }

    public String getStrSubTitle() {
        return strSubTitle;
    }

    public String getStrTitle() {
        return strTitle;
    }

    @Override
    public String toString(){
        return "PermissionRowItem{" +
                "drawableID=" + drawableID +
                ", strTitle='" + strTitle + '\'' +
                ", strSubTitle='" + strSubTitle + '\'' +
                '}';
    }
}
