/*
 * Checks that LoopViewPager wraps the caller's three-page adapter in one of five slots and reports
 * real page positions. getAdapter gives back the caller's adapter, getTrueAdapter the wrapper,
 * getCurrentItem the real page and getRealCurrentItem the inner slot. Moving one past either end
 * lands on the page at the other end, and the page-change listener hears the real position.
 */
package com.daltalix.fhrinstruments.widget;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The home and hospital banners wrap around: the pager reports real positions at both ends. */
@RunWith(RobolectricTestRunner.class)
public class LoopViewPagerTest {

    /**
     * Three plain text pages where each view is its own key, which is why isViewFromObject
     * compares with == and destroyItem removes exactly the view that instantiateItem added.
     */
    private static class Pages extends PagerAdapter {
        final Activity activity;

        Pages(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView page = new TextView(activity);
            page.setText("page " + position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Test
    public void wrapsAroundAtBothEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoopViewPager pager = new LoopViewPager(activity);
        activity.setContentView(pager);
        // Collects every position onPageSelected reports, so the last entry shows what the
        // listener heard.
        final List<Integer> selected = new ArrayList<Integer>();
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });
        Pages pages = new Pages(activity);
        pager.setAdapter(pages);

        assertEquals(pages, pager.getAdapter());
        // Three pages plus one extra slot at each end; the 1 below shows that real page 0 sits in
        // inner slot 1.
        assertEquals(5, pager.getTrueAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, pager.getRealCurrentItem());

        // the banner's auto-advance from the last page goes back to the first
        pager.setCurrentItem(2, false);
        assertEquals(2, pager.getCurrentItem());
        // Trace: from 2, (2 + 1) % 3 is 0, because getAdapter's count is the caller's three pages,
        // not the wrapper's five.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % pager.getAdapter().getCount(), false);
        assertEquals(0, pager.getCurrentItem());

        // swiping past the first page lands on the copy of the last one, reported as the last
        pager.setCurrentItem(0, false);
        selected.clear();
        // One before the first page goes to inner slot 0, the copy of the last page, so both
        // getCurrentItem and the listener report 2.
        pager.setCurrentItem(-1, false);
        assertEquals(0, pager.getRealCurrentItem());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Integer.valueOf(2), selected.get(selected.size() - 1));
    }
}
