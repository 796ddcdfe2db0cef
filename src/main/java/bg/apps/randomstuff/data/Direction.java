/*
 * Offers the four compass points, each stored as key and value, under a prompt about which way to
 * head.
 */
package bg.apps.randomstuff.data;

public class Direction extends RandomItem
{
    public Direction()
    {
        mMessage = "Where should you head to? Let it be..";
        mItemValues.put("East", "East");
        mItemValues.put("West", "West");
        mItemValues.put("North", "North");
        mItemValues.put("South", "South");
    }
}
