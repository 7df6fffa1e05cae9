/*
 * Marks every live sub-test of the fragment's test as done and passed, then writes them back in
 * one update. The repository and test id come from CameraFragment's static accessors. A null or
 * empty query result still leads to updateAll with an empty list.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.camera;

import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;

import java.util.ArrayList;
import java.util.List;

class SubTestsUpdater implements Runnable{
    /**
     * This must be assigned before run, which dereferences it through both accessors.
     */
    CameraFragment cameraFragment;
    @Override
    public void run(){
        //Updating remaining test to pass
        List<MhcSelectedTestsEntity> subTestForProvidedTest = CameraFragment.getDataRepository(cameraFragment).getAppDatabase().mhcSelectedTestsEntityDao().getLiveSubTestsOfProvidedTestNormal(CameraFragment.getTestId(cameraFragment));
        List<MhcSelectedTestsEntity> mhcSelectedTestsEntities = new ArrayList<>();
        if(subTestForProvidedTest != null && subTestForProvidedTest.size()>0) {
            for (MhcSelectedTestsEntity obj : subTestForProvidedTest) {
                obj.setTestDone(true);
                obj.setTestStatusKey("result_pass");
                mhcSelectedTestsEntities.add(obj);
            }
        }
        CameraFragment.getDataRepository(cameraFragment).getAppDatabase().mhcSelectedTestsEntityDao().updateAll(mhcSelectedTestsEntities);
    }
}
