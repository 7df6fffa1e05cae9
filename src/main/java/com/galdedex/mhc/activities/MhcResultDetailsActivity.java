/*
 * Shows the detailed health-check results for each test group and lets the user retry failed or
 * skipped tests. initLayout binds the views and an expandable list adapter, then observes a
 * database LiveData of result rows. The first non-empty list stops the observation, computes a
 * score that sets the colour of the top strip and whether the retry area shows, and groups the
 * rows by group id into summary items for the adapter. Retry rewrites the failed and skipped rows
 * on a database thread, then opens TestManagerActivity on the main thread. A rating pill can show,
 * driven by a JSON preference.
 */
package com.galdedex.mhc.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.galdedex.assistmanager.RatingManager;
import com.galdedex.assistmanager.analytics.AnalyticsManager;
import com.galdedex.assistmanager.analytics.EventTracker;
import com.galdedex.assistmanager.baseui.BaseActivity;
import com.galdedex.assistmanager.customviews.GaldeDexActionButton;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastAction;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastActionSingleton;
import com.galdedex.assistmanager.liveactions.broadcastEvents.BroadcastEvents;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.R;
import com.galdedex.mhc.adapters.ExpandableListViewAdapter;
import com.galdedex.mhc.mhcdb.DbQueryExecutors;
import com.galdedex.mhc.mhcdb.MhcDataRepository;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.ItemResultScreenModel;
import com.galdedex.mhc.mhcmodels.MhcResultModel;
import com.galdedex.mhc.mhctestgenerator.MhcTestGenerator;
import com.galdedex.mhc.mhcutils.MhcUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * <h1>{@link MhcResultDetailsActivity}</h1>
 * <p>
 * <b>Description</b> - <p>This Activity is used to display the detailed test results PASS/FAIL/SKIPPED/NOT AVAILABLE.</p><p>This activity reads the test results from the database and observes the live data; when results arrive it updates the UI grouped by test group
 * .</p>
 **/

public class MhcResultDetailsActivity extends BaseActivity
{
    private static final String                   activityName           = MhcResultDetailsActivity.class.getName();
    /**
     * The adapter is built on this list after it is cleared. The local list of the same name in
     * prepareSelectedTestsData shadows this field, so results reach the adapter only through
     * addAllItems.
     */
    public        List<ItemResultScreenModel> mItemResultScreenModelList = new ArrayList<>();
    private ExpandableListView    expandableListView;
    private ExpandableListViewAdapter resultListAdapter;
    private AppCompatImageView topStripIcon;
    private TextView           topStripTitle;
    private RelativeLayout topStripLayout;
    private RelativeLayout bottomStickyView;
    private ImageView      separatorView;
    private GaldeDexActionButton retryButton;

    private MhcResultModel     mhcResultModel;
    private MhcDataRepository  mhcDataRepository;
    /**
     * Set only when the launching intent carries is_from_deeplink true. It decides where back
     * navigation goes and is forwarded to TestManagerActivity on retry.
     */
    private boolean            isFromDeeplink = false;
    /**
     * Kept so prepareSelectedTestsData can detach this activity's observer once a non-empty result
     * list has arrived.
     */
    private LiveData<List<MhcSelectedTestsEntity>> resultsLiveData;
    private MediatorLiveData   resultsMediatorLiveData;
    /**
     * -1 means no group has been expanded yet. Otherwise it holds the last expanded group, so only
     * one group stays open at a time.
     */
    private int                selectedGroupPosition = -1;
    private View               pillOverlay;


    /**
     * Adds the keep-screen-on flag to this activity's window and creates the mediator before
     * returning the layout resource id.
     */
    @Override
    protected int getContentView()
    {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resultsMediatorLiveData = new MediatorLiveData<>();
        return R.layout.activity_mhc_result_details;
    }

    @Override
    protected View getReactContentView() {return null;}

    @Override
    protected void initLayout()
    {
        setupToolbar();
        // A missing intent or missing extras leaves isFromDeeplink false, the same as an absent
        // key.
        if (getIntent() != null && getIntent().getExtras() != null)
            if (getIntent().getExtras().getBoolean("is_from_deeplink", false))
                isFromDeeplink = true;
        // The repository must be set before observeTestResults runs below, because that method
        // reads its database.
        mhcDataRepository = MhcUtils.getMhcTestRepository(getApplicationContext());
        expandableListView = findViewById(R.id.expandableListView);
        topStripIcon = findViewById(R.id.img_top_strip_right);
        topStripTitle = findViewById(R.id.txt_top_strip_title);
        topStripLayout = findViewById(R.id.rl_top_strip);
        bottomStickyView = findViewById(R.id.bottom_sticky_view);
        separatorView = findViewById(R.id.separator);
        retryButton = findViewById(R.id.btn_retrytests);
        retryButton.setOnClickListener(this::onViewClicked);
        pillOverlay = findViewById(R.id.pill_overlay);
        // The list is emptied before it is handed to the adapter, so the adapter starts with no
        // groups until the first database emission.
        mItemResultScreenModelList.clear();
        resultListAdapter = new ExpandableListViewAdapter(mItemResultScreenModelList, MhcResultDetailsActivity.this);
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener()
        {
            @Override
            public void onGroupExpand(int groupPosition)
            {
                // When a different group expands, the previously expanded one collapses. For
                // example, with group 0 open, expanding group 2 collapses 0 and sets
                // selectedGroupPosition to 2. Expanding the same group again skips the collapse.
                if (selectedGroupPosition != -1 && groupPosition != selectedGroupPosition)
                    expandableListView.collapseGroup(selectedGroupPosition);
                selectedGroupPosition = groupPosition;
            }

        });
        expandableListView.setAdapter(resultListAdapter);
        // Observing starts only after the adapter is attached, so the first emission always has an
        // adapter to fill.
        observeTestResults();
        // Records a summary-screen event with Location MHC each time the layout is initialised.
        Map<String, Object> mapProperties = new HashMap<>();
        mapProperties.put("Location", "MHC");
        trackEvent2("MHC Summary", mapProperties);
        showRatingPill();
    }

    /**
     * Handles the toolbar back and Retry button clicks.
     * Retry:
     * 1. updates current FAILED, SKIPPED data to NOT ATTEMPTED
     * 2. the DB update runs in a non-UI Thread
     * 3. after updating the DB, TestManagerActivity is opened
     *
     * @param view
     */
    private void onViewClicked(View view)
    {
        // The back arrow id comes from the assistmanager resources and the retry button id from
        // this module's resources. Any other view is ignored.
        if (view.getId() == com.galdedex.assistmanager.R.id.toolbar_back)
            onBackPressed();
        else if (view.getId() == R.id.btn_retrytests)
            DbQueryExecutors.getInstance().dbOperationThread().execute(new Runnable()
            {
                @Override
                public void run()
                {
                    // This runs on the database thread, so the event is sent from there. Location
                    // is Buyback only when the buy-back preference flag is true.
                    Map<String, Object> mapProperties = new HashMap<>();
                    if (GaldeDexPreferences.getInstance().getBoolean("key_is_buy_back_flow", false))
                        mapProperties.put("Location", "Buyback");
                    else
                        mapProperties.put("Location", "MHC");
                    mapProperties.put("screen name", "Component_Screen");
                    trackEvent2("MHC Retry", mapProperties);
                    // All result rows are read synchronously here, which is why this runs off the
                    // main thread.
                    List<MhcSelectedTestsEntity> selectedTestsEntities = mhcDataRepository.getAppDatabase().mhcResultTestsDao().getAll();
                    // With no rows, nothing is written and no navigation happens, so the user
                    // stays on this screen.
                    if (selectedTestsEntities != null && selectedTestsEntities.size() > 0)
                    {
                        for (MhcSelectedTestsEntity selectedTestsEntity : selectedTestsEntities)
                        {
                            // Only failed and skipped rows are reset to not attempted with
                            // testDone false. Passed, not available and other statuses are kept as
                            // they are.
                            if ("result_fail".equalsIgnoreCase(selectedTestsEntity.getTestStatusKey()) ||
                                    "result_skipped".equalsIgnoreCase(selectedTestsEntity.getTestStatusKey()))
                            {
                                selectedTestsEntity.setTestStatusKey("result_not_attempted");
                                selectedTestsEntity.setTestDone(false);
                            }
                        }
                        // The whole list, changed and unchanged rows alike, is written back with
                        // replace before the main-thread step is queued, so TestManagerActivity
                        // opens only after the write has returned.
                        mhcDataRepository.getAppDatabase().mhcSelectedTestsEntityDao().insertAllWithReplace(selectedTestsEntities);
                        /**
                         * Main thread operation starts from here
                         */
                        DbQueryExecutors.getInstance().mainThread().execute(new Runnable()
                        {
                            @Override
                            public void run()
                            {

                                // key_should_clear_tests asks the next screen to clear its tests,
                                // and the deeplink flag is passed on so its back handling can
                                // match. This activity finishes so it is not returned to.
                                Intent mIntent = new Intent(MhcResultDetailsActivity.this, TestManagerActivity.class);
                                mIntent.putExtra("key_should_clear_tests", true);
                                mIntent.putExtra("is_from_deeplink", isFromDeeplink);
                                startActivity(mIntent);
                                finish();
                            }
                        });
                    }

                }
            });
    }

    /**
     * Called with the observed tests live data; builds the grouped result items and updates the UI accordingly
     *
     * @param mhcSelectedTestsEntityList
     */
    private void prepareSelectedTestsData(List mhcSelectedTestsEntityList)
    {
        // Receives each emission of resultsLiveData. The raw List type comes from the method
        // reference used in observeTestResults.
        OALog.d(activityName, "prepareSelectedTestsData :: " + mhcSelectedTestsEntityList);
        // Null or empty emissions are ignored and the observer stays attached, so a later
        // non-empty list is still handled.
        if (mhcSelectedTestsEntityList != null && mhcSelectedTestsEntityList.size() > 0)
        {
            // Detaching here means the screen is built once from the first non-empty list. Later
            // database changes, such as the retry write, do not redraw it.
            removeObservers(resultsLiveData);
            // mhcResultModel must be assigned before updateResultStatus, because
            // updateStickyVisibility reads its score.
            mhcResultModel = MhcUtils.calculateResult(mhcSelectedTestsEntityList);
            updateResultStatus(mhcResultModel.getMhcResultScore());
            OALog.d(activityName, "prepareSelectedTestsData size:: " + mhcSelectedTestsEntityList.size());
            // A TreeMap orders groups by ascending integer key, so list order follows group id
            // rather than the order of the database rows.
            TreeMap<Integer, ArrayList<MhcSelectedTestsEntity>> mhcSelectedTestGroups = new TreeMap<>();
            mhcSelectedTestGroups.putAll(new MhcTestGenerator().prepareGroupsFromSelectedTest(mhcSelectedTestsEntityList));
            List<ItemResultScreenModel> mItemResultScreenModelList = new ArrayList<>();
            for (Map.Entry<Integer, ArrayList<MhcSelectedTestsEntity>> integerArrayListEntry : mhcSelectedTestGroups.entrySet())
            {
                int notPickedTestsCount = 0;
                int mTestPassSize = 0;
                int mTestSkippedSize = 0;
                int mNotAvailableSize = 0;
                int mTestFAILSize = 0;
                ItemResultScreenModel mItemResultScreenModel = new ItemResultScreenModel();
                ArrayList<MhcSelectedTestsEntity> groupEntity = (ArrayList<MhcSelectedTestsEntity>) integerArrayListEntry.getValue();
                mItemResultScreenModel.setGroupID(integerArrayListEntry.getKey());
                // The group title comes from the first row, so every group list must hold at least
                // one entity or get(0) throws.
                mItemResultScreenModel.setDescription(groupEntity.get(0).getTestGroupName());
                mItemResultScreenModel.setTestEntities((ArrayList<MhcSelectedTestsEntity>) integerArrayListEntry.getValue());
                mItemResultScreenModel.setHeaderType(1);
                ArrayList<MhcSelectedTestsEntity> mhcSelectedTestResultsEntities = (ArrayList<MhcSelectedTestsEntity>) ((Map.Entry) integerArrayListEntry).getValue();
                StringBuilder summaryDescr = new StringBuilder();

                // Each row's status key is compared ignoring case. A null key would throw, and
                // unknown keys are counted nowhere. Not-attempted rows are skipped on purpose, so
                // they only affect the all-passed and all-not-picked checks below.
                for (MhcSelectedTestsEntity mhcSelectedTestsEntity : mhcSelectedTestResultsEntities)
                    if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_pass"))
                        mTestPassSize++;
                    else if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_fail"))
                        mTestFAILSize++;
                    else if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_skipped"))
                        mTestSkippedSize++;
                    else if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_not_attempted"))
                    {
                        // not attempted tests are left out of the summary
                    }
                    else if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_not_picked"))
                        notPickedTestsCount++;
                    else if (mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_not_available"))
                        mNotAvailableSize++;


                // With 4 rows all passed, the text is "4 of 4 Cleared". If every row is not
                // picked, it is "Not Picked". Otherwise each non-zero count adds a piece followed
                // by " | ". Failed, skipped and not-available counts are wrapped in font colour
                // tags.
                if (mhcSelectedTestResultsEntities.size() == mTestPassSize)
                    summaryDescr.append(mTestPassSize + " of " + mTestPassSize + " Cleared");
                else if (mhcSelectedTestResultsEntities.size() == notPickedTestsCount)
                    summaryDescr.append("Not Picked");
                else
                {
                    if (mTestPassSize > 0)
                    {
                        summaryDescr.append(mTestPassSize + " Cleared");
                        summaryDescr.append(" | ");
                    }
                    if (mTestFAILSize > 0)
                    {
                        summaryDescr.append("<font color='#DE350B'>" + mTestFAILSize + " Failed</font>");
                        summaryDescr.append(" | ");
                    }
                    if (mTestSkippedSize > 0)
                    {
                        summaryDescr.append("<font color='#DE350B'>" + mTestSkippedSize + " Skipped</font>");
                        summaryDescr.append(" | ");
                    }
                    if (mNotAvailableSize > 0)
                    {
                        summaryDescr.append("<font color='#DE350B'>" + mNotAvailableSize + " Not available</font>");
                        summaryDescr.append(" | ");
                    }
                    // Only the last pipe is removed, which leaves the trailing spaces. For
                    // example, 2 passed and 1 failed gives "2 Cleared | <font color='#DE350B'>1
                    // Failed</font>  ". A group whose rows are all not attempted gets an empty
                    // summary, because nothing is appended.
                    if (summaryDescr.lastIndexOf("|") != -1)
                        summaryDescr.deleteCharAt(summaryDescr.lastIndexOf("|"));
                }
                mItemResultScreenModel.setSubDescription(summaryDescr.toString());
                mItemResultScreenModelList.add(mItemResultScreenModel);
            }
            OALog.d(activityName, "mItemResultScreenModelList size:: " + mItemResultScreenModelList.size());
            // The adapter gets the freshly built groups together with the overall score.
            resultListAdapter.addAllItems(mItemResultScreenModelList, mhcResultModel.getMhcResultScore());
        }
    }

    /**
     * Sends the event with its properties only to the WEB_ENGAGE tracker.
     */
    private void trackEvent2(String eventName, Map<String, Object> properties)
    {
        AnalyticsManager.getInstance().trackEvent(eventName, properties, EventTracker.WEB_ENGAGE);
    }

    /**
     * When opened from a deeplink, back opens StartMhcFlowActivity with mhc_type "all" instead of
     * returning to the previous screen. Either branch finishes this activity.
     */
    @Override
    public void onBackPressed() {
        if (isFromDeeplink)
        {
            Intent introIntent = new Intent(MhcResultDetailsActivity.this, StartMhcFlowActivity.class);
            introIntent.putExtra("mhc_type", "all");
            startActivity(introIntent);
            finish();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Reads the ratingData preference as JSON. A missing or malformed string makes the constructor
     * throw, which the outer catch logs, leaving the overlay as the layout defines it. The pill
     * shows only when its activity field equals MHC, ignoring case, and the pill has not been
     * tapped.
     */
    private void showRatingPill()
    {
        try
        {
            String ratingData = GaldeDexPreferences.getInstance().getString("ratingData");
            JSONObject jsonObject = new JSONObject(ratingData);
            String activity = jsonObject.optString("activity");
            if (!TextUtils.isEmpty(ratingData) && "MHC".equalsIgnoreCase(activity))
            {
                // Once the pill has been tapped, this returns early without touching the overlay's
                // visibility.
                if (RatingManager.getInstance().isPillTapped())
                    return;
                pillOverlay.setVisibility(View.VISIBLE);
                // optBoolean returns false when the key is absent, so the entrance animation plays
                // unless isPillAnimatedOnce is true. Nothing in this method writes that flag back.
                if (!jsonObject.optBoolean("isPillAnimatedOnce"))
                {
                    Animation anim = AnimationUtils.loadAnimation(this, R.anim.pill_anim_in);
                    pillOverlay.startAnimation(anim);
                }
                TextView textView = pillOverlay.findViewById(R.id.txv_label);
                textView.setText(jsonObject.optString("pillDescription"));
                // A tap marks the pill as tapped, hides it and posts HANDLE_PILLED_TAPPED through
                // the shared LiveData. setValue needs the main thread, which is where click
                // callbacks run.
                pillOverlay.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        try
                        {
                            RatingManager.getsInstance().setPillTapped(true);
                            pillOverlay.setVisibility(View.GONE);
                            BroadcastActionSingleton.getInstance().getLiveAppAction().setValue(new BroadcastAction<>(BroadcastEvents.HANDLE_PILLED_TAPPED));
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // Hiding again after the catch makes the overlay disappear even if the
                        // tapped flag or the broadcast throws.
                        pillOverlay.setVisibility(View.GONE);
                    }
                });

            } else
            {
                pillOverlay.setVisibility(View.GONE);
            }
        } catch (Exception e)
        {
            OALog.printStackTrace(e);
        }
    }

    /**
     * The observer is bound to this activity's lifecycle, so it receives emissions only while the
     * activity is at least started.
     */
    private void observeTestResults()
    {
        resultsLiveData = mhcDataRepository.getAppDatabase().mhcResultTestsDao().getAllWithOutNotPickedLiveData();
        resultsLiveData.observe(this, this::prepareSelectedTestsData);
    }

    /**
     * Based on the result score this method will update the icon, title and backgroundcolor of Top Stacker
     *
     * @param resultScore
     */
    private void updateResultStatus(float resultScore)
    {
        if (resultScore >= 1.0f)
        {
            //Success state Heading, Title and Bg update
            topStripIcon.setImageResource(R.drawable.ic_mhc_stip_result_success);
            topStripTitle.setTextColor(getResources().getColor(com.galdedex.assistmanager.R.color.color_ffffff));
            topStripTitle.setText("Great! Your mobile health is Excellent.");
            topStripLayout.setBackgroundColor(getResources().getColor(R.color.color_result_status_good));
        } else if (resultScore < 1.0f && resultScore >= 0.8)
        {
            //GOOD state. Heading , Title and Bg update
            topStripIcon.setImageResource(R.drawable.ic_mhc_stip_result_success);
            topStripTitle.setTextColor(getResources().getColor(com.galdedex.assistmanager.R.color.color_ffffff));
            topStripTitle.setText("Great! Your mobile health is Good.");
            topStripLayout.setBackgroundColor(getResources().getColor(R.color.color_result_status_good));

        } else if (resultScore < 0.8 && resultScore >= 0.6)
        {
            // AVG state. Heading , Title and Bg update
            topStripIcon.setImageResource(R.drawable.ic_mhc_stip_result_avg);
            topStripTitle.setTextColor(getResources().getColor(com.galdedex.assistmanager.R.color.color_ffffff));
            topStripTitle.setText("Your mobile health is Average.");
            topStripLayout.setBackgroundColor(getResources().getColor(R.color.color_result_status_avg));

        } else
        {
            //POOR state. Heading, Title and Bg update
            topStripIcon.setImageResource(R.drawable.ic_mhc_stip_result_poor);
            topStripTitle.setTextColor(getResources().getColor(com.galdedex.assistmanager.R.color.color_ffffff));
            topStripTitle.setText("Your mobile health is Poor.");
            topStripLayout.setBackgroundColor(getResources().getColor(R.color.color_result_status_poor));

        }
        updateStickyVisibility();
    }

    /**
     * The retry area and separator are hidden only when the score equals exactly 1.0. A score
     * above 1.0 still shows Excellent but keeps the retry area visible.
     */
    private void updateStickyVisibility()
    {
        if (mhcResultModel.getMhcResultScore() == 1.0f)
        {
            bottomStickyView.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
        } else
        {
            bottomStickyView.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null-safe. It removes only the observers registered with this activity as lifecycle owner.
     */
    private void removeObservers(LiveData liveData)
    {
        if (liveData != null && liveData.hasObservers())
            liveData.removeObservers(MhcResultDetailsActivity.this);
    }

    /**
     * Both findViewById calls on the back arrow return the same view. Its click goes through
     * backClickListener to onViewClicked.
     */
    private void setupToolbar()
    {
        findViewById(com.galdedex.assistmanager.R.id.toolbar_back).setVisibility(View.VISIBLE);
        findViewById(com.galdedex.assistmanager.R.id.toolbar_back).setOnClickListener(backClickListener);
        findViewById(R.id.textview_sub_title).setVisibility(View.GONE);
        TextView textView = findViewById(R.id.textview_title);
        textView.setText("Detailed result");
    }

    /**
     * A field initializer, so it is assigned during construction and is already set when
     * setupToolbar attaches it.
     */
    private View.OnClickListener backClickListener = view -> {
        onViewClicked(view);
    };
}
