package app.model

import com.auto.skip.bean.CheckInTaskCenterItem

/**
 * 签到任务中心的配置列表
 */
class CheckInTaskCenterList : ArrayList<CheckInTaskCenterItem>()
