/*
 * Creates and versions the local SQLite database "waterdb" that holds scan results and alarm
 * records. Callers share one helper through getInstance. Android calls onCreate when the database
 * file is first opened and onUpgrade when the stored schema version differs from 3. Three tables
 * hold per-host data keyed by IP address plus session id, and a fourth holds alarm request codes
 * with class names. The public KEY_ and STR_ constants carry the column and table names used in
 * the CREATE statements.
 */
package galdedex.water.lib.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import galdedex.water.lib.wutils.WUtils;

public class WDbHelper extends SQLiteOpenHelper {

    /**
     * Several constants share one column name: KEY_BONJOUR_CREATED_ON, KEY_CREATED_ON and
     * KEY_UPNP_CREATED_ON all equal "createdOn", and the ipAddress keys do the same, so each value
     * must stay identical to its column in the CREATE strings below.
     */
    public static final String KEY_BONJOUR_APPLICATION = "Application";
    public static final String KEY_BONJOUR_CREATED_ON = "createdOn";
    public static final String KEY_BONJOUR_DOMAIN = "domain";
    public static final String KEY_BONJOUR_IPADDRESS = "ipAddress";
    public static final String KEY_BONJOUR_IPADDRESSES = "ipAddressses";
    public static final String KEY_BONJOUR_KEY = "key";
    public static final String KEY_BONJOUR_NAME = "name";
    public static final String KEY_BONJOUR_NICE_TEXT_STRING = "nicetextstring";
    public static final String KEY_BONJOUR_PORT = "port";
    public static final String KEY_BONJOUR_PROTOCOL = "protocol";
    public static final String KEY_BONJOUR_QUALIFIED_NAME_MAP = "qualifiednamemap";
    public static final String KEY_BONJOUR_SCAN_TYPE = "scantype";
    public static final String KEY_BONJOUR_SERVER = "server";
    public static final String KEY_BONJOUR_TYPE = "type";
    public static final String KEY_BONJOUR_URLS = "urls";
    public static final String KEY_CREATED_ON = "createdOn";
    public static final String KEY_DEVICE_ALARM_CLASS_NAME = "classname";
    public static final String KEY_DEVICE_ALARM_REQUEST_CODE = "alarmrequestcode";
    public static final String KEY_FIREBASE_DEVICE_TOKEN = "fb_device_token";
    public static final String KEY_FIRST_CALLED_NAME = "firstcalledname";
    public static final String KEY_ICMP_RTT = "icmp_rtt";
    public static final String KEY_ICMP_TTL = "icmp_ttl";
    public static final String KEY_IOS_PORT = "iosPortIsOpen";
    public static final String KEY_IPADDRESS = "ipAddress";
    public static final String KEY_MACADDRESS = "macAddress";
    public static final String KEY_NETBIOSNAME = "netbiosname";
    public static final String KEY_NEXT_CALLED_NAME = "nextcalledname";
    public static final String KEY_QUALIFIED_NAME = "qualifiedname";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_SNMP_CONTACT = "snmapcontact";
    public static final String KEY_SNMP_DESC = "snmapdesc";
    public static final String KEY_SNMP_LOCATION = "snmaplocation";
    public static final String KEY_SNMP_NAME = "snmapname";
    public static final String KEY_SNMP_OBJECT_ID = "snmapobjectid";
    public static final String KEY_SNMP_SYS_SERVICES = "snmapservices";
    public static final String KEY_SNMP_UPTIME = "snmapuptime";
    public static final String KEY_SSID = "ssid";
    public static final String KEY_SYNC = "issync";
    public static final String KEY_UPNP_CREATED_ON = "createdOn";
    public static final String KEY_UPNP_DATA = "upnpdata";
    public static final String KEY_UPNP_IPADDRESS = "ipAddress";
    public static final String KEY_UPNP_LOC = "upnploc";
    public static final String KEY_UPNP_USN = "upnpusn";
    public static final String STR_ALARMS_TABLE_NAME = "devicealarms";
    public static final String STR_BONJOUR_DEVICES_TABLE_NAME = "bonjourdevices";
    public static final String STR_HOST_DETAILS_TABLE_NAME = "networkhostlist";
    public static final String STR_UPNP_DEVICES_TABLE_NAME = "upnpdevices";

    private static final String TAG = WDbHelper.class.getSimpleName();

    /**
     * Rows are unique per (ipAddress, session_id), so one address appears once per session, and a
     * second insert with the same pair violates the primary key. SQLite fills createdOn with the
     * current UTC time when it is omitted, and issync and iosPortIsOpen start at 0.
     */
    private final String createNetworkHostListSql =
            "CREATE TABLE networkhostlist ( ipAddress TEXT ,  macAddress TEXT ,  netbiosname TEXT ,  firstcalledname TEXT ,  nextcalledname TEXT ,  snmapname TEXT ,  snmapdesc TEXT ,  snmapobjectid TEXT ,  snmapuptime TEXT ,  snmapcontact TEXT ,  snmaplocation TEXT ,  snmapservices TEXT ,  fb_device_token TEXT ,  icmp_ttl TEXT ,  icmp_rtt TEXT ,  iosPortIsOpen INTEGER DEFAULT 0 ,  issync INTEGER DEFAULT 0 ,  ssid TEXT ,  session_id TEXT ,  createdOn DATETIME DEFAULT CURRENT_TIMESTAMP ,   PRIMARY KEY (ipAddress,session_id) )";

    private final String createUpnpDevicesSql =
            "CREATE TABLE upnpdevices ( ipAddress TEXT ,  macAddress TEXT ,  upnploc TEXT ,  upnpusn TEXT ,  upnpdata TEXT ,  issync INTEGER DEFAULT 0 ,  ssid TEXT ,  session_id TEXT ,  createdOn DATETIME DEFAULT CURRENT_TIMESTAMP ,   PRIMARY KEY (ipAddress,session_id) )";

    private final String createBonjourDevicesSql =
            "CREATE TABLE bonjourdevices ( ipAddress TEXT ,  macAddress TEXT ,  key TEXT ,  ipAddressses TEXT ,  qualifiedname TEXT ,  name TEXT ,  Application TEXT ,  domain TEXT ,  nicetextstring TEXT ,  protocol TEXT ,  port TEXT ,  qualifiednamemap TEXT ,  urls TEXT ,  server TEXT ,  type TEXT ,  scantype TEXT ,  issync INTEGER DEFAULT 0 ,  ssid TEXT ,  session_id TEXT ,  createdOn DATETIME DEFAULT CURRENT_TIMESTAMP ,   PRIMARY KEY (ipAddress,session_id) )";

    /**
     * Alarm rows get their own autoincrementing _id, unlike the scan tables, so the same request
     * code and class name may be stored more than once.
     */
    private final String createDeviceAlarmsSql =
            "CREATE TABLE devicealarms ( _id INTEGER PRIMARY KEY AUTOINCREMENT , alarmrequestcode INTEGER  , classname TEXT )";

    /**
     * The trailing spaces let a table name be appended directly, and IF EXISTS keeps the drop from
     * failing when a table is absent.
     */
    private final String dropTableSql = "DROP TABLE IF EXISTS  ";

    private static WDbHelper instance;

    /**
     * Synchronized so that two threads cannot each build a helper on first use; only the
     * application context is kept, so the singleton does not hold on to a passed-in Activity.
     */
    public static synchronized WDbHelper getInstance(Context context) {
        if (instance == null)
            instance = new WDbHelper(context.getApplicationContext());
        return instance;
    }

    public WDbHelper(Context context) {
        // Version 3: raising this number makes Android call onUpgrade on existing installs, which
        // discards all stored rows.
        super(context, "waterdb", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        WUtils.d(TAG + " Sql Query : " + createNetworkHostListSql);
        WUtils.d(TAG + " Sql Query : " + createUpnpDevicesSql);
        WUtils.d(TAG + " Sql Query : " + createBonjourDevicesSql);
        WUtils.d(TAG + " Sql Query : " + createDeviceAlarmsSql);
        // SQLiteOpenHelper runs this inside a transaction, so a failing statement leaves no
        // partial schema.
        db.execSQL(createNetworkHostListSql);
        db.execSQL(createUpnpDevicesSql);
        db.execSQL(createBonjourDevicesSql);
        db.execSQL(createDeviceAlarmsSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all tables and recreates them
        if (oldVersion != newVersion) {
            // Each drop targets one of the four tables created in onCreate, so scan history and
            // alarms are lost on upgrade rather than migrated.
            String upgradeTableSql =
                    dropTableSql + STR_HOST_DETAILS_TABLE_NAME;
            db.execSQL(upgradeTableSql);
            upgradeTableSql =
                    dropTableSql + STR_UPNP_DEVICES_TABLE_NAME;
            db.execSQL(upgradeTableSql);
            upgradeTableSql =
                    dropTableSql + STR_BONJOUR_DEVICES_TABLE_NAME;
            db.execSQL(upgradeTableSql);
            upgradeTableSql =
                    dropTableSql + STR_ALARMS_TABLE_NAME;
            db.execSQL(upgradeTableSql);
            // Reusing onCreate makes the rebuilt schema match the current one. It must follow the
            // drops, because CREATE TABLE without IF NOT EXISTS fails on an existing table.
            onCreate(db);
        } else {
            // SQLiteOpenHelper calls onUpgrade only when the versions differ, so this branch runs
            // only on a direct call.
            WUtils.d(TAG + " Version Matched!!!");
        }
    }
}
