/*
 * Pairs an integer value for each of the back and front cameras with a separate result string for
 * each. Besides the inherited fields, the class has only plain getters and setters.
 */
package com.galdedex.mhc.mhcmodels.mhcresultmodels;

public class CameraTestResultModel extends BaseMhcResultModel
{
    /**
     * The ints default to 0 and the result strings to null. Setting one field of a pair leaves its
     * partner unchanged, so the two can disagree.
     */
    private int backCamera;
    private int frontCamera;
    private String frontCameraResult;
    private String backCameraResult;

    public int getBackCamera() {
        return backCamera;
    }

    public String getBackCameraResult() {
        return backCameraResult;
    }

    public int getFrontCamera() {
        return frontCamera;
    }

    public String getFrontCameraResult() {
        return frontCameraResult;
    }

    public void setBackCamera(int backCamera) {
        this.backCamera = backCamera;
    }

    public void setBackCameraResult(String backCameraResult) {
        this.backCameraResult = backCameraResult;
    }

    public void setFrontCamera(int frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setFrontCameraResult(String frontCameraResult) {
        this.frontCameraResult = frontCameraResult;
    }
}
