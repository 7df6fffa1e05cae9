/*
 * Keeps a local scan database of hosts found on the network, Bonjour services, UPnP devices and
 * alarm request codes, each in its own table, behind one shared manager. Callers must call openDb
 * before any read or write and closeDb afterwards. A reference counter makes the first open fetch
 * the writable database and the last close shut the helper. Every method that runs SQL skips it
 * while the database field is still null. Inserts stamp rows with the current scan session id from
 * preferences and an SSID, later updates find rows by IP, MAC, SSID and that session id, and
 * issync flags split rows into synced and unsynced.
 */
package galdedex.water.lib.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.EncryptionUtil;
import com.galdedex.assistmanager.utils.logutil.OALog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import galdedex.water.lib.datamodels.ARPScanResult;
import galdedex.water.lib.datamodels.AlarmModel;
import galdedex.water.lib.datamodels.BonjourDeviceModel;
import galdedex.water.lib.datamodels.PortScannerModel;
import galdedex.water.lib.datamodels.UPnPDetailsModel;
import galdedex.water.lib.datamodels.WServiceInfo;
import galdedex.water.lib.wutils.WUtils;

/**
 * getmInstance lazily creates the shared manager and also assigns the static dbHelper. The
 * constructor is public, but dbHelper is set only inside getmInstance, so openDb and closeDb on
 * any instance need getmInstance to have run at least once.
 */
public class WDBManager {
	private static final String TAG = "WDBManager";
	private Context context;
	private static WDBManager instance;

	/**
	 * Counts openDb calls that have not yet been matched by a closeDb. It is atomic, and both
	 * openDb and closeDb are also synchronized on this instance, so concurrent open and close
	 * calls see one consistent count.
	 */
	private AtomicInteger openCount = new AtomicInteger();

	/**
	 * Assigned only in openDb, when openCount goes from 0 to 1. Each query, insert and update
	 * method checks it for null and silently returns its empty or zero result until then.
	 */
	private SQLiteDatabase database;

	/**
	 * Static and shared by every manager instance; it is set once in getmInstance and closed by
	 * closeDb when the last open is released.
	 */
	private static WDbHelper dbHelper;

	/**
	 * Stores the context as given. getmInstance passes the application context, so the long-lived
	 * singleton does not keep a shorter-lived context alive.
	 */
	public WDBManager(Context context) {
		this.context = context;
	}

	/**
	 * get only one instance of DB Manager.
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized WDBManager getmInstance(Context context) {
		// Only the first call builds the manager and the helper. Later calls return the same
		// manager and ignore their context argument.
		if (instance == null) {
			instance = new WDBManager(context.getApplicationContext());
			dbHelper = WDbHelper.getInstance(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 *	Check if Host Custom Details ALready Exist
	 */
	public boolean checkIfHostDetailsExist(String strIPAddress,String strMacAddress, String strSSID) {
		// The result is true when at least one networkhostlist row matches both the MAC and the
		// current scan session id. The IP and SSID arguments take no part in the query.
		long count = 0;

		boolean isExist = false;
		// The empty-string prefix turns a null preference value into the text "null", so the bound
		// argument is never a Java null.
		String strSessiodId = "" + GaldeDexPreferences.getInstance().getString("scan_session_id");

		String strQuery = "SELECT COUNT(*) FROM networkhostlist WHERE macAddress = ? AND session_id = ?";

		// Non-empty MACs are encrypted here to match how insertHostDetails stores them. An empty
		// or null MAC is left as is.
		if(!TextUtils.isEmpty(strMacAddress))
		{
			strMacAddress = EncryptionUtil.encrypt(strMacAddress);
		}

		WUtils.d(strQuery);
		// With no open database the count stays 0, and the method returns false.
		if(database!= null)
			 count = DatabaseUtils.longForQuery(database, strQuery,
					 new String[]{String.valueOf(strMacAddress), strSessiodId});

		if (count > 0) {
			isExist = true;
		}

		return isExist;
	}

	/**
	 * Returns true when any upnpdevices row has this IP, whatever its MAC. The MAC argument is not
	 * used, and the result is false while the database is not open.
	 */
	public boolean checkIfUPnPDeviceExist(String strIPAddress,String strMacAddress) {
		
		long count = 0;
		boolean isUPnPExist = false;
		
		String strQuery = "SELECT COUNT(*) FROM upnpdevices WHERE ipAddress = ?";
		if(database!= null)
		 count = DatabaseUtils.longForQuery(database, strQuery, new String[]{String.valueOf(strIPAddress)});

		if (count > 0) {
			isUPnPExist = true;
		}
		
		return isUPnPExist;
	}


	/**
	 * Each call must pair with an earlier openDb. For example, two opens raise openCount to 2; the
	 * first close drops it to 1 and leaves the helper open, and the second reaches 0 and closes
	 * the helper.
	 */
	public synchronized void closeDb() {
		WUtils.d(TAG + " Closing water db....");

		// decrement the open count
		int val = openCount.decrementAndGet();
		if(val == 0) {
			// this is the last thread requesting to close
			// so close it
			dbHelper.close();
		}
	}

	/**
	 * Deleting All the Saved Alarms
	 */
	public void deleteAllDataFromAlarmTable() {

		// Removes every devicealarms row, since the where clause is null. Any exception from the
		// delete is caught and dropped, so the caller gets no sign of failure.
		WUtils.d(TAG + "deleteAllDataFromAlarmTable "
				+ " Alrams "
				+" db....requestCode:: ");

		try
				{
						// No-op when the database is not open.
						if(database!= null)
								// delete all the Device and Service Alarms.
									database.delete("devicealarms",
											null,
											null);
		}
		catch(Exception exp)
		{

		}

	}

	/**
	 * Get All Alarms From Database.
	 * @return
	 */
	public ArrayList<AlarmModel> getAllAlarmsRequestCode()
	{

		// Reads every devicealarms row into an AlarmModel holding its request code and class name.
		// A closed database or an empty table yields an empty list. An exception partway through
		// the loop returns the rows gathered before it.
		WUtils.d(TAG + "getAllAlarmsRequestCode "
				+ " Alrams "
				 +" db....requestCode:: ");

		// The local variable reuses the type's name. In "new AlarmModel()" the name resolves to
		// the class; in the setter calls and add() below it is this variable.
		AlarmModel  AlarmModel ;
		ArrayList<AlarmModel> alArrList = new ArrayList<AlarmModel>();
		String strQuery = "SELECT * FROM devicealarms";

		WUtils.d(TAG+" getAllAlarmsRequestCode strQuery ::"+strQuery);

		if(database!= null)
		{
			Cursor cursor = database.rawQuery(strQuery, null);

			if(cursor != null){

				try {



					// The count check must come before moveToFirst and the do-while, because the
					// loop body reads the current row before it tests moveToNext.
					if (cursor.getCount() > 0) {
						WUtils.d(TAG+" getAllAlarmsRequestCode cursor.getCount() ::"+cursor.getCount());

						cursor.moveToFirst();

						do
						{

							AlarmModel = new AlarmModel();

							// The code is read with getInt. A long stored by
							// insertAlarmsRequestCode therefore comes back correctly only while it
							// fits in the int range.
							AlarmModel.setAlarmID(cursor.getInt(cursor.getColumnIndex
									("alarmrequestcode")));
							AlarmModel.setStrClassName(cursor.getString(cursor
									.getColumnIndex
											("classname")));
							alArrList.add(AlarmModel);

						} while (cursor.moveToNext());
					}

				}catch(Exception exp)
				{

				}

				// The close sits outside the try, so the cursor is closed even when reading a row
				// throws and the catch swallows the exception.
				if(cursor!= null)
					cursor.close();
			}

		}


		return alArrList;


	}


	/**
	 * getAllBonjourDevicesFromDB
	 * @return
	 */
	public ArrayList<WServiceInfo> getAllBonjourDevicesFromDB() {
		// Maps every bonjourdevices row with issync 0 to a WServiceInfo. Each column is copied
		// exactly as stored, with no EncryptionUtil call, which matches insertBonjourDetails,
		// since it also writes these values without one.
		ArrayList<WServiceInfo> serviceInfoArrayList = new ArrayList<WServiceInfo>();
		
		String strQuery = "SELECT * FROM bonjourdevices WHERE issync =  0";
		WUtils.d(TAG+" getAllBonjourDevicesFromDB strQuery ::"+strQuery);
			if(database!= null)
			{
				Cursor cursor = database.rawQuery(strQuery, null);
		
				// A null or empty cursor skips the loop, but a non-null cursor is still closed
				// below.
				if(null != cursor && cursor.getCount() > 0)
				{
					WUtils.d(TAG+" getAllBonjourDevicesFromDB cursor.getCount() ::"+cursor.getCount());
					cursor.moveToFirst();
					do
					{
						WServiceInfo serviceInfo = new WServiceInfo();
						serviceInfo.setIpAddress(cursor.getString(cursor.getColumnIndex("ipAddress")));
		
						serviceInfo.setStrMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));

						// Column names read here must match the spellings written by
						// insertBonjourDetails exactly, including ipAddressses and Application.
						serviceInfo.setIpAddressses(cursor.getString(cursor.getColumnIndex("ipAddressses")));

						serviceInfo.setKey(cursor.getString(cursor.getColumnIndex("key")));
		
						serviceInfo.setApplication(cursor.getString(cursor.getColumnIndex("Application")));
		
						serviceInfo.setDomain(cursor.getString(cursor.getColumnIndex("domain")));
		
						serviceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
		
						serviceInfo.setNicetextstring(cursor.getString(cursor.getColumnIndex("nicetextstring")));
		
						serviceInfo.setPort(cursor.getString(cursor.getColumnIndex("port")));
		
						serviceInfo.setProtocol(cursor.getString(cursor.getColumnIndex("protocol")));
		
						serviceInfo.setQualifiedname(cursor.getString(cursor.getColumnIndex("qualifiedname")));
		
						serviceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
		
						serviceInfo.setQualifiednamemap(cursor.getString(cursor.getColumnIndex("qualifiednamemap")));
		
						serviceInfo.setUrls(cursor.getString(cursor.getColumnIndex("urls")));

						serviceInfo.setServer(cursor.getString(cursor.getColumnIndex("server")));

                        // Holds the short service type that insertBonjourDetails derives from the
                        // full type string.
                        serviceInfo.setScanType(cursor.getString(cursor.getColumnIndex("scantype")));

                        serviceInfo.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));

						serviceInfo.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
                        serviceInfo.setScanSessionId(cursor.getString(cursor.getColumnIndex("session_id")));
						serviceInfoArrayList.add(serviceInfo);
					} while (cursor.moveToNext());

				}
				if(cursor!= null)
					cursor.close();
			}

		
		return serviceInfoArrayList;
	}

	/**
	 * Uses the same issync = 0 selection as getAllBonjourDevicesFromDB, so the rows returned do
	 * not depend on strSessionID. The difference is that non-empty MAC, SSID and session_id values
	 * are passed through EncryptionUtil.decrypt before they are set.
	 */
	public ArrayList<WServiceInfo> getAllBonjourDevicesFromDBWithSessionID(String strSessionID) {
		ArrayList<WServiceInfo> serviceInfoArrayList = new ArrayList<WServiceInfo>();

		String strQuery = "SELECT * FROM bonjourdevices WHERE issync =  0";
		WUtils.d(TAG+" getAllBonjourDevicesFromDB strQuery ::"+strQuery);
		if(database!= null)
		{
			Cursor cursor = database.rawQuery(strQuery, null);

			if(null != cursor && cursor.getCount() > 0)
			{
				WUtils.d(TAG+" getAllBonjourDevicesFromDB cursor.getCount() ::"+cursor.getCount());
				cursor.moveToFirst();
				do
				{
					WServiceInfo serviceInfo = new WServiceInfo();
					serviceInfo.setIpAddress(cursor.getString(cursor.getColumnIndex("ipAddress")));

					String strEncryptedMac = cursor.getString(cursor.getColumnIndex("macAddress"));
					// Null or empty values skip decrypt and are passed on unchanged.
					if(!TextUtils.isEmpty(strEncryptedMac))
					{
						strEncryptedMac = EncryptionUtil.decrypt(strEncryptedMac);
					}
					serviceInfo.setStrMacAddress(strEncryptedMac);

					serviceInfo.setIpAddressses(cursor.getString(cursor.getColumnIndex("ipAddressses")));

					serviceInfo.setKey(cursor.getString(cursor.getColumnIndex("key")));

					serviceInfo.setApplication(cursor.getString(cursor.getColumnIndex("Application")));

					serviceInfo.setDomain(cursor.getString(cursor.getColumnIndex("domain")));

					serviceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));

					serviceInfo.setNicetextstring(cursor.getString(cursor.getColumnIndex("nicetextstring")));

					serviceInfo.setPort(cursor.getString(cursor.getColumnIndex("port")));

					serviceInfo.setProtocol(cursor.getString(cursor.getColumnIndex("protocol")));

					serviceInfo.setQualifiedname(cursor.getString(cursor.getColumnIndex("qualifiedname")));

					serviceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));

					serviceInfo.setQualifiednamemap(cursor.getString(cursor.getColumnIndex("qualifiednamemap")));

					serviceInfo.setUrls(cursor.getString(cursor.getColumnIndex("urls")));

					serviceInfo.setServer(cursor.getString(cursor.getColumnIndex("server")));

					serviceInfo.setScanType(cursor.getString(cursor.getColumnIndex("scantype")));

					String strSSIDFromDB = cursor.getString(cursor.getColumnIndex("ssid"));
					// Logs the SSID as stored, before any decrypt.
					OALog.d("--- 1 :: ", "strSSIDFromDB 1->:: " +strSSIDFromDB);
					if(!TextUtils.isEmpty(strSSIDFromDB))
					{
						strSSIDFromDB = EncryptionUtil.decrypt(strSSIDFromDB);
					}
					serviceInfo.setSsid(strSSIDFromDB);

					serviceInfo.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));

					String strEncryptedScanSession = cursor.getString(cursor.getColumnIndex("session_id"));
					if(!TextUtils.isEmpty(strEncryptedScanSession))
					{
						strEncryptedScanSession = EncryptionUtil.decrypt(strEncryptedScanSession);
					}
					serviceInfo.setScanSessionId(strEncryptedScanSession);
					serviceInfoArrayList.add(serviceInfo);
				} while (cursor.moveToNext());

			}
			if(cursor!= null)
				cursor.close();
		}


		return serviceInfoArrayList;
	}

	/**
	 * Collects unsynced hosts that have no NetBIOS name, do not appear by IP in bonjourdevices or
	 * upnpdevices, and have iosPortIsOpen equal to 0. Each result carries the IP, MAC and session
	 * id as stored, with portOpen set to false.
	 */
	public ArrayList<PortScannerModel> getAllHostWithNoNetBiosName() {
		ArrayList<PortScannerModel> hostList = new ArrayList<PortScannerModel>();

		// SQL rule for NOT IN: if either subquery yields a NULL ipAddress, NOT IN evaluates to
		// NULL for every host, and the query returns no rows.
		String strQuery =  "SELECT ipAddress,macAddress,session_id FROM networkhostlist  "+
				"\nWHERE  netbiosname IS NULL and "+
				"ipAddress NOT IN (SELECT ipAddress FROM bonjourdevices) "+"\n"+
								"and "+
				"ipAddress NOT IN (SELECT ipAddress FROM upnpdevices) "+"and "+
				"iosPortIsOpen == 0 AND issync =  0";

		WUtils.d(TAG+" getAllHostWithNoNetBiosName strQuery ::"+strQuery);
		if(database!= null)
		{
			Cursor cursor = database.rawQuery(strQuery, null);

			if(null != cursor && cursor.getCount() > 0)
			{
				WUtils.d(TAG+" getAllHostWithNoNetBiosName cursor.getCount() ::"+cursor.getCount());
				cursor.moveToFirst();
				do
				{
					PortScannerModel hostModel = new PortScannerModel();
					hostModel.setStrIpAddress(cursor.getString(cursor.getColumnIndex("ipAddress")));
					hostModel.setStrMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
					// Every host returned here has the flag 0 in the table, so the model starts
					// with port open set to false.
					hostModel.setPortOpen(false);
					hostModel.setScanSessionId(cursor.getString(cursor.getColumnIndex("session_id")));

					hostList.add(hostModel);

				} while (cursor.moveToNext());

			}
			if(cursor!= null)
				cursor.close();
		}


		return hostList;
	}
	
	/**
	 * getAllIPHostFromDB
	 * @return
	 */
	public ArrayList<ARPScanResult> getAllIPHostFromDB() {
		// Builds an ARPScanResult for every unsynced networkhostlist row. The text fields are set
		// only when non-empty, so a NULL or empty column leaves the model's own default. ICMP
		// values, SSID, the iOS flag and the session id are always set. MAC, SSID and session_id
		// are passed on as stored, with no decryption.
		ArrayList<ARPScanResult> hostList = new ArrayList<ARPScanResult>();
		
		String strQuery = "SELECT * FROM networkhostlist WHERE issync =  0";
		WUtils.d(TAG+" getAllIPHostFromDB strQuery ::"+strQuery);
			if(database!= null)
			{
				Cursor cursor = database.rawQuery(strQuery, null);

				if(null != cursor && cursor.getCount() > 0){
					WUtils.d(TAG+" getAllIPHostFromDB cursor.getCount() ::"+cursor.getCount());
					
					cursor.moveToFirst();
					do
					{
						ARPScanResult scanResult = new ARPScanResult();
		
						String strIPAddress = cursor.getString(cursor.getColumnIndex("ipAddress"));
						String stMac = cursor.getString(cursor.getColumnIndex("macAddress"));
		
						String strNetbiosName = cursor.getString(cursor.getColumnIndex("netbiosname"));
		
						String nextCalledName = cursor.getString(cursor.getColumnIndex("nextcalledname"));
						String firstCalledName = cursor.getString(cursor.getColumnIndex("firstcalledname"));
		
						String strSysSNMPServices = cursor.getString(cursor.getColumnIndex("snmapservices"));
						String strSysSNMPName = cursor.getString(cursor.getColumnIndex("snmapname"));
						
						String strSysSNMPContact = cursor.getString(cursor.getColumnIndex("snmapcontact"));
						String strSysSNMPLocation = cursor.getString(cursor.getColumnIndex("snmaplocation"));
						
						String strSysSNMPUpTime = cursor.getString(cursor.getColumnIndex("snmapuptime"));
						String strSysDescr = cursor.getString(cursor.getColumnIndex("snmapdesc"));
						String strsysObjectID = cursor.getString(cursor.getColumnIndex("snmapobjectid"));
						
						int icmp_ttl = cursor.getInt(cursor.getColumnIndex("icmp_ttl"));
						int icmp_rtt = cursor.getInt(cursor.getColumnIndex("icmp_rtt"));
		
						String strSSIDScanResult = cursor.getString(cursor.getColumnIndex("ssid"));
						int isIOS_PORT_OPEN = cursor.getInt(cursor.getColumnIndex("iosPortIsOpen"));
		
						if(!TextUtils.isEmpty(strIPAddress))
							scanResult.setStrIpAddress(strIPAddress);
		
						if(!TextUtils.isEmpty(stMac))
							scanResult.setStrMacAddress(stMac);
		
						if(!TextUtils.isEmpty(strNetbiosName))
							scanResult.setStrNetBiosName(strNetbiosName);
		
						if(!TextUtils.isEmpty(nextCalledName))
							scanResult.setStrNextCalledName(nextCalledName);
						
						if(!TextUtils.isEmpty(firstCalledName))
							scanResult.setStrFirstCalledName(firstCalledName);
		
						if(!TextUtils.isEmpty(strSysSNMPServices))
							scanResult.setSysSNMPServices(strSysSNMPServices);
						
						if(!TextUtils.isEmpty(strSysSNMPName))
							scanResult.setSysSNMPName(strSysSNMPName);
						
						if(!TextUtils.isEmpty(strSysSNMPContact))
							scanResult.setSysSNMPContact(strSysSNMPContact);
						
						if(!TextUtils.isEmpty(strSysSNMPLocation))
							scanResult.setSysSNMPLocation(strSysSNMPLocation);
						
						if(!TextUtils.isEmpty(strSysSNMPUpTime))
							scanResult.setSysSNMPUpTime(strSysSNMPUpTime);
						
						if(!TextUtils.isEmpty(strSysDescr))
							scanResult.setSysDescr(strSysDescr);
						
						if(!TextUtils.isEmpty(strsysObjectID))
							scanResult.setSysSNMPObjectID(strsysObjectID);
						
						scanResult.setIcmpTTL(icmp_ttl);
						scanResult.setIcmpRTT(icmp_rtt);
						
						scanResult.setSsid(strSSIDScanResult);
		
						// Any non-zero stored value counts as open. insertHostDetails and
						// updateiOSPortScan write this column from a boolean.
						scanResult.setiOSPortOpen(isIOS_PORT_OPEN != 0);
		
						scanResult.setScanSessionId(cursor.getString(cursor.getColumnIndex("session_id")));
						
						hostList.add(scanResult);
		
					} while (cursor.moveToNext());
					
				}
				if(cursor!= null)
					cursor.close();
			}

		
		return hostList;
	}


	/**
	 * getAllIPHostFromDBNetBios
	 * @return
	 */
	public ArrayList<ARPScanResult> getAllIPHostFromDBNetBios() {
		// Returns hosts for NetBIOS lookup. Unlike getAllIPHostFromDB, every column is copied
		// unconditionally, so NULL columns become null fields on the model.
		ArrayList<ARPScanResult> hostList = new ArrayList<ARPScanResult>();

		// In SQL, AND binds tighter than OR. The filter therefore reads as (netbiosname IS NULL
		// AND issync != 1) OR (netbiosname = '' AND not in either device table by IP or MAC). For
		// example, a host with a NULL name and issync 0 is returned even if its IP is in
		// bonjourdevices.
		String strQuery = "SELECT * FROM networkhostlist WHERE  netbiosname IS NULL AND issync != 1 " +
				" OR netbiosname = '' " +
				"AND (ipAddress) not IN (Select ipAddress from bonjourdevices) " +
				"AND (macAddress) not IN (Select macAddress from bonjourdevices) " +
				"AND (ipAddress) not IN (Select ipAddress from upnpdevices) " +
				"AND (macAddress) not IN (Select macAddress from upnpdevices) ";
		WUtils.d(TAG+" getAllIPHostFromDBNetBios strQuery ::"+strQuery);
		if(database!= null)
		{
			Cursor cursor = database.rawQuery(strQuery, null);

			int countOfDBNetBiosName = cursor.getCount();

			// On an empty result moveToFirst returns false, and the count check below skips the
			// loop.
			cursor.moveToFirst();
			if(countOfDBNetBiosName > 0)
			{
				WUtils.d(TAG+" getAllIPHostFromDBNetBios cursor.getCount() ::"+countOfDBNetBiosName);
				do
				{
					ARPScanResult scanResult = new ARPScanResult();

					scanResult.setStrIpAddress(cursor.getString(cursor.getColumnIndex("ipAddress")));
					scanResult.setStrMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
					scanResult.setStrNetBiosName(cursor.getString(cursor.getColumnIndex("netbiosname")));
					scanResult.setStrNextCalledName(cursor.getString(cursor.getColumnIndex("nextcalledname")));
					scanResult.setStrFirstCalledName(cursor.getString(cursor.getColumnIndex("firstcalledname")));

					scanResult.setSysSNMPServices(cursor.getString(cursor.getColumnIndex("snmapservices")));
					scanResult.setSysSNMPName(cursor.getString(cursor.getColumnIndex("snmapname")));
					scanResult.setSysSNMPContact(cursor.getString(cursor.getColumnIndex("snmapcontact")));
					scanResult.setSysSNMPLocation(cursor.getString(cursor.getColumnIndex("snmaplocation")));
					scanResult.setSysSNMPUpTime(cursor.getString(cursor.getColumnIndex("snmapuptime")));
					scanResult.setSysDescr(cursor.getString(cursor.getColumnIndex("snmapdesc")));
					scanResult.setSysSNMPObjectID(cursor.getString(cursor.getColumnIndex("snmapobjectid")));

					scanResult.setIcmpTTL(cursor.getInt(cursor.getColumnIndex("icmp_ttl")));

					scanResult.setIcmpRTT(cursor.getInt(cursor.getColumnIndex("icmp_rtt")));

					scanResult.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));

					scanResult.setiOSPortOpen(cursor.getInt(cursor.getColumnIndex("iosPortIsOpen")) != 0);

					String strScanSession = cursor.getString(cursor.getColumnIndex("session_id"));

					scanResult.setScanSessionId(strScanSession);

					hostList.add(scanResult);

				} while (cursor.moveToNext());

			}
			cursor.close();
		}


		return hostList;
	}
	/**
	 * Fetch all unsynced hosts whose scan session differs from the given one
	 * @return
     */
	public ArrayList<ARPScanResult> getAllIPHostFromDBWithSessionID(String strIPHostSessionId) {
		// The session filter uses sqlEscapeString, which wraps the id in single quotes and doubles
		// any quote inside it. For example, ab'c becomes 'ab''c', so the id cannot end the literal
		// early.
		ArrayList<ARPScanResult> hostList = new ArrayList<ARPScanResult>();

		String strQuery = "SELECT * FROM networkhostlist WHERE issync =  0";

		// In both branches, a row whose session_id is NULL is excluded, because a != comparison
		// with NULL is never true in SQL.
		if(!TextUtils.isEmpty(strIPHostSessionId))
		{
			strQuery += "  AND session_id != "+
					DatabaseUtils.sqlEscapeString(strIPHostSessionId);
		}
		else
		{
			strQuery += "  AND session_id != "+
					"''";
		}
		WUtils.d(TAG+" getAllIPHostFromDB strQuery ::"+strQuery);
		if(database!= null)
		{
			Cursor cursor = database.rawQuery(strQuery, null);

			if(null != cursor && cursor.getCount() > 0){
				WUtils.d(TAG+" getAllIPHostFromDB cursor.getCount() ::"+cursor.getCount());

				cursor.moveToFirst();
				do
				{
					ARPScanResult scanResult = new ARPScanResult();

					String strIPAddress = cursor.getString(cursor.getColumnIndex("ipAddress"));
					String stMac = cursor.getString(cursor.getColumnIndex("macAddress"));
					// Non-empty MACs are decrypted. Null or empty ones stay as read and then fail
					// the isEmpty check below, so no MAC is set.
					if(!TextUtils.isEmpty(stMac))
					{
						stMac = EncryptionUtil.decrypt(stMac);
					}

					String strNetbiosName = cursor.getString(cursor.getColumnIndex("netbiosname"));

					String nextCalledName = cursor.getString(cursor.getColumnIndex("nextcalledname"));
					String firstCalledName = cursor.getString(cursor.getColumnIndex("firstcalledname"));

					String strSysSNMPServices = cursor.getString(cursor.getColumnIndex("snmapservices"));
					String strSysSNMPName = cursor.getString(cursor.getColumnIndex("snmapname"));

					String strSysSNMPContact = cursor.getString(cursor.getColumnIndex("snmapcontact"));
					String strSysSNMPLocation = cursor.getString(cursor.getColumnIndex("snmaplocation"));

					String strSysSNMPUpTime = cursor.getString(cursor.getColumnIndex("snmapuptime"));
					String strSysDescr = cursor.getString(cursor.getColumnIndex("snmapdesc"));
					String strsysObjectID = cursor.getString(cursor.getColumnIndex("snmapobjectid"));

					int icmp_ttl = cursor.getInt(cursor.getColumnIndex("icmp_ttl"));
					int icmp_rtt = cursor.getInt(cursor.getColumnIndex("icmp_rtt"));
					scanResult.setIcmpRTT(icmp_rtt);

					String strSSIDScanResult = cursor.getString(cursor.getColumnIndex("ssid"));
					int isIOS_PORT_OPEN = cursor.getInt(cursor.getColumnIndex("iosPortIsOpen"));

					if(!TextUtils.isEmpty(strIPAddress))
						scanResult.setStrIpAddress(strIPAddress);

					if(!TextUtils.isEmpty(stMac))
						scanResult.setStrMacAddress(stMac);

					if(!TextUtils.isEmpty(strNetbiosName))
						scanResult.setStrNetBiosName(strNetbiosName);

					if(!TextUtils.isEmpty(nextCalledName))
						scanResult.setStrNextCalledName(nextCalledName);

					if(!TextUtils.isEmpty(firstCalledName))
						scanResult.setStrFirstCalledName(firstCalledName);

					if(!TextUtils.isEmpty(strSysSNMPServices))
						scanResult.setSysSNMPServices(strSysSNMPServices);

					if(!TextUtils.isEmpty(strSysSNMPName))
						scanResult.setSysSNMPName(strSysSNMPName);

					if(!TextUtils.isEmpty(strSysSNMPContact))
						scanResult.setSysSNMPContact(strSysSNMPContact);

					if(!TextUtils.isEmpty(strSysSNMPLocation))
						scanResult.setSysSNMPLocation(strSysSNMPLocation);

					if(!TextUtils.isEmpty(strSysSNMPUpTime))
						scanResult.setSysSNMPUpTime(strSysSNMPUpTime);

					if(!TextUtils.isEmpty(strSysDescr))
						scanResult.setSysDescr(strSysDescr);

					if(!TextUtils.isEmpty(strsysObjectID))
						scanResult.setSysSNMPObjectID(strsysObjectID);

					scanResult.setIcmpTTL(icmp_ttl);

					// The SSID is decrypted only when non-empty, but it is set in every case,
					// including null.
					if(!TextUtils.isEmpty(strSSIDScanResult))
						strSSIDScanResult = EncryptionUtil.decrypt(strSSIDScanResult);

					scanResult.setSsid(strSSIDScanResult);

					scanResult.setiOSPortOpen(isIOS_PORT_OPEN != 0);

					// The session id is decrypted the same way before being set.
					String strEncryptedScanSession = cursor.getString(cursor.getColumnIndex("session_id"));
					if(!TextUtils.isEmpty(strEncryptedScanSession))
					{
						strEncryptedScanSession = EncryptionUtil.decrypt(strEncryptedScanSession);
					}
					scanResult.setScanSessionId(strEncryptedScanSession);

					hostList.add(scanResult);

				} while (cursor.moveToNext());

			}
			if(cursor!= null)
				cursor.close();
		}


		return hostList;
	}
	
	/**
	 * Returns unsynced upnpdevices rows with their values as stored. An empty upnpdata text still
	 * passes IS NOT NULL, so the OR condition leaves out only rows whose upnpdata is NULL. Any
	 * exception is swallowed, and the list gathered so far is returned.
	 */
	public ArrayList<UPnPDetailsModel> getAllUPnPDevicesFromDB() {
		ArrayList<UPnPDetailsModel> arrUPnPDeviceList = new ArrayList<UPnPDetailsModel>();
		
		try {
			String strQuery = "SELECT * FROM upnpdevices WHERE ( upnpdata IS NOT NULL OR upnpdata != '' ) AND issync =  0";
			
			WUtils.d(TAG+" getAllUPnPDevicesFromDB strQuery ::"+strQuery);
			
					if(database!= null)
					{
						Cursor cursor = database.rawQuery(strQuery, null);

						if(null != cursor && cursor.getCount() > 0)
						{
							WUtils.d(TAG+" getAllUPnPDevicesFromDB cursor.getCount() ::"+cursor.getCount());
	
							cursor.moveToFirst();
	
							do {
								UPnPDetailsModel upnpDevice = new UPnPDetailsModel();
								upnpDevice.setStrIpAddress(cursor.getString(cursor.getColumnIndex("ipAddress")));
								upnpDevice.setStrMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
	
								upnpDevice.setStrLocation(cursor.getString(cursor.getColumnIndex("upnploc")));
								upnpDevice.setStrData(cursor.getString(cursor.getColumnIndex("upnpdata")));
								upnpDevice.setStrUNS(cursor.getString(cursor.getColumnIndex("upnpusn")));

								upnpDevice.setScanSessionId(cursor.getString(cursor.getColumnIndex("session_id")));
								arrUPnPDeviceList.add(upnpDevice);
	
							} while (cursor.moveToNext());
						}
						if (cursor != null)
							cursor.close();
					}
				
			
		
		} catch (Exception ex) {
	
		}
		return arrUPnPDeviceList;
	}

	public ArrayList<UPnPDetailsModel> getAllUPnPDevicesFromDBWithSessionID(String strSessionID) {
		ArrayList<UPnPDetailsModel> arrUPnPDeviceList = new ArrayList<UPnPDetailsModel>();

		try {
			// This is the same filter as getAllUPnPDevicesFromDB. A session clause is then added
			// below in the same way as in getAllIPHostFromDBWithSessionID.
			String strQuery = "SELECT * FROM upnpdevices WHERE ( upnpdata IS NOT NULL OR upnpdata != '' ) AND issync =  0";

			if(!TextUtils.isEmpty(strSessionID))
			{
				strQuery += " AND session_id != "+
						DatabaseUtils.sqlEscapeString(strSessionID);
			}
			else
			{
				strQuery += " AND session_id != "+
						"''";
			}


			WUtils.d(TAG+" getAllUPnPDevicesFromDB strQuery ::"+strQuery);

			if(database!= null)
			{
				Cursor cursor = database.rawQuery(strQuery, null);

				if(null != cursor && cursor.getCount() > 0)
				{
					WUtils.d(TAG+" getAllUPnPDevicesFromDB cursor.getCount() ::"+cursor.getCount());

					cursor.moveToFirst();

					do {
						UPnPDetailsModel upnpDevice = new UPnPDetailsModel();
						upnpDevice.setStrIpAddress(cursor.getString(cursor.getColumnIndex("ipAddress")));

						// MAC and session_id are decrypted when non-empty. The location, data and
						// USN columns are copied as stored.
						String strMac = cursor.getString(cursor.getColumnIndex("macAddress"));
						if(!TextUtils.isEmpty(strMac))
						{
							strMac = EncryptionUtil.decrypt(strMac);
						}
						upnpDevice.setStrMacAddress(strMac);

						upnpDevice.setStrLocation(cursor.getString(cursor.getColumnIndex("upnploc")));
						upnpDevice.setStrData(cursor.getString(cursor.getColumnIndex("upnpdata")));
						upnpDevice.setStrUNS(cursor.getString(cursor.getColumnIndex("upnpusn")));

						String strEncryptedScanSession = cursor.getString(cursor.getColumnIndex("session_id"));
						if(!TextUtils.isEmpty(strEncryptedScanSession))
						{
							strEncryptedScanSession = EncryptionUtil.decrypt(strEncryptedScanSession);
						}
						upnpDevice.setScanSessionId(strEncryptedScanSession);
						arrUPnPDeviceList.add(upnpDevice);

					} while (cursor.moveToNext());
				}
				if (cursor != null)
					cursor.close();
			}



		} catch (Exception ex) {

		}
		return arrUPnPDeviceList;
	}

	/**
	 * getCountForNonSyncHosts
	 */
	public long getCountForNonSyncHosts(String strSSID) {
		// Counts networkhostlist rows with issync equal to "0" and the given SSID. String.format
		// inserts only fixed table and column names, while both values are bound as ? arguments. A
		// null or empty SSID returns 0 without running a query.
		long totalCount = 0;

        if(!TextUtils.isEmpty(strSSID))
        {
            String strQuery = String.format("SELECT COUNT(*) FROM %s WHERE %s=? AND %s=?",
                    "networkhostlist", "issync", "ssid");

            WUtils.d("getCountForNonSyncHosts strQuery ::: " + strQuery);

            String strIsSyncNo = "0";
            if(database!= null)
            {
                // The SSID is compared exactly as passed, and insertHostDetails stores the SSID it
                // is given without encryption.
                totalCount = DatabaseUtils.longForQuery(database, strQuery, new String[]{strIsSyncNo, strSSID});
            }



            WUtils.d("getCountForNonSyncHosts  totalCount totalCount totalCount ::: " + totalCount);
        }

		return totalCount;
	}

	/**
	 * insert the alarm id to database
	 * @param pAlarmid
     */

	public void insertAlarmsRequestCode(long pAlarmid,String pClassname)
	{
		// Writes one devicealarms row. A failed insert returns -1, which is only logged, and any
		// exception is logged and then dropped.
		WUtils.d(TAG + "insertAlarmsRequestCode "
				+ " Alrams "
				+" db....requestCode:: "
				+ pAlarmid);
		try {
			ContentValues initialValues = new ContentValues();
			initialValues.put("alarmrequestcode", pAlarmid);
			initialValues.put("classname",pClassname);
			if(database!= null)
			{
				long insertId = database.insert("devicealarms", null,
									initialValues);

				WUtils.d(TAG+" insertAlarmsRequestCode status status ::"+insertId);
			}

		}
		catch (Exception ex) {
			OALog.printStackTrace(ex);
		}


	}
	
	/**
	 * insertBonjourDetails in water db 
	 * @param serviceInfoArrayList
	 */
	public void insertBonjourDetails(ArrayList<BonjourDeviceModel> serviceInfoArrayList,String strAssociatedSSID) {
		// Writes one bonjourdevices row per model, each as a separate insert, without a
		// transaction. An exception on any item, such as one whose getServiceInfo() returns null,
		// ends the loop: earlier rows stay written and later items are skipped. MAC and SSID are
		// stored as given, without encryption.
		WUtils.d(TAG + " Inserting bonjour details in water db....START"+serviceInfoArrayList.size());
		try {
	
			for (BonjourDeviceModel bonjourDeviceModel : serviceInfoArrayList) {
	
				WUtils.d(TAG + " Inserting bonjour serviceInfoArrayList :: "+bonjourDeviceModel.toString());
				
				ContentValues initialValues = new ContentValues();
				initialValues.put("ipAddress", bonjourDeviceModel.getStrDeviceIP());
		
				initialValues.put("macAddress", bonjourDeviceModel.getStrMacAddress());
		
				initialValues.put("ipAddressses", bonjourDeviceModel.getStrIPDeviceAddresses());
		
				initialValues.put("key", bonjourDeviceModel.getServiceInfo().getKey());
		
				initialValues.put("Application", bonjourDeviceModel.getServiceInfo().getApplication());
		
				initialValues.put("domain", bonjourDeviceModel.getServiceInfo().getDomain());
		
				initialValues.put("name", bonjourDeviceModel.getServiceInfo().getName());
		
				initialValues.put("nicetextstring", bonjourDeviceModel.getServiceInfo().getNiceTextString());
		
				initialValues.put("port", bonjourDeviceModel.getServiceInfo().getPort());
		
				initialValues.put("protocol", bonjourDeviceModel.getServiceInfo().getProtocol());
		
				initialValues.put("qualifiedname", bonjourDeviceModel.getServiceInfo().getQualifiedName());
			
				String strTypePortName = bonjourDeviceModel.getServiceInfo().getType();
				String strScanType = "";
				// The service type without its first character, up to the first dot. For example,
				// "_http._tcp.local." has its first dot at index 5, so substring(1, 5) gives
				// "http". A type with no dot leaves the scan type empty.
				if(!TextUtils.isEmpty(strTypePortName)
						&& strTypePortName.contains("."))
				{
					// service type without the leading character, up to the first dot
					strScanType = strTypePortName.substring(1, strTypePortName.indexOf("."));
				}

				WUtils.d(TAG+" strScanType strScanType ::: "+strScanType);
		
				initialValues.put("type", bonjourDeviceModel.getServiceInfo().getType());

				initialValues.put("scantype", strScanType);

				// Missing map or URL data is stored as an empty string rather than NULL. URLs are
				// stored as Arrays.toString text, for example "[a, b]".
				initialValues.put("qualifiednamemap", (bonjourDeviceModel.getServiceInfo().getQualifiedNameMap()!= null) ?
						bonjourDeviceModel.getServiceInfo().getQualifiedNameMap().toString() : "");
		
				initialValues.put("urls", (bonjourDeviceModel.getServiceInfo().getURLs()!= null) ?
						Arrays.toString(bonjourDeviceModel.getServiceInfo().getURLs()) : "");
		
				initialValues.put("server", bonjourDeviceModel.getServiceInfo().getServer());

				initialValues.put("ssid", strAssociatedSSID);

				// The session id is read again for each row. The empty-string prefix stores the
				// text "null" when the preference is unset.
				String strScanSessionID = GaldeDexPreferences.getInstance().
						getString("scan_session_id");
				initialValues.put("session_id",
						"" + strScanSessionID);

				// With CONFLICT_REPLACE, a row that breaks a uniqueness constraint on the table
				// removes the older row and this one is kept.
				if(database!= null)
					database.insertWithOnConflict("bonjourdevices", null, initialValues,
								SQLiteDatabase.CONFLICT_REPLACE);
			}

		} catch (Exception ex) {
			OALog.printStackTrace(ex);
		}
		WUtils.d(TAG + " Inserting host details in water db....DONE");
	}

	/**
	 * Insert the SCAN Details in Water.db
	 * @param arrHostList
	 */
	public void insertHostDetails(List<ARPScanResult> arrHostList,String strAssociatedSSID) {

		// Writes one networkhostlist row per scan result. Non-empty MACs are encrypted, while a
		// null or empty MAC is stored unchanged. With CONFLICT_IGNORE, a row that breaks a
		// uniqueness constraint is dropped and the existing row is kept.
		WUtils.d(TAG + " Total Host Entry in DB :::: >>>> "+arrHostList.size());
		
		try {

			for (ARPScanResult arpScanResult : arrHostList) {

				ContentValues initialValues = new ContentValues();
				initialValues.put("ipAddress",
						arpScanResult.getStrIpAddress());

				if(!TextUtils.isEmpty(arpScanResult.getStrMacAddress()))
				{
					initialValues.put("macAddress", EncryptionUtil.encrypt(arpScanResult.getStrMacAddress()));
				}
				else
				{
					initialValues.put("macAddress", arpScanResult.getStrMacAddress());
				}


				initialValues.put("netbiosname", arpScanResult.getStrNetBiosName());
				initialValues.put("firstcalledname", arpScanResult.getStrFirstCalledName());
				initialValues.put("nextcalledname", arpScanResult.getStrNextCalledName());

				initialValues.put("snmapdesc", arpScanResult.getSysDescr());
				initialValues.put("snmapname", arpScanResult.getSysSNMPName());
				initialValues.put("snmapcontact", arpScanResult.getSysSNMPContact());
				initialValues.put("snmaplocation", arpScanResult.getSysSNMPLocation());
				initialValues.put("snmapobjectid", arpScanResult.getSysSNMPObjectID());
				initialValues.put("snmapservices", arpScanResult.getSysSNMPServices());

				initialValues.put("icmp_ttl", arpScanResult.getIcmpTTL());
				initialValues.put("icmp_rtt", arpScanResult.getIcmpRTT());
				// The boolean is stored as a number and read back elsewhere with getInt and a
				// non-zero test.
				initialValues.put("iosPortIsOpen", arpScanResult.isiOSPortOpen());

				initialValues.put("ssid", strAssociatedSSID);

				String strScanSessionID = GaldeDexPreferences.getInstance().getString("scan_session_id");
				initialValues.put("session_id", ""+strScanSessionID);

				if(database!= null)
					database.insertWithOnConflict("networkhostlist", null,
						initialValues, SQLiteDatabase.CONFLICT_IGNORE);

			}

		} catch (Exception ex) {
			OALog.printStackTrace(ex);

		}
		WUtils.d(TAG + " Inserting host details in water db....DONE");
	}
	
	/**
	 * insertUPnPDetails in water db
	 * @param arrUPnPDeviceList
	 */
	public void insertUPnPDetails(ArrayList<UPnPDetailsModel> arrUPnPDeviceList) {
		// Writes one upnpdevices row per model with CONFLICT_REPLACE. MAC and SSID come from the
		// model as given, with no encryption. An exception stops the loop and leaves earlier rows
		// in place.
		WUtils.d(TAG + " Inserting UPnP details in water db....START");
		
		
		try {

			for (int i = 0; i < arrUPnPDeviceList.size(); i++) {
				
				
				ContentValues initialValues = new ContentValues();
				initialValues.put("ipAddress",
						arrUPnPDeviceList.get(i).getStrIpAddress());
				initialValues.put("macAddress",
						arrUPnPDeviceList.get(i).getStrMacAddress());
	
				initialValues.put("upnploc",
						arrUPnPDeviceList.get(i).getStrLocation());
				initialValues.put("upnpusn",
						arrUPnPDeviceList.get(i).getStrUNS());
				initialValues.put("upnpdata",
						arrUPnPDeviceList.get(i).getStrData());

				initialValues.put("ssid",
						arrUPnPDeviceList.get(i).getStrSSID());

				String strScanSessionID = GaldeDexPreferences.getInstance().getString("scan_session_id");
				initialValues.put("session_id", ""+strScanSessionID);

				
				if(database!= null)
					database.insertWithOnConflict("upnpdevices", null, initialValues,
						SQLiteDatabase.CONFLICT_REPLACE);
				
			}

		} catch (Exception ex) {
			OALog.printStackTrace(ex);
		}
		
		WUtils.d(TAG + " Inserting UPnP details in water db....DONE");
	}

	/**
	 * Open the Database in Readable Writable Mode
	 */
	public synchronized WDBManager openDb() throws SQLException {

		// Only the caller that raises the count from 0 to 1 fetches the writable database; later
		// callers share it. Returning this allows a chained call such as
		// getmInstance(context).openDb().
		WUtils.d(TAG+ "  Opening water db....");

		if (openCount.incrementAndGet() == 1) {
			// Opening new database
			database = dbHelper.getWritableDatabase();
		}
		return this;
	}

	/**
	 * selectItemFromHostTableUsingIPandSSID
	 * @param strIP
	 * @param strAssociatedSSID
	 * @return
	 */
	public ARPScanResult selectItemFromHostTableUsingIPandSSID(String strIP, String strAssociatedSSID) {

		// Finds at most one networkhostlist row, by limit "1", for this IP, SSID and the current
		// scan session. If nothing matches or the database is not open, the method returns a fresh
		// ARPScanResult that it has left unset.
		ARPScanResult scanResult = new ARPScanResult();
		String[] arrSelectionArgs = new String[] {
													strIP,
													strAssociatedSSID,
														""+GaldeDexPreferences.getInstance().getString("scan_session_id")

												  };


		if(database!= null)
		{
			// SQLite column names are case-insensitive, so "ipaddress" here matches the ipAddress
			// column.
			Cursor cursor = database.query(
															"networkhostlist",
															null,
															"ipaddress=? AND "
																	+ "ssid=? AND "
																	+ "session_id=?",
															arrSelectionArgs, null, null, null,
															"1");


			if(cursor != null && cursor.getCount() > 0){


				WUtils.d(TAG+" selectItemFromHostTableUsingIPandSSID cursor.getCount() ::"+cursor.getCount());

				cursor.moveToFirst();

					// Values are copied as stored, including a MAC that insertHostDetails
					// encrypted.
					scanResult.setStrIpAddress(cursor.getString(cursor.getColumnIndex("ipAddress")));
					scanResult.setStrMacAddress(cursor.getString(cursor.getColumnIndex("macAddress")));
					scanResult.setStrNetBiosName(cursor.getString(cursor.getColumnIndex("netbiosname")));
					scanResult.setStrNextCalledName(cursor.getString(cursor.getColumnIndex("nextcalledname")));
					scanResult.setStrFirstCalledName(cursor.getString(cursor.getColumnIndex("firstcalledname")));

					scanResult.setSysSNMPServices(cursor.getString(cursor.getColumnIndex("snmapservices")));
					scanResult.setSysSNMPName(cursor.getString(cursor.getColumnIndex("snmapname")));
					scanResult.setSysSNMPContact(cursor.getString(cursor.getColumnIndex("snmapcontact")));
					scanResult.setSysSNMPLocation(cursor.getString(cursor.getColumnIndex("snmaplocation")));
					scanResult.setSysSNMPUpTime(cursor.getString(cursor.getColumnIndex("snmapuptime")));
					scanResult.setSysDescr(cursor.getString(cursor.getColumnIndex("snmapdesc")));
					scanResult.setSysSNMPObjectID(cursor.getString(cursor.getColumnIndex("snmapobjectid")));

					scanResult.setIcmpTTL(cursor.getInt(cursor.getColumnIndex("icmp_ttl")));
					scanResult.setIcmpRTT(cursor.getInt(cursor.getColumnIndex("icmp_rtt")));

					scanResult.setSsid(cursor.getString(cursor.getColumnIndex("ssid")));

					scanResult.setiOSPortOpen(cursor.getInt(cursor.getColumnIndex("iosPortIsOpen")) != 0);

					scanResult.setScanSessionId(cursor.getString(cursor.getColumnIndex("session_id")));



            }
            if(cursor!= null)
                cursor.close();
		}


		return scanResult;
	}

	/**
	 * updateAllIPHostSyncStatus
	 */
	public void updateAllIPHostSyncStatus(int i) {
		
		// Sets issync on every networkhostlist row, since there is no WHERE clause. For example, i
		// = 1 yields "UPDATE networkhostlist SET issync=1", and the issync = 0 readers then return
		// nothing until new rows arrive.
		WUtils.d(TAG + " Updating IPHost data Sync in water db....START");

                    String strQuery = "UPDATE networkhostlist " +
                            "SET issync="+ i;
                    WUtils.d(TAG+" getAllIPHostFromDB strQuery ::"+strQuery);
                    if(database!= null)
                        database.execSQL(strQuery);

	
	}	
	
	/**
	 * updateAllUPnPDataDetailsSyncStatus
	 */
	public void updateAllUPnPDataDetailsSyncStatus(int i) {
	
		// Like updateAllIPHostSyncStatus, this changes issync on every upnpdevices row.
		WUtils.d(TAG + " Updating UPnP Sync Status in water db....START");
		String strQuery = "UPDATE upnpdevices " + "SET issync="+ i;
		WUtils.d(TAG+" getAllIPHostFromDB strQuery ::"+strQuery);
        if(database!= null)
		{
			database.execSQL(strQuery);
		}

	}
		

	/**
	 *  updateBonjourDevicesSyncStatus
	 *
	 */
	public void updateBonjourDevicesSyncStatus(int intSyncStatus) {

		// Changes issync on every bonjourdevices row. The int parameter is concatenated into the
		// SQL as a number.
		WUtils.d(TAG + " Updating Bonjour Sync Status in water db....START");
		String strQuery = "UPDATE bonjourdevices " + "SET issync="+ intSyncStatus;
		WUtils.d(TAG+" updateBonjourDevicesSyncStatus strQuery ::"+strQuery);
        if(database!= null)
		{
			database.execSQL(strQuery);
		}
	}
	

	/**
	 * updateICMPHostDetails in water db
	 * 
	 * @param hostList
	 */
	public void updateICMPHostDetails(ArrayList<ARPScanResult> hostList,String strAssociatedSSID) {
		
		// For each host, updates icmp_ttl and icmp_rtt on rows matching its IP, MAC, the given
		// SSID and the current session. The MAC is compared exactly as the model holds it, while
		// insertHostDetails stored non-empty MACs encrypted, so callers must hold the stored form.
		// A null value becomes the text "null" through String.valueOf and matches no NULL column.
		// A status of 0 means no row matched.
		WUtils.d(TAG + "  updateICMPHostDetails "
				+ " db....:: "
				+ hostList.size());

		try {

			for (ARPScanResult arpScanResult : hostList) {

				ContentValues initialValues = new ContentValues();
				
				initialValues.put("icmp_ttl",
						arpScanResult.getIcmpTTL());

				initialValues.put("icmp_rtt",
						arpScanResult.getIcmpRTT());
				
				String strSSID = strAssociatedSSID;
                String strScanSessionId = ""+GaldeDexPreferences.getInstance().getString("scan_session_id");

				if(database!= null)
				{
					int status = database.update("networkhostlist", initialValues,
							"ipAddress= ? AND macAddress= ? AND ssid= ? AND session_id= ?",
							new String[]{String.valueOf(arpScanResult.getStrIpAddress()),
									String.valueOf(arpScanResult.getStrMacAddress()),
									String.valueOf(strSSID), strScanSessionId});
					WUtils.d(TAG+"  updateICMPHostDetails status :: "+status);
				}


			}

		} catch (Exception ex) {
			OALog.printStackTrace(ex);

		}
	}
	/**
	 * updateNetBiosHostDetails in water db
	 * 
	 * @param hostList
	 */
	public void updateNetBiosHostDetails(ArrayList<ARPScanResult> hostList,String strAssociatedSSID) {
		
		// Writes the three NetBIOS name columns. It uses the same four-column match and the same
		// MAC and null rules as updateICMPHostDetails.
		WUtils.d(TAG + "  updateNetBiosHostDetails "
				+ " db....:: "
				+ hostList.size());

		try {

			for (ARPScanResult arpScanResult : hostList) {

				ContentValues initialValues = new ContentValues();

				initialValues.put("netbiosname",
						arpScanResult.getStrNetBiosName());

				initialValues.put("firstcalledname",
						arpScanResult.getStrFirstCalledName());

				initialValues.put("nextcalledname",
						arpScanResult.getStrNextCalledName());

				String strSSID = strAssociatedSSID;
                String strScanSessionId = ""+GaldeDexPreferences.getInstance().getString("scan_session_id");

				if(database!= null)
				{
					int status = database.update("networkhostlist", initialValues,
							"ipAddress= ? AND macAddress= ? AND ssid= ? AND session_id= ?",
							new String[]{String.valueOf(arpScanResult.getStrIpAddress()),
									String.valueOf(arpScanResult.getStrMacAddress()),
									String.valueOf(strSSID), strScanSessionId});
					WUtils.d(TAG+"  updateNetBiosHostDetails status :: "+status);
				}


			}

		} catch (Exception ex) {
			OALog.printStackTrace(ex);

		}
	}
	/**
	 * updateSNMPHostDetails in water db
	 * 
	 * @param hostList
	 */
	public void updateSNMPHostDetails(ArrayList<ARPScanResult> hostList,String strAssociatedSSID) {
		
		// Writes the six SNMP columns. Rows are matched on IP, MAC, SSID and the current session,
		// as in updateICMPHostDetails.
		WUtils.d(TAG + "  updateSNMPHostDetails "
				+" db....:: "
				+ hostList.size());

		try {

			for (ARPScanResult arpScanResult : hostList) {
				
				ContentValues initialValues = new ContentValues();
	
				initialValues.put("snmapdesc", arpScanResult.getSysDescr());
				initialValues.put("snmapname", arpScanResult.getSysSNMPName());
				initialValues.put("snmapcontact", arpScanResult.getSysSNMPContact());
				initialValues.put("snmaplocation", arpScanResult.getSysSNMPLocation());
				initialValues.put("snmapobjectid", arpScanResult.getSysSNMPObjectID());
				initialValues.put("snmapservices", arpScanResult.getSysSNMPServices());

				
				String strSSID = strAssociatedSSID;
				String strScanSessionId = ""+GaldeDexPreferences.getInstance().getString("scan_session_id");

				if(database!= null)
				{
					int status = database.update("networkhostlist", initialValues,
							"ipAddress= ? AND macAddress= ? AND ssid= ? AND session_id= ?",
							new String[]{String.valueOf(arpScanResult.getStrIpAddress()),
									String.valueOf(arpScanResult.getStrMacAddress()),
									String.valueOf(strSSID), strScanSessionId});
					WUtils.d(TAG+"  updateSNMPHostDetails status :: "+status);
				}


			}

		} catch (Exception ex) {
			OALog.printStackTrace(ex);

		}
	}


	/**
	 *  update the UPNP DATA FOR THE IP AND MAC ADDRESS
	 * @param upnpBasicModel
     */
	public synchronized void updateUPnPDataDetails(UPnPDetailsModel upnpBasicModel) {

		// Sets upnpdata on every upnpdevices row with this IP and MAC, regardless of SSID or
		// session. Synchronized on the manager, like openDb and closeDb.
		WUtils.d(TAG + " Updating UPnP data details in water db....START");

		ContentValues initialValues = new ContentValues();
		// A null model or empty data skips the update, so an existing upnpdata value is never
		// overwritten with an empty one.
		if(upnpBasicModel!= null && !TextUtils.isEmpty(upnpBasicModel.getStrData()))
		{
			initialValues.put("upnpdata", upnpBasicModel.getStrData());

			if(database!= null)
			{
				database.update("upnpdevices", initialValues, "ipAddress" +
								" = ?" + " AND " + "macAddress" + " = ? ",
						new String[] { upnpBasicModel.getStrIpAddress(), upnpBasicModel.getStrMacAddress() }
				);
			}



		}



	}

	/**
	 * updateiOSPortScan in water db
	 *
	 * @param hostList
	 */
	public void updateiOSPortScan(ArrayList<PortScannerModel> hostList,String strAssociatedSSID) {

		// Stores each model's port-open flag in iosPortIsOpen, which getAllHostWithNoNetBiosName
		// later filters on. Rows are matched on IP, MAC, SSID and the current session, as in
		// updateICMPHostDetails.
		WUtils.d(TAG + "  updateiOSPortScan "
				+ " db....:: "
				+ hostList.size());

		try {

			for (PortScannerModel portScanner : hostList) {

				ContentValues initialValues = new ContentValues();
				initialValues.put("iosPortIsOpen", portScanner.isPortOpen());

				String strSSID = strAssociatedSSID;
				String strScanSessionId = ""+GaldeDexPreferences.getInstance().getString("scan_session_id");

				if(database!= null)
				{
					int status = database.update("networkhostlist", initialValues,
							"ipAddress= ? AND macAddress= ? AND ssid= ? AND session_id= ?",
							new String[]{String.valueOf(portScanner.getStrIpAddress()),
									String.valueOf(portScanner.getStrMacAddress()),
									String.valueOf(strSSID), strScanSessionId});
					WUtils.d(TAG+"  updateiOSPortScan status :: "+status);
				}


			}

		} catch (Exception ex) {
			OALog.printStackTrace(ex);

		}
	}
	
}
