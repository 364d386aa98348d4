/*
 * Feeds the editor's ViewPager from two lists the caller fills; page n shows fragments.get(n)
 * titled titles.get(n), and the page count follows fragments alone.
 */
package app.photo.movie.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The editor's tabs: a fragment and a title each, in the same order. */
public class MoviePagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Needs an entry for every fragment, or getPageTitle throws IndexOutOfBoundsException at the
     * first position without one.
     */
    public final List<String> titles = new ArrayList<>();

    public MoviePagerAdapter(FragmentManager manager) {
        // Only the page on screen is resumed; the others stay started until they are shown.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
