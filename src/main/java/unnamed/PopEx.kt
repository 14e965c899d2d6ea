/*
 * Kotlin helpers for showing XPopup dialogs. showCustomDialog applies the shadow and auto-dismiss
 * flags, shows the given view and returns that same view. customPop is the extension form of it.
 * inputPop builds an input-confirm popup from a layout resource and shows it with auto-dismiss
 * off, so the popup closes only through its own confirm handling.
 */
package unnamed

import com.lxj.xpopup.XPopup
import android.content.Context
import com.hm.toolconfig.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.InputConfirmPopupView

@JvmOverloads
fun showCustomDialog(
    context: Context,
    customPopupView: BasePopupView,
    hasShadowBg: Boolean = true,
    autoDismiss: Boolean = true
): BasePopupView {
    XPopup.Builder(context)
        .hasShadowBg(hasShadowBg)
        .autoDismiss(autoDismiss)
        .asCustom(customPopupView)
        .show()
    return customPopupView
}

fun BasePopupView.customPop(context: Context, autoDismiss: Boolean = true) {
    showCustomDialog(context, this, autoDismiss = autoDismiss)
}

fun Context.inputPop(title: String,hint:String,onConfirm: (str: String) -> Unit) {
    InputConfirmPopupView(this,R.layout.popup_input_confirm).apply {
        setTitleContent(title,null,hint)
        setListener({
            // an empty input shows the hint as an error and keeps the popup open
            if (it.isNullOrEmpty()) {
                editText.error = hint
            } else {
                // The popup is dismissed before onConfirm runs, so the callback sees it already
                // closing.
                dismiss()
                onConfirm.invoke(it)
            }
        }, {

        })
    }.customPop(this,autoDismiss=  false)
}
