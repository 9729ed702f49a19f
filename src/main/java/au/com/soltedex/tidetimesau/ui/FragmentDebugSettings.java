/*
 * Debug screen for viewing and replacing the API root URL held in the static Globals.API_ROOT_URL.
 * The edit box is filled from that field when the view is created. Tapping the toolbar's save item
 * writes the box's text straight back to the field, while the back arrow pops the back stack
 * without writing anything. The two string arguments travel in the fragment's argument bundle and
 * are read back into fields in onCreate.
 */
package au.com.soltedex.tidetimesau.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import au.com.soltedex.tidetimesau.Globals;
import au.com.soltedex.tidetimesau.R;

public class FragmentDebugSettings
        extends Fragment
        implements MenuItem.OnMenuItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private EditText mAPIRootURL;

    public FragmentDebugSettings() {
    }

    /**
     * The argument bundle keeps these values across fragment recreation, which plain fields would
     * not.
     */
    public static FragmentDebugSettings newInstance(String param1, String param2) {
        FragmentDebugSettings fragment = new FragmentDebugSettings();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_debug_settings, container, false);

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_white_baseline_arrow_back_24px);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The host activity must be a MainActivity for this cast.
                        FragmentManager fragmentManager =
                                ((MainActivity) getActivity()).getSupportFragmentManager();
                        fragmentManager.popBackStack();
                    }
                }
        );

        toolbar.inflateMenu(R.menu.save);
        // Only the first item of the save menu gets this fragment as its click listener.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(this);

        mAPIRootURL = v.findViewById(R.id.api_root_url);
        mAPIRootURL.setText(Globals.API_ROOT_URL);

        return v;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Only the static field is updated here; returning true marks the click as handled.
        Globals.API_ROOT_URL = mAPIRootURL.getText().toString();

        return true;
    }
}
