/*
 * Shows a tutorial as a dialog that pages through a list of TutorialPage items in a view pager
 * with a page indicator, and closes when the cancel image is tapped. newInstance puts a copy of
 * the pages in the argument bundle. onCreate reads them back into the pages field, and
 * onViewCreated wires the cancel listener and builds the adapter from that field, so the pages
 * must be read before the view is set up.
 */
package com.galdedex.assistmanager.ui.imei_verificvation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galdedex.assistmanager.R;
import com.galdedex.assistmanager.databinding.TutorialDialogFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class TutorialDialogFragment extends DialogFragment {

    private TutorialDialogFragmentBinding binding;
    private List pages;

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void setupCancelListener() {
        binding.cancelIv.setOnClickListener(this::onCancelClicked);
    }

    private void setupViewPager() {
        TutorialAdapter tutorialAdapter = new TutorialAdapter(getActivity(), pages);
        binding.viewPager.setAdapter(tutorialAdapter);
        binding.pagerIndicator.setViewPager(binding.viewPager);
    }

    public static TutorialDialogFragment newInstance(List<TutorialPage> pages) {
        TutorialDialogFragment fragment = new TutorialDialogFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle stores it as a Serializable, which the List
        // interface does not guarantee.
        args.putSerializable("list", new ArrayList<>(pages));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialogTheme);
        // With no arguments the list is empty rather than null, so the adapter always receives a
        // list.
        pages = getArguments() != null ? (ArrayList) getArguments().getSerializable("list")
            : new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = TutorialDialogFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupCancelListener();
        setupViewPager();
    }
}
