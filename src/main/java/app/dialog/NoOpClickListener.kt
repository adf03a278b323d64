package app.dialog

import android.view.View

/**
 * Set on an overlay (MainActivity's rl_cover) so that it takes the clicks itself and the views
 * under it get none.
 */
object NoOpClickListener : View.OnClickListener {
    /**
     * Left empty on purpose. Setting a listener makes the view clickable, so it takes the touch.
     */
    override fun onClick(v: View?) {
        // 遮罩层消费点击, 不做其它处理
    }
}
