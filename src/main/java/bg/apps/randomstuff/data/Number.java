/*
 * Offers the strings "0" through "99" as 100 choices, inserted in numeric order.
 */
package bg.apps.randomstuff.data;

public class Number extends RandomItem
{
    public Number()
    {
        mMessage = "And your lucky number is..";
        for(int i = 0; i < 100; i++)
        {
            mItemValues.put(String.valueOf(i), String.valueOf(i));
        }
    }
}
