package au.com.soltedex.tidetimesau.ui;

/**
 * Holds process-wide switches that fragments read when building their transitions.
 */
public class FragmentUtils {
    // When set, fragments replace their transition animations with a zero-length one.
    public static boolean sDisableFragmentAnimations;
}
