/*
 * Modal consent dialog, built once in the constructor. Its two buttons call okClick or
 * cancelClick, and show displays it.
 */
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * The first-launch consent to the user agreement and the privacy policy.
 */
public class ProtocolDialog {
    public interface Listener {
        void okClick();

        void cancelClick();
    }

    private final AlertDialog dialog;

    /**
     * Because setCancelable is false, back and outside taps cannot close the dialog, so the only
     * ways out are the two listener calls.
     */
    public ProtocolDialog(Activity activity, final Listener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("欢迎使用！请您仔细阅读《用户协议》和《隐私政策》。我们会在查询路线、定位最近站点等服务中使用您的位置信息。点击“同意”即表示您已阅读并同意上述协议。")
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> listener.okClick())
                .setNegativeButton("不同意", (d, which) -> listener.cancelClick())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
