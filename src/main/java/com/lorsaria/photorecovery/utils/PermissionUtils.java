/*
 * Runtime-permission helpers: checking a set of permissions, deciding whether to explain a
 * refusal, requesting permissions, and a modal dialog with Allow and Skip buttons. The dialog is
 * held in one static field, so showing another replaces that reference and hidePermissionDialog
 * closes only the latest. Each button dismisses the dialog before running the caller's listener.
 */
package com.lorsaria.photorecovery.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorsaria.photorecovery.R;
import com.lorsaria.photorecovery.utils.logger.AppLogger;

public class PermissionUtils {

    private static Dialog permissionDialog;

    /**
     * True only when every permission is granted; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only if a rationale should be shown for every permission; below API 23 (M) that check
     * is skipped and the result is true.
     */
    public static boolean shouldShowPermissionRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !activity.shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    // To show permission dialog
    public static void showPermissionDialog(Activity activity, String permissionMsg, final View.OnClickListener onClickListenerAllow, final View.OnClickListener onClickListenerSkip) {
        permissionDialog = new Dialog(activity);
        permissionDialog.setContentView(R.layout.dialog_external_permisions);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final Window window = permissionDialog.getWindow();
        if (window != null) {
            // Copying the window's own attributes keeps its other settings. The MATCH_PARENT width
            // is then replaced by nine tenths of AppConstants.screenWidth, so 1080 gives 1080 -
            // 108 = 972.
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = AppConstants.screenWidth - (AppConstants.screenWidth / 10);
            window.setAttributes(lp);
        }
        final TextView tvAllow = permissionDialog.findViewById(R.id.tvAllow);
        final TextView tvSkip = permissionDialog.findViewById(R.id.tvSkip);
        final TextView tvPermissionMsg = permissionDialog.findViewById(R.id.tvPermissionMsg);

        tvPermissionMsg.setText(permissionMsg);

        // Because the dialog is not cancelable, back presses and outside taps do nothing and only
        // the two buttons close it.
        permissionDialog.setCancelable(false);
        tvAllow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
                onClickListenerAllow.onClick(view);
            }
        });

        tvSkip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
                onClickListenerSkip.onClick(view);
            }
        });
        permissionDialog.show();
    }

    public static void hidePermissionDialog() {
        try {
            // Dismisses the dialog only if it exists and is showing, then clears the static
            // reference in every case so it no longer holds the dialog.
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
            AppLogger.log("hideDialogWhenDeniedPermission", "dismiss");
            permissionDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first permission in array order that is not granted, or an empty string when all
     * are granted.
     */
    private static String getFirstDeniedPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }
        return "";
    }

    /**
     * True only when some permission is denied and a rationale should be shown for the first
     * denied one; below API 23 the result is false. For {A, B} with only B denied, the answer
     * depends on B alone.
     */
    public static boolean shouldExplainDeniedPermission(Activity activity, String[] permissions) {
        boolean explain = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String firstDeniedPermission = getFirstDeniedPermission(activity, permissions);
            if (!TextUtils.isEmpty(firstDeniedPermission) && activity.shouldShowRequestPermissionRationale(firstDeniedPermission)) {
                explain = true;
            }
            return explain;
        }
        return explain;
    }

}
