/*
 * Holds a fragment together with the tag string used to identify it.
 */
package au.com.soltedex.tidetimesau.ui;

import androidx.fragment.app.Fragment;

public class FragmentTagPair {
    public Fragment mFragment;
    public String mTag;

    public FragmentTagPair(Fragment f, String t) {
        mFragment = f;
        mTag = t;
    }
}
