/*
 * A ViewPager2 adapter that serves pages from a list of fragments, which the caller fills after
 * construction. The page count and the fragment for each position both come straight from that
 * list.
 */
package app.contacts.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ViewPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments;

    public ViewPagerAdapter(FragmentActivity activity) {
        super(activity);
        this.fragments = new ArrayList<>();
    }

    @Override
    public final Fragment createFragment(int position) {
        // The same instance stored in the list is returned, so the list must already contain that
        // position when ViewPager2 asks for it.
        return this.fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
