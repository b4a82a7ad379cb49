/*
 * Plain mutable holder; both fields stay null until a caller sets them.
 */
package data;

/**
 * One phone contact row: the display name and one of its numbers.
 */
public class ContactItem {
    public String name;
    public String number;
}
