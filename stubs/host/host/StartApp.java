// The start command's host (README): runs the app as Android would start it, under Robolectric.
// Robolectric creates the manifest's Application, this opens the launcher activity, runs the main
// looper for a while, then prints the visible texts of the screen it reached and writes it to
// target/start.png. Run with: mvn -o -q test -Dtest=StartApp
// With -Dtaps=text,text... it then taps those texts on the screen in turn, as a user would (the
// splash screen's consent prompt, for one), printing each screen that it reaches.
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        String name = found.get(0).activityInfo.name;
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        if (RuntimeEnvironment.getApplication().getClass() == android.app.Application.class) {
            System.out.println("The app's Application (MyApplication) is not in the build yet (build/out-of-build.txt);"
                    + " the launcher activity needs what it sets up.");
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher activity " + name + " is not in the build yet (build/out-of-build.txt).");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Activity shown = follow(activity);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) {
                continue;
            }
            TextView target = find(shown.getWindow().getDecorView(), tap.trim());
            if (target == null) {
                System.out.println("No \"" + tap.trim() + "\" to tap on this screen.");
                break;
            }
            System.out.println("Tap: " + tap.trim());
            // This calls only this text view's own click handling; on a device, a tap on a text
            // view that is not clickable passes to the clickable parent under it.
            target.performClick();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            shown = follow(shown);
        }
        View root = shown.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }

    /** Opens each activity that the shown one started, as Android would, and prints the screen reached. */
    private static Activity follow(Activity shown) throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // The activity that started this one stays resumed here; Android would pause it, and
            // stop it once it is covered, when the new one comes up.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        System.out.println("Screen: " + shown.getClass().getName());
        printTexts(shown.getWindow().getDecorView());
        return shown;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
