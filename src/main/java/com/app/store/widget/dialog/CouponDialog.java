/*
 * Wraps an AlertDialog whose two buttons each close the dialog and then run the caller's own
 * View.OnClickListener. The listeners are attached when the dialog is shown, not when it is built.
 */
package com.app.store.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 领券提示框：左按钮、右按钮各自回调后关闭
 */
public class CouponDialog {
    public final AlertDialog dialog;

    public CouponDialog(Context context, String message, String leftText, String rightText,
                        View.OnClickListener leftListener, View.OnClickListener rightListener) {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(leftText, null)
                .setPositiveButton(rightText, null)
                .create();
        // The dialog's buttons exist only after it is shown, so their listeners are replaced
        // inside the show listener rather than at build time.
        dialog.setOnShowListener(d -> {
            bind(DialogInterface.BUTTON_NEGATIVE, leftListener);
            bind(DialogInterface.BUTTON_POSITIVE, rightListener);
        });
    }

    public final void bind(int which, View.OnClickListener listener) {
        // Setting the button's own click listener overrides AlertDialog's automatic dismissal, so
        // dismiss is called here before the caller's listener runs.
        dialog.getButton(which).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onClick(v);
        });
    }

    public void show() {
        dialog.show();
    }
}
