/*
 * Mutable set of a piece of work's constraints.
 */
package work;

/**
 * What a piece of work asks of the device before it may run. requiredNetworkType stays null when
 * the work needs no network.
 */
public class Constraints {
    /**
     * Booleans start false, so a new Constraints requires nothing.
     */
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType;
}
