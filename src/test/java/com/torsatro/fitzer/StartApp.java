/*
 * Native graphics mode makes Robolectric draw real pixels, so the bitmap taken from the set-up
 * LoginActivity shows the screen. BaseApplication.captureScreen takes the activity, and the result
 * is written as a full-quality PNG to target/login.png. That directory must already exist, or the
 * FileOutputStream throws.
 */
package com.torsatro.fitzer;

import android.graphics.*;

import com.torsatro.fitzer.activity.*;
import com.torsatro.fitzer.app.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

import java.io.*;

// Not a test: starts the app and saves its screen.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BaseApplication.captureScreen(Robolectric.setupActivity(LoginActivity.class))
                .compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/login.png"));
    }
}
