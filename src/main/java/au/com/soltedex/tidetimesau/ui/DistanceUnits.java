/*
 * Three distance units as plain constants, with no fields or methods.
 */
package au.com.soltedex.tidetimesau.ui;

public enum DistanceUnits {
    Kilometres,
    Miles,
    NauticalMiles
}
