/*
 * Page viewer with four state views inflated over the page into fl_state. load chooses no data for
 * an empty url, no network without a connection, or loading followed by WebView.loadUrl; the
 * WebViewClient callbacks later switch to the page or the error view. show makes at most one state
 * view visible and keeps the WebView invisible behind it. Retry goes through the shared
 * WebviewViewModel: when reloadRequested becomes true, the observer resets it and calls load
 * again. loadFailed carries a main-frame error over to onPageFinished.
 */
package com.elranor.fdj.ui.activity.webview;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.elranor.fdj.R;
import com.elranor.fdj.databinding.ViewLoadErrorBinding;
import com.elranor.fdj.databinding.ViewLoadingBinding;
import com.elranor.fdj.databinding.ViewNoDataBinding;
import com.elranor.fdj.databinding.ViewNoNetworkBinding;

/**
 * Shows the page of the "url" extra, with a state view for loading, load error, no network and no
 * url.
 */
public class WebviewActivity extends AppCompatActivity {

    private WebviewViewModel mViewModel;
    private WebView webView;
    private String url;
    private boolean loadFailed;
    private ViewLoadingBinding loadingBinding;
    private ViewLoadErrorBinding loadErrorBinding;
    private ViewNoNetworkBinding noNetworkBinding;
    private ViewNoDataBinding noDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        mViewModel = new ViewModelProvider(this).get(WebviewViewModel.class);
        FrameLayout flState = findViewById(R.id.fl_state);
        // All four views are attached to fl_state at once; show alone decides which one is
        // visible.
        loadingBinding = ViewLoadingBinding.inflate(getLayoutInflater(), flState, true);
        loadErrorBinding = ViewLoadErrorBinding.inflate(getLayoutInflater(), flState, true);
        noNetworkBinding = ViewNoNetworkBinding.inflate(getLayoutInflater(), flState, true);
        noDataBinding = ViewNoDataBinding.inflate(getLayoutInflater(), flState, true);
        loadErrorBinding.setViewModel(mViewModel);
        noNetworkBinding.setViewModel(mViewModel);
        // A lifecycle owner lets these two layouts observe LiveData values of the view model.
        loadErrorBinding.setLifecycleOwner(this);
        noNetworkBinding.setLifecycleOwner(this);
        mViewModel.reloadRequested.observe(this, requested -> {
            if (Boolean.TRUE.equals(requested)) {
                // Resetting to false before loading stops a redelivered true, for example after
                // the observer restarts, from triggering a second reload.
                mViewModel.reloadRequested.setValue(false);
                load();
            }
        });

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // onPageFinished also fires after a failed load, so without this check the page
                // would replace the error view.
                if (!loadFailed) {
                    show(null);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors in subresources such as images are ignored; only a failure of the page
                // itself shows the error view.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    // String.valueOf turns a null description into the text "null" rather than
                    // throwing.
                    mViewModel.errorMsg.setValue(String.valueOf(error.getDescription()));
                    show(loadErrorBinding);
                }
            }
        });
        // A missing extra gives null, which load treats as an empty url and answers with the
        // no-data view.
        url = getIntent().getStringExtra("url");
        load();
    }

    private void load() {
        if (TextUtils.isEmpty(url)) {
            show(noDataBinding);
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network at all; either case shows the
        // no-network view without trying to load.
        if (info == null || !info.isConnected()) {
            show(noNetworkBinding);
            return;
        }
        // Cleared before each attempt, so an error from an earlier try does not block the success
        // path in onPageFinished.
        loadFailed = false;
        show(loadingBinding);
        webView.loadUrl(url);
    }

    /**
     * Shows the given state view alone, or the page itself when state is null.
     */
    private void show(@Nullable ViewDataBinding state) {
        for (ViewDataBinding b : new ViewDataBinding[]{loadingBinding, loadErrorBinding, noNetworkBinding, noDataBinding}) {
            // Null, or a binding not in this array, hides all four state views.
            b.getRoot().setVisibility(b == state ? View.VISIBLE : View.GONE);
        }
        // INVISIBLE rather than GONE keeps the WebView laid out while a state view covers it.
        webView.setVisibility(state == null ? View.VISIBLE : View.INVISIBLE);
    }

}
