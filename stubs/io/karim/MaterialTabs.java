// Stands in for io.karim.MaterialTabs (library io.karim:materialtabs, not served): a scrolling strip
// with one tab per page of a ViewPager and an indicator line under the selected tab. Tapping a tab
// shows its page; swiping the pager selects its tab.
package io.karim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import androidx.viewpager.widget.ViewPager;

public class MaterialTabs extends HorizontalScrollView {

    /**
     * A pager adapter that draws its own tabs. A tab it does not draw (null) becomes a plain text tab
     * with the page title; only the tabs it draws are highlighted and dimmed through it.
     */
    public interface CustomTabProvider {
        default View getCustomTabView(ViewGroup parent, int position) {
            return null;
        }

        void highlightTab(View tab);

        void dimTab(View tab);
    }

    private final LinearLayout tabsContainer;
    private final List<View> customTabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    private ViewPager pager;
    private int selected;

    public MaterialTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        // The indicator colour comes only from the theme's colorAccent; the library's own styling
        // attributes in attrs are not read.
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, Color.DKGRAY));
        a.recycle();
    }

    public void setIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        tabsContainer.removeAllViews();
        customTabs.clear();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter instanceof CustomTabProvider
                    ? ((CustomTabProvider) adapter).getCustomTabView(tabsContainer, i) : null;
            if (tab == null) {
                TextView text = new TextView(getContext());
                text.setText(adapter.getPageTitle(i));
                text.setGravity(Gravity.CENTER);
                text.setPadding(padding, 0, padding, 0);
                tab = text;
            } else {
                customTabs.add(tab);
            }
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Only page selection is handled, so the indicator jumps to the new tab instead of
        // following the swipe offset as in the library, and the strip never scrolls to bring the
        // selected tab into view.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            if (customTabs.contains(tab)) {
                if (i == position) {
                    ((CustomTabProvider) adapter).highlightTab(tab);
                } else {
                    ((CustomTabProvider) adapter).dimTab(tab);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(selected);
        if (tab != null && indicatorHeight > 0) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
