package bg.apps.randomstuff;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the phone does (RandomStuffApplication, then the launcher RandomStuffActivity),
 * lets the first-start import finish, prints the rows of the main screen and saves a picture of it
 * to target/main-screen.png. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		RandomStuffActivity activity = Robolectric.buildActivity(RandomStuffActivity.class).setup().get();
		while (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.categoryList);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView title = (TextView) list.getChildAt(i).findViewById(R.id.category);
			TextView caption = (TextView) list.getChildAt(i).findViewById(R.id.category_items);
			if (title != null) {
				System.out.println(title.getText() + (caption.length() > 0 ? "  -  " + caption.getText() : ""));
			}
		}

		View screen = activity.getWindow().getDecorView();
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File picture = new File("target/main-screen.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Main screen saved to " + picture.getAbsolutePath());
	}
}
