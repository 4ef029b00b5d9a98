/*
 * Runs Robolectric tests against whichever activity the manifest marks as launcher, found at
 * runtime rather than named directly. Each test starts it through launch() and checks one
 * behaviour: banner height scaled from screen width, Back pressed twice exiting the process, and a
 * section click opening WebActivity on that section's page.
 */
package com.prirator.njhi_institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the activity that the manifest names as launcher, as the app starts. */
    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the launcher intent through the package manager, so the test fails here if no
        // activity in this package declares MAIN/LAUNCHER.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // setup() drives the activity through create, start and resume, so its views and layout
        // params exist before any test reads them.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                main).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The cast truncates, e.g. width 1080 gives 1080 / 2.3596215 ≈ 457.7, expected height 457.
        assertEquals((int) (width / 2.3596215f),
                activity.findViewById(R.id.main_banner_img).getLayoutParams().height);
    }

    @Test
    public void backTwiceQuits() throws Exception {
        Activity activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键,可直接退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // checkExit turns System.exit into an exception so the test JVM survives; the empty
        // checkPermission lets every other check pass, including the later reset to null.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only when the second Back returns without calling System.exit.
            throw new AssertionError("second Back did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Cleared in finally so later tests run without the exit trap.
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sectionOpensItsPage() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.main_news_center).performClick();
        // Takes the intent the click would have started, without launching it, so it can be fed to
        // WebActivity below.
        Intent sent = shadowOf(main).getNextStartedActivity();
        Activity web = Robolectric.buildActivity(WebActivity.class, sent).setup().get();
        // WebActivity passes a bare WebView to setContentView, so it is the first child of the
        // content frame.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Passes only if the clicked section put this URL in the intent's targetUrl extra.
        assertEquals("http://cn.meeting.example/news.html", shadowOf(view).getLastLoadedUrl());
    }
}
