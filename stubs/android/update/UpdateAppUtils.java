// Stand-in for UpdateAppUtils (update.UpdateAppUtils, not on Maven Central): update() shows a plain dialog on the top activity with the title, the content and the download link it was given; "立即更新" opens the link, "暂不更新" (absent when forced) closes it. Nothing is downloaded.
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;

import model.UpdateConfig;

public class UpdateAppUtils {
    private String apkUrl = "";
    private String updateTitle = "";
    private String updateContent = "";
    private UpdateConfig updateConfig = new UpdateConfig();

    /** A fresh request: each update starts from the default configuration. */
    public static UpdateAppUtils getInstance() {
        return new UpdateAppUtils();
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** Shows the dialog; without a running activity nothing is shown. */
    public void update() {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String message = (updateContent == null ? "" : updateContent) + "\n\n下载地址：" + apkUrl;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(updateTitle)
                .setMessage(message)
                .setCancelable(!updateConfig.getForce())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (apkUrl != null && !apkUrl.isEmpty()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
                            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                                activity.startActivity(intent);
                            }
                        }
                    }
                });
        if (!updateConfig.getForce()) {
            builder.setNegativeButton("暂不更新", null);
        }
        builder.show();
    }
}
