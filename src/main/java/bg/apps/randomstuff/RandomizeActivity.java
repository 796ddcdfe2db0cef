package bg.apps.randomstuff;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bg.apps.randomstuff.utils.CategoriesDatabaseAdapter;
import bg.apps.randomstuff.utils.MersenneTwister;
import bg.apps.randomstuff.utils.RandomItemsDatabaseAdapter;
import bg.apps.randomstuff.utils.ShakeListener;
import bg.apps.randomstuff.utils.Utils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

/**
 * Shows one randomly drawn item from the category whose id arrives in the "id" extra, and draws
 * again on button tap or shake.
 */
public class RandomizeActivity extends Activity {

	protected Context mContext;
	private String mCategoryId;
	private String mRandom;
	private ShakeListener mShaker;
	private Cursor cursor;
	private CategoriesDatabaseAdapter mCategoriesDbHelper;
	private RandomItemsDatabaseAdapter mRandomItemsDbHelper;	
	private Animation fadeIn;
	private Animation fadeOut;
	/**
	 * Set while a draw is running and cleared only when its timer finishes, so taps and shakes
	 * during the fade are ignored.
	 */
	private Boolean mRandomInProgress = false;
	private Boolean isEditStarted = false;
	private Boolean isFirstTime = true;
	private Boolean isUserDefinedCategory = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.randomize);
		
		mContext = this;	
		
		//get the category id from the intent
	    final Intent intent = getIntent();
	    // Must be a decimal integer string, because getRandom parses it with Integer.parseInt,
	    // which throws on anything else.
	    this.mCategoryId = intent.getStringExtra("id");
		
	    //set Title
	    TextView v = (TextView)findViewById(R.id.randomText);	    
	    v.setText(mCategoryId);
	    v.setTypeface(Utils.FONT_BOLD);
	    
	    //set Caption
	    TextView vc = (TextView)findViewById(R.id.randomCaption);
	    vc.setTypeface(Utils.FONT_NORMAL);
	    
	    //set click listeners
	    Button share = (Button)findViewById(R.id.share);
        share.setOnClickListener(buttonClickHandler);
        Button tryAgain = (Button)findViewById(R.id.tryagain);
        tryAgain.setOnClickListener(buttonClickHandler);     
        Button rate = (Button)findViewById(R.id.rate);
        rate.setOnClickListener(buttonClickHandler);
        Button edit = (Button)findViewById(R.id.edit);
        edit.setOnClickListener(buttonClickHandler);
        
        //Shake Listener
        mShaker = new ShakeListener(this);
        // Shakes go through the same getRandom guard as the try again button, so a shake during a
        // running draw does nothing.
        mShaker.setOnShakeListener(new ShakeListener.OnShakeListener () {
          public void onShake() {            
        	  getRandom();
          }
        });
        
        //AdMob stuff
        RelativeLayout mRoot = (RelativeLayout)findViewById(R.id.randomizeLayout);     
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        //for testing on emulators
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mRoot.addView(mAdView, params);
        mAdView.loadAd(adRequestBuilder.build());
        
        //hide scrollbar
        ScrollView s = (ScrollView)findViewById(R.id.randomizeScroll);
        s.setVerticalScrollBarEnabled(false);
        
        //empty the text of the textview
        TextView r = (TextView)findViewById(R.id.randomText);
        // Cleared so the first draw fades in on an empty view.
        r.setText("");

        //load the fade animations
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        
        //draw the first random item
        getRandom();
        
        //tracker
        Tracker t = ((RandomStuffApplication)getApplication()).getTracker(RandomStuffApplication.TrackerName.APP_TRACKER);
        t.setScreenName("randomize");
        t.send(new HitBuilders.AppViewBuilder().build());
        
	}

	@Override
	public void onResume() {
		// Set only by the edit button, so a return from any other activity skips this block.
		if (isEditStarted){
			//get back here after a "edit" click
			//we are starting the edit activity and then come back here from the activity
			//onResume() triggers here			
			isEditStarted = false;
			//here if successfully edited /posted changes
			if (Utils.getHasEditChanges()){				
				// The Utils flags are reset on both branches so a later resume does not act on an
				// edit that was already handled.
				if (Utils.getIsDeleted()) {
					//category deleted, so close this activity
					Utils.setIsDeleted(false);
					Utils.setHasEditChanges(false);
					Utils.setEditedCategoryName("");
					// The category was deleted, so there is nothing left to draw from and this
					// screen closes.
					finish();				
				} 
				else {
					Utils.setIsDeleted(false);
					Utils.setHasEditChanges(false);
					Utils.setEditedCategoryName("");					
				}
			}
		}		
		
		//onResume we start listening for shakes
		mShaker.resume();	
		
		super.onResume();
	}

	@Override
	public void onPause() {
		//onPause we stop listening for shakes		
		mShaker.pause();
		
		super.onPause();
	}	

	@Override
	protected void onDestroy() {
		//clean up the database object
		mCategoriesDbHelper.close();
		mRandomItemsDbHelper.close();
		
		super.onDestroy();
	}

	/**
	 * Reads the category caption and all its items, picks one at random, and shows it after a fade
	 * delay.
	 */
	private void getRandom() {
		//start getting random item only if there is no randomizing already in progress
		//so we avoid multiple clicks to try again messing with the app
		if (!mRandomInProgress){
			mRandomInProgress = true;
			
			//create category db helper on the first draw; later draws reuse it			
			if (mCategoriesDbHelper == null) {
				mCategoriesDbHelper = new CategoriesDatabaseAdapter(this);
				mCategoriesDbHelper.open();
			}
			//get the message for this category and add it 
			//to the caption of the activity
			int categoryId = Integer.parseInt(mCategoryId);
			// The id must match a category row. The result of moveToFirst is not checked, so a
			// missing row makes the following getString call fail.
			cursor = mCategoriesDbHelper.fetchCategory(categoryId);
			this.startManagingCursor(cursor);
		
			//get the category_message for the given category
			cursor.moveToFirst();			
			TextView vc = (TextView)findViewById(R.id.randomCaption);
			vc.setText(cursor.getString(
					cursor.getColumnIndexOrThrow(CategoriesDatabaseAdapter.KEY_MESSAGE)) 
					);
			
			//create random items db helper
			ArrayList<String> mItemValues = new ArrayList<String>();
			if (mRandomItemsDbHelper == null) {
				mRandomItemsDbHelper = new RandomItemsDatabaseAdapter(this);
				mRandomItemsDbHelper.open();
			}
			
			//get all the items for this category
			cursor = mRandomItemsDbHelper.fetchAllByCategory(categoryId);
			this.startManagingCursor(cursor);
			// A new cursor starts before the first row, so moveToNext visits every row, including
			// the first.
			while(cursor.moveToNext()){
				mItemValues.add(
					cursor.getString(
						cursor.getColumnIndexOrThrow(
							RandomItemsDatabaseAdapter.KEY_TITLE)));
			}
			
			MersenneTwister generator = new MersenneTwister();
			// A new generator is seeded with the clock on each draw, so two draws in the same
			// millisecond would pick the same index.
			generator.setSeed(System.currentTimeMillis());
			//getting the Array of strings that was just populated
			Object[] items = mItemValues.toArray();		
			//generate random position between 0 and the array length 
			//+1 not needed because the random render max number is exclusive
			//a category without items has nothing to draw and shows an empty text
			mRandom = items.length > 0 ? (String) items[generator.nextInt(items.length)] : "";	
									
			if (!isFirstTime){
				//need fadeout action and delay
				TextView v = (TextView)findViewById(R.id.randomText);
				v.startAnimation(fadeOut);
					
				// Used only as a 1000 ms delay so the fade out can play before the text changes.
				// The 100 ms ticks are ignored.
				new CountDownTimer(1000, 100) {

				     public void onTick(long millisUntilFinished) {}
	
				     public void onFinish() {
				    	 // Cleared before the text is set, so a new draw can start as soon as the
				    	 // new item appears.
				    	 mRandomInProgress = false;
				    	
				    	 TextView v = (TextView)findViewById(R.id.randomText);
				    	 v.setText(mRandom);
				    	 v.startAnimation(fadeIn);
				     }
				  }.start();				
			} else {
				//for the first time no fadeout action and delay
				//use fade in to make the ui a bit more interesting
				new CountDownTimer(600, 100) {

				     public void onTick(long millisUntilFinished) {}
	
				     public void onFinish() {
				    	 mRandomInProgress = false;

				    	 TextView v = (TextView)findViewById(R.id.randomText);
				    	 v.setText(mRandom);
				    	 v.startAnimation(fadeIn);
				     }
				  }.start();
				//set isFirstTime to false because we already did the first time fade in 
				isFirstTime = false; 
			}			
		}
	}
	
	//Listener for clicks on the buttons
	private View.OnClickListener buttonClickHandler = new View.OnClickListener() {
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.tryagain:
                    getRandom();
                    break;
                case R.id.share:                    
                	//default mime type i.e. plain text
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/plain");       
                    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Random Stuff of the Day");
                    if (isUserDefinedCategory){
                    	//user defined category: skip the first 18 characters of the id
                    	intent.putExtra(android.content.Intent.EXTRA_TEXT, mCategoryId.substring(18) + " - " + mRandom);	
                    } else {
                    	//if it is not a user defined category send data that will direct the user to the app on the market
                    	Cursor cat = mCategoriesDbHelper.fetchCategory(Long.valueOf(mCategoryId));
                    	startManagingCursor(cat);
                    	//first set a title (subject) to differentiate this type of ExtraText send
                    	intent.putExtra(android.content.Intent.EXTRA_TITLE, "Check out Random Stuff on Android Market! I have just drawn " + mRandom + " in " + cat.getString(cat.getColumnIndexOrThrow(CategoriesDatabaseAdapter.KEY_TITLE)));
                    	intent.putExtra(android.content.Intent.EXTRA_TEXT, "https://market.android.com/details?id=bg.apps.randomstuff");
                    }
                    // The chooser title is the drawn item, so mRandom must already be set.
                    // onCreate starts a draw before any button can be tapped.
                    startActivity(Intent.createChooser(intent, mRandom)); //use the drawn item as chooser title
                    break;                    
                case R.id.rate:  
                	//Rate this app Dialog box
                	AlertDialog.Builder builder;
	  
                	builder = new AlertDialog.Builder(mContext);
					builder.setMessage("Consider adding a rating for Random Stuff, especially if you like it. It will be grately appreciated.")
							.setCancelable(false)
							.setNegativeButton("Not now",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {											
											}
									})
							.setPositiveButton("Rate",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://market.android.com/details?id=bg.apps.randomstuff"));
                					        startActivity(i);	
										}
									});
					builder.show();
					break;
				case R.id.edit:
					//Starting EditCategoryActivity
					//mark that edit was started so onResume can check for changes
					isEditStarted = true;
					
					Context context = v.getContext();

					Intent intentE = new Intent(context, EditCategoryActivity.class);
					//send the clicked category information to the next activity
					intentE.putExtra("id", mCategoryId);
					context.startActivity(intentE);
					break;
                default:
                	break;
            }
        }
    };
    
	//Check connectivity	
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		
		return (netInfo != null && netInfo.isConnectedOrConnecting());
	}	
	
}
