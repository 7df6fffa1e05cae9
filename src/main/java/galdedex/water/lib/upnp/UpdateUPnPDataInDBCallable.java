/*
 * Fetches one discovered device's description document over HTTP and stores the body in its model,
 * meant to run as a task in a thread pool. call delegates to fetchDeviceData, which sends a GET to
 * the model's location, reads the whole response and returns the same model object, changed in
 * place.
 */
package galdedex.water.lib.upnp;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import galdedex.water.lib.datamodels.UPnPDetailsModel;
import galdedex.water.lib.wutils.WUtils;

public class UpdateUPnPDataInDBCallable implements Callable<UPnPDetailsModel> {

    private static final String LOG_TAG = UpdateUPnPDataInDBCallable.class.getSimpleName();
    private final String userAgent = "Mozilla/5.0";

    private UPnPDetailsModel upnpDetailsModel;

    public UpdateUPnPDataInDBCallable(Context context, UPnPDetailsModel upnpDetailsModel) {
        this.upnpDetailsModel = upnpDetailsModel;
    }

    /**
     * synchronized locks only this callable, and each task has its own instance, so parallel
     * fetches do not wait on each other.
     */
    private synchronized UPnPDetailsModel fetchDeviceData(UPnPDetailsModel upnpDetailsModel) {
        int responseCode = 0;
        WUtils.d(LOG_TAG + "Sending 'GET' request to URL : "+upnpDetailsModel.getStrLocation());
        HttpURLConnection httpURLConnection = null;
        try {
            URL obj = new URL(upnpDetailsModel.getStrLocation());
            httpURLConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj.openConnection());
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("User-Agent", userAgent);
            // The connect timeout bounds a silent device to one second, while the read timeout
            // applies to each blocking read, not to the whole body.
            httpURLConnection.setConnectTimeout(1000);
            httpURLConnection.setReadTimeout(1000);
            // getResponseCode sends the request; for a status of 400 or above getInputStream
            // throws, and the model comes back unchanged.
            responseCode = httpURLConnection.getResponseCode();
            WUtils.d(LOG_TAG + "Sending 'GET' request to URL : " + upnpDetailsModel.getStrLocation());
            WUtils.d(LOG_TAG + "Response Code : " + responseCode);

            BufferedReader in = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();

            // readLine drops line breaks, so a multi-line XML body is stored as one joined string.
            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();


            String strXmlData = response.toString();
            WUtils.d(LOG_TAG + "Response Result : " + strXmlData);
            // An empty body leaves the existing strData as it was.
            if (!TextUtils.isEmpty(strXmlData)) {
                upnpDetailsModel.setStrData(response.toString());
            }

        } catch (Exception e) {
            // on failure the model is returned without device data
        }
        return upnpDetailsModel;

    }

    @Override
    public UPnPDetailsModel call() {
        try {
            upnpDetailsModel = fetchDeviceData(upnpDetailsModel);
            return upnpDetailsModel;
        } catch (Exception e) {
            OALog.printStackTrace(e);
        }
        // null is returned only when fetchDeviceData throws outside its own try, such as with a
        // null model at the first log call.
        return null;
    }

}
