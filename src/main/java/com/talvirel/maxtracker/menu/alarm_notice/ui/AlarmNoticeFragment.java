/*
 * Inflates a data-bound layout and fills its view pager with an adapter of two pages. It then
 * links the tab strip to the pager and labels the two tabs Alarm and Notice.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.databinding.FragmentAlarmNoticeBinding;

/**
 * The alarm and notice lists as two tabs.
 */
public class AlarmNoticeFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAlarmNoticeBinding m = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm_notice, container, false);
        // The child fragment manager is used because the pages are nested inside this fragment,
        // and only the visible page is moved to the resumed state.
        m.pager.setAdapter(new AlarmNoticeTabAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, 2));
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels below must be set
        // after it; getTabAt returns null if fewer than two tabs exist.
        m.tabLayout.setupWithViewPager(m.pager);
        m.tabLayout.getTabAt(0).setText("Alarm");
        m.tabLayout.getTabAt(1).setText("Notice");
        return m.getRoot();
    }
}
