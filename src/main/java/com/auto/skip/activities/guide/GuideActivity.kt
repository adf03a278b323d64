/*
 * Decides on launch between a first-run guide and going straight to MainActivity, using a stored
 * first-open flag. Before either, it hides the system bars through ImmersionBar, and it records a
 * cover flag when a stored jump count is above zero. On a first run it stores the first-open time
 * and device brand, shows the privacy dialog, inflates six guide pages, loads server-configured
 * images into pages two to five and binds the pages to the pager. Each page's next image, and the
 * last page's enter button, gets a PageClickListener with its zero-based page index and this
 * activity.
 */
package com.auto.skip.activities.guide

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.resources.ResIds
import app.cleaner.PrefsStore
import app.dialog2.PrivacyDialog
import app.session.ServerConfigManager
import app.ui.pager.ViewPagerAdapter
import com.auto.greenskipad.R
import com.auto.skip.activities.main.MainActivity
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
import unnamed.PageClickListener

class GuideActivity : AppCompatActivity(){
      companion object {
           /**
            * Shared center-crop options, created once with the companion object and reused for
            * every guide image load.
            */
           val centerCropOptions = RequestOptions().centerCrop()
    }
    /**
     * Assigned only on the first-run path, so reading it after the other path throws, because the
     * lateinit value is never set there.
     */
    lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Returns null when the id is not in the activity's view hierarchy.
     */
    fun getCachedView(id: Int): View? = findViewById(id)
    /**
     * Holds the six guide pages in display order, and the adapter is built from this list.
     */
    val pageViews: ArrayList<View> = arrayListOf()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_new)
        // Hide the system bars
        val bar = ImmersionBar.with(this)
        // Sets the hide mode on the params; nothing is applied until init runs.
        bar.barParams.barHide = BarHide.FLAG_HIDE_BAR
        // On API 19, or on EMUI 3.x, a flag on the same params is set from whether the hide
        // mode hides the navigation bar.
        if (Build.VERSION.SDK_INT == 19 || OSUtils.isEMUI3_x()) {
            val params = bar.barParams
            val hideMode = params.barHide
            // barHide was just set to FLAG_HIDE_BAR, so this evaluates to true on these devices.
            params.hideNavigationBar = hideMode == BarHide.FLAG_HIDE_NAVIGATION_BAR || hideMode == BarHide.FLAG_HIDE_BAR
        }
        // Must come after every params change, since init is what applies them.
        bar.init()
        // Defaults to true when never stored, so a fresh install takes the guide path.
        val isFirst = PrefsStore.get("KEY_isFirstOpen", true) as Boolean
        val allJumpCount = PrefsStore.get("KEY_allJumpCount", 0) as Int
       // For example, a count of 3 sets the cover flag to true, while 0 leaves any stored value
       // untouched rather than resetting it.
       if(allJumpCount>0) PrefsStore.put("KEY_isShowedCover3", true)
        if (isFirst) {
            PrefsStore.put("KEY_firstTime", System.currentTimeMillis())
            PrefsStore.put("KEY_phoneBrand", Build.BRAND)
            PrivacyDialog(this).show()

            val page1 = layoutInflater.inflate(R.layout.guide1, null)
            val page2 = layoutInflater.inflate(R.layout.guide2, null)
            val page3 = layoutInflater.inflate(R.layout.guide3, null)
            val page4 = layoutInflater.inflate(R.layout.guide4, null)
            val page5 = layoutInflater.inflate(R.layout.guide5, null)
            val page6 = layoutInflater.inflate(R.layout.guide6, null)

            // Pages two to four take their images from the pub section and page five from pri.
            // Pages one and six keep whatever their layouts show.
            val imgUrls = ServerConfigManager.getInstance().getImgUrl()

              // Glide.with(view) ties each load to its page view, and center-crop fills the
              // ImageView.
              Glide.with(page2)
                      .load(imgUrls.pub.guide2)
                      .apply(centerCropOptions)
                      .into(page2.findViewById<ImageView>(ResIds.guide2))
               Glide.with(page3)
                      .load(imgUrls.pub.guide3)
                      .apply(centerCropOptions)
                      .into(page3.findViewById<ImageView>(ResIds.guide3))
            Glide.with(page4)
                    .load(imgUrls.pub.guide4)
                    .apply(centerCropOptions)
                    .into(page4.findViewById<ImageView>(ResIds.guide4))
            Glide.with(page5)
                    .load(imgUrls.pri.guide5)
                    .apply(centerCropOptions)
                    .into(page5.findViewById<ImageView>(ResIds.guide5))
            pageViews.add(page1)
            pageViews.add(page2)
            pageViews.add(page3)
            pageViews.add(page4)
            pageViews.add(page5)
            pageViews.add(page6)
            // The pager is made visible only on the first-run path.
            findViewById<ViewPager>(ResIds.viewpager_lunbo).visibility = View.VISIBLE
            pagerAdapter = ViewPagerAdapter(pageViews)
            findViewById<ViewPager>(ResIds.viewpager_lunbo).adapter = pagerAdapter
            // Indices 0 to 5 match each page's position in pageViews.
            page1.findViewById<ImageView>(ResIds.iv_next_page1).setOnClickListener(PageClickListener(0, this))
            page2.findViewById<ImageView>(ResIds.iv_next_page2).setOnClickListener(PageClickListener(1, this))
            page3.findViewById<ImageView>(ResIds.iv_next_page3).setOnClickListener(PageClickListener(2, this))
            page4.findViewById<ImageView>(ResIds.iv_next_page4).setOnClickListener(PageClickListener(3, this))
            page5.findViewById<ImageView>(ResIds.iv_next_page5).setOnClickListener(PageClickListener(4, this))
            page6.findViewById<Button>(ResIds.enter_button).setOnClickListener(PageClickListener(5, this))
        } else {
            // Returning users skip the guide, and finish removes this activity so that back does
            // not return to it.
            val mainIntent = Intent(this, MainActivity::class.java)
            this.startActivity(mainIntent)
            finish()
        }
    }
}
