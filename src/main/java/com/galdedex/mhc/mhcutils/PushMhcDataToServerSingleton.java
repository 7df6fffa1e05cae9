/*
 * Turns stored MHC test results into one JSON payload and posts it. The payload holds per-test
 * details keyed by server test id, plus a device and summary block. The flow runs
 * executeMhcDataToServer, loadSelectedTests, buildMhcPayload, postMhcData, then onPostSuccess or
 * onPostError. On success with a stored quote id it goes on to uploadCameraDocs, then
 * onImageUpdated or onImageUpdateError. A single lazily created instance keeps the context and
 * repository from its first caller. A post that fails for lack of a connection is handed to a
 * background worker.
 */
package com.galdedex.mhc.mhcutils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galdedex.assistmanager.TelephonyInfo;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.firebase.manager.FireBaseManager;
import com.galdedex.assistmanager.managers.AppCacheManager;
import com.galdedex.assistmanager.managers.PermissionManager;
import com.galdedex.assistmanager.networkmanager.newarch.exception.NoConnectivityException;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.BuybackManager;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.BasicDeviceInfoResultModel;
import com.galdedex.mhc.mhcmodels.ServerTestMappingModel;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class PushMhcDataToServerSingleton {

  private Context context;
  private MhcDataRepository repository;
  private MhcAPIService apiService;
  private static PushMhcDataToServerSingleton instance;

  /**
   * Repository and API service are bound once, from whichever context creates the instance.
   */
  protected PushMhcDataToServerSingleton(Context context) {
    this.context = context;
    repository = MhcUtils.getMhcTestRepository(context);
    apiService = MhcApiUtils.getWhcAPIService();
  }

  /**
   * Double-checked creation: only the first call's context is used, and later arguments are
   * ignored.
   */
  public static PushMhcDataToServerSingleton getInstance(Context context) {
    if (instance == null) {
      synchronized (PushMhcDataToServerSingleton.class) {
        if (instance == null) {
          instance = new PushMhcDataToServerSingleton(context);
        }
      }
    }
    return instance;
  }

  /**
   * The response body is read before anything else. A non-empty quoteId in stored buyback_data
   * leads to the camera document upload. For example, {"quoteId":"Q1"} uploads, while the default
   * "{}" gives an empty optString and only records the analytics event.
   */
  private void onPostSuccess(JSONObject jsonObject, ResponseBody responsePostMhcDetails) throws Exception {
    responsePostMhcDetails.string();

    String buybackData = GaldeDexPreferences.getInstance().getString("buyback_data", "{}");
    JSONObject reader = new JSONObject(buybackData);
    String sQuoteId = reader.optString("quoteId");
    if (!TextUtils.isEmpty(sQuoteId)) {
      uploadCameraDocs(jsonObject);
    } else {
      AnalyticsManager.getInstance().trackEvent("MHC_IMAGE_CAPTURE", BuybackManager.getInstance().getCameraTestEventData(), EventTracker.WEB_ENGAGE);
    }
  }

  private static void onPostError(Throwable throwable) {
    // A post that failed for want of a network is handed to the backup worker, which posts once
    // the device is connected. Other upload failures are ignored.
    if (throwable instanceof NoConnectivityException) {
      MhcUtils.executeMhcPostDataWorker();
    }
  }

  /**
   * Records the error message as a camera event before sending the event data, so the analytics
   * payload includes the failure.
   */
  private void onImageUpdateError(Throwable throwable) {
    OALog.printStackTrace(throwable);
    String errorJsonData = throwable.getMessage();
    BuybackManager.getInstance().addCameraEvent("buybackMhcCameraImageUpdationError", errorJsonData);

    AnalyticsManager.getInstance().trackEvent("MHC_IMAGE_CAPTURE", BuybackManager.getInstance().getCameraTestEventData(), EventTracker.WEB_ENGAGE);
  }

  /**
   * Marks the camera update as done before sending the event data.
   */
  private void onImageUpdated(JSONObject result) {
    OALog.i("MHC result for front camera", result.optString("frontCameraResultStatus"));
    OALog.i("MHC result for back camera", result.optString("backCameraResultStatus"));
    BuybackManager.getInstance().addCameraEvent("buybackMhcCameraImageUpdated", true);
    AnalyticsManager.getInstance().trackEvent("MHC_IMAGE_CAPTURE", BuybackManager.getInstance().getCameraTestEventData(), EventTracker.WEB_ENGAGE);
  }

  /**
   * Results from mhcResultTestsDao are preferred. mhcSelectedTestsEntityDao is read only when the
   * first list is null or empty. If both are empty, nothing is built or posted.
   */
  private void loadSelectedTests() {
    List<MhcSelectedTestsEntity> mhcSelectedTestsEntities = repository.getAppDatabase().mhcResultTestsDao().getAll();
    if (mhcSelectedTestsEntities != null && mhcSelectedTestsEntities.size() > 0) {
      buildMhcPayload(mhcSelectedTestsEntities);
    } else {
      mhcSelectedTestsEntities = repository.getAppDatabase().mhcSelectedTestsEntityDao().getAll();
      if (mhcSelectedTestsEntities != null && mhcSelectedTestsEntities.size() > 0) {
        buildMhcPayload(mhcSelectedTestsEntities);
      }
    }
  }

  /**
   * Success and failure are handled only through these two callbacks, and nothing is returned to
   * the caller.
   */
  private void postMhcData(JSONObject jsonObject) {
    OALog.i("Alex====mhc", jsonObject.toString());
    MhcPostDetialApiRepoImpl hmhcPostDetialApiRepoImpl = new MhcPostDetialApiRepoImpl();
    hmhcPostDetialApiRepoImpl.requestPostMhcDataToServer(jsonObject).
            subscribe(responsePostMhcDetails -> onPostSuccess(jsonObject, responsePostMhcDetails), throwable -> onPostError(throwable));

  }

  private void buildMhcPayload(List<MhcSelectedTestsEntity> mhcSelectedTestsEntities) {
    JSONObject jsonObject = new JSONObject();
    JSONObject deviceDetailsJsonObject = new JSONObject();
    try {
      int passCount = 0;
      int skipCount = 0;
      int pendingCount = 0;
      JSONObject childObject = null;
      // Maps local test ids to server ids and names. An unmapped id yields null, so getTestName
      // throws. The catch at the end then records it, and no payload is sent.
      HashMap<Integer, ServerTestMappingModel> serverTestMappings = MhcUtils.mapServerTestIds();
      for (MhcSelectedTestsEntity mhcSelectedTestsEntity : mhcSelectedTestsEntities) {
        ServerTestMappingModel serverTestMapping = serverTestMappings.get(mhcSelectedTestsEntity.getTestId());
        // Tests with stored detail JSON keep that JSON, gain testName, and have testRunningTime
        // moved to testTime. Tests without it get a minimal object with their status key, zero
        // time and the current epoch milliseconds.
        if (!TextUtils.isEmpty(mhcSelectedTestsEntity.getTestcomponentdetail())) {
          childObject = new JSONObject(mhcSelectedTestsEntity.getTestcomponentdetail());
          childObject.put("testName", serverTestMapping.getTestName());
          String runningTime = childObject.optString("testRunningTime");
          if (TextUtils.isEmpty(runningTime)) {
            runningTime = "0";
          }
          // A non-numeric running time throws NumberFormatException here, which abandons the whole
          // payload.
          long time = Long.parseLong(runningTime);
          // Times outside 0 to 1,000,000 are reported and replaced by 0. For example, -5 and
          // 2,000,000 both become 0, while 999,999 is kept.
          if (time < 0 || time > 1000000L) {
            Map params = new HashMap();
            params.put("testName", "" + serverTestMapping.getTestName());
            params.put("runningTime", "" + 0);
            AnalyticsManager.getInstance().trackEvent("MHC_W_EVENT_TEST_RUNNING_TIME", params, EventTracker.WEB_ENGAGE);
            time = 0;
          }
          childObject.put("testTime", time);
          childObject.remove("testRunningTime");
          // Entries are keyed by server test id, so two entities with the same id leave only the
          // later one.
          deviceDetailsJsonObject.put(serverTestMapping.getServerTestId(), childObject);
        } else {
          childObject = new JSONObject();
          childObject.put("testName", serverTestMapping.getTestName());
          childObject.put("testResult", mhcSelectedTestsEntity.getTestStatusKey());
          childObject.put("testTime", 0);
          childObject.put("testDate", new Date().getTime());
          deviceDetailsJsonObject.put(serverTestMapping.getServerTestId(), childObject);
        }

        // Status keys are compared case-insensitively, and any other status is left out of all
        // three counts.
        if ("result_pass".equalsIgnoreCase(mhcSelectedTestsEntity.getTestStatusKey())) {
          passCount++;
        } else if ("result_skipped".equalsIgnoreCase(mhcSelectedTestsEntity.getTestStatusKey())) {
          skipCount++;
        } else if ("result_not_attempted".equalsIgnoreCase(mhcSelectedTestsEntity.getTestStatusKey())) {
          pendingCount++;
        }
      }

      BasicDeviceInfoResultModel deviceInfoResultModel = new BasicDeviceInfoResultModel();
      deviceInfoResultModel.setTotalTestTime(GaldeDexPreferences.getInstance().getLong("total_mhc_time", 0L));
      deviceInfoResultModel.setBrand(Build.BRAND);
      deviceInfoResultModel.setModel(Build.MODEL);
      deviceInfoResultModel.setSystemOS("Android");
      deviceInfoResultModel.setOsVersion(Build.VERSION.RELEASE);
      // Precedence runs skipped, pending, cancelled, then completed. For example, three passes and
      // one skip give "Skipped". With all counts zero and no cancel flag, the status is left
      // unset.
      String testStatus = null;
      if (skipCount != 0) {
        testStatus = "Skipped";
      } else if (pendingCount != 0) {
        testStatus = "Pending";
      } else if (GaldeDexPreferences.getInstance().getBoolean("mhc_is_cancelled")){
        testStatus = "Cancelled";
      }else if (passCount != 0) {
        testStatus = "Completed";
      }
      if (testStatus != null) {
        deviceInfoResultModel.setMhcTestStatus(testStatus);
      }
      deviceInfoResultModel.setRooted(RootUtil.isDeviceRooted());

      // The stored value is a JSON string array of width, height and screen size. Fewer than three
      // elements throws and is caught by the outer catch.
      if (GaldeDexPreferences.getInstance().checkKeyExist("device_screen_info")) {
        String screenInfo = GaldeDexPreferences.getInstance().getString("device_screen_info");
        Gson gson = new Gson();
        String[] arrSplit = gson.fromJson(screenInfo, String[].class);
        deviceInfoResultModel.setResolutionWidth(arrSplit[0]);
        deviceInfoResultModel.setResolutionHeight(arrSplit[1]);
        deviceInfoResultModel.setScreenSize(arrSplit[2]);
      }
      deviceInfoResultModel.setCustomerId(AppCacheManager.getInstance().getCustomerId());
      deviceInfoResultModel.setMobileNumber(AppCacheManager.getInstance().getMobileNumber());
      float percentage = MhcUtils.calculateResult(mhcSelectedTestsEntities).getMhcResultScore();
      // A negative score is clamped to 0, but NaN passes through because the comparison is false.
      if(percentage < 0) percentage = 0;
      deviceInfoResultModel.setResultScore(percentage);
      // Bands are: 1 and above is Excellent, 0.8 up to 1 is Good, 0.6 up to 0.8 is Average, and
      // anything lower is Poor. For example, 0.75 gives Average and 0.59 gives Poor, and NaN also
      // ends as Poor.
      String result = "Poor";
      if (percentage >= 1) {
        result = "Excellent";
      } else if (percentage < 1 && percentage >= 0.8) {
        result = "Good";
      } else if (percentage < 0.8 && percentage >= 0.6) {
        result = "Average";
      }
      deviceInfoResultModel.setMhcTestResult(result);
      deviceInfoResultModel.setMhcTimeStamp(GaldeDexPreferences.getInstance().getLong("mhc_start_time", 0L));
      // Both slots are filled from getImsiSIM1/getImsiSIM2 only when READ_PHONE_STATE is granted.
      // A missing permission or any exception leaves empty strings.
      if (PermissionManager.getInstance().hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
        try {
          TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(context);
          deviceInfoResultModel.setImeiSlot1(telephonyInfo.getImsiSIM1());
          deviceInfoResultModel.setImeiSlot2(telephonyInfo.getImsiSIM2());
        } catch (Exception e) {
          deviceInfoResultModel.setImeiSlot1("");
          deviceInfoResultModel.setImeiSlot2("");
        }
      } else {
        deviceInfoResultModel.setImeiSlot1("");
        deviceInfoResultModel.setImeiSlot2("");
      }
      String deviceId = Settings.Secure.getString(context.getContentResolver(),
              Settings.Secure.ANDROID_ID);
      // Appending "" turns a null id into the text "null" instead of a null field.
      deviceInfoResultModel.setSerialNo(deviceId + "");

      jsonObject.put("deviceDetails", deviceDetailsJsonObject);
      GsonBuilder builder = new GsonBuilder();
      // Gson rejects NaN and Infinity by default. This lets a non-finite float field be written
      // instead of throwing.
      builder.serializeSpecialFloatingPointValues();
      Gson gson = builder.create();
      String postModel = gson.toJson(deviceInfoResultModel);
      jsonObject.put("Basic", new JSONObject(postModel));
      // Marks the post as a first submission, not an update.
      jsonObject.put("update", false);

      postMhcData(jsonObject);
    } catch (Exception e) {
      // Any failure while building is only recorded. Nothing is posted and nothing is retried
      // here.
      FireBaseManager.recordException(e);
    }
  }

  /**
   * Runs only after a post whose buyback_data held a quote id. Missing or unparsable buyback_data
   * is caught and logged below.
   */
  private void uploadCameraDocs(JSONObject jsonObjectResult) {
    try {
      String buyBackData = GaldeDexPreferences.getInstance().getString("buyback_data", null);
      JSONObject buybackObject = new JSONObject(buyBackData);
      JSONObject deviceDetails = null;
      deviceDetails = jsonObjectResult.optJSONObject("deviceDetails");
      if (deviceDetails != null) {
        JSONObject frontCameraObjectSent = deviceDetails.optJSONObject("Q_FRONTCAMERA");
        JSONObject backCameraObjectSent = deviceDetails.optJSONObject("Q_BACKCAMERA");
        String frontCameraStorageReferenceId = null;
        if (frontCameraObjectSent != null) {
          frontCameraStorageReferenceId = frontCameraObjectSent.optString("storageReferenceId");
        }
        String backCameraStorageReferenceId = null;
        if (backCameraObjectSent != null) {
          backCameraStorageReferenceId = backCameraObjectSent.optString("storageReferenceId");
        }

        // The upload starts only when both the front and back camera entries carry a non-empty
        // storageReferenceId. Otherwise nothing happens and no analytics event is sent.
        if (!TextUtils.isEmpty(frontCameraStorageReferenceId) && !TextUtils.isEmpty(backCameraStorageReferenceId)) {
          BuybackManager.getInstance().updateBuybackDocs(frontCameraObjectSent, backCameraObjectSent, buybackObject)
                  .subscribe(result -> onImageUpdated(result), error -> onImageUpdateError(error));
        }
      }
    } catch (Exception e) {
      OALog.printStackTrace(e);
    }
  }

  /**
   * Public entry used by the worker, running the whole build-and-post flow on the calling thread.
   */
  public void executeMhcDataToServer() throws Exception {
    loadSelectedTests();
  }

}
