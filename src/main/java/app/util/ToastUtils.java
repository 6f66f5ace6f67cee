/*
 * Shows toasts with the given context; showFailure is a short toast of its message and showSuccess
 * a short toast of one fixed text.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, resolved by Toast.makeText.
     */
    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showFailure(Context context, String message) {
        showShort(context, message);
    }

    public static void showSuccess(Context context) {
        showShort(context, "开启成功");
    }
}
