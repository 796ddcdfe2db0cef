/*
 * Wraps the random_items table, whose rows point at a category through category_id, using the same
 * open, read or write, close sequence as the categories adapter. open() must come before every
 * other call because it sets the database field, and deleteAllByCategory lets callers remove all
 * items of a category along with the category row itself.
 */
package bg.apps.randomstuff.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class RandomItemsDatabaseAdapter {
	
	public static final String KEY_ID = "_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CATEGORY_ID = "category_id";
    private Context context = null;
    private SQLiteDatabase database;
    private RandomStuffDatabaseHelper dbHelper;
    private static final String DATABASE_TABLE = "random_items";
    
    public RandomItemsDatabaseAdapter(Context context)
    {
        this.context = context;
    }
    public RandomItemsDatabaseAdapter open() throws SQLException
    {
    	 dbHelper = new RandomStuffDatabaseHelper(context);
         database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
      dbHelper.close();
    }
    
    /**
     * Returns the new row id from insert, or -1 when the insert fails; category_id is passed as
     * text into the integer column.
     */
    public long createRandomItem(String title, String category_id)
    {
        ContentValues initialValues = createContentValues(title,category_id);
 
        return database.insert(DATABASE_TABLE, null, initialValues);
    }
    
    public boolean updateRandomItem(long rowId, String title, String category_id)
    {
        ContentValues updateValues = createContentValues(title,category_id);
 
        return database.update(DATABASE_TABLE, updateValues, KEY_ID + "=" + rowId, null) > 0;
    }
    
    public boolean deleteRandomItem(long rowId)
    {
        return database.delete(DATABASE_TABLE, KEY_ID + "=" + rowId, null) > 0;
    }
    
    /**
     * Removes every item whose category_id matches and returns true only if at least one row was
     * deleted.
     */
    public boolean deleteAllByCategory(long category_id)
    {
        return database.delete(DATABASE_TABLE, KEY_CATEGORY_ID + "=" + category_id, null) > 0;
    }
    
    /**
     * Returns id, title and category_id for the items of one category, in no defined order since
     * no ordering is requested.
     */
    public Cursor fetchAllByCategory(long category_id)
    {
        return database.query(DATABASE_TABLE, new String[] {
        		KEY_ID, KEY_TITLE,KEY_CATEGORY_ID }, KEY_CATEGORY_ID+"=" + category_id, null, null, null, null);
    }
    
    private ContentValues createContentValues(String title, String category_id)
    {
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, title);
        values.put(KEY_CATEGORY_ID, category_id);
        return values;
    }

}
