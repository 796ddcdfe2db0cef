/*
 * Fills the inherited ordered map with each day of the year as text such as "March 3rd", going
 * month by month from January to December, and sets the wedding-date prompt. The outer loop
 * chooses a month name and its length, and the inner loop adds one entry per day with an English
 * ordinal suffix.
 */
package bg.apps.randomstuff.data;

public class DateOfYear extends RandomItem
{
    public DateOfYear()
    {
        mMessage = "Looking for the date of your wedding? Do it on..";

        for(int i = 1; i <= 12; i++)
        {
            String month = "";
            int days_in_month = 0;
            switch(i)
            {
                case 1: month = "January"; days_in_month = 31; break;
                // Using 29 keeps February 29th in the list. Seven months of 31 days, four of 30
                // and this one give 217 + 120 + 29 = 366 entries.
                case 2: month = "February"; days_in_month = 29; break;
                case 3: month = "March"; days_in_month = 31; break;
                case 4: month = "April"; days_in_month = 30; break;
                case 5: month = "May"; days_in_month = 31; break;
                case 6: month = "June"; days_in_month = 30; break;
                case 7: month = "July"; days_in_month = 31; break;
                case 8: month = "August"; days_in_month = 31; break;
                case 9: month = "September"; days_in_month = 30; break;
                case 10: month = "October"; days_in_month = 31; break;
                case 11: month = "November"; days_in_month = 30; break;
                case 12: month = "December"; days_in_month = 31; break;
            }

            for(int j = 1; j <= days_in_month; j++)
            {
                String suffix = "";
                // Only the days listed here get st, nd or rd, so 11, 12 and 13 fall through to th.
                // For example, 11 gives 11th, 21 gives 21st and 22 gives 22nd.
                if(j == 1 || j == 21 || j == 31)
                {
                    suffix = "st";
                }
                else if(j == 2 || j == 22)
                {
                    suffix = "nd";
                }
                else if(j == 3 || j == 23)
                {
                    suffix = "rd";
                }
                else
                {
                    suffix = "th";
                }
                mItemValues.put(month + " " + String.valueOf(j) + suffix, month + " " + String.valueOf(j) + suffix);
            }
        }
    }
}
