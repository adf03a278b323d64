/*
 * Holds the app's server configuration, starting from a copy cached in PrefsStore or from the
 * bundled serverConfig.json asset and then asking the server for a newer one. parseConfig turns
 * the JSON-string fields of serverConfig into rules, tryApps, jumpSystemApps, videoCourseUrl and
 * imgUrl, and it runs after each assignment of serverConfig so those values stay in step. One
 * instance is built lazily through the companion, and building it starts the network refresh.
 */
package app.session

import android.util.Log
import app.cleaner.PackageInfoHelper
import app.cleaner.PrefsStore
import app.model.CheckInTaskCenterList
import app.skip.api.ApiService
import com.auto.skip.App
import com.auto.skip.bean.ImgUrlBean
import com.auto.skip.bean.ServerConfigBean
import com.auto.skip.bean.VideoCourseUrl
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class ServerConfigManager {
    lateinit var serverConfig:ServerConfigBean
    private val gson = Gson()
    lateinit var rules:HashMap<String,ServerConfigBean.Rule>
    lateinit var tryApps:Array<String>
    lateinit var jumpSystemApps:Array<String>
    private val baseConfig: String

    val data: ServerConfigBean.Data
        get() = serverConfig.data

    private lateinit var imgUrl: ImgUrlBean
    fun getImgUrl() = imgUrl

    lateinit var videoCourseUrl: VideoCourseUrl

    val update: ServerConfigBean.Update
        get() =  serverConfig.update

    init {
        //原来的配置
        baseConfig=App.instance.assets.open("serverConfig.json").reader().buffered().use { it.run {
            buildString {
                var line=this@run.readLine()
                while (line!=null){
                    append(line)
                    line=this@run.readLine()
                }
            }
        } }
        rules=HashMap()
        val configVersion = PrefsStore["KEY_serverConfigVersion", 0] as Int
        // The cache is used only when it was written under the running version code: a stored 0 on
        // first install, or 12 against an installed 13, makes the bundled asset the source
        // instead.
        if (configVersion == PackageInfoHelper.instance.getVersionCode(App.instance)) {
            //版本一致
            val local = PrefsStore["KEY_serverConfig", ""] as String//如果有，用存储到本地的，没有，用原始的
            try {
                serverConfig = gson.fromJson(local.ifEmpty { baseConfig }, ServerConfigBean::class.java)
                parseConfig()
            }catch(e:Exception){
                e.printStackTrace()
                serverConfig = gson.fromJson(baseConfig, ServerConfigBean::class.java)
                parseConfig()
            }
        } else {//版本不一致，或版本为0（第一次安装）
            serverConfig = gson.fromJson(baseConfig, ServerConfigBean::class.java)
            parseConfig()
        }
        Log.e("taggg", "init 刷新")
        // Passed no callback; the network result replaces the configuration later, and until then
        // readers see the cached or bundled one.
        refreshServerConfig(null)
    }

    /**
     * serverConfig must be assigned first; a field that fails to decode throws out of here, and
     * init catches that only on the cached-config path.
     */
    fun parseConfig(){
        jumpSystemApps = gson.fromJson(serverConfig.data.jumpSystemApps, Array<String>::class.java)
        tryApps = gson.fromJson(serverConfig.data.tryApps, Array<String>::class.java)
        val center = gson.fromJson(serverConfig.data.checkInTaskCenter, CheckInTaskCenterList::class.java)
        // Entries are keyed by appId, so a later rule with the same appId replaces an earlier one;
        // the map is built anew, so a rule that the new config withdraws is gone.
        val fresh = HashMap<String, ServerConfigBean.Rule>()
        serverConfig.rules.forEach { rule ->
            fresh[rule.appId] = rule
        }
        rules = fresh
        videoCourseUrl = gson.fromJson(serverConfig.data.videoCourseUrl, VideoCourseUrl::class.java)
        imgUrl = gson.fromJson(serverConfig.data.imgUrl, ImgUrlBean::class.java)
    }

    fun refreshServerConfig(callback:Callback?) {
        Log.e("tag", "刷新")
        GlobalScope.launch {
            //再从服务器更新
            ApiService.apiService.getServerConfig()
                .enqueue(object : retrofit2.Callback<ServerConfigBean> {
                    override fun onResponse(
                        call: Call<ServerConfigBean>,
                        response: Response<ServerConfigBean>
                    ) {
                        // A response without a body, such as an error status, changes nothing and
                        // never calls the callback.
                        response.body()?.let { config ->
                            //缓存到本地
                            PrefsStore.putString("KEY_serverConfig", gson.toJson(config))
                            // Saving the version code with the JSON lets later starts reuse this
                            // copy until an app update changes the version code.
                            PrefsStore.putInteger(
                                "KEY_serverConfigVersion",
                                PackageInfoHelper.instance.getVersionCode(App.instance)
                            )
                            this@ServerConfigManager.serverConfig = config
                            parseConfig()
                            callback?.onComplete()
                        }
                    }

                    override fun onFailure(call: Call<ServerConfigBean>, t: Throwable) {
                        Log.e("taggg", "")
                    }
                })
        }

    }
    companion object {
        @get:JvmName("instance")
        val instance: ServerConfigManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { ServerConfigManager() }

        @JvmStatic
        fun getInstance() = instance
    }
    interface Callback{
        fun onComplete()
    }
}
