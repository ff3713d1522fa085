/*
 * Supplies the pages of a tabbed pager: position 0 is the alarm list fragment, every other
 * position is the notice fragment, and the page count comes from the constructor.
 */
package com.talvirel.maxtracker.menu.alarm_notice.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvirel.maxtracker.menu.alarm_notice.ui.alarm.MenuListAlarmFragment;
import com.talvirel.maxtracker.menu.alarm_notice.ui.notice.NoticeFragment;

public class AlarmNoticeTabAdapter extends FragmentPagerAdapter {

    int nTotalTab;
    public AlarmNoticeTabAdapter(@NonNull FragmentManager fm, int behavior, int nTotalTab) {
        super(fm, behavior);
        this.nTotalTab = nTotalTab;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
         // Any position other than 0 gets a NoticeFragment, so with nTotalTab 3 positions 1 and 2
         // both show notices; each call builds a new fragment.
         if (position == 0){
            return new MenuListAlarmFragment();
        }else{
            return new NoticeFragment();
        }
    }

    @Override
    public int getCount() {
        return nTotalTab;
    }
}
