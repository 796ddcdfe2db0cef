/*
 * Screen for creating or editing a category and its list of item titles. An empty "id" intent
 * extra means a new category; any other value is parsed as a number and used to load the item
 * titles and the category's title and message through two database adapters. The titles live in
 * listItems, which the list shows through adapter and which is changed by the add button and by a
 * popup opened when an item is tapped. Edits set hasChanges, and Back either runs saveCategory or
 * finishes. The save button and saveCategory check the same things and write the same way; delete
 * removes the items and the category and then sets two Utils flags.
 */
package bg.apps.randomstuff;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import bg.apps.randomstuff.utils.CategoriesDatabaseAdapter;
import bg.apps.randomstuff.utils.RandomItemsDatabaseAdapter;
import bg.apps.randomstuff.utils.Utils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Iterator;

public class EditCategoryActivity extends ListActivity {
	
	protected CategoriesDatabaseAdapter mCategoriesDbHelper;
	protected RandomItemsDatabaseAdapter mRandomItemsDbHelper;
	/**
	 * Reused for both queries in onCreate, and each cursor is handed to startManagingCursor.
	 */
	protected Cursor cursor;

	/**
	 * Replaced during loading before the adapter is built, so the adapter wraps the loaded list;
	 * later edits change this same list in place and then call notifyDataSetChanged.
	 */
	public ArrayList<String> listItems = new ArrayList<String>();
	ArrayAdapter<String> adapter; 
	
	/**
	 * Empty string marks a new category; otherwise it is converted to int or long for each
	 * database call.
	 */
	private String mCategoryId;
	private Context mContext;
	/**
	 * Cleared at the end of onCreate, so a freshly opened screen counts as unchanged until the
	 * user edits something.
	 */
	private Boolean hasChanges = false;
	/**
	 * Holds the most recent popup; each item tap replaces it, and the popup buttons dismiss
	 * whichever one is stored here.
	 */
	private PopupWindow pw;
	private LayoutInflater mInflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.edit_category);
		mContext = this;
		mCategoryId = getIntent().getStringExtra("id");
		if (mCategoryId.equals("")) {
			hasChanges = true;
		}
		ListView lv = getListView();
		mInflater =  getLayoutInflater();
		View header =  mInflater.inflate(R.layout.edit_category_header, null);
		TextView headerText = (TextView)header.findViewById(R.id.editCategoryHeaderText);
		headerText.setTypeface(Utils.FONT_NORMAL);
		// The header is not selectable and takes list position 0, which is why item clicks
		// subtract 1 from the position.
		lv.addHeaderView(header, null, false);		
		lv.setOnItemClickListener(mItemClickedHandler);
		// init db connections
		mRandomItemsDbHelper = new RandomItemsDatabaseAdapter(this);
		mRandomItemsDbHelper.open();
		mCategoriesDbHelper = new CategoriesDatabaseAdapter(this);
		mCategoriesDbHelper.open();
		if (!mCategoryId.equals("")) {
			try {	
				listItems = new ArrayList<String>();
				// Reads every item title for this category into the new list, in cursor order.
				cursor = mRandomItemsDbHelper.fetchAllByCategory(Integer.parseInt(mCategoryId));
				startManagingCursor(cursor);
				while (cursor.moveToNext()) {
					 listItems.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
				}
				// The category row is read with moveToFirst, which relies on the query returning
				// at least one row.
				cursor = mCategoriesDbHelper.fetchCategory(Integer.parseInt(mCategoryId)); 
				startManagingCursor(cursor);
				cursor.moveToFirst();
				EditText cat = (EditText)findViewById(R.id.categoryName);
				cat.setText(cursor.getString(cursor.getColumnIndexOrThrow("title")));
				cat.setTypeface(Utils.FONT_NORMAL);
				// The watchers are attached after setText, so filling in the stored values does
				// not mark the screen as changed.
				cat.addTextChangedListener(new TextWatcher() {
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					
					public void afterTextChanged(Editable s) {
						hasChanges = true;
					}
				});
				EditText msg = (EditText)findViewById(R.id.categoryMessage);
				msg.setText(cursor.getString(cursor.getColumnIndexOrThrow("category_message"))); 
				msg.setTypeface(Utils.FONT_NORMAL);		
				msg.addTextChangedListener(new TextWatcher() {
					public void onTextChanged(CharSequence s, int start, int before, int count) {}
					
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
					
					public void afterTextChanged(Editable s) {
						hasChanges = true;
					}
				});
			} catch (Exception e) {
			}
		} else {
			// if new category delete button is disabled
			((Button)findViewById(R.id.categoryDelete)).setEnabled(false);
		}
		// Binds the adapter to the list filled above; when an exception stops loading early, it
		// shows whatever titles were read before it.
		adapter = new ArrayAdapter<String>(this,R.layout.list_item, listItems);
		this.setListAdapter(adapter);
		Button addNewItem = (Button) findViewById(R.id.addNewItem);
		addNewItem.setOnClickListener(buttonClickHandler);	
		Button delete = (Button) findViewById(R.id.categoryDelete);
		delete.setOnClickListener(buttonClickHandler);	
		Button save = (Button) findViewById(R.id.categorySave);
		save.setOnClickListener(buttonClickHandler);
		// set scrollbar to not show
		ListView lvm = (ListView)findViewById(android.R.id.list);
		lvm.setVerticalScrollBarEnabled(false);
		// Overrides the earlier true set for a new category, so Back with no edits simply
		// finishes.
		hasChanges = false;
		
		// Sends one screen-view hit named "edit" to the application's tracker each time the screen
		// is created.
		Tracker t = ((RandomStuffApplication) getApplication()).getTracker(RandomStuffApplication.TrackerName.APP_TRACKER);
	    t.setScreenName("edit");
	    t.send(new HitBuilders.AppViewBuilder().build());
	}

	/**
	 * Appends a fixed placeholder title; unlike the other edit paths it does not set hasChanges.
	 */
	public void addItems(View v) {
		listItems.add("New Item");
		adapter.notifyDataSetChanged();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// Closes both adapters opened in onCreate before the activity goes away.
		mCategoriesDbHelper.close();
		mRandomItemsDbHelper.close();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key returns true, so no key event reaches the superclass; Back is the only key
		// acted on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// saveCategory finishes by itself or asks before leaving
			if (hasChanges) {
				saveCategory();
			} else {
				finish();
			}
	    }
		return true;
	}
	
	/**
	 * Opens a focusable popup, 280 by 160 dp, so the text field can take input. Because of the
	 * header, position 3 maps to listItems index 2.
	 */
	private AdapterView.OnItemClickListener mItemClickedHandler = new AdapterView.OnItemClickListener() {	
		public void onItemClick(AdapterView<?> parent, final View v, final int position, long id) {
			mInflater =  getLayoutInflater();
			final View layout = mInflater.inflate(R.layout.edit_category_item, null);
			pw = new PopupWindow(layout, Utils.dp(280), Utils.dp(160), true);
			final EditText text = (EditText)layout.findViewById(R.id.text);	
			text.setText(listItems.get(position - 1));
			Button button1 = (Button)layout.findViewById(R.id.popup_menu_button1);
			button1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					EditText t = (EditText)layout.findViewById(R.id.text);
					String newName = t.getText().toString(); 
					// An empty name keeps the popup open with a toast; only a non-empty rename
					// updates the list and marks a change.
					if (newName.length() > 0) {
						listItems.set(position - 1, newName);
						adapter.notifyDataSetChanged();
						pw.dismiss();
						hasChanges = true;
					} else {
						Toast.makeText(mContext, "Cannot add empty option", Toast.LENGTH_SHORT).show();
					}
				}
			});
			Button button2 = (Button) layout.findViewById(R.id.popup_menu_button2);
			button2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Removes the tapped entry at position minus one, so the entries after it
					// shift down by one index.
					listItems.remove(position - 1);
					adapter.notifyDataSetChanged();
					pw.dismiss();
					hasChanges = true;
				}
			});
			Button button3 = (Button) layout.findViewById(R.id.popup_menu_button3);
			button3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					pw.dismiss();
				}
			});
			pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
		}
	};
	
	/**
	 * Handles the add, save and delete buttons by view id.
	 */
	private View.OnClickListener buttonClickHandler = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.categoryDelete: {
                	AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
					builder.setMessage("Are you sure you want to delete this category?")
							.setCancelable(false)
							.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											// Deletes the category's items first, then its row,
											// and sets both Utils flags before finishing.
											mRandomItemsDbHelper.deleteAllByCategory(Long.valueOf(mCategoryId));
											mCategoriesDbHelper.deleteCategory(Long.valueOf(mCategoryId));
											Utils.setHasEditChanges(true);
											Utils.setIsDeleted(true);
											finish();
										}
									})
							.setNegativeButton("No",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
					builder.show();
                    break;
                }
                case R.id.categorySave: {
                	try {
                		EditText cat = (EditText)findViewById(R.id.categoryName);
                		EditText msg = (EditText)findViewById(R.id.categoryMessage);
                		// Checks run in order: at least one item, a non-empty title, then a title
                		// of at most 25 characters. A 25-character title passes and a 26-character
                		// one is rejected.
                		if (listItems.size() == 0) {
                    		Toast.makeText(mContext, "Category not saved, add items first", Toast.LENGTH_SHORT).show();
                    	} else if (cat.getText().toString().length() == 0) {
                    		Toast.makeText(mContext, "Category not saved, add title first", Toast.LENGTH_SHORT).show();
                    	} else if (cat.getText().toString().length() > 25) {
                    		Toast.makeText(mContext, "Category not saved, title must be no more than 25 symbols", Toast.LENGTH_SHORT).show();
                    	} else {
		                	if (mCategoryId.equals("")) {
		                		// createCategory returns the new id, which is turned into a string
		                		// and stored with each item.
		                		int categoryId = mCategoriesDbHelper.createCategory(cat.getText().toString(), msg.getText().toString());
		                    	Iterator<String> itr = listItems.iterator();
		                    	while (itr.hasNext()) {
		                    		mRandomItemsDbHelper.createRandomItem(String.valueOf(itr.next()), String.valueOf(categoryId));
		                    	}
		                	} else {
		                		// For an existing category, all stored items are deleted and
		                		// reinserted from listItems in list order, and then the category
		                		// row is updated.
		                		mRandomItemsDbHelper.deleteAllByCategory(Long.valueOf(mCategoryId));
		                		Iterator<String> itr = listItems.iterator();
		                    	while (itr.hasNext()) {
		                    		mRandomItemsDbHelper.createRandomItem(String.valueOf(itr.next()), mCategoryId);
		                    	}
		                    	mCategoriesDbHelper.updateCategory(Long.valueOf(mCategoryId), cat.getText().toString(), msg.getText().toString());
		                	}
		                	// finish the activity
		                	finish();
        	            }
	            	} catch (Exception e) {
	            		// Any exception during validation or writing is shown as a toast with its
	            		// message, and the screen stays open.
	            		Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
	            	}
                    break;
                }
                case R.id.addNewItem: {
                	EditText t = (EditText)findViewById(R.id.newItem);
                	String newName = t.getText().toString(); 
                	// An empty entry is rejected; after a successful add the field is cleared so
                	// the next item can be typed.
                	if (newName.length() == 0) {
                		Toast.makeText(mContext, "Cannot add empty item", Toast.LENGTH_SHORT).show();
                	} else {
        	    		listItems.add(newName);
        	    		t.setText("");
        	    		adapter.notifyDataSetChanged();
        	    		Toast.makeText(mContext, "Item added", Toast.LENGTH_SHORT).show();
        	    		hasChanges = true;
                	}
                    break;
                }
            }
        }
    };
	
	/**
	 * Runs when Back is pressed with changes. It applies the same three checks as the save button,
	 * but a failed check asks whether to leave without saving: Yes finishes and No closes the
	 * dialog and stays. A valid category is written the same way, followed by a "Category saved"
	 * toast.
	 */
	private void saveCategory() {		
		EditText cat = (EditText)findViewById(R.id.categoryName);
		EditText msg = (EditText)findViewById(R.id.categoryMessage);
		if (listItems.size() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setMessage("Category not saved, add items first! Exit anyway?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									finish();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});
			builder.show();
		} else if (cat.getText().toString().length() == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setMessage("Category not saved, add title first! Exit anyway?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog, int id) {
									finish();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			builder.show();
		} else if (cat.getText().toString().length() > 25) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setMessage("Category not saved, title must be no more than 25 symbols! Exit anyway?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									finish();								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			builder.show();
		} else {
			// Same write path as the save button: insert the category and then its items, or
			// replace the items and update the existing row.
			if (mCategoryId.equals("")) {
				int categoryId = mCategoriesDbHelper.createCategory(cat
						.getText().toString(), msg.getText().toString());
				Iterator<String> itr = listItems.iterator();
				while (itr.hasNext()) {
					mRandomItemsDbHelper.createRandomItem(
							String.valueOf(itr.next()),
							String.valueOf(categoryId));
				}
			} else {
				mRandomItemsDbHelper.deleteAllByCategory(Long
						.valueOf(mCategoryId));
				Iterator<String> itr = listItems.iterator();
				while (itr.hasNext()) {
					mRandomItemsDbHelper.createRandomItem(
							String.valueOf(itr.next()), mCategoryId);
				}
				mCategoriesDbHelper.updateCategory(Long.valueOf(mCategoryId),
						cat.getText().toString(), msg.getText().toString());
			}
			Toast.makeText(mContext, "Category saved", Toast.LENGTH_SHORT)
					.show();
			finish();
		}
	}
}
