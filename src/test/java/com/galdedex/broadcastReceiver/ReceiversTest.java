/*
 * Checks the manifest wiring and the behaviour of the app's broadcast receivers. Resolving each
 * action within the app's package must find exactly the one expected receiver, and Firebase
 * messaging events must resolve to the app's messaging service. The referrer test sends an ordered
 * broadcast so a final receiver can see the result code left by the app's receiver. The share test
 * calls ShareArticleReceiver directly and inspects the notification manager and the started
 * chooser.
 */
package com.galdedex.broadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.facebook.soloader.SoLoader;
import com.webengage.sdk.android.InstallTracker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    @BeforeClass
    public static void noNativeLoading() {
        SoLoader.setInTestMode();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theManifestDeliversEachBroadcastToItsReceiver() {
        PackageManager pm = app().getPackageManager();
        // Each row pairs an action with the one receiver class expected to handle it.
        String[][] receivers = {
                {"com.android.vending.INSTALL_REFERRER", APPInstall.class.getName()},
                {Intent.ACTION_MY_PACKAGE_REPLACED, AppUpdate.class.getName()},
                {WifiManager.WIFI_STATE_CHANGED_ACTION, NetworkCheckReceiver.class.getName()}};
        for (String[] receiver : receivers) {
            List<String> names = new ArrayList<>();
            // setPackage limits resolution to this app, so receivers from other packages cannot be
            // counted.
            for (ResolveInfo info : pm.queryBroadcastReceivers(new Intent(receiver[0]).setPackage(app().getPackageName()), 0)) {
                names.add(info.activityInfo.name);
            }
            // The action is the failure message, naming which row failed; List.of requires exactly
            // one matching receiver.
            assertEquals(receiver[0], List.of(receiver[1]), names);
        }
        ResolveInfo messaging = pm.resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app().getPackageName()), 0);
        assertEquals("com.galdedex.appfirebaseintegration.AppFirebaseMessagingService", messaging.serviceInfo.name);
    }

    @Test
    public void anInstallReferrerGoesToTheInstallTrackerAndIsAnsweredOk() {
        List<Integer> results = new ArrayList<>();
        // The broadcast starts with RESULT_CANCELED, so a final code of RESULT_OK can only come
        // from a receiver in the chain setting it.
        app().sendOrderedBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app().getPackageName())
                        .putExtra("referrer", "utm_source=store&utm_campaign=spring"), null,
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        results.add(getResultCode());
                    }
                }, null, Activity.RESULT_CANCELED, null, null);
        // Ordered broadcast delivery runs on the main looper, so idling it delivers to every
        // receiver and then to the final one.
        shadowOf(Looper.getMainLooper()).idle();

        // The referrer string reaches InstallTracker unchanged.
        assertEquals("utm_source=store&utm_campaign=spring", InstallTracker.getReferrer());
        assertEquals(List.of(Activity.RESULT_OK), results);
    }

    @Test
    public void shareArticleClosesItsNotificationAndOpensTheShareChooser() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel must exist on API 26 and later for the notification to be posted; id 7 matches
        // the notification_id extra below.
        manager.createNotificationChannel(new NotificationChannel("1001", "Articles", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(7, new Notification.Builder(app(), "1001").setSmallIcon(android.R.drawable.ic_menu_share).build());

        new ShareArticleReceiver().onReceive(app(), new Intent()
                .putExtra("notification_id", 7)
                .putExtra("share_content", "Five ways to keep your phone battery healthy")
                .putExtra("share_url", "https://articles.example/battery"));

        // No notifications remain, so the receiver cancelled the one whose id it was given.
        assertEquals(0, shadowOf(manager).size());
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text joins a fixed prefix, the content and "Visit: " plus the URL, separated by
        // newlines.
        assertEquals("The GaldeDex app \nFive ways to keep your phone battery healthy\nVisit: https://articles.example/battery",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // FLAG_ACTIVITY_NEW_TASK is required because the chooser is started from a receiver, which
        // has no activity context.
        assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
