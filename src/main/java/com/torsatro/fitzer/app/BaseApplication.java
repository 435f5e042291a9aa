/*
 * Application subclass that stores itself in a static field during onCreate, so that helpers can
 * reach app-wide objects through getInstance, mainly the SharePreUtil built over the default
 * shared preferences. getInstance returns null before onCreate has run.
 */
package com.torsatro.fitzer.app;

import android.app.*;
import android.graphics.*;
import android.view.*;

import com.torsatro.fitzer.bean.*;
import com.torsatro.fitzer.util.*;

public class BaseApplication extends Application {

    private static BaseApplication sInstance;
    private SharePreUtil mSharePreUtil;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mSharePreUtil = new SharePreUtil(this);
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public SharePreUtil getSharePreUtil() {
        return mSharePreUtil;
    }

    public UserInfo getUserInfo() {
        return new UserInfo();
    }

    public static Bitmap captureScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized to the decor view, so the window must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        return bmp;
    }
}
