/*
 * Keeps the logged-in user's token, name, avatar and VIP state in memory, loaded once from
 * PrefsStore when the lazily built singleton is created. A non-empty token is what counts as being
 * logged in.
 */
package app.session

import app.cleaner.PrefsStore

class UserSession {
    var token: String = ""
        private set
    var userName: String = ""
    var avatar: String = ""
    var isVip = false
        private set
    var vipFinishTime: Long = 0
        private set

    init {
        token = PrefsStore.get("KEY_token", "") as String
        userName = PrefsStore.get("KEY_userName", "") as String
        val userId = PrefsStore.get("KEY_userId", "") as String
        avatar = PrefsStore.get("KEY_avatar", "") as String
        isVip = PrefsStore.get("KEY_isVip", false) as Boolean
        vipFinishTime = PrefsStore.get("KEY_vipFinishTime", 0L) as Long
    }

    fun updateVip(vip: Boolean, vipFinishTime: Long) {
        // Ignored while logged out; otherwise memory and PrefsStore change together, so the new
        // VIP state survives a restart.
        if (!isLoggedIn()) return
        isVip = vip
        PrefsStore.putBoolean("KEY_isVip", vip)
        this.vipFinishTime = vipFinishTime
        PrefsStore.putLong("KEY_vipFinishTime", vipFinishTime)
    }

    fun isLoggedIn() = token.isNotEmpty()

    /**
     * 登录成功: the login screen stores the same values in PrefsStore.
     */
    fun updateSession(token: String, userName: String, userId: String, avatar: String, vip: Boolean, vipFinishTime: Long) {
        // Only memory changes here, so a caller that skips writing PrefsStore gets the old session
        // back on the next start.
        this.token = token
        this.userName = userName
        this.avatar = avatar
        isVip = vip
        this.vipFinishTime = vipFinishTime
    }

    //用户登出
    fun clear() {
        token = ""
        userName = ""
        avatar = ""
        isVip = false
        vipFinishTime = 0L
        // The stored copies are blanked too, so the next start loads a logged-out session;
        // KEY_vipBuyingTime is reset although this class never reads it.
        PrefsStore.putString("KEY_token", "")
        PrefsStore.putString("KEY_userName", "")
        PrefsStore.putString("KEY_userId", "")
        PrefsStore.putString("KEY_avatar", "")
        PrefsStore.putBoolean("KEY_isVip", false)
        PrefsStore.putLong("KEY_vipFinishTime", 0L)
        PrefsStore.putLong("KEY_vipBuyingTime", 0L)
    }

    companion object {
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserSession() }

        @JvmStatic
        fun getInstance() = instance
    }
}
