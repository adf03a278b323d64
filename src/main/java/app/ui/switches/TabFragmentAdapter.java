package app.ui.switches;

import androidx.fragment.app.Fragment;

import h0.m.d.r;
import h0.m.d.w;

import java.util.ArrayList;

/**
 * Pager adapter over a list of fragments that the caller supplies. The page count follows the
 * list, so changes to it show up in the count.
 */
public final class TabFragmentAdapter extends w {
  public final ArrayList<Fragment> fragments;
  
  public TabFragmentAdapter(r fm, ArrayList<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }
  
  @Override
  public int a() {
    return this.fragments.size();
  }
}
