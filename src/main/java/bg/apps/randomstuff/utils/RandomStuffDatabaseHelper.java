/*
 * Creates and opens the app's SQLite database named randomstuff at version 1, which both adapters
 * reach through getWritableDatabase.
 */
package bg.apps.randomstuff.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RandomStuffDatabaseHelper extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "randomstuff";
 
    /**
     * Both tables use an autoincrementing integer _id, the column the adapters filter on; every
     * other column is not null, so inserting a null title or message fails.
     */
    private static final String DATABASE_CREATE_CATEGORIES =
                    "create table categories (_id integer primary key autoincrement, "
                                    + "title text not null, "
                                    + "category_message text not null" +
                                    ");";
    
    private static final String DATABASE_CREATE_RANDOM_ITEMS =
            "create table random_items (_id integer primary key autoincrement, "
                            + "category_id integer not null, "
                            + "title text not null);";

    public RandomStuffDatabaseHelper(Context context) {
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }
 
    /**
     * Runs only when the database is first created, building the categories table before
     * random_items.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
    	db.execSQL(DATABASE_CREATE_CATEGORIES);
    	db.execSQL(DATABASE_CREATE_RANDOM_ITEMS);
 
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                    int newVersion) {
 
    }

}
