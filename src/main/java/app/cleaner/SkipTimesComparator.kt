package app.cleaner

import com.auto.skip.bean.ClearCacheBean

/**
 * Orders apps by their skip count, most skipped first (as CacheAppLister sorts its list).
 */
object SkipTimesComparator : Comparator<ClearCacheBean> {
    /**
     * The arguments are swapped for descending order, so an app with 5 skips sorts before one with
     * 2.
     */
    override fun compare(o1: ClearCacheBean, o2: ClearCacheBean): Int = o2.skiptimes.compareTo(o1.skiptimes)
}
