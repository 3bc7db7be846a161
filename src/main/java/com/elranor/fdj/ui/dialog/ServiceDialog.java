/*
 * Dialog that shows one text value loaded over HTTP from the Service api and closes on the close
 * button or an outside tap. The request starts in onCreate, so the text view is filled in
 * asynchronously after the layout is shown.
 */
package com.elranor.fdj.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.elranor.fdj.R;
import com.elranor.fdj.http.api.Service;
import com.elranor.fdj.http.easyhttp.HttpData;

public class ServiceDialog extends CommonDialog {

    /**
     * Kept so the request can be bound to the host's lifecycle.
     */
    private Context mContext;

    public ServiceDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service);
        setCanceledOnTouchOutside(true);
        TextView tvService = findViewById(R.id.tv_service);

        // The context is cast to LifecycleOwner, so the dialog must be built with a
        // lifecycle-aware host such as an AppCompatActivity, or this cast throws
        // ClassCastException.
        EasyHttp.get((LifecycleOwner) mContext)
                .api(new Service())
                .request(new OnHttpListener<HttpData<Service.Bean>>() {

                    @Override
                    public void onSucceed(HttpData<Service.Bean> result) {
                        // Only the outer result is checked before reading its data and service
                        // text.
                        if (result != null) {
                            tvService.setText(result.getData().getService());
                        }
                    }

                    // Failures are ignored, so the text view keeps whatever the layout gave it.
                    @Override
                    public void onFail(Exception e) {

                    }
                });
        TextView cancelTv = findViewById(R.id.tv_close);
        cancelTv.setOnClickListener(v -> {
            dismiss();
        });
    }
}
