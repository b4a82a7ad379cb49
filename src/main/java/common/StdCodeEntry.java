/*
 * Plain holder whose two public strings callers set and read directly.
 */
package common;

/** One row of the stdcodes table: the STD code (without its leading 0) and its city. */
public class StdCodeEntry {
    public String stdCode;
    public String city;
}
