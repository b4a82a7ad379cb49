/*
 * Plain holder whose fields start null until a caller fills them.
 */
package data;

/**
 * One recent call or message entry. callType is the stored type: "1" call, "2" message.
 */
public class RecentItem {
    public String name;
    public String number;
    public String image;
    public String callType;
}
