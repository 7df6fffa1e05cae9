/*
 * Process-wide singleton that moves camera test images to remote storage and links them to a
 * buyback quote. uploadImage gets a signed URL and a storage reference id for a file, remembers
 * the id as the front or back image, then uploads the file to that URL. updateBuybackDocs sends
 * one document update for the front test and, after it answers, one for the back test. Each step
 * writes a flag or an error into a shared event map that callers read back through
 * getCameraTestEventData.
 */
package com.galdedex.assistmanager.utils;

import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.model.buyback.SignedUrlImp;
import com.galdedex.assistmanager.model.buyback.SignedUrlRepo;
import com.galdedex.assistmanager.model.buyback.UpdateBuybackDocRequest;
import com.galdedex.assistmanager.model.buyback.UpdateBuybackDocResponse;
import com.galdedex.assistmanager.networkmanager.newarch.Rx.AppRxSchedulers;
import com.galdedex.assistmanager.utils.logutil.OALog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class BuybackManager {

    private static BuybackManager instance;
    private CompositeDisposable disposables = new CompositeDisposable();
    private String frontCameraStorageId;
    private String backCameraStorageId;
    /**
     * Maps an event key to a Boolean true, an AtomicBoolean or an error message string; the getter
     * hands out this same map, so callers see later writes.
     */
    private Map cameraTestEventData = new HashMap();

    /**
     * The document type follows the test's testName, ignoring case: "frontCamera" or "backCamera".
     * Any other name, or a missing one that optString turns into "", leaves the type unset. The
     * quote id comes from quoteDetails and the storage reference id from the test object.
     */
    private UpdateBuybackDocRequest buildUpdateBuybackDocRequest(JSONObject frontTest, JSONObject quoteDetails){
        UpdateBuybackDocRequest updateBuybackDocRequest = new UpdateBuybackDocRequest();
        updateBuybackDocRequest.setQuoteId(quoteDetails.optString("quoteId"));
        if (frontTest.optString("testName").equalsIgnoreCase("frontCamera")) {
            updateBuybackDocRequest.setDocumentType("FRONT_CAMERA_IMAGE");
        } else if (frontTest.optString("testName").equalsIgnoreCase("backCamera")) {
            updateBuybackDocRequest.setDocumentType("BACK_CAMERA_IMAGE");
        }
        updateBuybackDocRequest.setCreatedBy(AppCacheManager.getInstance().getCustomerId());
        updateBuybackDocRequest.setCreatedByType("CUSTOMER");
        updateBuybackDocRequest.setStorageRefId(frontTest.optString("storageReferenceId"));
        return updateBuybackDocRequest;
    }

    public interface CameraEventKey {
        String frontCameraImageUrlGenerated = "frontCameraImageUrlGenerated";
        String frontCameraImageUploaded = "frontCameraImageUploaded";
        String frontCameraImageUpdated = "frontCameraImageUpdated";
        String frontCameraImageUploadError = "frontCameraImageUploadError";
        String backCameraImageUrlGenerated = "backCameraImageUrlGenerated";
        String backCameraImageUploaded = "backCameraImageUploaded";
        String backCameraImageUploadError = "backCameraImageUploadError";
        String backCameraImageUpdated = "backCameraImageUpdated";
        String buybackMhcCameraImageUpdated = "buybackMhcCameraImageUpdated";
        String buybackMhcCameraImageUpdationError = "buybackMhcCameraImageUpdationError";
    }

    /**
     * A later event with the same key overwrites the earlier value.
     */
    public void addCameraEvent(String type, Object data) {
        cameraTestEventData.put(type,data);
    }

    private static void logError(Throwable e) {
        OALog.printStackTrace(e);
    }

    private BuybackManager(){}

    /**
     * Created on the first call and reused afterwards, so the ids and events last across screens
     * for the life of the process.
     */
    public static BuybackManager getInstance(){
        if(instance == null){
            instance = new BuybackManager();
        }
        return instance;
    }

    /**
     * The front request runs first, and the back request is sent only after the front response
     * arrives; an error in either one ends the returned stream with that error. Because of
     * subscribeOn io and observeOn UI, the flatMap body runs on the UI scheduler.
     */
    public Observable<JSONObject> updateBuybackDocs(JSONObject frontTest, JSONObject backTest, JSONObject quoteDetails){
        SignedUrlRepo signedUrlRepo = new SignedUrlImp();

        return signedUrlRepo.updateBuybackDoc(buildUpdateBuybackDocRequest(frontTest, quoteDetails))
                .subscribeOn(new AppRxSchedulers().io())
                .observeOn(new AppRxSchedulers().androidUI())
                .flatMap((Function<UpdateBuybackDocResponse, ObservableSource<? extends JSONObject>>) updateBuybackDocResponse -> {
                    JSONObject frontTestObject = new JSONObject();
                    // The status is stored whatever it is; only a case-insensitive "success" also
                    // adds the updated event.
                    frontTestObject.put("frontCameraResultStatus",updateBuybackDocResponse.getStatus());
                    if ("success".equalsIgnoreCase(updateBuybackDocResponse.getStatus())) {
                        BuybackManager.getInstance().addCameraEvent(CameraEventKey.frontCameraImageUpdated,true);
                    }
                    return signedUrlRepo.updateBuybackDoc(buildUpdateBuybackDocRequest(backTest, quoteDetails)).map((Function<UpdateBuybackDocResponse, JSONObject>) updateBuybackDocResponse1 -> {
                        frontTestObject.put("backCameraResultStatus",updateBuybackDocResponse1.getStatus());
                        if ("success".equalsIgnoreCase(updateBuybackDocResponse1.getStatus())) {
                            BuybackManager.getInstance().
                                    addCameraEvent(CameraEventKey.backCameraImageUpdated,true);
                        }
                        // Example: a front "SUCCESS" and a back "FAILED" give
                        // {"frontCameraResultStatus":"SUCCESS","backCameraResultStatus":"FAILED"}
                        // and only the frontCameraImageUpdated event.
                        return frontTestObject;
                    });
                });
    }

    public void uploadImage(File file, Boolean isFront){
        // These flags go into the event map as objects after being set to true, so readers see an
        // AtomicBoolean holding true.
        AtomicBoolean imageUrlGenerated = new AtomicBoolean(false);
        AtomicBoolean isImageUploaded = new AtomicBoolean(false);
        SignedUrlRepo signedUrlRepo = new SignedUrlImp();

        signedUrlRepo.getSignedUrlAndRefId(file.getName())
                .subscribe(signedUrlResponseModel -> {
                    String signedUrl = signedUrlResponseModel.getData().getSignedUrl();
                    imageUrlGenerated.set(true);
                    String storageRefId = signedUrlResponseModel.getData().getReferenceId();
                    if (isFront) {
                        // Each call overwrites the earlier id for that side.
                        frontCameraStorageId = storageRefId;
                    } else {
                        backCameraStorageId = storageRefId;
                    }
                    String cameraEventKey = isFront ? CameraEventKey.frontCameraImageUrlGenerated :
                            CameraEventKey.backCameraImageUrlGenerated;
                    addCameraEvent(cameraEventKey, imageUrlGenerated);
                    signedUrlRepo.uploadDocumentOnS3(signedUrl, file).subscribe(responseBody -> {
                        isImageUploaded.set(true);
                        responseBody.string();
                        String cameraEventUploadedKey = isFront ? CameraEventKey.frontCameraImageUploaded :
                                CameraEventKey.backCameraImageUploaded;
                        addCameraEvent(cameraEventUploadedKey, isImageUploaded);
                    }, throwable -> {
                        String error = throwable.getMessage();
                        String cameraEventErrorKey = isFront ? CameraEventKey.frontCameraImageUploadError : CameraEventKey.backCameraImageUploadError;
                        addCameraEvent(cameraEventErrorKey, error);
                        OALog.printStackTrace(throwable);
                    });
                }, BuybackManager::logError);
    }


    public void clearDisposables() {
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    /**
     * Null until a signed URL response for that side has been received.
     */
    public String getFrontCameraImageStorageId() {
        return frontCameraStorageId;
    }

    public String getBackCameraImageStorageId() {
        return backCameraStorageId;
    }

    public Map<String, Object> getCameraTestEventData() {
        return cameraTestEventData;
    }


}
