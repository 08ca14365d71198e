/*
 * Launches the app's launcher activity under Robolectric on a 360×640 dp xhdpi screen, draws its
 * decor view into a bitmap saved as a PNG under target/screens/, and prints every visible text in
 * the view tree. start finds the launcher with a MAIN/LAUNCHER query limited to the app's own
 * package and hands the loaded class to Robolectric. printTexts then walks the tree depth first
 * from the decor view.
 */
package com.company.goabroadpro;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric (its host here) after the backend stand-in: runs the launcher activity,
 * saves a picture of its screen (a phone's size) to target/screens/ and prints the texts it shows. Not a test: run it with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used; if nothing matches, get(0) throws and the run stops here.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<android.app.Activity> type = (Class<android.app.Activity>) Class.forName(launcher);
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has its screen size before its width and height size the bitmap.
        View root = Robolectric.buildActivity(type, main).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name is the simple class name with "Activity" removed and lower-cased, e.g.
        // LoginActivity gives target/screens/login.png.
        File file = new File("target/screens/" + type.getSimpleName().replace("Activity", "").toLowerCase() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher + "; screen saved to " + file.getPath() + ". Texts shown:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone hides its whole subtree, so nothing below it is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint; String.valueOf turns a missing hint into "null",
            // which the next check drops along with empty strings.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!shown.isEmpty() && !"null".equals(shown)) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
