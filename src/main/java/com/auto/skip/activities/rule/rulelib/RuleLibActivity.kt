package com.auto.skip.activities.rule.rulelib

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.util.StatusBarHelper
import com.auto.greenskipad.R
import com.auto.skip.bean.AppRulesBean
import com.auto.skip.bean.AppsBean

import com.auto.skip.ui.rule.lib.OrderByHotClickListener
import com.auto.skip.ui.rule.lib.OrderByRunModeClickListener
import com.auto.skip.ui.rule.lib.RuleLibAdapter
import com.auto.skip.ui.rule.lib.SearchActionListener
import com.auto.skip.ui.rule.lib.SearchTextWatcher
import com.auto.skip.config.AppConfig
import app.skip.data.ApiClient
import app.skip.data.AppRulesSubscriber
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import unnamed.TabClickListener

/**
 * Lists the shared rules for one app package. The package comes either as an "app" bean or as
 * "pkg" with "name" and an optional "logo".
 */
class RuleLibActivity : AppCompatActivity() {
    /**
     * Set in onCreate only when "app" or "pkg" is present. queryRules reads it, and reading it
     * while unset throws.
     */
    lateinit var mPkg: String
    // The current tab's filters (TabClickListener: hot status, the user's token), passed by every query of the list.
    var subCategory = ""
    var extra = ""


    companion object {

        val roundedOptions = RequestOptions.bitmapTransform(RoundedCorners(90))

        /**
         * Same key that onCreate passes literally as the first order; keep the two alike.
         */
        fun thumbNumKey() = "tumb_num"


        /**
         * Puts all four tab labels back in the plain look: black, 13 sp, not bold, with both order
         * arrows on a1.
         */
        fun styleTabs(activity: RuleLibActivity) {
            activity.findViewById<TextView>(R.id.tv_orderByRunMode)
                .setTextColor(Color.BLACK)
            activity.findViewById<TextView>(R.id.tv_orderByHotOrTime)
                .setTextColor(Color.BLACK)
            activity.findViewById<TextView>(R.id.tv_hot).setTextColor(Color.BLACK)
            activity.findViewById<TextView>(R.id.tv_my).setTextColor(Color.BLACK)

            val tvOrderByRunMode = activity.findViewById<TextView>(R.id.tv_orderByRunMode)
            tvOrderByRunMode.textSize = 13F
            val tvOrderByHotOrTime = activity.findViewById<TextView>(R.id.tv_orderByHotOrTime)
            tvOrderByHotOrTime.textSize = 13F
            val tvHot = activity.findViewById<TextView>(R.id.tv_hot)
            tvHot.textSize = 13F
            val tvMy = activity.findViewById<TextView>(R.id.tv_my)
            tvMy.textSize = 13F
            tvOrderByRunMode.paint.isFakeBoldText = false
            tvOrderByHotOrTime.paint.isFakeBoldText = false
            tvHot.paint.isFakeBoldText = false
            tvMy.paint.isFakeBoldText = false

            Glide.with(activity).load(R.mipmap.a1)
                .into(activity.findViewById<ImageView>(R.id.iv_orderByRunMode))
            Glide.with(activity).load(R.mipmap.a1)
                .into(activity.findViewById<ImageView>(R.id.iv_orderByHotOrTime))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rule_lib)
        StatusBarHelper.whiteBar(this)

        // The hot/time order starts bold, matching the first query ordered by tumb_num.
        findViewById<TextView>(R.id.tv_orderByHotOrTime).apply {
            this.paint.isFakeBoldText = true
        }


        // extras!! throws when the intent carries no extras. "app" wins over "pkg" when both are
        // present.
        if ((intent != null && intent.extras!!.containsKey("app"))) {
            val app = intent.extras?.get("app") as AppsBean.Data
            mPkg = app.appPackage
            findViewById<TextView>(R.id.tv_title).text = app.appName + "规则库"
            Glide.with(this).load("https://cdn.example/" + app.appLogo)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(90))).into(findViewById<ImageView>(R.id.iv_logo))

            queryRules("", "tumb_num", 0, "", "", "")
        } else if ((intent != null && intent.extras!!.containsKey("pkg")))
        {
            mPkg = intent.extras?.get("pkg") as String
            // "name" must come with "pkg", because a missing one makes the String cast throw.
            findViewById<TextView>(R.id.tv_title).text = (intent.extras?.get("name") as String) + "规则库"
            if (intent.extras!!.containsKey("logo")) {
                val logoBytes = intent.extras?.get("logo") as ByteArray
                // Bytes that do not decode give a null bitmap, which leaves the logo empty.
                val bitmap = BitmapFactory.decodeByteArray(logoBytes, 0, logoBytes.size)
                findViewById<ImageView>(R.id.iv_logo).setImageBitmap(bitmap)
            } else {
                Glide.with(this).load(R.mipmap.ic_launcher).apply(roundedOptions)
                    .into(findViewById<ImageView>(R.id.iv_logo))
            }

            queryRules("", "tumb_num", 0, "", "", "")
        }

        findViewById<LinearLayout>(R.id.ll_orderByHotOrTime).setOnClickListener(OrderByHotClickListener(this))

        findViewById<LinearLayout>(R.id.ll_orderByRunMode).setOnClickListener(OrderByRunModeClickListener(this))

        findViewById<TextView>(R.id.tv_hot).setOnClickListener(TabClickListener(0, this))

        findViewById<TextView>(R.id.tv_my).setOnClickListener(TabClickListener(1, this))

        findViewById<EditText>(R.id.et_search).addTextChangedListener(SearchTextWatcher(this))

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(SearchActionListener(this))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(TabClickListener(2, this))
    }

    /**
     * The subCategory and extra parameters shadow the fields of the same name, and only the
     * parameters are sent. Each answer with rows replaces the adapter, so a later page takes the
     * place of the list rather than adding to it.
     */
    fun queryRules(keyword: String, orderBy: String, page: Int, category: String, subCategory: String, extra: String) {
        val pb = findViewById<ProgressBar>(R.id.pb)
        pb.visibility = View.VISIBLE

        val apiClient = ApiClient.RepositoryHolder.INSTANCE
        // The request runs on the io scheduler and the callback on the main thread, where the
        // views are touched.
        apiClient.apiService.fetchRules(AppConfig.getCurrent().appKey, keyword,
            orderBy, page, "1", mPkg, category, subCategory, extra).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(AppRulesSubscriber(apiClient, object :
                ApiClient.ResultCallback<Any?> {
                override fun onResult(result: Any?) {
                    val rulesBean = result as AppRulesBean?
                    if (rulesBean != null && rulesBean.rows != null) {
                        val rv = findViewById<RecyclerView>(R.id.rv)
                        rv.adapter = RuleLibAdapter(this@RuleLibActivity, rulesBean.rows)
                        rv.layoutManager = LinearLayoutManager(this@RuleLibActivity)
                    }
                    // Any answer ends the wait; without rows (or without an answer) the list stays.
                    val pb = findViewById<ProgressBar>(R.id.pb)
                    pb.visibility = View.GONE
                }
            }))
    }

}
