/*
 * Starts the launcher screen under Robolectric and checks the first-start import and the category
 * list it draws. It covers which categories are stored and how many items each has, the rows and
 * their colors, where row clicks and the long-press menu lead, and deletion. Background work runs
 * inline unless a test collects it, and the main looper is idled after each start so the import's
 * results reach the screen. stored() reads the tables directly.
 */
package bg.apps.randomstuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bg.apps.randomstuff.utils.RandomStuffDatabaseHelper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * The built-in categories as title:item count in id order, the form stored() returns; there
	 * are 14 of them.
	 */
	private static final String BUILT_IN = "Number:100 Color:10 Coinflip:2 Direction:4 Fruit:24 Date:366 "
			+ "Day of Week:7 Time of Day:96 Playing Card:52 Sport Result:3 Season:4 Pet:16 Alcohol:18 Country:244";

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void runImportInline() {
		// AsyncTask work runs on the calling thread, so the import completes during setup().
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private RandomStuffActivity start() {
		RandomStuffActivity activity = Robolectric.buildActivity(RandomStuffActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Each stored category as "title:number of items", in storage order. */
	private String stored() {
		StringBuilder s = new StringBuilder();
		try (RandomStuffDatabaseHelper db = new RandomStuffDatabaseHelper(context); Cursor c = db.getReadableDatabase().rawQuery(
				"select c.title, count(i._id) from categories c left join random_items i on i.category_id = c._id group by c._id order by c._id", null)) {
			while (c.moveToNext()) {
				s.append(s.length() > 0 ? " " : "").append(c.getString(0)).append(':').append(c.getInt(1));
			}
		}
		return s.toString();
	}

	private LinearLayout list(RandomStuffActivity activity) {
		return (LinearLayout) activity.findViewById(R.id.categoryList);
	}

	private String title(View row) {
		return ((TextView) row.findViewById(R.id.category)).getText().toString();
	}

	/** Long-presses the row and picks the context menu's item at this index. */
	private void contextMenu(View row, int index) {
		assertTrue(row.performLongClick());
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void writeSettingsDat(String json) throws Exception {
		try (FileOutputStream out = context.openFileOutput("settings.dat", Context.MODE_PRIVATE)) {
			out.write(json.getBytes("UTF-8"));
		}
	}

	@Test
	public void firstStartImportsTheBuiltInCategoriesAndDrawsTheList_laterStartsDoNotImport() {
		RandomStuffActivity activity = start();

		assertEquals("Loading categories..", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
		// The progress dialog was shown with this message and dismissed once the import ended.
		assertFalse(activity.progressDialog.isShowing());
		assertEquals(BUILT_IN, stored());
		LinearLayout list = list(activity);
		// 16 rows: the welcome view, the 14 built-ins and the ADD NEW footer.
		assertEquals(16, list.getChildCount());
		assertTrue(list.getChildAt(0).findViewById(R.id.welcome) != null);
		View first = list.getChildAt(1);
		assertEquals("Number", title(first));
		assertEquals("And your lucky number is..", ((TextView) first.findViewById(R.id.category_items)).getText().toString());
		int yellow = context.getColor(R.color.yellow);
		int lighter = context.getColor(R.color.yellow_lighter);
		assertEquals(yellow, ((ColorDrawable) first.getBackground()).getColor());
		// Category rows alternate between yellow and the lighter shade, starting with yellow at
		// row 1; the footer is checked to be yellow as well.
		assertEquals(lighter, ((ColorDrawable) list.getChildAt(2).getBackground()).getColor());
		assertEquals("Country", title(list.getChildAt(14)));
		View footer = list.getChildAt(15);
		assertEquals("ADD NEW", title(footer));
		assertEquals(yellow, ((ColorDrawable) footer.getBackground()).getColor());

		RandomStuffActivity again = start();
		// A later start leaves progressDialog null and stores nothing twice, so no import runs.
		assertNull(again.progressDialog);
		assertEquals(BUILT_IN, stored());
		assertEquals(16, list(again).getChildCount());
	}

	@Test
	public void aScreenRecreatedDuringTheFirstStartImportShowsTheWholeListOnce() {
		List<Runnable> background = new ArrayList<>();
		// Background tasks are queued, not run, so the import is still pending when the screen is
		// recreated.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		ActivityController<RandomStuffActivity> controller = Robolectric.buildActivity(RandomStuffActivity.class).setup().recreate();
		// The indexed loop rereads size() on every pass, so tasks queued while others run also
		// run.
		for (int i = 0; i < background.size(); i++) {
			background.get(i).run();
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(BUILT_IN, stored());
		// The recreated screen shows every category once: still 16 rows, with no duplicates.
		assertEquals(16, list(controller.get()).getChildCount());
	}

	@Test
	public void firstStartImportsTheCategoriesOfSettingsDat() throws Exception {
		// A category saved in settings.dat as JSON, imported after the built-ins.
		writeSettingsDat("[{\"id\":\"1234567890123456789Lunch\",\"message\":\"Today we eat..\",\"items\":[\"Soup\",\"Pizza\"]}]");

		RandomStuffActivity activity = start();

		assertEquals(BUILT_IN + " Lunch:2", stored());
		// It lands at row 15, after Country and ahead of ADD NEW.
		assertEquals("Lunch", title(list(activity).getChildAt(15)));
		assertEquals("Today we eat..", ((TextView) list(activity).getChildAt(15).findViewById(R.id.category_items)).getText().toString());
	}

	@Test
	public void anInstallWithoutCountryGetsCountryAlone() throws Exception {
		// Marks the main import as done. This start then adds only Country, and Lunch from
		// settings.dat is not imported.
		context.getSharedPreferences("isMigrated", 0).edit().putBoolean("isMigrated", true).commit();
		writeSettingsDat("[{\"id\":\"1234567890123456789Lunch\",\"message\":\"Today we eat..\",\"items\":[\"Soup\"]}]");

		RandomStuffActivity activity = start();

		assertEquals("Country:244", stored());
		assertTrue(context.getSharedPreferences("isMigrated", 0).getBoolean("isMigratedCountry", false));
		// Three rows: welcome, Country and ADD NEW.
		assertEquals(3, list(activity).getChildCount());
	}

	@Test
	public void rowsAddNewAndEditStartTheirScreens() {
		RandomStuffActivity activity = start();
		View color = list(activity).getChildAt(2);

		color.performClick();
		Intent randomize = shadowOf(activity).getNextStartedActivity();
		assertEquals(RandomizeActivity.class.getName(), randomize.getComponent().getClassName());
		// A plain click opens the draw screen with the category id as a string extra.
		assertEquals("2", randomize.getStringExtra("id"));

		list(activity).getChildAt(15).performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditCategoryActivity.class.getName(), add.getComponent().getClassName());
		// ADD NEW passes an empty id instead of a category id.
		assertEquals("", add.getStringExtra("id"));

		assertTrue(color.performLongClick());
		ShadowAlertDialog menu = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
		assertEquals("Edit", menu.getAdapter().getItem(0).toString());
		assertEquals("Delete", menu.getAdapter().getItem(1).toString());
		menu.clickOnItem(0);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditCategoryActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("2", edit.getStringExtra("id"));
	}

	@Test
	public void deleteAsksAndRemovesTheCategoryWithItsItemsOnlyOnYes() {
		RandomStuffActivity activity = start();
		View color = list(activity).getChildAt(2);

		contextMenu(color, 1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to delete this category?", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// No leaves every category stored.
		assertEquals(BUILT_IN, stored());

		contextMenu(color, 1);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(BUILT_IN.replace(" Color:10", ""), stored());
		// One row fewer, and the next category moves up into Color's place.
		assertEquals(15, list(activity).getChildCount());
		assertEquals("Coinflip", title(list(activity).getChildAt(2)));
		assertEquals("Category deleted", ShadowToast.getTextOfLatestToast());
	}
}
