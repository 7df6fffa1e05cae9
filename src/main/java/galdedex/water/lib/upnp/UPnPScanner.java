/*
 * Discovers UPnP devices on the current network by SSDP and keeps what it finds in the
 * "waterPrefs" shared preferences. startUPnPScan creates the Ssdp instance with this object as its
 * callback and sends an ssdp:all search. Each reply arrives in onSsdpMessageReceived, which
 * resolves the reply's LOCATION host to an IP and adds a JSON record under ALL_UPNP_DEVICES.
 * updateUPnPDeviceDetialsInDB later fetches each device's description in parallel and writes the
 * enriched list as JSON under ALL_UPNP_DEVICES_WITH_DATA, and stopUPnPScan stops the shared Ssdp
 * instance.
 */
package galdedex.water.lib.upnp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import galdedex.water.lib.datamodels.UPnPDetailsModel;
import galdedex.water.lib.wutils.WUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UPnPScanner implements Ssdp.SsdpCallback {

    private static final String LOG_TAG = UPnPScanner.class.getSimpleName();
    /**
     * Static, so one instance is shared by all scanners; stopUPnPScan stops whichever instance the
     * most recent startUPnPScan created.
     */
    private static Ssdp ssdp;
    /**
     * Captured once at construction, so every record stored by this scanner carries the SSID seen
     * then, even if the network changes during the scan.
     */
    private String ssid = "";
    /**
     * Preference key for the raw discovery list, a JSON array of objects with the fields
     * strIpAddress, strLocation, strUNS, strData and strSSID.
     */
    public static final String ALL_UPNP_DEVICES = "all_upnp_device_json";
    /**
     * Preference key for the list after descriptions have been fetched, written as Gson output of
     * UPnPDetailsModel objects.
     */
    public static final String ALL_UPNP_DEVICES_WITH_DATA = "all_upnp_device_json_with_data";

    private SharedPreferences prefs;


    public UPnPScanner(Context context) {
        ssid = WUtils.getCurrentSSID(context);
        prefs = context.getSharedPreferences("waterPrefs", Context.MODE_PRIVATE);
        WUtils.d(LOG_TAG + "UPnPScanner SCAN START TIME >>>>>>>  " + System.currentTimeMillis());
    }

    /**
     * Replaces whatever is stored under ALL_UPNP_DEVICES with a one-element array holding this
     * device, which is what starts a new list. apply() updates the in-memory preferences at once
     * and writes to disk in the background.
     */
    private void storeDevice(String strIpAddress, String strLocation, String strUNS, String strData, String strSSID) {
        JSONArray jsonArray = new JSONArray();
        JSONObject deviceData = new JSONObject();
        try {
            deviceData.put("strIpAddress", strIpAddress);
            deviceData.put("strLocation", strLocation);
            deviceData.put("strUNS", strUNS);
            deviceData.put("strData", strData);
            deviceData.put("strSSID", strSSID);
            jsonArray.put(deviceData);
            prefs.edit().putString(ALL_UPNP_DEVICES, jsonArray.toString()).apply();
        } catch (JSONException e) {
            OALog.printStackTrace(e);
        }
    }

    /**
     * Reads the stored array, adds one object and writes the whole array back, so each reply costs
     * a full parse and rewrite. Nothing compares USN or location, so a reply received twice is
     * stored twice. A parse error or OutOfMemoryError is logged and the device is dropped, while a
     * missing or empty list falls back to storeDevice.
     */
    private void appendDevice(String strIpAddress, String strLocation, String strUNS, String strData, String strSSID) {
        String jsonString = prefs.getString(ALL_UPNP_DEVICES, null);
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);
                JSONObject deviceData = new JSONObject();
                deviceData.put("strIpAddress", strIpAddress);
                deviceData.put("strLocation", strLocation);
                deviceData.put("strUNS", strUNS);
                deviceData.put("strData", strData);
                deviceData.put("strSSID", strSSID);
                jsonArray.put(deviceData);
                prefs.edit().putString(ALL_UPNP_DEVICES, jsonArray.toString()).apply();
            } catch (JSONException e) {
                OALog.printStackTrace(e);
            } catch (OutOfMemoryError e) {
                OALog.printStackTrace(e);
            } catch (Exception e) {
                OALog.printStackTrace(e);
            }
        } else {
            storeDevice(strIpAddress, strLocation, strUNS, strData, strSSID);
        }
    }

    @Override
    public void onSsdpMessageReceived(SsdpMessage ssdpMessage) {

        // Replies without a LOCATION header are ignored entirely.
        String strLocation = ssdpMessage.get("LOCATION");
        String strUNS = ssdpMessage.get("USN");
        String strIpAddress = "";
        if (!TextUtils.isEmpty(strLocation)) {
            try {
                strIpAddress = InetAddress.getByName(new URL(strLocation).getHost()).getHostAddress();
                WUtils.d(LOG_TAG + "SSDP getHostAddress: " + strIpAddress);
                WUtils.d(LOG_TAG + "SSDP url received: " + strLocation);
                WUtils.d(LOG_TAG + "SSDP usn received: " + strUNS);
                String strAllHeaders = "";
                if (ssdpMessage.getHeaders() != null) {
                    // The header map's toString text becomes strData; with no headers strData is
                    // an empty string.
                    strAllHeaders = ssdpMessage.getHeaders().toString();
                }
                WUtils.d(LOG_TAG + "SSDP strAllHeaders strAllHeaders: " + strAllHeaders);
                String jsonString = prefs.getString(ALL_UPNP_DEVICES, null);
                // A missing or empty entry starts a new array; otherwise the reply is appended to
                // the existing one.
                if (prefs.contains(ALL_UPNP_DEVICES) && !TextUtils.isEmpty(jsonString)) {
                    appendDevice(strIpAddress, strLocation, strUNS, strAllHeaders, ssid);
                } else {
                    storeDevice(strIpAddress, strLocation, strUNS, strAllHeaders, ssid);
                }
            } catch (Exception e) {
                OALog.printStackTrace(e);
            }
        }

    }

    public void startUPnPScan() {
        try {
            // A new Ssdp is created on every scan with this scanner as callback and started before
            // the search is sent. Any failure is only logged, so the caller never sees an error.
            ssdp = new Ssdp(this);
            ssdp.start(null);
            ssdp.search("ssdp:all");
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
    }

    public void stopUPnPScan() {
        if (ssdp != null) {
            try {
                ssdp.stop();
            } catch (IOException e) {
                OALog.printStackTrace(e);
            }
        }
    }

    /**
     * Submits one UpdateUPnPDataInDBCallable per model to a cached pool, so every device is
     * fetched on its own thread at the same time, then collects the results in submission order.
     */
    public void updateUPnPDeviceDetialsInDB(Context context, ArrayList<UPnPDetailsModel> listUPnPDetailsModel) {
        final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
        List<Future<UPnPDetailsModel>> futureArrayList = new ArrayList<>();

        for (UPnPDetailsModel upnpDetailsModel : listUPnPDetailsModel) {
            Future<UPnPDetailsModel> future1 = threadPoolExecutor.submit(new UpdateUPnPDataInDBCallable(context, upnpDetailsModel));
            futureArrayList.add(future1);
        }

        WUtils.d(LOG_TAG + "Future futureArrayList size-->>> " + futureArrayList.size());

        ArrayList<UPnPDetailsModel> listUPnPDeviceDetials = new ArrayList<>();

        // future.get blocks until each task ends, so this loop lasts about as long as the slowest
        // fetch; a failed task is left out of the list and the interrupt flag is set.
        for (Future<UPnPDetailsModel> future : futureArrayList) {
            try {
                UPnPDetailsModel upnpDetailsModel = future.get();
                listUPnPDeviceDetials.add(upnpDetailsModel);
            } catch (InterruptedException | ExecutionException e) {
                OALog.printStackTrace(e);
                Thread.currentThread().interrupt(); // set interrupt flag
            }
        }
        // once the submitted tasks have finished, call shutdown() to stop the executor
        threadPoolExecutor.shutdown();
        try {
            // Every future has already completed at this point, so this wait returns quickly; its
            // boolean result is not checked.
            threadPoolExecutor.awaitTermination(20, TimeUnit.SECONDS);
            Gson gson = new Gson();
            JsonArray jsonUPnPDetialsModelArray;
            // The TypeToken gives Gson the element type so each model is serialized by its fields;
            // an empty input list yields an empty JSON array that still overwrites the previous
            // value.
            JsonElement jsonUPnPDetialsModelArrayElement = gson.toJsonTree(listUPnPDeviceDetials, new TypeToken<List<UPnPDetailsModel>>() {
            }.getType());
            if (jsonUPnPDetialsModelArrayElement.isJsonArray()) {
                jsonUPnPDetialsModelArray = jsonUPnPDetialsModelArrayElement.getAsJsonArray();
                prefs.edit().putString(ALL_UPNP_DEVICES_WITH_DATA, jsonUPnPDetialsModelArray.toString()).apply();
                WUtils.d(LOG_TAG + " ALL_UPNP_DEVICES_WITH_DATA ALL_UPNP_DEVICES_WITH_DATA::" + jsonUPnPDetialsModelArray.toString());
            }
            WUtils.d(LOG_TAG + "All details updated in DB updateUPnPDeviceDetialsInDB -->>> ");
            WUtils.d(LOG_TAG + "UPnPScanner SCAN END TIME >>>>>>>  " + System.currentTimeMillis());
        } catch (InterruptedException e) {
            OALog.printStackTrace(e);
            Thread.currentThread().interrupt(); // set interrupt flag
        }
    }

}
