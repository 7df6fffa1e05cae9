/*
 * Turns a bundled JSON description of diagnostic test groups into per-test MhcTestEntity rows,
 * then into group summaries for display. prepareAllMhcTests reads the asset, parses it with Gson
 * into TestGroupConfiguration objects, keeps groups whose name matches a filter, flattens them
 * into entities and checks each test's hardware with PackageManager. It then groups the entities
 * by group id with prepareGroupsFromTest and rewrites each group's test count. The static prepare
 * methods take such a group-id map, build one TestGroupConfiguration per group or per test, sort
 * them by priority and split them into rows of at most two. The feature map filled in the
 * constructor is the only instance state, and hasHardwareFeature reads it.
 */
package com.galdedex.mhc.mhctestgenerator;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcdb.dbentities.MhcTestEntity;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MhcTestGenerator {

    // Maps a test id to the system feature the device needs for that test
    private HashMap hardwareFeatures;

    /**
     * Maps 18 test ids. Ids 1021 and 1061 share the microphone feature, so a device without a
     * microphone marks both of those tests as lacking hardware.
     */
    public MhcTestGenerator() {
        hardwareFeatures = new HashMap();
        hardwareFeatures.clear();
        hardwareFeatures.put(1001, PackageManager.FEATURE_TOUCHSCREEN);
        hardwareFeatures.put(1011, PackageManager.FEATURE_CAMERA_FRONT);
        hardwareFeatures.put(1012, PackageManager.FEATURE_CAMERA);
        hardwareFeatures.put(1013, PackageManager.FEATURE_CAMERA_FLASH);
        hardwareFeatures.put(1014, PackageManager.FEATURE_CAMERA_AUTOFOCUS);
        hardwareFeatures.put(1021, PackageManager.FEATURE_MICROPHONE);
        hardwareFeatures.put(1022, PackageManager.FEATURE_AUDIO_OUTPUT);
        hardwareFeatures.put(1031, PackageManager.FEATURE_LOCATION_GPS);
        hardwareFeatures.put(1032, PackageManager.FEATURE_NFC);
        hardwareFeatures.put(1051, PackageManager.FEATURE_SENSOR_ACCELEROMETER);
        hardwareFeatures.put(1052, PackageManager.FEATURE_SENSOR_COMPASS);
        hardwareFeatures.put(1053, PackageManager.FEATURE_SENSOR_PROXIMITY);
        hardwareFeatures.put(1054, PackageManager.FEATURE_SENSOR_GYROSCOPE);
        hardwareFeatures.put(1055, PackageManager.FEATURE_FINGERPRINT);
        hardwareFeatures.put(1061, PackageManager.FEATURE_MICROPHONE);
        hardwareFeatures.put(1071, PackageManager.FEATURE_WIFI);
        hardwareFeatures.put(1072, PackageManager.FEATURE_BLUETOOTH);
        hardwareFeatures.put(1073, PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Returns whether the hardware needed by the test is present in the phone.
     * Tests without a mapped feature are treated as supported.
     */
    private boolean hasHardwareFeature(PackageManager pm, int testId) {
        boolean hasFeature = true;

        //If the testId is present in the hashmap then we need to check if
        //the phone has the corresponding hardware
        if (hardwareFeatures.containsKey(testId)) {
            // Only mapped ids reach PackageManager, and the cast recovers the String that the
            // constructor stored in the raw map.
            hasFeature = pm.hasSystemFeature((String) hardwareFeatures.get(testId));
        }
        return hasFeature;
    }

    /**
     * Ascending natural order of the group priority, so groups with lower priority values come
     * first.
     */
    private static int compareByPriority(TestGroupConfiguration o1, TestGroupConfiguration o2) {
        return o1.getPriority().compareTo(o2.getPriority());
    }

    /**
     * The same ascending priority order, used for the sort in prepareRemainingGroupList.
     */
    private static int compareRemainingByPriority(TestGroupConfiguration o1, TestGroupConfiguration o2) {
        return o1.getPriority().compareTo(o2.getPriority());
    }

    /**
     * The same ascending priority order again, used by prepareRemainingGroupListForAdapter.
     */
    private static int compareRemainingAdapterByPriority(TestGroupConfiguration o1, TestGroupConfiguration o2) {
        return o1.getPriority().compareTo(o2.getPriority());
    }

    /**
     * Builds one summary per non-empty group in the map, sorts the summaries by priority and
     * returns them in rows of two for a two-column layout. Null or empty lists are skipped, so
     * they produce no row slot.
     */
    public static List<List<TestGroupConfiguration>> prepareGroupListForAdapter(HashMap<Integer, ArrayList<MhcTestEntity>> testGroupHashMap) {

        List<List<TestGroupConfiguration>> Groups;
        ArrayList<TestGroupConfiguration> groupConfigurations = new ArrayList<>();
        TestGroupConfiguration mTestGroupConfiguration = null;

        // HashMap iteration order is unspecified, so the summaries are in arbitrary order until
        // the sort below.
        Iterator testGroupsMapIterator = testGroupHashMap.values().iterator();
        while (testGroupsMapIterator.hasNext()) {
            ArrayList<MhcTestEntity> groupTests = (ArrayList<MhcTestEntity>) testGroupsMapIterator.next();
            if (groupTests == null || groupTests.isEmpty()) {
                continue;
            }
            //else, add a new test group configuration object to groupConfigurations.
            mTestGroupConfiguration = new TestGroupConfiguration();
            // Group-level fields come from the first test only, which relies on every test in the
            // list carrying the same group data.
            mTestGroupConfiguration.setTestGroupId(groupTests.get(0).getTestGroupId());
            mTestGroupConfiguration.setTestGroupName(groupTests.get(0).getTestGroupName());
            mTestGroupConfiguration.setTestGroupDesc(groupTests.get(0).getTestGroupDesc());
            mTestGroupConfiguration.setTestGroupImageResourcePrefix(groupTests.get(0).getTestGroupImgPrefix());
            mTestGroupConfiguration.setPriority(groupTests.get(0).getGroupPriority());
            mTestGroupConfiguration.setTestGroupNumOfTests(groupTests.get(0).getGroupNumOfTests());
            // The remaining count is the group's declared size minus the tests actually listed.
            // For example, a group declaring 4 tests with 3 in the list gets 1.
            mTestGroupConfiguration.setTestGroupRemaingTests(groupTests.get(0).getGroupNumOfTests() - groupTests.size());
            mTestGroupConfiguration.setGroupSelected(true);
            ArrayList<String> testNames = new ArrayList<>();
            Iterator tIterator = groupTests.iterator();
            while (tIterator.hasNext()) {
                MhcTestEntity mhcTestEntity = (MhcTestEntity) tIterator.next();
                testNames.add(mhcTestEntity.getTestName());
            }
            mTestGroupConfiguration.setTestNames(testNames);
            groupConfigurations.add(mTestGroupConfiguration);
        }
        // Collections.sort is stable, but equal-priority groups arrive in map order, so their
        // relative order is not fixed.
        Collections.sort(groupConfigurations, (o1, o2) -> {
            return compareByPriority(o1, o2);
        });
        Groups = new LinkedList<>();
        // Pairs the sorted summaries. For example, 5 groups give rows [g1,g2], [g3,g4] and [g5].
        for (int i = 0; i < groupConfigurations.size(); i += 2) {
            // subList returns views backed by groupConfigurations rather than copies. The backing
            // list is not changed afterward, so the views stay valid.
            Groups.add(groupConfigurations.subList(i, Math.min(i + 2, groupConfigurations.size())));
        }
        return Groups;
    }

    /**
     * Like prepareGroupListForAdapter, but for selected-test rows, and the remaining count
     * subtracts only the tests that have been dealt with instead of every listed test.
     */
    public static List<List<TestGroupConfiguration>> prepareRemainingGroupList(HashMap<Integer, ArrayList<MhcSelectedTestsEntity>> testGroupHashMap) {

        List<List<TestGroupConfiguration>> Groups;
        ArrayList<TestGroupConfiguration> groupConfigurations = new ArrayList<>();
        TestGroupConfiguration mTestGroupConfiguration = null;

        Iterator testGroupsMapIterator = testGroupHashMap.values().iterator();
        while (testGroupsMapIterator.hasNext()) {
            ArrayList<MhcSelectedTestsEntity> groupTests = (ArrayList<MhcSelectedTestsEntity>) testGroupsMapIterator.next();
            if (groupTests == null || groupTests.isEmpty()) {
                continue;
            }
            //else, add a new test group configuration object to groupConfigurations.
            mTestGroupConfiguration = new TestGroupConfiguration();
            mTestGroupConfiguration.setTestGroupId(groupTests.get(0).getTestGroupId());
            mTestGroupConfiguration.setTestGroupName(groupTests.get(0).getTestGroupName());
            mTestGroupConfiguration.setTestGroupDesc(groupTests.get(0).getTestGroupDesc());
            mTestGroupConfiguration.setTestGroupImageResourcePrefix(groupTests.get(0).getTestGroupImgPrefix());
            mTestGroupConfiguration.setPriority(groupTests.get(0).getGroupPriority());
            mTestGroupConfiguration.setTestGroupNumOfTests(groupTests.get(0).getGroupNumOfTests());
            // Counts a test when it is done or when its status key differs, ignoring case, from
            // "result_not_attempted". The short-circuit means the status key is read only for
            // tests that are not done, and a null key there would throw.
            int notDoneCount = 0;
            Iterator tIterator = groupTests.iterator();
            while (tIterator.hasNext()) {
                MhcSelectedTestsEntity mhcTestEntity = (MhcSelectedTestsEntity) tIterator.next();
                if (mhcTestEntity.isTestDone() ||
                        !mhcTestEntity.getTestStatusKey().equalsIgnoreCase("result_not_attempted"))
                    notDoneCount += 1;
            }
            // Example: a group declaring 4 tests lists three. One is done, one carries another
            // status key, and one is not done and not attempted. The count is 2, so remaining is 4
            // - 2 = 2.
            mTestGroupConfiguration.setTestGroupRemaingTests(groupTests.get(0).getGroupNumOfTests() - notDoneCount);
            mTestGroupConfiguration.setGroupSelected(true);
            ArrayList<String> testNames = new ArrayList<>();
            Iterator iterator = groupTests.iterator();
            while (iterator.hasNext()) {
                MhcSelectedTestsEntity mhcTestEntity = (MhcSelectedTestsEntity) iterator.next();
                testNames.add(mhcTestEntity.getTestName());
            }
            mTestGroupConfiguration.setTestNames(testNames);
            groupConfigurations.add(mTestGroupConfiguration);
        }
        Collections.sort(groupConfigurations, (o1, o2) -> {
            return compareRemainingByPriority(o1, o2);
        });

        Groups = new LinkedList<>();
        for (int i = 0; i < groupConfigurations.size(); i += 2) {
            Groups.add(groupConfigurations.subList(i, Math.min(i + 2, groupConfigurations.size())));
        }
        return Groups;
    }

    /**
     * When processedList is true, it returns one summary per group whose remaining count is the
     * number of listed tests. Otherwise it returns one summary per test, carrying that test's
     * status key. Either way, the results are sorted by priority and paired into rows of two.
     */
    public static List<List<TestGroupConfiguration>> prepareRemainingGroupListForAdapter(HashMap<Integer, ArrayList<MhcSelectedTestsEntity>> testGroupHashMap, boolean processedList) {

        List<List<TestGroupConfiguration>> Groups;
        ArrayList<TestGroupConfiguration> groupConfigurations = new ArrayList<>();
        TestGroupConfiguration mTestGroupConfiguration;

        // Both branches pass processedList to setRemainingTest, so each summary records which mode
        // produced it.
        if (processedList) {
            Iterator testGroupsMapIterator = testGroupHashMap.values().iterator();
            while (testGroupsMapIterator.hasNext()) {
                ArrayList<MhcSelectedTestsEntity> groupTests = (ArrayList<MhcSelectedTestsEntity>) testGroupsMapIterator.next();
                if (groupTests == null || groupTests.isEmpty()) {
                    continue;
                }
                //else, add a new test group configuration object to groupConfigurations.
                mTestGroupConfiguration = new TestGroupConfiguration();
                mTestGroupConfiguration.setTestGroupId(groupTests.get(0).getTestGroupId());
                mTestGroupConfiguration.setTestGroupName(groupTests.get(0).getTestGroupName());
                mTestGroupConfiguration.setTestGroupDesc(groupTests.get(0).getTestGroupDesc());
                mTestGroupConfiguration.setTestGroupImageResourcePrefix(groupTests.get(0).getTestGroupImgPrefix());
                mTestGroupConfiguration.setPriority(groupTests.get(0).getGroupPriority());
                mTestGroupConfiguration.setTestGroupNumOfTests(groupTests.get(0).getGroupNumOfTests());
                Iterator tIterator = groupTests.iterator();
                while (tIterator.hasNext()) {
                    MhcSelectedTestsEntity mhcTestEntity = (MhcSelectedTestsEntity) tIterator.next();
                    mhcTestEntity.isTestDone();
                }

                mTestGroupConfiguration.setRemainingTest(processedList);
                // Here every listed test counts as remaining, so 3 entries give 3 regardless of
                // the group's declared size.
                mTestGroupConfiguration.setTestGroupRemaingTests(groupTests.size());
                mTestGroupConfiguration.setGroupSelected(true);
                ArrayList<String> testNames = new ArrayList<>();
                Iterator iterator = groupTests.iterator();
                while (iterator.hasNext()) {
                    MhcSelectedTestsEntity mhcTestEntity = (MhcSelectedTestsEntity) iterator.next();
                    testNames.add(mhcTestEntity.getTestName());
                }
                mTestGroupConfiguration.setTestNames(testNames);
                groupConfigurations.add(mTestGroupConfiguration);
            }
        } else {
            // One configuration per test
            Iterator testGroupsMapIterator = testGroupHashMap.entrySet().iterator();
            while (testGroupsMapIterator.hasNext()) {
                Map.Entry<Integer, ArrayList<MhcSelectedTestsEntity>> pair = (Map.Entry<Integer, ArrayList<MhcSelectedTestsEntity>>) testGroupsMapIterator.next();
                ArrayList<MhcSelectedTestsEntity> list = pair.getValue();
                for (MhcSelectedTestsEntity mhcTestEntity : list) {
                    if (mhcTestEntity == null)
                        continue;
                    // A group with 3 tests yields 3 summaries with the same group fields and
                    // priority, so after sorting and pairing a row can hold two tests of one
                    // group.
                    mTestGroupConfiguration = new TestGroupConfiguration();
                    mTestGroupConfiguration.setTestGroupId(mhcTestEntity.getTestGroupId());
                    mTestGroupConfiguration.setTestGroupName(mhcTestEntity.getTestGroupName());
                    mTestGroupConfiguration.setTestGroupDesc(mhcTestEntity.getTestGroupDesc());
                    mTestGroupConfiguration.setTestGroupImageResourcePrefix(mhcTestEntity.getTestGroupImgPrefix());
                    mTestGroupConfiguration.setPriority(mhcTestEntity.getGroupPriority());
                    mTestGroupConfiguration.setTestGroupNumOfTests(mhcTestEntity.getGroupNumOfTests());
                    mTestGroupConfiguration.setRemainingTest(processedList);
                    mTestGroupConfiguration.setGroupSelected(true);
                    // The status key is set only in this per-test branch, so per-group summaries
                    // never carry one.
                    mTestGroupConfiguration.setTestStatusKey(mhcTestEntity.getTestStatusKey());
                    ArrayList<String> testNames = new ArrayList<>();
                    testNames.add(mhcTestEntity.getTestName());
                    mTestGroupConfiguration.setTestNames(testNames);
                    groupConfigurations.add(mTestGroupConfiguration);
                }
            }
        }
        Collections.sort(groupConfigurations, (o1, o2) -> {
            return compareRemainingAdapterByPriority(o1, o2);
        });
        Groups = new LinkedList<>();
        for (int i = 0; i < groupConfigurations.size(); i += 2) {
            Groups.add(groupConfigurations.subList(i, Math.min(i + 2, groupConfigurations.size())));
        }
        return Groups;

    }

    /**
     * Appends the value to the list for key, creating and storing an empty list on first use.
     * Because it is an ArrayList, the returned add result is always true.
     */
    public boolean addToList(HashMap<Integer, ArrayList<MhcTestEntity>> map, int key, MhcTestEntity value) {
        ArrayList<MhcTestEntity> list = map.get(key);
        if (list == null) {
            list = new ArrayList<MhcTestEntity>();
            map.put(key, list);
        }
        return list.add(value);
    }

    /**
     * Parses the asset JSON, keeps groups whose name contains filterText ignoring case, and
     * creates one entity per test with a hardware-present flag. It then regroups the entities to
     * adjust their group counts. A null or empty filter keeps every group.
     */
    public List<MhcTestEntity> prepareAllMhcTests(Context context, String filterText) {
        List<TestGroupConfiguration> allTestGroupConfigurations;
        List<MhcTestEntity> allMHCTests = new ArrayList<MhcTestEntity>();

        final PackageManager pm = context.getPackageManager();

        String jSon = MhcUtils.getAssetsJSON(context);

        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the generic type List<TestGroupConfiguration>,
        // which erasure would otherwise lose, so Gson builds TestGroupConfiguration elements.
        Type listType = new TypeToken<List<TestGroupConfiguration>>() {
        }.getType();

        allMHCTests.clear();
        allTestGroupConfigurations = gson.fromJson(jSon, listType);

        if (!TextUtils.isEmpty(filterText)) {
            Iterator testGroupFilterIterator = allTestGroupConfigurations.iterator();
            while (testGroupFilterIterator.hasNext()) {
                TestGroupConfiguration testGroupConfiguration = (TestGroupConfiguration) testGroupFilterIterator.next();
                // When a filter is given, every group must have a non-null name, or toLowerCase
                // throws.
                if (!testGroupConfiguration.getTestGroupName().toLowerCase().contains(filterText.toLowerCase())) {
                    testGroupFilterIterator.remove();
                }
            }
        }

        Iterator configurationIterator = allTestGroupConfigurations.iterator();
        while (configurationIterator.hasNext()) {

            TestGroupConfiguration testGroupConfiguration = (TestGroupConfiguration) configurationIterator.next();
            // This repeats the check from the first pass, so it removes nothing that pass kept.
            if (!TextUtils.isEmpty(filterText) && !testGroupConfiguration.getTestGroupName().toLowerCase().contains(filterText.toLowerCase())) {
                configurationIterator.remove();
                continue;
            }
            // Each parsed group must have a non-null test list, or the for-each throws.
            for (TestConfiguration testConfiguration : testGroupConfiguration.getTestConfigurationArrayList()) {
                MhcTestEntity mMhcTestEntity = new MhcTestEntity();
                mMhcTestEntity.setTestGroupId(testGroupConfiguration.getTestGroupId());
                mMhcTestEntity.setGroupNumOfTests(testGroupConfiguration.getTestGroupNumOfTests());
                mMhcTestEntity.setTestGroupName(testGroupConfiguration.getTestGroupName());
                mMhcTestEntity.setTestGroupDesc(testGroupConfiguration.getTestGroupDesc());
                mMhcTestEntity.setTestGroupImgPrefix(testGroupConfiguration.getTestGroupImageResourcePrefix());
                mMhcTestEntity.setGroupPriority(testGroupConfiguration.getPriority());
                mMhcTestEntity.setTestAuto(testConfiguration.getIstestauto());
                mMhcTestEntity.setTestDefaultProgress(testConfiguration.getTestdefaultprogress());
                mMhcTestEntity.setTestDesc(testConfiguration.getTestdesc());
                mMhcTestEntity.setTestId(testConfiguration.getTestid());
                mMhcTestEntity.setTestImgNamePrefix(testConfiguration.getTestimgnameprefix());
                mMhcTestEntity.setTestName(testConfiguration.getTestname());
                mMhcTestEntity.setTestPriority(testConfiguration.getTestpriority());
                mMhcTestEntity.setTestWeight(testConfiguration.getTestweight());
                mMhcTestEntity.setTestDescScreenImgPrefix(testConfiguration.getTestDescScreenImgPrefix());
                mMhcTestEntity.setTestDescScreenDesc(testConfiguration.getTestDescScreenDesc());
                mMhcTestEntity.setTestDescScreenTitle(testConfiguration.getTestDescScreenTitle());
                mMhcTestEntity.setSubTestOf(testConfiguration.getSubtestof());
                // getTestid returns an Integer that unboxes to int here, so every test entry in
                // the JSON needs a testid.
                mMhcTestEntity.setHardwarePresent(hasHardwareFeature(pm, testConfiguration.getTestid()));

                allMHCTests.add(mMhcTestEntity);
            }
        }
        // Count the tests with hardware present per group and use it as the group's test count
        HashMap<Integer, ArrayList<MhcTestEntity>> testGroupsMap = prepareGroupsFromTest(allMHCTests);
        // The rebuilt list follows the HashMap's group order. Tests of a group stay together and
        // keep their order, but the group order and the original flattening order are not
        // preserved.
        ArrayList<MhcTestEntity> tempMhcAllTests = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<MhcTestEntity>> pair : testGroupsMap.entrySet()) {
            int numOfTestsAvialble = 0;
            for (MhcTestEntity entity : pair.getValue()) {
                if (entity.isHardwarePresent()) {
                    numOfTestsAvialble += 1;
                }
            }
            for (MhcTestEntity entity : pair.getValue()) {
                // Only tests with hardware get the new count. For example, in a 4-test group with
                // 3 present, those 3 get 3 and the fourth keeps 4. A group with none present keeps
                // its JSON count everywhere.
                if (entity.isHardwarePresent() && numOfTestsAvialble > 0) {
                    entity.setGroupNumOfTests(numOfTestsAvialble);
                }
                tempMhcAllTests.add(entity);
            }
        }
        // The same list object is refilled and returned, in regrouped order.
        allMHCTests.clear();
        allMHCTests.addAll(tempMhcAllTests);
        return allMHCTests;
    }


    /**
     * Groups selected tests by group id in the shape the static prepare methods expect. Each list
     * keeps the input order.
     */
    public HashMap<Integer, ArrayList<MhcSelectedTestsEntity>> prepareGroupsFromSelectedTest(List<MhcSelectedTestsEntity> allMhcTestEntites) {
        HashMap<Integer, ArrayList<MhcSelectedTestsEntity>> testGroupsMap = new HashMap<Integer, ArrayList<MhcSelectedTestsEntity>>();
        for (MhcSelectedTestsEntity entity : allMhcTestEntites) {
            this.addToList(testGroupsMap, entity.getTestGroupId(), entity);
        }
        return testGroupsMap;
    }

    /**
     * Returns the tests grouped in a map with the test group id as key and the list of tests of that group as value.
     *
     * @param allMhcTestEntites the tests to group
     * @return the tests by test group id
     */

    public HashMap<Integer, ArrayList<MhcTestEntity>> prepareGroupsFromTest(List<MhcTestEntity> allMhcTestEntites) {
        HashMap<Integer, ArrayList<MhcTestEntity>> testGroupsMap = new HashMap<Integer, ArrayList<MhcTestEntity>>();
        for (MhcTestEntity entity : allMhcTestEntites) {
            this.addToList(testGroupsMap, entity.getTestGroupId(), entity);
        }
        return testGroupsMap;
    }

    /**
     * The overload for selected-test entities, with the same get-or-create behavior and
     * always-true result.
     */
    public boolean addToList(HashMap<Integer, ArrayList<MhcSelectedTestsEntity>> map, int key, MhcSelectedTestsEntity value) {
        ArrayList<MhcSelectedTestsEntity> list = map.get(key);
        if (list == null) {
            list = new ArrayList<MhcSelectedTestsEntity>();
            map.put(key, list);
        }
        return list.add(value);
    }

}
