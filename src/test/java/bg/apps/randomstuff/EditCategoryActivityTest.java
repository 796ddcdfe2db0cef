/*
 * Drives the category editor through the real app under Robolectric. Each test starts the main
 * screen, opens the editor from one of its rows, and works its views, toasts, dialogs and item
 * popup. It then checks the editor's state and reads the categories and random_items tables
 * directly. Background work runs inline and the main looper is idled after each step, so results
 * are in place before the next assertion. Row indexes match the stored ids the tests read, since
 * the built-ins are imported in list order from id 1.
 */
package bg.apps.randomstuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import bg.apps.randomstuff.utils.RandomStuffDatabaseHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditCategoryActivityTest {

	/**
	 * Rows of the main list. Row 0 is the welcome view, rows 1 to 14 are the built-in categories
	 * and row 15 is the ADD NEW footer.
	 */
	private static final int ADD_NEW = 15;
	private static final int COLOR = 2;
	private static final int COINFLIP = 3;

	private final Context context = RuntimeEnvironment.getApplication();
	private ActivityController<RandomStuffActivity> main;

	@Before
	public void startTheApp() {
		// AsyncTask work runs on the calling thread, so the first-start import ends inside
		// setup(). The idle() after it runs whatever the import posted back to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		main = Robolectric.buildActivity(RandomStuffActivity.class).setup();
		idle();
	}

	/** Opens the editor from the main screen: ADD NEW, or a category's context menu Edit. */
	private EditCategoryActivity open(int row) {
		View v = ((LinearLayout) main.get().findViewById(R.id.categoryList)).getChildAt(row);
		if (row == ADD_NEW) {
			v.performClick();
		} else {
			v.performLongClick();
			// Item 0 of the long-press menu is Edit; idling runs what the click posted.
			shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
			idle();
		}
		// getNextStartedActivity takes the intent the main screen just fired, so the editor gets
		// the same extras, such as the category id; each open consumes one intent.
		return Robolectric.buildActivity(EditCategoryActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void type(EditCategoryActivity editor, int id, String text) {
		((EditText) editor.findViewById(id)).setText(text);
	}

	private void rename(PopupWindow popup, String text) {
		((EditText) popup.getContentView().findViewById(R.id.text)).setText(text);
		popup.getContentView().findViewById(R.id.popup_menu_button1).performClick();
	}

	private String asked() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	private void click(EditCategoryActivity editor, int id) {
		editor.findViewById(id).performClick();
		idle();
	}

	private void back(EditCategoryActivity editor) {
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	private void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	private PopupWindow tapItem(EditCategoryActivity editor, int index) {
		// List positions run one ahead of listItems, so item index 0 is clicked at position 1. The
		// popup the tap opens is then the application's latest one.
		editor.getListView().performItemClick(null, index + 1, 0);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The stored category as "title|caption|item,item,...", or "" when it is gone. */
	private String stored(long id) {
		// Reads through its own helper, not through the editor, so asserts see what was committed
		// to the database.
		try (RandomStuffDatabaseHelper db = new RandomStuffDatabaseHelper(context);
				Cursor c = db.getReadableDatabase().rawQuery("select title, category_message from categories where _id = ?", new String[] {String.valueOf(id)});
				Cursor i = db.getReadableDatabase().rawQuery("select title from random_items where category_id = ? order by _id", new String[] {String.valueOf(id)})) {
			List<String> items = new ArrayList<String>();
			while (i.moveToNext()) {
				items.add(i.getString(0));
			}
			// With no category row only the items are joined. So "" shows that both the category
			// and all its items are gone, while leftover items would come back as a bare item
			// list.
			return c.moveToFirst() ? c.getString(0) + "|" + c.getString(1) + "|" + String.join(",", items) : String.join(",", items);
		}
	}

	@Test
	public void aNewCategoryIsStoredWithItsTitleCaptionAndItems_andTheListShowsIt() {
		EditCategoryActivity editor = open(ADD_NEW);
		// A new category has nothing to delete, so Delete starts disabled.
		assertFalse(editor.findViewById(R.id.categoryDelete).isEnabled());

		type(editor, R.id.newItem, "Tea");
		click(editor, R.id.addNewItem);
		assertEquals("Item added", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) editor.findViewById(R.id.newItem)).getText().toString());
		type(editor, R.id.categoryName, "Drinks");
		type(editor, R.id.categoryMessage, "Have a..");
		click(editor, R.id.categorySave);

		assertTrue(editor.isFinishing());
		// The first new category gets id 15, after the 14 built-ins; its title, caption and one
		// item are stored.
		assertEquals("Drinks|Have a..|Tea", stored(15));
		// After pause and resume the main list shows the new category at row 15, ahead of ADD NEW.
		main.pause().resume();
		View row = ((LinearLayout) main.get().findViewById(R.id.categoryList)).getChildAt(15);
		assertEquals("Drinks", ((TextView) row.findViewById(R.id.category)).getText().toString());
	}

	@Test
	public void saveChecksItemsThenAnEmptyTitleThenATitleOver25() {
		EditCategoryActivity editor = open(ADD_NEW);

		click(editor, R.id.addNewItem);
		assertEquals("Cannot add empty item", ShadowToast.getTextOfLatestToast());
		type(editor, R.id.categoryName, "Drinks");
		click(editor, R.id.categorySave);
		// Checks run in a fixed order with items first, so a valid title still fails while the
		// list is empty.
		assertEquals("Category not saved, add items first", ShadowToast.getTextOfLatestToast());
		type(editor, R.id.newItem, "Tea");
		click(editor, R.id.addNewItem);
		type(editor, R.id.categoryName, "");
		click(editor, R.id.categorySave);
		assertEquals("Category not saved, add title first", ShadowToast.getTextOfLatestToast());
		// 26 letters, one over the limit; the 25-letter title below passes.
		type(editor, R.id.categoryName, "abcdefghijklmnopqrstuvwxyz");
		click(editor, R.id.categorySave);
		assertEquals("Category not saved, title must be no more than 25 symbols", ShadowToast.getTextOfLatestToast());
		assertFalse(editor.isFinishing());
		assertEquals("", stored(15));

		type(editor, R.id.categoryName, "abcdefghijklmnopqrstuvwxy");
		click(editor, R.id.categorySave);
		assertTrue(editor.isFinishing());
		// The untouched caption is stored empty, between the two bars.
		assertEquals("abcdefghijklmnopqrstuvwxy||Tea", stored(15));
	}

	@Test
	public void anExistingCategoryLoadsAndSaveReplacesItsItems() {
		EditCategoryActivity editor = open(COINFLIP);
		assertEquals("Coinflip", ((EditText) editor.findViewById(R.id.categoryName)).getText().toString());
		assertEquals("Heads or Tails!?", ((EditText) editor.findViewById(R.id.categoryMessage)).getText().toString());
		assertEquals(Arrays.asList("Heads", "Tails"), editor.listItems);

		type(editor, R.id.newItem, "Edge");
		click(editor, R.id.addNewItem);
		type(editor, R.id.categoryName, "Coin");
		click(editor, R.id.categorySave);

		assertTrue(editor.isFinishing());
		// Save keeps the caption, stores the new title and writes the old items with the new one
		// appended, in order.
		assertEquals("Coin|Heads or Tails!?|Heads,Tails,Edge", stored(3));
	}

	@Test
	public void theItemPopupRenamesDeletesAndCancels_addItemsAppendsAPlaceholder() {
		EditCategoryActivity editor = open(ADD_NEW);
		LinearLayout buttons = (LinearLayout) editor.findViewById(R.id.categorySave).getParent();
		// The second button in the save button's row appends a "New Item" placeholder.
		buttons.getChildAt(1).performClick();
		assertEquals(Arrays.asList("New Item"), editor.listItems);

		PopupWindow popup = tapItem(editor, 0);
		assertEquals("New Item", ((EditText) popup.getContentView().findViewById(R.id.text)).getText().toString());
		rename(popup, "");
		// An empty rename is refused with a toast, and the popup stays open for another try.
		assertEquals("Cannot add empty option", ShadowToast.getTextOfLatestToast());
		assertTrue(popup.isShowing());
		rename(popup, "Tea");
		assertFalse(popup.isShowing());
		assertEquals(Arrays.asList("Tea"), editor.listItems);

		buttons.getChildAt(1).performClick();
		// Button 2 deletes the tapped item, here the second placeholder; button 3 below closes the
		// popup and drops the typed text.
		tapItem(editor, 1).getContentView().findViewById(R.id.popup_menu_button2).performClick();
		assertEquals(Arrays.asList("Tea"), editor.listItems);
		popup = tapItem(editor, 0);
		((EditText) popup.getContentView().findViewById(R.id.text)).setText("Coffee");
		popup.getContentView().findViewById(R.id.popup_menu_button3).performClick();
		assertFalse(popup.isShowing());
		assertEquals(Arrays.asList("Tea"), editor.listItems);
	}

	@Test
	public void deleteRemovesTheCategoryAndItsItemsOnYesOnly() {
		EditCategoryActivity editor = open(COLOR);

		click(editor, R.id.categoryDelete);
		// No keeps the category and the editor; Yes deletes it and closes the editor.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());
		assertTrue(stored(2).startsWith("Color|"));

		click(editor, R.id.categoryDelete);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertEquals("", stored(2));
	}

	@Test
	public void backLeavesWhenNothingChangedAndSavesValidChanges() {
		EditCategoryActivity untouched = open(COLOR);
		back(untouched);
		assertTrue(untouched.isFinishing());
		// The latest dialog is not showing, so leaving an unchanged category asks nothing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		EditCategoryActivity editor = open(COLOR);
		type(editor, R.id.categoryMessage, "Paint it..");
		back(editor);
		// Back with a valid change saves without asking and closes the editor.
		assertEquals("Category saved", ShadowToast.getTextOfLatestToast());
		assertTrue(editor.isFinishing());
		assertTrue(stored(2).startsWith("Color|Paint it..|Red,"));
	}

	@Test
	public void backWithAFailedCheckAsksToExitAnyway() {
		EditCategoryActivity editor = open(COINFLIP);
		tapItem(editor, 0).getContentView().findViewById(R.id.popup_menu_button2).performClick();
		// Both taps hit position 0, because after the first delete Tails moves up; this leaves no
		// items.
		tapItem(editor, 0).getContentView().findViewById(R.id.popup_menu_button2).performClick();
		back(editor);
		assertEquals("Category not saved, add items first! Exit anyway?", asked());
		// Each failed check becomes an exit prompt carrying that check's message; No keeps the
		// editor open.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());

		type(editor, R.id.newItem, "Edge");
		click(editor, R.id.addNewItem);
		type(editor, R.id.categoryName, "");
		back(editor);
		assertEquals("Category not saved, add title first! Exit anyway?", asked());
		answer(AlertDialog.BUTTON_NEGATIVE);

		type(editor, R.id.categoryName, "abcdefghijklmnopqrstuvwxyz");
		back(editor);
		assertEquals("Category not saved, title must be no more than 25 symbols! Exit anyway?", asked());
		// Yes leaves without saving, so the stored category keeps its original title and items.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertEquals("Coinflip|Heads or Tails!?|Heads,Tails", stored(3));
	}
}
