// Stand-in for XPopup (not served by any registry here): a confirm dialog with an input field (id et_input in a bound layout) whose text goes to the confirm listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private EditText editText;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context, int bindLayoutId) {
        super(context, bindLayoutId);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.inputConfirmListener = inputConfirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected View createContent() {
        View view = super.createContent();
        if (bindLayoutId != 0) {
            editText = view.findViewById(idOf("et_input"));
        }
        return view;
    }

    @Override
    void addExtraViews(LinearLayout root) {
        editText = new EditText(getContext());
        root.addView(editText);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    /**
     * Hands the confirm listener the field's text untrimmed, or an empty string when there is no
     * field, whereas XPopup trims the text before it calls onConfirm.
     */
    @Override
    void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText != null ? editText.getText().toString() : "");
        }
        if (Boolean.TRUE.equals(popupInfo.autoDismiss)) {
            dismiss();
        }
    }
}
