/*
 * Hands a pager one or two fragments chosen by two flags fixed at construction: getItem returns
 * the first fragment at position 0 when it is enabled and the second fragment in every other case,
 * and getCount reports 2 only when both flags are set, otherwise 1.
 */
package app.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;

import app.ui.FirstFragment;
import app.ui.MainFragment;

public class ChatPagerAdapter extends z_2 {
    private MainFragment secondFragment;
    private FirstFragment firstFragment;
    private boolean firstEnabled;
    private boolean secondEnabled;

    /**
     * Each enabled fragment is created once here, and the same instance is returned on every
     * getItem call for its position.
     */
    public ChatPagerAdapter(FragmentManager fm, boolean first, boolean second) {
        super(fm);
        this.secondEnabled = second;
        this.firstEnabled = first;
        if (firstEnabled) {
            firstFragment = new FirstFragment();
        }
        if (secondEnabled) {
            secondFragment = new MainFragment();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0 && firstEnabled) {
            return firstFragment;
        } else {
            return secondFragment;
        }
    }


    @Override
    public int getCount() {
        if (secondEnabled && firstEnabled)
            return 2;
        else
            return 1;
    }

    public boolean isSecondEnabled() {
        return secondEnabled;
    }

    public boolean isFirstEnabled() {
        return firstEnabled;
    }
}
