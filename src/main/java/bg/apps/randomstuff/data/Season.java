/*
 * Offers the four seasons as choices under a prompt about timing your plans.
 */
package bg.apps.randomstuff.data;

public class Season extends RandomItem
{
	public Season()
	{
		mMessage = "The perfect season for your initiatives is..";
		mItemValues.put("Spring", "Spring");
		mItemValues.put("Summer", "Summer");
		mItemValues.put("Autumn", "Autumn");
		mItemValues.put("Winter", "Winter");
	}
}
