package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import app.resources.ResIds
import app.cleaner.PrefsStore
import app.dialog2.SkipWordDialog

/**
 * Handles the clicks of a SkipWordDialog. The target must be a SkipWordDialog, or the cast throws
 * ClassCastException. Any kind other than 0 to 2 throws NullPointerException on click.
 */
class SkipWordDialogClickListener(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as SkipWordDialog).dismiss()
            }

            1 -> {

                val alterWordLayout = (target as SkipWordDialog).findViewById<RelativeLayout>(ResIds.ll_alter_word)
                alterWordLayout.setVisibility(View.VISIBLE)
            }
            2 -> {

                val typedWord = (target as SkipWordDialog).findViewById<EditText>(ResIds.et_alter_word).getText().toString()

                val hintWord = (target as SkipWordDialog).findViewById<EditText>(ResIds.et_alter_word).getHint().toString()
                // Typed text is saved first. The field's hint is saved only when the field is
                // empty. If both are empty, nothing is stored and an error toast is shown.
                if (typedWord.length > 0) {
                    PrefsStore.put("KEY_skipRemindWord", typedWord)
                    Toast.makeText(
                        (target as SkipWordDialog).activity,
                        "保存成功",
                        Toast.LENGTH_SHORT
                    ).show()
                    // The keyboard is hidden only after a save. When there is no current focus,
                    // the safe calls pass a null window token.
                    val imm =
                        (target as SkipWordDialog).activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        (target as SkipWordDialog)?.getCurrentFocus()?.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } else if (hintWord.length > 0) {
                    PrefsStore.put("KEY_skipRemindWord", hintWord)
                    Toast.makeText(
                        (target as SkipWordDialog).activity,
                        "保存成功",
                        Toast.LENGTH_SHORT
                    ).show()
                    val imm =
                        (target as SkipWordDialog).activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        (target as SkipWordDialog)?.getCurrentFocus()?.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } else {
                    Toast.makeText(
                        (target as SkipWordDialog).activity,
                        "跳过提示语不能为空",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                throw  NullPointerException()
            }
        }
    }
}
