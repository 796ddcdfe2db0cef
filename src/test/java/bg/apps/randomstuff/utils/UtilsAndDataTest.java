/*
 * Robolectric tests of Utils and the item categories at hdpi density: random draws, parsing
 * user-defined categories from JSON, saving and reading the settings file with its toast, looking
 * up a category by id, and dp conversion. Utils is set up before each test, because the file and
 * conversion calls depend on it.
 */
package bg.apps.randomstuff.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import bg.apps.randomstuff.data.PlayingCard;
import bg.apps.randomstuff.data.RandomItem;
import bg.apps.randomstuff.data.TimeOfDay;
import bg.apps.randomstuff.data.UserDefined;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class UtilsAndDataTest {

	/**
	 * Robolectric's application context, also used to locate the settings file.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void init() {
		Utils.initUtils(context);
	}

	@Test
	public void getRandomDrawsOneOfTheItems() {
		for (RandomItem category : Arrays.asList(new PlayingCard(), new TimeOfDay())) {
			assertTrue(category.getItems().containsKey(category.getRandom()));
		}
		assertTrue(new PlayingCard().getItems().keySet().containsAll(Arrays.asList("Ace of Spades", "10 of Hearts", "King of Clubs")));
		assertTrue(new TimeOfDay().getItems().keySet().containsAll(Arrays.asList("00:00", "12:30", "23:45")));
	}

	@Test
	public void userDefinedReadsItsMessageAndItemsAndKeepsWhatItReadOfAMalformedOne() throws Exception {
		UserDefined lunch = new UserDefined(new JSONObject("{\"message\":\"Eat..\",\"items\":[\"Soup\",\"Pizza\",\"Soup\"]}"));
		assertEquals("Eat..", lunch.getMessage());
		// The duplicate "Soup" appears only once, and first-seen order is kept.
		assertEquals(Arrays.asList("Soup", "Pizza"), Arrays.asList(lunch.getItems().values().toArray()));

		UserDefined noItems = new UserDefined(new JSONObject("{\"message\":\"Eat..\"}"));
		assertEquals("Eat..", noItems.getMessage());
		assertTrue(noItems.getItems().isEmpty());
		// With no items, a random draw gives an empty string rather than failing.
		assertEquals("", noItems.getRandom());
	}

	@Test
	public void settingsDatIsWrittenAndReadWhole_aFileThatCannotBeOpenedIsNotSaved() {
		File settings = new File(context.getFilesDir(), "settings.dat");
		// A directory at the file's path means the write cannot open it, so no toast is expected.
		assertTrue(settings.mkdirs());
		Utils.writeJSONData("[]");
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(settings.delete());

		// With the file deleted, reading falls back to "[]".
		assertEquals("[]", Utils.readJSONData());

		// One hundred and one items make a longer payload, to check that it is read back whole.
		StringBuilder items = new StringBuilder("\"a\"");
		for (int i = 0; i < 100; i++) {
			items.append(",\"item ").append(i).append('"');
		}
		String data = "[{\"id\":\"x\",\"items\":[" + items + "]}]";
		Utils.writeJSONData(data);
		assertEquals("Changes saved", ShadowToast.getTextOfLatestToast());
		assertEquals(data, Utils.readJSONData());
	}

	@Test
	public void getJSONCategoryFindsTheLastMatchAndStopsAtAnElementWithoutId() throws Exception {
		Utils.writeJSONData("[{\"id\":\"a\",\"n\":1},{\"id\":\"b\"},{\"id\":\"a\",\"n\":2},{},{\"id\":\"a\",\"n\":3}]");

		// The scan stops at {}, so the last match reached is n=2 and n=3 is never seen.
		assertEquals(2, Utils.getJSONCategory("a").getInt("n"));
		// An unknown id yields an empty object.
		assertEquals(0, Utils.getJSONCategory("c").length());
	}

	@Test
	public void dpRoundsToTheNearestPixel() {
		// At hdpi the scale is 1.5: 3 gives 4.5, which rounds to 5, and 280 gives exactly 420.
		assertEquals(5, Utils.dp(3));
		assertEquals(420, Utils.dp(280));
	}
}
