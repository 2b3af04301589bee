/*
 * Drives a fixed three-page main pager and builds and styles its tab views. getItem creates a new
 * fragment for each position, and getCustomTabView inflates the tab layout and fills it from the
 * static titles and icons lists by the same index. highlightTab and dimTab look up the same two
 * child ids that getCustomTabView fills, so they expect views it produced and recolor both text
 * and icon.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltania.gratitudeplus.R;
import com.daltania.gratitudeplus.fragments.HomeFragment;
import com.daltania.gratitudeplus.fragments.affirmation.AffirmationsFragment;
import com.daltania.gratitudeplus.fragments.profile.ProfileFragment;

import java.util.Arrays;
import tabs.TabPagerListener;

import java.util.List;

public final class MainTabsAdapter extends FragmentStatePagerAdapter implements TabPagerListener {
    public int position;
    /**
     * titles and icons are parallel lists indexed by tab position and must stay the same length as
     * getCount.
     */
    public static final List<Integer> titles = Arrays.asList(new Integer[]{Integer.valueOf(R.string.home), Integer.valueOf(R.string.affirmations), Integer.valueOf(R.string.me)});
    public static final List<Integer> icons = Arrays.asList(new Integer[]{Integer.valueOf(R.drawable.ic_home_tab), Integer.valueOf(R.mipmap.affirmations_icon), Integer.valueOf(R.drawable.ic_home_person)});

    public MainTabsAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }

    /** The tab of a position: tab_main_pager with that position's word and icon. */
    public final View getCustomTabView(ViewGroup parent, int position) {
        // Inflated without attaching to parent; a position above 2 makes titles.get or icons.get
        // throw IndexOutOfBoundsException.
        View view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.tab_main_pager, parent, false).getRoot();
        ((TextView) view.findViewById(androidx.transition.R.id.content)).setText(titles.get(position));
        ((ImageView) view.findViewById(androidx.emoji.R.id.icon)).setImageResource(icons.get(position));
        return view;
    }

    /**
     * A null view is ignored; otherwise the text color and the icon's color filter are both set to
     * colorPrimaryDark.
     */
    public final void highlightTab(View view) {
        if (view != null) {
            Context context = view.getContext();
            TextView textView = (TextView) view.findViewById(androidx.transition.R.id.content);
            ImageView imageView = (ImageView) view.findViewById(androidx.emoji.R.id.icon);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }
    }

    /**
     * Mirrors highlightTab with greyA6, so alternating the two calls switches a tab between its
     * active and inactive look.
     */
    public final void dimTab(View view) {
        if (view != null) {
            Context context = view.getContext();
            TextView textView = (TextView) view.findViewById(androidx.transition.R.id.content);
            ImageView imageView = (ImageView) view.findViewById(androidx.emoji.R.id.icon);
            textView.setTextColor(ContextCompat.getColor(context, R.color.greyA6));
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.greyA6));
        }
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Fragment getItem(int i) {
        // Each call builds a new fragment, and any position other than 0 or 1 falls through to
        // ProfileFragment, for example 2 or 5.
        if (i == 0) {
            return new HomeFragment();
        }
        if (i != 1) {
            return new ProfileFragment();
        }
        return new AffirmationsFragment();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        // Fixed count that matches the three entries in titles and icons.
        return 3;
    }
}
