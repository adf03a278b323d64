package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.PrefsStore
import app.cleaner.SettingsOpener
import app.resources.ResIds
import com.auto.skip.activities.course.AutoStartCourseActivity
import com.auto.skip.activities.course.MobileBrandActivity
import com.auto.skip.activities.course.HighPowerActivity
import com.auto.skip.activities.course.LockCourseActivity
import com.auto.skip.activities.introduce.StartForegroundServiceCourseActivity
import com.auto.skip.activities.introduce.YinCangRenwulanActivity
import com.auto.skip.activities.permission.PermissionActivity
import com.auto.skip.activities.search.SearchAppsActivity
import com.auto.skip.bean.ClearCacheBean
import com.suke.widget.SwitchButton
import com.umeng.analytics.MobclickAgent
import java.util.HashMap

/**
 * Handles the clicks of a PermissionActivity. The target must be a PermissionActivity, or the cast
 * throws ClassCastException. Any kind other than 0 to 17 throws NullPointerException on click.
 */
class PermissionClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Sets KEY_isJumpApp plus the package name to true for every listed app. If the
                // list is empty, nothing is written but the toast still shows. If clearCacheBeans
                // is null, the !! throws before anything is written.
                for (i in (target as PermissionActivity).clearCacheBeans!!.indices) {
                    val clearCacheBean =
                        target!!.clearCacheBeans!!.get(i) as ClearCacheBean
                    PrefsStore.put(
                        "KEY_isJumpApp" + clearCacheBean.packagename,
                        true
                    )
                }
                target.findViewById<RecyclerView>(ResIds.rv_appList).adapter?.notifyDataSetChanged()
                Toast.makeText(target as PermissionActivity?, "已恢复默认", Toast.LENGTH_SHORT).show()
            }

            1 -> {
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        target,
                        SearchAppsActivity::class.java
                    )
                )
            }
            2 -> {
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        target,
                        YinCangRenwulanActivity::class.java
                    )
                )
            }
            3 -> {
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        (target as PermissionActivity?)!!
                            ,StartForegroundServiceCourseActivity::class.java
                    )
                )
            }
            // Toggles the switch by reading its current checked state, so a click on the row has
            // the same effect as tapping the switch.
            4->{
                (target as PermissionActivity)!!.findViewById<SwitchButton>(ResIds.sb_start_foregroundservice).setChecked(!(target as PermissionActivity)!!.findViewById<SwitchButton>(ResIds.sb_start_foregroundservice).isChecked())
            }
            5->{
                (target as PermissionActivity)!!.findViewById<SwitchButton>(ResIds.sb_yincang_renwulan).setChecked(!(target as PermissionActivity)!!.findViewById<SwitchButton>(ResIds.sb_yincang_renwulan).isChecked())
            }
            // Kind 6 does what kind 13 does and also hides the permission cover. Unlike kind 9, it
            // does not store KEY_isShowedCover.
            6->{
                // Kinds 6 and 13 share KEY_isMaiDian4. Whichever is clicked first sends event "4"
                // once, and then neither sends it again.
                val isMaiDian4 = PrefsStore.get("KEY_isMaiDian4", true) as Boolean
                if (isMaiDian4) {

                    val value = HashMap<String, Any?>()
                    value["1"] = "12"
                    MobclickAgent.onEventObject(
                        (target as PermissionActivity)!!,
                        "4",
                        value
                    )
                    PrefsStore.put("KEY_isMaiDian4", false)
                }
                // Build.BRAND is compared exactly, so case matters. These two brands get the
                // generic settings screen, and every other device goes through
                // SettingsOpener.openSettings.
                if ("OPPO" == Build.BRAND || "OnePlus" == Build.BRAND) {
                    (target as PermissionActivity)!!.startActivity(Intent(Settings.ACTION_SETTINGS))
                } else {
                    SettingsOpener.openSettings(target as PermissionActivity)
                }
                (target as PermissionActivity)!!.findViewById<RelativeLayout>(
                    ResIds.rl_permission_setting_cover
                ).setVisibility(View.GONE)}
            7->{
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        target,
                        AutoStartCourseActivity::class.java
                    )
                )
            }
            8->{
                // The request to ignore battery optimizations exists only from API 23, so on older
                // devices the click does nothing. The data must be a package: URI naming this app.
                // Kind 14 repeats this branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent()
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.setData(Uri.parse("package:" + (target as PermissionActivity)!!.getPackageName()))
                    (target as PermissionActivity)!!.startActivity(intent)
                }
            }
            9->{
                (target as PermissionActivity)!!.findViewById<RelativeLayout>(
                    ResIds.rl_permission_setting_cover
                ).setVisibility(View.GONE)
                // Besides hiding the cover on this screen, this stores that the cover was
                // dismissed.
                PrefsStore.put("KEY_isShowedCover", true)
            }
            10->{
                (target as PermissionActivity)!!.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
                        11->{
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        target,
                        HighPowerActivity::class.java
                    )
                )
            }
            12->{
                (target as PermissionActivity)!!.finish()
            }
            13->{
                val isMaiDian4 = PrefsStore.get("KEY_isMaiDian4", true) as Boolean
                if (isMaiDian4) {

                    val value = HashMap<String, Any?>()
                    value["1"] = "12"
                    MobclickAgent.onEventObject(
                        (target as PermissionActivity)!!,
                        "4",
                        value
                    )
                    PrefsStore.put("KEY_isMaiDian4", false)
                }
                if ("OPPO" == Build.BRAND || "OnePlus" == Build.BRAND) {
                    (target as PermissionActivity)!!.startActivity(Intent(Settings.ACTION_SETTINGS))
                } else {
                    SettingsOpener.openSettings(target as PermissionActivity)
                }
            }
            14->{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent()
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.setData(Uri.parse("package:" + (target as PermissionActivity)!!.getPackageName()))
                    (target as PermissionActivity)!!.startActivity(intent)
                }
            }
            15->{
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        target,
                        MobileBrandActivity::class.java
                    )
                )
            }
            16->{
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        target,
                        AutoStartCourseActivity::class.java
                    )
                )
            }
            17->{
                (target as PermissionActivity)!!.startActivity(
                    Intent(
                        target,
                        LockCourseActivity::class.java
                    )
                )
            }
            else -> {
                throw  NullPointerException()
            }
        }
    }
}
