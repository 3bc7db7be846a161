/*
 * Robolectric tests that the data binding kept by BaseActivity and the webview screen's state
 * views are tied to the right views and ViewModel. tearDown clears MainActivity's static
 * notification fields, so later tests start without them.
 */
package com.elranor.fdj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.databinding.ActivityMainBinding;
import com.elranor.fdj.ui.activity.main.MainActivity;
import com.elranor.fdj.ui.activity.webview.WebviewActivity;
import com.elranor.fdj.ui.activity.webview.WebviewViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @After
    public void tearDown() {
        MainActivity.notification = null;
        MainActivity.notificationManager = null;
    }

    // BaseActivity's binding of MainActivity holds the views of activity_main.
    @Test
    public void bindingFieldsAreLayoutViews() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Field f = BaseActivity.class.getDeclaredField("mDataBinding");
        f.setAccessible(true);
        ActivityMainBinding b = (ActivityMainBinding) f.get(a);
        // assertSame checks identity, so each binding field must be the very view in the hierarchy
        // and not a copy from a second inflation.
        assertSame(a.findViewById(R.id.tv_setting), b.tvSetting);
        assertSame(a.findViewById(R.id.ll_sos), b.llSos);
        assertSame(a.findViewById(R.id.tv_sos_text), b.tvSosText);
        assertSame(a.findViewById(R.id.ll_ad), b.llAd);
    }

    // view_load_error shows errorMsg as it changes; a tap on view_no_network reloads the page.
    @Test
    public void stateViewsFollowViewModel() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo net = cm.getActiveNetworkInfo();
        // Keeps the current network info and clears it, so the activity starts offline; it is put
        // back before the retry tap.
        shadowOf(cm).setActiveNetworkInfo(null);
        String url = "http://docs.example/yhxy.html";
        WebviewActivity a = Robolectric.buildActivity(WebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class).putExtra("url", url)).setup().get();
        // A ViewModelProvider on the same activity returns the instance the activity already uses,
        // so errorMsg set here reaches its observers.
        WebviewViewModel vm = new ViewModelProvider(a).get(WebviewViewModel.class);
        TextView err = a.findViewById(R.id.tv_load_error);
        // Two different messages show that the text follows each change, not just the first one.
        for (String msg : new String[]{"timeout", "refused"}) {
            vm.errorMsg.setValue(msg);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(msg, err.getText().toString());
        }
        // The no-network state is the parent of img_no_network, and the tap goes to that parent.
        View noNet = (View) a.findViewById(R.id.img_no_network).getParent();
        assertEquals(View.VISIBLE, noNet.getVisibility());
        WebView web = a.findViewById(R.id.web_view);
        // Nothing is loaded while offline.
        assertNull(shadowOf(web).getLastLoadedUrl());
        shadowOf(cm).setActiveNetworkInfo(net);
        noNet.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the network is back, the tap loads the url passed in the intent extra.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
