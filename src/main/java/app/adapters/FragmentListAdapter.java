/*
 * Pager adapter backed by a caller-supplied fragment list, where position i shows
 * fragments.get(i).
 */
package app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class FragmentListAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public FragmentListAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        // Behavior 1 resumes only the current fragment in the FragmentStatePagerAdapter base
        // class.
        super(fragmentManager, 1);
        this.fragments = list;
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int i) {
        // An index outside the list throws IndexOutOfBoundsException.
        return this.fragments.get(i);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.fragments.size();
    }
}
