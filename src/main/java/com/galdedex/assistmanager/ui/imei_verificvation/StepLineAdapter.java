/*
 * Shows a list of StepModel entries as a numbered vertical timeline in a RecyclerView. The holder
 * bolds each step's highlighted phrases. A step that isn't completed shows its number on a round
 * blue badge; a completed step shows its own background with no number. The dotted connecting line
 * is hidden under the last step. setData replaces the whole list and redraws every row.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.databinding.ItemTimelineStepViewBinding;

import java.util.List;

public class StepLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<StepModel> steps;
    private Context context;

    /**
     * steps may be null; the IMEI screen passes null until it calls setData. getItemCount treats
     * null as zero rows.
     */
    public StepLineAdapter(Context context, @NonNull List<StepModel> steps) {
        this.steps = steps;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StepModel model = steps.get(position);

        ((StepViewHolder) holder).setData(model, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTimelineStepViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_timeline_step_view, parent, false);
        return new StepViewHolder(binding);
    }

    public void setData(List<StepModel> steps) {
        this.steps = steps;
        notifyDataSetChanged();
    }

    /**
     * Non-static so it can use the adapter's context and steps list.
     */
    public class StepViewHolder extends RecyclerView.ViewHolder {
        private ItemTimelineStepViewBinding binding;

        public StepViewHolder(@NonNull ItemTimelineStepViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void setData(StepModel model, int position) {
            SpannableString spannableString = new SpannableString(model.getTitle());
            if (model.getHighlightedTexts() != null && model.getHighlightedTexts().size() > 0) {
                for (String subString : model.getHighlightedTexts()) {
                    // Only the first occurrence of each phrase is bolded, and the phrase must
                    // appear in the title.
                    int startIndex = model.getTitle().indexOf(subString);
                    int endIndex = startIndex + subString.length();
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, 0);

                }
            }
            binding.txvTitle.setText(spannableString);
            // For completed steps this background stays; for the others the blue badge below
            // replaces it.
            binding.textviewStageCount.setBackground(ContextCompat.getDrawable(context, model.getBackground()));
            if (model.isCompleted()) {
                binding.textviewStageCount.setText("");
            } else {
                binding.textviewStageCount.setText(String.valueOf(position + 1));
                binding.textviewStageCount.setBackground(ContextCompat.getDrawable(context, R.drawable.round_blue_background));
            }
            // The dotted line links a step to the next one, so the last row has none. Rows are
            // recycled, which is why VISIBLE is set explicitly.
            if (position == steps.size() - 1) {
                binding.imageviewDottedLine.setVisibility(View.GONE);
            } else {
                binding.imageviewDottedLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
