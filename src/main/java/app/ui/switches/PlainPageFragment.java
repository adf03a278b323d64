package app.ui.switches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.auto.greenskipad.R;

/**
 * The page of VipRightsActivity's hot and special tabs: a text that says what the tab holds.
 */
public final class PlainPageFragment extends Fragment {
    private static final String ARG_TEXT = "text";

    public static PlainPageFragment newInstance(int textRes) {
        PlainPageFragment fragment = new PlainPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, textRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plain_page, container, false);
        ((TextView) view.findViewById(R.id.tv_page_text)).setText(requireArguments().getInt(ARG_TEXT));
        return view;
    }
}
