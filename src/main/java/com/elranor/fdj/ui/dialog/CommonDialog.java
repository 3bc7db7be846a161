/*
 * Base two-button dialog. onCreate inflates dialog_common, looks up the title, message and button
 * views and wires the two buttons. Confirm dismisses first and then runs the stored listener,
 * while cancel calls cancel(), so callers react through setOnCancelListener. setTitle and
 * setConfirm write straight into views that onCreate looks up, so they need onCreate to have run
 * first; setOnConfirmListener only stores a field and can be called at any time.
 */
package com.elranor.fdj.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elranor.fdj.R;

/**
 * Title, message and two buttons. Confirm dismisses and runs the confirm listener; cancel cancels,
 * which reaches the dialog's OnCancelListener.
 */
public class CommonDialog extends Dialog {

    protected TextView titleTv;
    protected TextView messageTv;
    protected TextView confirmBtn;
    protected TextView cancelBtn;
    private View.OnClickListener onConfirmListener;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, so it runs right after
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        titleTv = findViewById(R.id.tv_title);
        messageTv = findViewById(R.id.tv_message);
        confirmBtn = findViewById(R.id.tv_confirm);
        cancelBtn = findViewById(R.id.tv_cancel);
        confirmBtn.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, and dismiss does not notify the
            // OnCancelListener, so confirm and cancel stay distinct.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onClick(v);
            }
        });
        // cancel() also dismisses and reports to any OnCancelListener, which is how a refusal
        // reaches the caller.
        cancelBtn.setOnClickListener(v -> cancel());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes to the view directly, with no stored value to apply later, so calling it before
        // onCreate finds titleTv still null.
        titleTv.setText(title);
    }

    public void setConfirm(String text) {
        confirmBtn.setText(text);
    }

    /**
     * Only stored in a field, so it can be set before show(); null means confirm just closes the
     * dialog.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        onConfirmListener = listener;
    }
}
