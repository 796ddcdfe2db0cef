/*
 * Checks the draw screen under Robolectric. Each test starts the main screen, taps a category by
 * its title and builds the draw screen from the intent that tap fired. Timing is driven with
 * idleFor on the main looper. Item lists are swapped in the database between draws so the next
 * result is known, and shakes are simulated by sending accelerometer samples with chosen
 * timestamps to the sensor manager's listeners.
 */
package bg.apps.randomstuff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import bg.apps.randomstuff.utils.RandomItemsDatabaseAdapter;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class RandomizeActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SensorManager sensors = context.getSystemService(SensorManager.class);
	/**
	 * Sample clock in milliseconds; move() advances it before each sample.
	 */
	private long sensorClockMs = 1000;

	@Before
	public void setUp() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Starts the app and taps the main screen's row with this title. */
	private ActivityController<RandomizeActivity> open(String title) {
		RandomStuffActivity main = Robolectric.buildActivity(RandomStuffActivity.class).setup().get();
		idle(0);
		LinearLayout list = (LinearLayout) main.findViewById(R.id.categoryList);
		// Starts at 1, skipping the welcome view at row 0.
		for (int i = 1; i < list.getChildCount(); i++) {
			if (((TextView) list.getChildAt(i).findViewById(R.id.category)).getText().toString().equals(title)) {
				list.getChildAt(i).performClick();
			}
		}
		return Robolectric.buildActivity(RandomizeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private String shown(RandomizeActivity activity) {
		return ((TextView) activity.findViewById(R.id.randomText)).getText().toString();
	}

	private void replaceItems(String categoryId, String... items) {
		RandomItemsDatabaseAdapter db = new RandomItemsDatabaseAdapter(context).open();
		// Clears the category's items and stores the given ones, so the next draw can only return
		// them.
		db.deleteAllByCategory(Long.valueOf(categoryId));
		for (String item : items) {
			db.createRandomItem(item, categoryId);
		}
		db.close();
	}

	private void writeSettingsDat(String json) throws Exception {
		try (FileOutputStream out = context.openFileOutput("settings.dat", Context.MODE_PRIVATE)) {
			out.write(json.getBytes("UTF-8"));
		}
	}

	/** Sends one accelerometer sample, with x as given, every stepMs. */
	private void move(long stepMs, float... xs) {
		for (float x : xs) {
			sensorClockMs += stepMs;
			// Timestamps go in as nanoseconds, ms times 1,000,000. With z at 9.81, magnitude minus
			// gravity is about 0.79 for x = 4 and about 12.5 for x = 20. So only x = 20 is a jolt,
			// and x = 0 drops back below the threshold.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] {x, 0, 9.81f}).setTimestamp(sensorClockMs * 1000000).build());
		}
	}

	/** This phone has no accelerometer: only the shake test adds one. */
	@Test
	public void showsTheCaptionAndAfterTheFadeOneItem() {
		RandomizeActivity activity = open("Coinflip").get();

		assertEquals("Heads or Tails!?", ((TextView) activity.findViewById(R.id.randomCaption)).getText().toString());
		// Nothing is shown until the fade ends, and 600 ms is enough for an item to appear.
		assertEquals("", shown(activity));
		idle(600);
		assertTrue(Arrays.asList("Heads", "Tails").contains(shown(activity)));
	}

	@Test
	public void aCategoryWithoutItemsShowsItsCaptionAndNoItem() throws Exception {
		// A category with an empty item list, imported from settings.dat.
		writeSettingsDat("[{\"id\":\"1234567890123456789Later\",\"message\":\"Fill me in..\",\"items\":[]}]");
		RandomizeActivity activity = open("Later").get();
		idle(600);

		assertEquals("Fill me in..", ((TextView) activity.findViewById(R.id.randomCaption)).getText().toString());
		assertEquals("", shown(activity));
	}

	@Test
	public void tryAgainDrawsAgainAndIsIgnoredWhileADrawRuns() {
		RandomizeActivity activity = open("Coinflip").get();
		idle(600);
		String first = shown(activity);

		replaceItems("3", "Edge");
		activity.findViewById(R.id.tryagain).performClick();
		idle(500);
		// 500 ms in, the running draw still shows the old item.
		assertEquals(first, shown(activity));
		replaceItems("3", "Rim");
		// This tap lands while the draw runs and is ignored. The draw ends with Edge, set before
		// it started, although the items are now Rim.
		activity.findViewById(R.id.tryagain).performClick();
		idle(1500);
		assertEquals("Edge", shown(activity));

		activity.findViewById(R.id.tryagain).performClick();
		idle(1000);
		// A tap after the draw has ended draws again, now from Rim.
		assertEquals("Rim", shown(activity));
	}

	@Test
	public void aShakeDrawsAgainWhileResumed_slowMovesBumpsAndPauseDoNot() {
		// Only this test adds an accelerometer, so only here does the shake listener register.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<RandomizeActivity> controller = open("Coinflip");
		RandomizeActivity activity = controller.get();
		idle(600);
		String first = shown(activity);
		replaceItems("3", "Edge");

		// Slow moves: x never goes above 4, so nothing crosses the threshold.
		move(50, 0, 1, 2, 3, 4, 3, 2, 1, 0);
		// Bumps 2000 ms apart: each jolt is over 500 ms after the last, so the count restarts at 1
		// and never reaches 3.
		move(1000, 20, 0, 20, 0, 20, 0);
		idle(1000);
		assertEquals(first, shown(activity));

		// Jolts 100 ms apart. The first restarts the count, being over 500 ms after the last bump,
		// and the third makes a shake, which draws Edge.
		move(50, 20, 0, 20, 0, 20, 0);
		idle(1000);
		assertEquals("Edge", shown(activity));

		// Once paused, the listener is unregistered, so the same shake changes nothing.
		controller.pause();
		replaceItems("3", "Rim");
		move(50, 20, 0, 20, 0, 20, 0);
		idle(1000);
		assertEquals("Edge", shown(activity));
	}

	@Test
	public void shareNamesTheDrawnItemAndItsStoredCategory() throws Exception {
		writeSettingsDat("[{\"id\":\"1234567890123456789Lunch\",\"message\":\"Today we eat..\",\"items\":[\"Soup\"]}]");
		// Lunch has one item, so the drawn item is known to be Soup.
		RandomizeActivity activity = open("Lunch").get();
		idle(600);

		activity.findViewById(R.id.share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Soup", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TITLE).endsWith("I have just drawn Soup in Lunch"));
	}

	@Test
	public void rateOpensTheStorePageOnRateOnly() {
		RandomizeActivity activity = open("Coinflip").get();

		activity.findViewById(R.id.rate).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		// No starts nothing; Yes opens a view intent on the app's store page.
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.rate).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://market.android.com/details?id=bg.apps.randomstuff", store.getDataString());
	}

	@Test
	public void editOpensTheEditorAndADeleteThereClosesThisScreen() {
		ActivityController<RandomizeActivity> controller = open("Coinflip");
		RandomizeActivity activity = controller.get();

		activity.findViewById(R.id.edit).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditCategoryActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("3", edit.getStringExtra("id"));
		// Coming back without a delete keeps this screen open.
		controller.pause().resume();
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.edit).performClick();
		controller.pause();
		EditCategoryActivity editor = Robolectric.buildActivity(EditCategoryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		editor.findViewById(R.id.categoryDelete).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(editor.isFinishing());
		controller.resume();
		// After the editor has deleted the category, resuming finishes this screen.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void isOnlineFollowsTheActiveNetwork() {
		RandomizeActivity activity = open("Coinflip").get();

		// Robolectric starts with an active network, and clearing it makes isOnline false.
		assertTrue(activity.isOnline());
		shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertFalse(activity.isOnline());
	}
}
