package cm.dzfk.alidd;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README's start command runs it: the host's part and no more. Starts the
 * shop server stand-in, launches the launcher activity as Android would, runs the main looper until
 * the home page has its data, prints the texts on screen and saves a picture of the window to
 * target/screens/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ShopTest {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = open(MainActivity.class, launcher);
        View window = main.getWindow().getDecorView();
        waitFor(() -> {
            ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.convenientbanner)).getChildAt(0);
            return banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() instanceof TransitionDrawable
                    && ((ImageView) main.findViewById(R.id.img_advertisement)).getDrawable() instanceof TransitionDrawable
                    && ((TextView) main.findViewById(R.id.tv_order)).getText().length() > 0
                    && ((ViewGroup) main.findViewById(R.id.id_indicator)).getChildCount() > 0;
        });
        print(window);
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // the pictures fade in from the first frame: draw once, let the fade run, draw again
        window.draw(new Canvas(picture));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        window.draw(new Canvas(picture));
        File file = new File("target/screens/home.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the window: " + file.getAbsolutePath());
    }

    static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
