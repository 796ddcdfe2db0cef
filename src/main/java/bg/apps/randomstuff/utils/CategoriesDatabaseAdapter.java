/*
 * Wraps the categories table, opened through RandomStuffDatabaseHelper, with insert, update,
 * delete and query calls keyed on the _id column. Callers build it with a Context, call open() to
 * get a writable database, use the other methods, then call close(); every data method relies on
 * the database field that open() sets.
 */
package bg.apps.randomstuff.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class CategoriesDatabaseAdapter {
	
	public static final String KEY_ID = "_id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "category_message";
   private static final String DATABASE_TABLE = "categories";
    private Context context = null;
    private RandomStuffDatabaseHelper dbHelper;
    private SQLiteDatabase database;
    public CategoriesDatabaseAdapter(Context context)
    {
        this.context = context;
    }
    /**
     * Creates a new helper on each call and returns this so construction and opening can be
     * chained; it must run before any other method, because database stays null until then.
     */
    public CategoriesDatabaseAdapter open() throws SQLException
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
     * Returns the new row id from insert narrowed to int; SQLiteDatabase.insert reports failure as
     * -1.
     */
    public Integer createCategory(String title, String message)
    {
        ContentValues initialValues = createContentValues(title,message);
 
        return (int) database.insert(DATABASE_TABLE, null, initialValues);
    }
    
    /**
     * Returns true when at least one row with the given _id was changed.
     */
    public boolean updateCategory(long rowId, String title, String message)
    {
        ContentValues updateValues = createContentValues(title,message);
 
        return database.update(DATABASE_TABLE, updateValues, KEY_ID + "=" + rowId, null) > 0;
    }
    
    public boolean deleteCategory(long rowId)
    {
        return database.delete(DATABASE_TABLE, KEY_ID + "=" + rowId, null) > 0;
    }
    
    public Cursor fetchAllCategories()
    {
        return database.query(DATABASE_TABLE, new String[] {
        		KEY_ID, KEY_TITLE, KEY_MESSAGE }, null, null, null, null, null);
    }
     /**
      * Runs a distinct query for one _id and moves the cursor to its first row so callers can read
      * columns at once; when no row matches, the cursor is simply empty.
      */
     public Cursor fetchCategory(long rowId) throws SQLException
     {
         Cursor mCursor =
                         database.query(true, DATABASE_TABLE, new String[] {
                         		KEY_ID, KEY_TITLE,KEY_MESSAGE }, KEY_ID
                                         + "=" + rowId, null,
                                         null, null, null, null);
         if (mCursor != null) {
             mCursor.moveToFirst();
         }
         return mCursor;
     }
    private ContentValues createContentValues(String title, String message)
    {
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, title);
        values.put(KEY_MESSAGE, message);
        return values;
    }
}
