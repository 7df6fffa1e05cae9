/*
 * One row of a list: an int rowType plus a header title, a list of test group configurations and a
 * list of selected-test rows. All four are set once in the constructor and exposed only through
 * getters.
 */
package com.galdedex.mhc.mhcmodels;

import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhctestgenerator.TestGroupConfiguration;

import java.util.List;

public class BuyBackMhcFlowTestsModel {

    /**
     * The lists are stored as passed, not copied, so later changes made by the caller show through
     * the getters.
     */
    private List mhcSelectedTestsEntity;
    private List testGroupConfigurationList;
    private String headerTitle;
    private int rowType;

    public BuyBackMhcFlowTestsModel(int rowType, String headerTitle, List<TestGroupConfiguration> testGroupConfigurationList, List<MhcSelectedTestsEntity> mhcSelectedTestsEntity) {
        this.rowType = rowType;
        this.headerTitle = headerTitle;
        this.mhcSelectedTestsEntity = mhcSelectedTestsEntity;
        this.testGroupConfigurationList = testGroupConfigurationList;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public List<MhcSelectedTestsEntity> getMhcSelectedTestsEntity() {
        return mhcSelectedTestsEntity;
    }

    public int getRowType() {
        return rowType;
    }

    public List<TestGroupConfiguration> getTestGroupConfigurationList() {
        return testGroupConfigurationList;
    }
}
