/*
 * Starts the app at Launch against the stub server and waits until the home list holds more than
 * three items. It then prints the visible view tree and draws the decor view into an image file.
 */
package com.solnorix.yuewan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnorix.yuewan.home.HomeAct;
import com.solnorix.yuewan.login.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start example (not a test: surefire's default pattern skips it): starts the app from
 * Launch against the in-process stub server, prints the screen it reaches and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestBase {
    @Test
    public void start() throws Exception {
        HomeAct home = next(Robolectric.buildActivity(Launch.class).setup().get(), HomeAct.class);
        android.support.v7.widget.RecyclerView list = home.findViewById(R.id.recyclerView);
        // The wait lets the home list fill from the server before the tree is printed and drawn.
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        View root = home.getWindow().getDecorView();
        print(root, "");
        // The bitmap matches the decor view's laid-out size, and native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Views that are not VISIBLE are skipped along with their children, and each level indents two
     * more spaces.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f get a resource entry name; View.NO_ID, -1, shifts to
        // 0xff and prints no id.
        String id = view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
