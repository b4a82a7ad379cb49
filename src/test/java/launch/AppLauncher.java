/*
 * Runs under Robolectric's native graphics, so drawing a view gives real pixels, on a 360x640 dp
 * screen at xhdpi. Each pass of the loop builds the activity that the current intent names through
 * setup and advances the main looper's clock by three seconds. It then takes the next intent the
 * application recorded as started. Only the last activity built is kept and drawn. The PNG's path
 * comes from where the compiled test class lies.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher icon does: Robolectric creates the manifest's application (MyApp),
 * then the MAIN/LAUNCHER activity starts, the main looper runs, and every activity the shown one
 * starts is started in turn (at most 5). The last one shown is drawn to app-launch.png in the
 * build folder. Run: mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(type, intent).setup().get();
            // idleFor runs every main-looper message due within the next three seconds of fake
            // time, including posts made with a delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Intents for the system (the permission request) are not activities of the app
            do {
                // Each call removes the oldest recorded intent; null means nothing more was
                // started, which ends the outer loop.
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
        View root = shown.getWindow().getDecorView();
        // At xhdpi's scale of 2, the 360x640 dp screen is 720x1280 pixels; the bitmap takes the
        // decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For target/test-classes/launch/AppLauncher.class, two parent steps give
        // target/test-classes, so the PNG lands in target.
        File classes = new File(AppLauncher.class.getResource("AppLauncher.class").toURI()).getParentFile().getParentFile();
        File png = new File(classes.getParentFile(), "app-launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown activity: " + shown.getClass().getName());
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
