/*
 * Mutable item for a result screen list, holding a header type, description texts, a group id and
 * the selected-test rows that belong to it.
 */
package com.galdedex.mhc.mhcmodels;

import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.ArrayList;

public class ItemResultScreenModel {

    /**
     * headerType starts at 0 explicitly; the other fields stay null or 0 until they are set.
     */
    private int headerType = 0;
    private ArrayList testEntities;
    private String description;
    private String subDescription;
    private int groupID;

    public String getDescription() {
        return description;
    }

    public int getGroupID() {
        return groupID;
    }

    public int getHeaderType() {
        return headerType;
    }

    public String getSubDescription() {
        return subDescription;
    }

    public ArrayList<MhcSelectedTestsEntity> getTestEntities() {
        return testEntities;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public void setSubDescription(String subDescription) {
        this.subDescription = subDescription;
    }

    /**
     * The list is stored by reference, so edits made to it after setting appear through
     * getTestEntities.
     */
    public void setTestEntities(ArrayList<MhcSelectedTestsEntity> testEntities) {
        this.testEntities = testEntities;
    }
}
