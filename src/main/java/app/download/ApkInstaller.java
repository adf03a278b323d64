/*
 * Hands a downloaded APK file to the system package installer through an ACTION_VIEW intent,
 * reached through a lazily created shared instance. The file becomes a URI, the URI goes into an
 * intent, and the intent is started on the given context. Any exception is caught and logged, so
 * callers get no failure signal.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.auto.skip.App;

import app.cleaner.PackageInfoHelper;

import java.io.File;

public class ApkInstaller {

    public static ApkInstaller instance;

    public static ApkInstaller getInstance() {
        synchronized (ApkInstaller.class) {
            // Created on the first call under the class lock, so concurrent first callers share
            // one instance.
            if (instance == null) {
                instance = new ApkInstaller();
            }
        }
        return instance;
    }

    public void installApk(Context context, File apkFile) {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 uri = FileProvider.getUriForFile(context, PackageInfoHelper.getPackageName(App.instance) + ".fileprovider",
                        apkFile);
            } else {
                 uri = Uri.fromFile(apkFile);
            }
            Log.i("TAG", "onDownloadFailed: " + uri);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.DEFAULT");
            // Read permission lets the installer open the content URI; NEW_TASK allows starting
            // from a context that is not an activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "onDownloadFailed: 安装出现问题" + e);

        }
    }


}
