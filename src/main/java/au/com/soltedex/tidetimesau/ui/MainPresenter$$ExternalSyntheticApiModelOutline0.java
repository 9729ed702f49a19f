/*
 * Declares an empty public final class with no members or behaviour.
 */
package au.com.soltedex.tidetimesau.ui;

public final class MainPresenter$$ExternalSyntheticApiModelOutline0 {
}
