/*
 * The two units a tide height can be shown in: feet or metres.
 */
package au.com.soltedex.tidetimesau.ui;

public enum TideHeightUnits {
    Feet,
    Metres;
}
