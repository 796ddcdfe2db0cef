/*
 * Shows the user's categories as a scrolling list built from the categories database, and fills
 * that database on first start. When either of two shared-preference flags is unset, onCreate
 * shows a spinner and runs InitDbAsyncTask. That task calls initDb to write the built-in
 * categories, their items and, on a full import, categories read from JSON. onPostExecute then
 * draws the list. A plain click opens a screen for the row's category id, or for a new category on
 * the footer row. A long press records the row for the context menu, whose edit and delete actions
 * read that recorded row.
 */
package bg.apps.randomstuff;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import bg.apps.randomstuff.data.Alcohol;
import bg.apps.randomstuff.data.CoinFlip;
import bg.apps.randomstuff.data.Color;
import bg.apps.randomstuff.data.Country;
import bg.apps.randomstuff.data.DateOfYear;
import bg.apps.randomstuff.data.DayOfWeek;
import bg.apps.randomstuff.data.Direction;
import bg.apps.randomstuff.data.Fruit;
import bg.apps.randomstuff.data.Pet;
import bg.apps.randomstuff.data.PlayingCard;
import bg.apps.randomstuff.data.RandomItem;
import bg.apps.randomstuff.data.Season;
import bg.apps.randomstuff.data.SportResult;
import bg.apps.randomstuff.data.TimeOfDay;
import bg.apps.randomstuff.utils.CategoriesDatabaseAdapter;
import bg.apps.randomstuff.utils.RandomItemsDatabaseAdapter;
import bg.apps.randomstuff.utils.Utils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class RandomStuffActivity extends Activity {

	protected Context mContext;
	private LinearLayout ll;
	private CategoriesDatabaseAdapter mCategoriesDbHelper;
	private RandomItemsDatabaseAdapter mRandomItemsDbHelper;
	protected LayoutInflater mInflater;
	private Cursor cursor;
	/**
	 * Row that was last long-pressed, set in onCreateContextMenu; its tag is the category id
	 * string read by the edit action and by the delete confirmation.
	 */
	public View lastContextMenuCaller;
	/**
	 * Makes the first onResume after onCreate skip the redraw, because onCreate has already drawn
	 * the list or started the import that draws it.
	 */
	private Boolean isFirstTime = true;
	/**
	 * Serves both as the preferences file name and as the key of the full-import flag;
	 * PREFS_NAME_COUNTRY is a second key in the same file.
	 */
	private String PREFS_NAME = "isMigrated";
	private String PREFS_NAME_COUNTRY = "isMigratedCountry";
	public ProgressDialog progressDialog;
	/**
	 * Counts rows added by loadCategories across every load, since nothing here resets it.
	 */
	private int categoryCount =0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Utils.initUtils(this);
		
		mContext = this;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ll = (LinearLayout) findViewById(R.id.categoryList);
		
		mCategoriesDbHelper = new CategoriesDatabaseAdapter(this);
		mCategoriesDbHelper.open();
        
		        SharedPreferences prefs = getBaseContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		        Boolean  isMigrated = prefs.getBoolean(PREFS_NAME, false);
		        Boolean  isMigratedCountry = prefs.getBoolean(PREFS_NAME_COUNTRY, false);

  Log.d("msg0", "Go to import IF?");
        // The list is drawn at once only when both flags are set. For example, an install with the
        // full-import flag but not the country flag still goes to the import, which then adds only
        // the country category.
        if(isMigrated && isMigratedCountry) {
        	drawUI();
        }else{
        	Log.d("msg1", "Lets try to import Db");
	    // The spinner cannot be cancelled and stays up until onPostExecute dismisses it; onDestroy
	    // checks whether it is showing to decide who closes the categories adapter.
	    progressDialog =new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading categories..");
        progressDialog.setCancelable(false);
        progressDialog.show();
         new InitDbAsyncTask().execute();   
        }
    	
        // Get tracker.
	    Tracker t = ((RandomStuffApplication) this.getApplication()).getTracker(RandomStuffApplication.TrackerName.APP_TRACKER);

	     // Set screen name.
	    t.setScreenName("index");

	    // Send a screen view.
	    t.send(new HitBuilders.AppViewBuilder().build());
	    
	    //facebook initiate
	    FacebookSdk.sdkInitialize(getApplicationContext());
	 
	}

    /**
     * Only appends the header, the category rows and the footer to ll and does not clear it, so
     * callers that redraw remove the old views first.
     */
    public void drawUI() {
    	
    	drawHeader();
    	// The number of category rows is passed on so the footer continues the alternating row
    	// colours.
    	int i = loadCategories();
    	drawFooter(i);
    	ScrollView sv = (ScrollView)findViewById(R.id.mainScroll);
    	sv.setVerticalScrollBarEnabled(false);
    	 
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
            case R.id.action_edit:
            	Context context = lastContextMenuCaller.getContext();
        		Intent intent = new Intent(context, EditCategoryActivity.class);
        		intent.putExtra("id", (String) lastContextMenuCaller.getTag());
        		context.startActivity(intent);
                return true;
            case R.id.action_delete:
                AlertDialog.Builder adb = new AlertDialog.Builder(mContext);
        		
        		adb.setMessage("Are you sure you want to delete this category?").setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// The id is read when Yes is pressed, from the row recorded when the menu
						// opened.
						String id_str = (String) lastContextMenuCaller.getTag();
						//delete items
 
		            	mRandomItemsDbHelper = new RandomItemsDatabaseAdapter(mContext);
		            	mRandomItemsDbHelper.open();
		            	
		            	mCategoriesDbHelper = new CategoriesDatabaseAdapter(mContext);
		            	mCategoriesDbHelper.open();
		            	// Items are deleted before their category, both by the row's id parsed as
		            	// a long. The footer row is never registered for the context menu, so its
		            	// non-numeric tag does not reach this parse.
		            	mRandomItemsDbHelper.deleteAllByCategory(Long.valueOf(id_str));
		            	mCategoriesDbHelper.deleteCategory(Long.valueOf(id_str));
		            	mRandomItemsDbHelper.close();
		            	
		            	// The list is cleared before drawUI because drawUI only appends.
		            	LinearLayout l = (LinearLayout)findViewById(R.id.categoryList);
		            	l.removeAllViews();
		            	drawUI();
		            	Toast.makeText(mContext, "Category deleted", Toast.LENGTH_LONG).show();
							
					}
				})
				
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		adb.show();	
        		
        		return true;
            default:
                return super.onContextItemSelected(item);
        }
    } 
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.context, menu);
        // Stored so onContextItemSelected knows which row the chosen action applies to.
        lastContextMenuCaller = v;
    }
	
	private void drawHeader() {
		
		View header = mInflater.inflate(R.layout.main_header, null);
		ll.addView(header);
		TextView wel = (TextView) ll.findViewById(R.id.welcome);
		wel.setTypeface(Utils.FONT_NORMAL);


	}
    /**
     * Reads each category through the cursor and appends one clickable, long-clickable row per
     * category to ll. startManagingCursor ties the cursor to the activity's lifecycle. Returns the
     * number of rows added, which is 0 when there are no categories.
     */
    private int loadCategories() {
    	cursor = mCategoriesDbHelper.fetchAllCategories();
		startManagingCursor(cursor);
        int i = 0;
        while (cursor.moveToNext()) {
            i++;
      		View row = mInflater.inflate(R.layout.row_item, null);
      		TextView category = (TextView)row.findViewById(R.id.category);
      		category.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
      		category.setTypeface(Utils.FONT_BOLD);
      		TextView category_items = (TextView)row.findViewById(R.id.category_items);
      		category_items.setText(cursor.getString(cursor.getColumnIndexOrThrow("category_message")));
      		category_items.setTypeface(Utils.FONT_NORMAL);
      		// i starts at 1 for the first row, so rows 1, 3, 5 get yellow and rows 2, 4 get the
      		// lighter yellow.
      		if (i % 2 == 0) row.setBackgroundColor(getResources().getColor(R.color.yellow_lighter));
      		else row.setBackgroundColor(getResources().getColor(R.color.yellow));
      		row.setOnClickListener(itemClickHandler);
      		row.setLongClickable(true);
      		row.setTag(cursor.getString(cursor.getColumnIndexOrThrow("_id"))); //category id
      		ll.addView(row);
            // Each category row gets the long-press menu; the footer row added by drawFooter does
            // not.
            registerForContextMenu(row);
            categoryCount++;
        }
        return i;
	}
	
	private void drawFooter(int next_category) {
		View row = mInflater.inflate(R.layout.row_item, null);
  		TextView category = (TextView)row.findViewById(R.id.category);
  		category.setText("ADD NEW");
  		category.setTypeface(Utils.FONT_NORMAL);
  		category.setTextSize(12);
  		// next_category+1 is the footer's own position. For example, with 3 categories the footer
  		// is row 4, which is even, so it gets the lighter yellow.
  		if ((next_category+1) % 2 == 0) row.setBackgroundColor(getResources().getColor(R.color.yellow_lighter));
  		else row.setBackgroundColor(getResources().getColor(R.color.yellow));
  		row.setOnClickListener(itemClickHandler);
  		row.setTag("add"); // marks the add-category row
  		ll.addView(row);
	}

    private View.OnClickListener itemClickHandler = new View.OnClickListener() {
        public void onClick(View v) {
        	
        	// drawFooter sets this same string literal, and equal Java literals are one interned
        	// object, so the identity test matches the footer. Category rows carry numeric id
        	// strings instead.
        	if (v.getTag() == "add") {
        		Context context = v.getContext();
        		Intent intent = new Intent(context, EditCategoryActivity.class);
        		// An empty id asks the edit screen for a new category; category rows pass their id
        		// on to RandomizeActivity.
        		intent.putExtra("id", "");
        		context.startActivity(intent);
        	} else {
        		Context context = v.getContext();
        		Intent intent = new Intent(context, RandomizeActivity.class);
        		intent.putExtra("id", (String)v.getTag());
        		context.startActivity(intent);
        	}
        }
   };

   @Override
   public void onResume() {
	   super.onResume();
	   // Each later resume rebuilds the list from the database so that changes to categories are
	   // shown.
	   if(!isFirstTime) {
		   ll = (LinearLayout) findViewById(R.id.categoryList);
		   ll.removeAllViews();
		   drawHeader();
	   	   int i = loadCategories();
	   	   drawFooter(i);
	   } else {
		   isFirstTime = false;
	   }

	   // Logs 'install' and 'app activate' App Events.
	   AppEventsLogger.activateApp(this);
	}
   
   @Override
   protected void onPause() {
       super.onPause();

       // Logs 'app deactivate' App Event.
       AppEventsLogger.deactivateApp(this);
   }
   
   @Override
   protected void onDestroy() {
	    // The categories adapter opened in onCreate is closed before the activity goes away, unless
	    // the first-start import still writes through it: then onPostExecute closes it.
	    if (progressDialog == null || !progressDialog.isShowing()) mCategoriesDbHelper.close();
	    super.onDestroy();
   }
   
   /**
    * Runs the import off the main thread and draws the list on the main thread when it ends.
    */
   private class InitDbAsyncTask extends AsyncTask<Long, Void, Boolean>
   {
       @Override
       protected Boolean doInBackground(Long... arg0) {
  	        SharedPreferences prefs = getBaseContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
  	        Boolean  isMigrated = prefs.getBoolean(PREFS_NAME, false);
  	        Boolean  isMigratedCountry = prefs.getBoolean(PREFS_NAME_COUNTRY, false);
  	        // With no full import yet, every category is imported (0). If only the country flag is
  	        // missing, just the COUNTRY category is added. If both flags are set, nothing is
  	        // imported.
  	        if(!isMigrated) {
           		initDb(0);
  	        } else {
  	        	if(!isMigratedCountry) {
  	        		initDb(Categories.COUNTRY);
  	        	}
  	        }
  	        
  	       // Both flags are set whichever branch ran, so later starts skip the import and draw the
  	       // list directly.
  	       SharedPreferences.Editor prefsEditor = getBaseContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
  	      	prefsEditor.putBoolean(PREFS_NAME, true);
  	      	prefsEditor.putBoolean(PREFS_NAME_COUNTRY, true);
  	      	prefsEditor.commit();
  	        return true; 
       }
       
       @Override
           protected void onPostExecute(Boolean result) 
           {
    	   // This runs on the main thread, so the spinner is dismissed before the list is drawn. A
    	   // screen destroyed during the import (a rotation, say) only closes the import's adapter.
    	   if (isDestroyed()) {
    		   mCategoriesDbHelper.close();
    		   return;
    	   }
    	   progressDialog.dismiss();
    	   // onResume may have drawn the list while the import ran, so it is cleared first.
    	   ll.removeAllViews();
           drawUI();
           }
   }
   
   /**
    * A categoryId of 0 imports every entry of Categories.mCategories and then the JSON categories.
    * A positive id imports only that one entry. Categories go through the adapter opened in
    * onCreate, and items go through a fresh items adapter, linked by the new category's row id.
    */
   public void initDb(Integer categoryId)
   {  
	   	
	   	Categories c = new Categories();
        RandomItem r = null;
        String cName = "";
         
        mRandomItemsDbHelper = new RandomItemsDatabaseAdapter(this);
        mRandomItemsDbHelper.open();
        Integer category_id =0;
        
        Log.d("catId", categoryId.toString());
        
		Iterator<Integer> it = c.mCategories.keySet().iterator();
		while(it.hasNext())
		{
			Integer id = it.next();
			// With a positive categoryId, every other key is skipped, so only one category is
			// written.
			if(categoryId>0) {
				if(id != categoryId){
					continue;
				}
			}
			
			 // Picks the data class whose message and items seed this category.
			 switch (id) {
	            case Categories.NUMBER:
	            	r = new bg.apps.randomstuff.data.Number();
	                break;
	            case Categories.COLOR:
	            	r = new Color();
	            	break;
	            case Categories.COINFLIP:
	            	r = new CoinFlip();
	            	break;
	            case Categories.DIRECTION:
	            	r = new Direction();
	            	break;
	            case Categories.FRUIT:
	            	r = new Fruit();
	            	break;
	            case Categories.DATE:
	            	r = new DateOfYear();
	            	break;
	            case Categories.DAYOFWEEK:
	            	r = new DayOfWeek();
	            	break;
	            case Categories.TIMEOFDAY:
	            	r = new TimeOfDay();
	            	break;
	            case Categories.PLAYINGCARD:
	            	r = new PlayingCard();
	            	break;
	            case Categories.SPORTRESULT:
	            	r = new SportResult();
	            	break;
	            case Categories.SEASON:
	            	r = new Season();
	            	break;
	            case Categories.PET:
	            	r = new Pet();
	            	break;
	            case Categories.ALCOHOL:
	            	r = new Alcohol();
	            	break;
	            case Categories.COUNTRY:
	            	r = new Country();
	            	break;
	        	}
        
		    cName = c.mCategories.get(id); 
	         // The returned row id becomes the category id stored with each of its items.
	         category_id = mCategoriesDbHelper.createCategory(cName, r.getMessage());
	       
	         // Only the item map's values are stored, each as its toString text.
	         Object[] items = r.getItems().values().toArray();
	  	        for (Object x : items) {
	  	            mRandomItemsDbHelper.createRandomItem(x.toString(), String.valueOf(category_id));
	  	        }  
		
		}
		
		//IMPORTING FROM JSON, on the full import only
		
		String data = Utils.readJSONData();
		// JSON categories are added only on the full import; initDb(Categories.COUNTRY) skips them
		// even when data is present.
		if(data != null && categoryId == 0) {
			
		try {
				JSONArray loaded = new JSONArray(data);
				for(int i = 0; i < loaded.length(); i++) {
					Integer cat_id = 0;
					JSONObject line = (JSONObject)loaded.get(i);
					// The title is the id string from index 19 on, while the full id is used to
					// look up that category's item list.
					cat_id = mCategoriesDbHelper.createCategory(line.getString("id").substring(19), line.getString("message"));
					JSONObject category = Utils.getJSONCategory(line.getString("id"));
					JSONArray objects = category.getJSONArray("items");
					for(int z = 0; z < objects.length(); z++) {
						 mRandomItemsDbHelper.createRandomItem(objects.getString(z), String.valueOf(cat_id));
					}
				} 
			}catch(Exception e) {};
		}
        
        // Only the items adapter is closed here. The categories adapter stays open until
        // onDestroy, or until onPostExecute when the screen was destroyed during the import.
        mRandomItemsDbHelper.close();
   }
}
