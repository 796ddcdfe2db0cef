package bg.apps.randomstuff.data;

import java.util.Locale;

/**
 * Clock times across the whole day in steps of 15 minutes, "00:00" to "23:45": 96 entries.
 */
public class TimeOfDay extends RandomItem
{
    public TimeOfDay()
    {
        mMessage = "Not sure when to meet? Make it at..";

        for(int hour = 0; hour < 24; hour++)
        {
            for(int minute = 0; minute < 60; minute += 15)
            {
                // Example key and value: "07:45".
                String time = String.format(Locale.US, "%02d:%02d", hour, minute);
                mItemValues.put(time, time);
            }
        }
    }
}
