package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import standin.StandInWeatherServer;
import testsupport.StandInSetupKt;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (`mvn -B test -Pstart`, see README): Robolectric is the Android host. It starts the
 * stand-in weather server, points the app's server setting at it, launches the manifest's launcher
 * activity as the system would, lets each screen run, follows the screens the app itself starts and
 * saves a screenshot of each under target/screens. It taps nothing: what a user would do is left undone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
public class StartRunner {

    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        // The home page's refresh header holds CircleBallAnimView, which animates while attached:
        // frames come only as run() advances the clock.
        ShadowChoreographer.setPaused(true);
        StandInWeatherServer server = StandInSetupKt.startStandInServerForApp();
        try {
            Application app = RuntimeEnvironment.getApplication();
            File dir = new File("target/screens");
            dir.mkdirs();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
                run(5_000);
                Activity activity = controller.get();
                File file = new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName()));
                save(activity, file);
                System.out.println("start: " + type.getName() + " -> " + file);
                next = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper and the background calls run for the given time. */
    private static void run(long millis) throws InterruptedException {
        for (long spent = 0; spent < millis; spent += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The activity's window with the dialogs shown over it, centred as their windows are. */
    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getWindow() == null) {
                continue;
            }
            View decor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            int save = canvas.save();
            canvas.translate((width - decor.getWidth()) / 2f, (height - decor.getHeight()) / 2f);
            decor.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
