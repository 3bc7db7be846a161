/*
 * Robolectric tests of app start and the web page screen. The splash's consent dialog decides
 * between finishing and opening MainActivity. openedMain waits, through Devices.idleUntil, for the
 * splash to start MainActivity and checks that it is finishing. The web page test calls the
 * WebView client's error callback directly, since no page really loads.
 */
package com.elranor.fdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.ui.activity.splash.SplashActivity;
import com.elranor.fdj.ui.activity.webview.WebviewActivity;
import com.elranor.fdj.ui.dialog.SplashDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started only by consentThenMain; refuseLeaves and webPageStates run with no backend.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() {
        if (backend != null) backend.stop();
    }

    private static void openedMain(Activity a) {
        // A one-element array lets the lambda keep the intent it found; getNextStartedActivity
        // removes it, so it cannot be read twice.
        Intent[] next = new Intent[1];
        Devices.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // First launch asks for consent, agreeing opens MainActivity; a second launch skips the dialog.
    @Test
    public void consentThenMain() {
        backend = BackendStandIn.start();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SplashDialog && d.isShowing());
        d.findViewById(R.id.tv_confirm).performClick();
        openedMain(a);
        // A second splash opens MainActivity without a dialog. The latest dialog is still d, so
        // none was shown.
        openedMain(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertSame(d, ShadowDialog.getLatestDialog());
    }

    // Refusing consent finishes the splash without opening MainActivity.
    @Test
    public void refuseLeaves() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // Without a url the no-data view shows; a main-frame load error shows its text.
    @Test
    public void webPageStates() {
        WebviewActivity a = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // The check reads the visibility of the no-data image's parent container.
        assertEquals(View.VISIBLE, ((View) a.findViewById(R.id.img_no_data).getParent()).getVisibility());
        a = Robolectric.buildActivity(WebviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebviewActivity.class).putExtra("url", "http://docs.example/yszc.html")).setup().get();
        WebView web = a.findViewById(R.id.web_view);
        // The client's error callback is called directly with a main-frame request; error code -2
        // is WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            // The request reports the URL the view was given, so it matches the loaded page.
            public Uri getUrl() { return Uri.parse(web.getUrl()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        }, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        // The check follows an idle, so an error view update posted to the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        TextView err = a.findViewById(R.id.tv_load_error);
        assertEquals(View.VISIBLE, ((View) err.getParent()).getVisibility());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", err.getText().toString());
    }
}
