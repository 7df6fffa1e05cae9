/*
 * Fills the result screen's test rows, one per MhcSelectedTestsEntity, choosing an icon and a
 * message line from the test's status key. Messages come from the statusMessages map keyed by test
 * id, whose fail, skip or success text serves as a format template taking the test name. Passed
 * tests with ids 1075, 1062 or 1031 get their own message building. The activity supplies colours,
 * string resources and the context for those lookups, and the list field is final with no method
 * to swap it.
 */
package com.galdedex.mhc.adapters;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.utils.logutil.OALog;
import com.galdedex.mhc.databinding.ViewTestRowItemBinding;
import com.galdedex.mhc.mhcdb.dbentities.MhcSelectedTestsEntity;
import com.galdedex.mhc.mhcmodels.TestResultItemStatusMsg;

import java.util.HashMap;
import java.util.List;

public class ResultScreenTestItemsAdapter extends RecyclerView.Adapter<ResultScreenTestItemsAdapter.CustomViewHolder>{

    private final List testEntities;
    /**
     * Must hold an entry for the id of every failed, skipped or passed test shown, because those
     * branches read the entry without a check. The one exception is a passed test with id 1031
     * when no locality is stored.
     */
    private final HashMap<Integer,TestResultItemStatusMsg> statusMessages;
    private Activity activity;
    public ResultScreenTestItemsAdapter(List<MhcSelectedTestsEntity> testEntities, Activity activity, HashMap<Integer,TestResultItemStatusMsg> statusMessages) {
        this.testEntities = testEntities;
        this.activity = activity;
        this.statusMessages    = statusMessages;

    }


    @Override
    public int getItemCount() {
        return testEntities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        MhcSelectedTestsEntity mhcSelectedTestsEntity = (MhcSelectedTestsEntity) testEntities.get(position);
        // Reset to the normal dark colour on each bind, because the skipped branch greys the name
        // and a recycled holder would otherwise carry that grey into other rows.
        holder.binding.txtTestName.setTextColor(ContextCompat.getColor(activity, R.color.color_212121));
        // The method is called on the status key itself, so the key must not be null here;
        // matching ignores case.
        if(mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_fail")){
            holder.binding.txtTestName.setText(mhcSelectedTestsEntity.getTestName());
            holder.binding.imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_result_fail_indicator);

            holder.binding.txtTestStatusMsg.setVisibility(View.VISIBLE);
            OALog.d("ResultScreenTestItemsAdapter","ResultScreenTestItemsAdapter4 : "+mhcSelectedTestsEntity.getTestId());
            // Example: with the fail template "%s failed" and test name "Camera", String.format
            // produces "Camera failed". A template with no specifier is shown as it is, since
            // extra format arguments are ignored.
            holder.binding.txtTestStatusMsg.setText(String.format(((TestResultItemStatusMsg)statusMessages.get(mhcSelectedTestsEntity.getTestId())).getFailMsg(),mhcSelectedTestsEntity.getTestName()));
        }else if(mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_skipped")) {
            // Skipped tests are the only rows whose name is greyed.
            holder.binding.txtTestName.setTextColor(ContextCompat.getColor(activity, R.color.color_71777D));
            holder.binding.txtTestName.setText(mhcSelectedTestsEntity.getTestName());
            holder.binding.imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_result_skip_indicator);
            holder.binding.txtTestStatusMsg.setVisibility(View.VISIBLE);
            OALog.d("ResultScreenTestItemsAdapter","ResultScreenTestItemsAdapter3 : "+mhcSelectedTestsEntity.getTestId());
            holder.binding.txtTestStatusMsg.setText(String.format(((TestResultItemStatusMsg)statusMessages.get(mhcSelectedTestsEntity.getTestId())).getSkipMsg(), mhcSelectedTestsEntity.getTestName()));
        }else if(mhcSelectedTestsEntity.getTestStatusKey().equalsIgnoreCase("result_pass")){
            holder.binding.txtTestName.setText(mhcSelectedTestsEntity.getTestName());
            holder.binding.imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_result_success_indicator);
            OALog.d("ResultScreenTestItemsAdapter","ResultScreenTestItemsAdapter2 : "+mhcSelectedTestsEntity.getTestId());
            if (mhcSelectedTestsEntity.getTestId() == 1075) {

                // Every " charged," in the success text gets a bold black percent sign put before
                // it. So a text containing "at 80 charged," renders as "at 80% charged," with the
                // sign bold. This branch uses the one-argument fromHtml on all Android versions.
                String text = statusMessages.get(mhcSelectedTestsEntity.getTestId())
                        .getSuccessMsg().replace(" charged,", "<font color=#000000><b>%</font></b> charged,");
                holder.binding.txtTestStatusMsg.setText(Html.fromHtml(text));

            }else if(mhcSelectedTestsEntity.getTestId() == 1062){
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so
                // older devices use the one-argument form. Both paths append a bold black "%." to
                // the success text.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.binding.txtTestStatusMsg.setText(
                            Html.fromHtml(statusMessages.get(mhcSelectedTestsEntity.getTestId())
                                            .getSuccessMsg()+"<font color=#000000><b>%.</font></b>"
                                    , Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.binding.txtTestStatusMsg.setText(
                            Html.fromHtml(statusMessages.get(mhcSelectedTestsEntity.getTestId()).getSuccessMsg()+"<b><font color=#000000>%.</font></b>"));
                }
            }else if(mhcSelectedTestsEntity.getTestId() == 1031){

                // An empty or missing locality preference shows the fixed string resource instead
                // of the map's success text, so no map entry is read in that case.
                if(TextUtils.isEmpty(GaldeDexPreferences.getInstance().getString("user_address_locality", ""))){
                    holder.binding.txtTestStatusMsg.setText(activity.getString(com.galdedex.mhc.R.string.test_status_1031_n));
                }else {
                    // The stored locality is appended after a space, in bold black, followed by a
                    // period.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        holder.binding.txtTestStatusMsg.setText(
                                Html.fromHtml(statusMessages.get(mhcSelectedTestsEntity.getTestId()).getSuccessMsg() + " <b><font color=#000000>"+GaldeDexPreferences.getInstance().getString("user_address_locality", "")+".</font></b>"
                                        , Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        holder.binding.txtTestStatusMsg.setText(
                                Html.fromHtml(statusMessages.get(mhcSelectedTestsEntity.getTestId()).getSuccessMsg()+ " <b><font color=#000000>"+GaldeDexPreferences.getInstance().getString("user_address_locality", "")+".</font></b>")
                        );
                    }
                }

            }else {
                // For any other passed test the template is formatted with the test name first and
                // only then parsed as HTML. Markup in the template therefore survives, while a
                // percent sign meant literally must be written as %% or String.format rejects it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    holder.binding.txtTestStatusMsg.setText(
                            Html.fromHtml(String.format(statusMessages.get(mhcSelectedTestsEntity.getTestId()).getSuccessMsg(), mhcSelectedTestsEntity.getTestName())
                                    , Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.binding.txtTestStatusMsg.setText(
                            Html.fromHtml(String.format(statusMessages.get(mhcSelectedTestsEntity.getTestId()).getSuccessMsg(), mhcSelectedTestsEntity.getTestName()))
                    );
                }
            }
            // Set after the id-specific branches so every passed row shows its message, whichever
            // branch built it.
            holder.binding.txtTestStatusMsg.setVisibility(View.VISIBLE);

        }else {
            // Any status key other than fail, skipped or pass, such as "result_not_available",
            // gets the fail icon and a built-in "<name> Not available" line, with no map lookup.
            holder.binding.txtTestName.setText(mhcSelectedTestsEntity.getTestName());
            holder.binding.imgTestStatus.setImageResource(com.galdedex.mhc.R.drawable.ic_result_fail_indicator);
            holder.binding.txtTestStatusMsg.setVisibility(View.VISIBLE);
            OALog.d("ResultScreenTestItemsAdapter","ResultScreenTestItemsAdapter 1 : "+mhcSelectedTestsEntity.getTestId());
            holder.binding.txtTestStatusMsg.setText(mhcSelectedTestsEntity.getTestName()+" Not available");
        }
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every row uses the same layout, so viewType is ignored.
        ViewTestRowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),com.galdedex.mhc.R.layout.view_test_row_item,parent,false);
        return new CustomViewHolder(binding);
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder{

        /**
         * Package-visible so onBindViewHolder reads the binding directly from the holder.
         */
        ViewTestRowItemBinding binding;

        public CustomViewHolder(@NonNull ViewTestRowItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
