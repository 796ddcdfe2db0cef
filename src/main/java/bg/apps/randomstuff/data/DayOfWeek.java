/*
 * Offers the seven weekday names, Monday first, as choices for getRandom, each stored as both key
 * and value, with a prompt about when to act.
 */
package bg.apps.randomstuff.data;

public class DayOfWeek extends RandomItem
{
    public DayOfWeek()
    {
        mMessage = "You'd better do what you have to do on..";
        mItemValues.put("Monday", "Monday");
        mItemValues.put("Tuesday", "Tuesday");
        mItemValues.put("Wednesday", "Wednesday");
        mItemValues.put("Thursday", "Thursday");
        mItemValues.put("Friday", "Friday");
        mItemValues.put("Saturday", "Saturday");
        mItemValues.put("Sunday", "Sunday");
    }
}
