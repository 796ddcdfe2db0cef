/*
 * Maps fixed integer category codes, 1 through 14, to display labels. Each constant is a key, and
 * the constructor fills a per-instance map with one label for every code, so a caller builds an
 * instance and looks up mCategories with a constant.
 */
package bg.apps.randomstuff;

import java.util.HashMap;

public class Categories {
	
	public static final int NUMBER = 1;
	public static final int COLOR = 2;
	public static final int COINFLIP = 3;
	public static final int DIRECTION = 4;
	public static final int FRUIT = 5;
	public static final int DATE = 6;
	public static final int DAYOFWEEK = 7;
	public static final int TIMEOFDAY = 8;
	public static final int PLAYINGCARD = 9;
	public static final int SPORTRESULT = 10;
	public static final int SEASON = 11;
	public static final int PET = 12;
	public static final int ALCOHOL = 13;
	public static final int COUNTRY = 14;
	
	/**
	 * Public and mutable, filled once per instance in the constructor; a lookup with a code
	 * outside 1–14 returns null.
	 */
	public HashMap<Integer, String> mCategories = new HashMap<Integer, String>(); 

	public Categories() {	
		mCategories.put(Categories.NUMBER, "Number");
		mCategories.put(Categories.COLOR, "Color");
		mCategories.put(Categories.COINFLIP, "Coinflip");
		mCategories.put(Categories.DIRECTION, "Direction");
		mCategories.put(Categories.FRUIT, "Fruit");
		mCategories.put(Categories.DAYOFWEEK, "Day of Week");
		mCategories.put(Categories.TIMEOFDAY, "Time of Day");
		mCategories.put(Categories.DATE, "Date");
		mCategories.put(Categories.PLAYINGCARD, "Playing Card");
		mCategories.put(Categories.SPORTRESULT, "Sport Result");
		mCategories.put(Categories.SEASON, "Season");
		mCategories.put(Categories.PET, "Pet");
		mCategories.put(Categories.ALCOHOL, "Alcohol");
		mCategories.put(Categories.COUNTRY, "Country");
	}

}
