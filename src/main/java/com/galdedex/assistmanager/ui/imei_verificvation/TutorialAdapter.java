/*
 * Shows a list of TutorialPage entries in a ViewPager and builds each page's view only when the
 * pager asks for it. instantiateItem inflates the page, labels it "STEP n" counting from 1, sets
 * its text and image and adds it to the pager. The returned root view is the page key:
 * isViewFromObject matches it by identity and destroyItem removes it again.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galdedex.assistmanager.databinding.TutorialPageBinding;

import java.util.List;

public class TutorialAdapter extends PagerAdapter {
    private Context context;

    private List<TutorialPage> pages;

    public TutorialAdapter(Context context, List<TutorialPage> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null page list gives an empty pager.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent; addView below attaches it.
        TutorialPageBinding binding = TutorialPageBinding.inflate(LayoutInflater.from(context), null, false);
        TutorialPage page = pages.get(position);
        binding.stepTv.setText("STEP " + (position + 1));
        binding.descTv.setText(page.getDesc());
        binding.pageIv.setImageDrawable(ContextCompat.getDrawable(binding.stepTv.getContext(), page.getImageId()));
        ((ViewPager) container).addView(binding.getRoot(), 0);
        return binding.getRoot();
    }
}
