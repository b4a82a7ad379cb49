/*
 * Plain holder for a country name and its code, both public strings.
 */
package isd;

/** One row of the isdcodes table: a country and its ISD code. */
public class IsdCode {
    public String country;
    public String isdCode;
}
