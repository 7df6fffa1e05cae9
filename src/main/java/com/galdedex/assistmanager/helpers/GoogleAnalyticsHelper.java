/*
 * Singleton front for Google Analytics hits. init gets the GoogleAnalytics object, and
 * setLogEnabled switches dry-run on it, so init must come first. The log methods build screen-view
 * or event hits and send them through the static Tracker. Whenever that tracker is null, the sends
 * are silently skipped.
 */
package com.galdedex.assistmanager.helpers;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.HashMap;
import java.util.Map;

public class GoogleAnalyticsHelper {
    private static GoogleAnalyticsHelper instance;
    /**
     * Static, so every caller shares this state whatever instance it holds.
     */
    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    private GoogleAnalyticsHelper() {
    }

    public static GoogleAnalyticsHelper getInstance() {
        if(instance==null) {
            instance = new GoogleAnalyticsHelper();
        }
        return instance;
    }

    public void init(Application  application){
        try {
            analytics = GoogleAnalytics.getInstance(application);
            new Thread(new Runnable() {
                @Override
                public void run() {
                }
            }).start();
        } catch (Exception e) {
        }
    }

    public void setLogEnabled(boolean isLogEnable){
        try {
            // In dry-run mode hits are not dispatched, so passing false stops delivery; before
            // init, analytics is null and the exception is caught and printed.
            analytics.setDryRun(!isLogEnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logScreenMaday(String label){
        if(tracker!=null) {
            // The screen name is set on the tracker itself, so later hits through the same tracker
            // carry it as well.
            tracker.setScreenName(label);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public void logEventMaday(String category,String action,String label){
        if (tracker!=null) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    public void logEventGeneralCampaign(String strCampaignData) {
        // Logs the raw campaign string at error level before any tracker check.
        OALog.e(GoogleAnalyticsHelper.class.getCanonicalName(), "logEventGeneralCampaign strCampaignData :::"+strCampaignData);
        if (tracker!=null) {
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            // Reads the campaign query parameters from the given URL string into this screen-view
            // hit.
            builder.setCampaignParamsFromUrl(strCampaignData);
            tracker.send(builder.build());

        }
    }

    public void logEvent(String fileName, String category, String action, String label, Long value){
        if (tracker!=null) {
            tracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value!=null?value:0l)
                    .build());
        }
    }

    public void logEvent(String category,String action,String label,Long value,HashMap<String,String> data){
        // Unlike the other senders, this method builds the hit even when tracker is null, and data
        // must be non-null because its entries are iterated below.
        HitBuilders.EventBuilder event = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setAll(data);

        HitBuilders.HitBuilder builder = event.setLabel(label)
                .setValue(value!=null?value:0l);

        // Each entry is set twice: as is through setAll, and again with the library's "&" field
        // prefix; {"cd1":"x"} yields both cd1 and &cd1.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            builder.set("&"+entry.getKey(), entry.getValue());
        }

        if (tracker!=null) {
            tracker.send(builder.build());
        }
    }

    public void onError(String fileName, String category, String action) {
    }

    public void onError(String fileName, String category, Throwable throwable) {
        // Only the throwable is printed; fileName and category are not used.
        OALog.printStackTrace(throwable);
    }
}
