package app.ui.switches;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a list of fragments that the caller supplies. The page count follows the
 * list, so changes to it show up in the count.
 */
public final class TabFragmentAdapter extends FragmentPagerAdapter {
  public final ArrayList<Fragment> fragments;
  
  public TabFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }
  
  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    return this.fragments.get(position);
  }
}
