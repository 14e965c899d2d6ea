/*
 * Builds a compound text-entry widget by inflating input_frame into this ConstraintLayout and
 * using the FrameInputBox styled attributes to configure the inner EditText, title, underline,
 * clear icon and show/hide icon. The constructor block fixes the order of setup: attribute values
 * are applied first, then the disabled state so it can override the input type, and only then is
 * the text watcher attached. Every edit, whether typed or made through setText or the clear icon,
 * goes through afterTextChanged to the single registered OnTextChangedListener as an emptiness
 * flag and a length. After construction, background changes go to the EditText rather than to the
 * container.
 */
package com.hm.toolconfig.inputbox

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.resourcesmodule.R.drawable
import com.hm.toolconfig.R
import android.graphics.drawable.Drawable

/**
 * Wraps an EditText with a clear icon, a title, an underline and a show/hide icon. Styled
 * attributes and both click listeners are only applied when attrs is non-null.
 */
class FrameInputBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private val clearIv: ImageView
    private val titleTv: TextView
    private val lineView: View
    private val framePrivateIv: ImageView
    /**
     * Holds at most one listener, and each setOnTextChangedListener call replaces it. While it is
     * null, text changes are simply not reported.
     */
    private var onTextChangedListener: OnTextChangedListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.input_frame, this, true)
        editText = view.findViewById(R.id.frameEditText)
        clearIv = view.findViewById(R.id.frameClearIv)
        titleTv = view.findViewById(R.id.frameTitleTv)
        lineView = view.findViewById(R.id.lineView)
        framePrivateIv = view.findViewById(R.id.framePrivateIv)

        attrs?.let {
            // Values come from the XML attributes first and then from the defStyleAttr theme
            // attribute. The array is recycled only after every attribute has been read.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FrameInputBox, defStyleAttr, 0)
            editText.setText(typedArray.getString(R.styleable.FrameInputBox_inputText))
            // getDimension returns pixels, so the 14sp fallback is converted to pixels and the
            // size is set with COMPLEX_UNIT_PX. At a scaled density of 2, the fallback is 28px.
            val defaultSize = TypedValue.applyDimension(

                TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.FrameInputBox_inputTextSize, defaultSize))
            // A missing attribute reads as 1, so the default is NOT_BG. Any value other than 0 or
            // 1 matches neither branch and leaves the layout's own background in place.
            when(typedArray.getInt(R.styleable.FrameInputBox_inputBackgroundMode, 1)) {
                BG -> {
                    typedArray.getDrawable(R.styleable.FrameInputBox_inputBackground)
                        ?.let { editText.background = it }
                }
                NOT_BG -> {
                    editText.background = null
                    // Only the start padding is zeroed. Top, right and bottom keep the values the
                    // layout gave the EditText.
                    editText.setPadding(0, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
                }
            }
            val showTitle = typedArray.getBoolean(R.styleable.FrameInputBox_inputShowTitle, false)
            titleTv.text = typedArray.getString(R.styleable.FrameInputBox_inputTitle)
            if (showTitle) {
                titleTv.visibility = VISIBLE
            }
            // setEditTextEnabled below overwrites this with TYPE_NULL when the widget is declared
            // disabled.
            editText.inputType = typedArray.getInt(R.styleable.FrameInputBox_android_inputType, InputType.TYPE_CLASS_TEXT)
            typedArray.getString(R.styleable.FrameInputBox_inputHint)?.let {
                editText.hint = it
            }
            editText.setTextColor(typedArray.getColor(R.styleable.FrameInputBox_inputTextColor, editText.currentTextColor))
            editText.setHintTextColor(typedArray.getColor(R.styleable.FrameInputBox_inputHintTextColor, editText.currentHintTextColor))
            typedArray.getDrawable(R.styleable.FrameInputBox_inputImage)?.let {
                setImageBackground(it)
            }
            if (typedArray.getBoolean(R.styleable.FrameInputBox_inputPassword, false)) {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (typedArray.getBoolean(R.styleable.FrameInputBox_inputShowLine, false)){
                lineView.visibility = VISIBLE
            }
            // The default of -1, and also 0, adds no filter. Assigning filters replaces any
            // filters the layout had already set.
            val maxTextSize = typedArray.getInt(R.styleable.FrameInputBox_inputMaxLength, -1)
            if (maxTextSize > 0){
                editText.filters = arrayOf(InputFilter.LengthFilter(maxTextSize))
            }
            //清除输入框内容
            clearIv.setOnClickListener {
                // Clearing goes through the text watcher, so the listener receives (false, 0).
                editText.setText("")
            }
            // Runs after the input type was read, so a disabled widget ends with TYPE_NULL.
            if (!typedArray.getBoolean(R.styleable.FrameInputBox_inputEnabled, true)) {
                setEditTextEnabled(false)
                // Switching the input type to TYPE_NULL can replace the transformation method, so
                // password masking is applied again afterwards.
                if (typedArray.getBoolean(R.styleable.FrameInputBox_inputPassword, false)) {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            typedArray.recycle()

            framePrivateIv.setOnClickListener {
                // Toggles masking: shown text becomes hidden and masked text becomes visible, with
                // the icon switched to match.
                setTextIsHide(editText.transformationMethod !is PasswordTransformationMethod)
            }

        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty with length 0. For the text "abc", the listener
                // gets (true, 3).
                val isNotEmpty = !s.isNullOrEmpty()
                val textLength = s?.length ?: 0
                onTextChangedListener?.onTextChanged(isNotEmpty, textLength)
            }
        })
    }

    /**
     * The new text reaches the listener through the watcher, just like typed input.
     */
    fun setText(text: String){
        editText.setText(text)
    }

    private fun setTextSizeInSp(sizeSp: Float){
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    private fun setWidthAndHeight(width: Int, height: Int) {
        val layoutParams = editText.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        editText.layoutParams = layoutParams
    }

    private fun setHint(hint: String) {
        editText.hint = hint
    }

    override fun setBackground(background: Drawable?) {
        // The parent constructor applies the layout background before editText exists.
        @Suppress("SENSELESS_COMPARISON")
        if (editText == null) {
            super.setBackground(background)
            return
        }
        editText.background = background
    }

    private fun setTextIsHide(isHide:Boolean) {
        // Changing the input type and the transformation method can move the cursor, so the
        // selection is saved here and restored at the end. A cursor at position 3 stays at 3.
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd
        if (isHide) {
            // The password variation only takes effect together with TYPE_CLASS_TEXT, so both
            // flags are combined.
            editText.setInputType(
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            )
            editText.transformationMethod =
                PasswordTransformationMethod.getInstance()
            framePrivateIv.setImageResource(drawable.ic_input_password_hidden)
        } else {
            // Showing the text resets the input type to plain text, which drops any other
            // variation the field had.
            editText.inputType = InputType.TYPE_CLASS_TEXT
            editText.transformationMethod = null
            framePrivateIv.setImageResource(drawable.ic_input_password_visible)
        }
        editText.setSelection(selectionStart, selectionEnd)
    }

    fun getEditText(): String {
        return editText.editableText.toString()
    }

    fun getEditTextView(): EditText {
        return editText
    }

    /**
     * One flag drives both the clear icon and the show/hide icon, so they cannot be toggled
     * separately here.
     */
    fun showClearIv(show:Boolean){
        clearIv.visibility = if (show) VISIBLE else GONE
        framePrivateIv.visibility = if (show) VISIBLE else GONE
    }

    fun getEditTextIsEmpty(): Boolean {
        return editText.text.isEmpty()
    }

    fun getEditTextLegitimate(): Boolean {
        // 正则表达式匹配中文、英文、数字、空格、下划线，且要求内容不为空
        val regex = Regex("^[\\p{L}\\p{N}\\s_]+$")

        // 检查是否符合正则表达式
        return regex.matches(editText.editableText.toString())
    }

    fun setEditTextEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
        if (!enabled) {
            // TYPE_NULL marks the field as having no editable content for the keyboard.
            // Re-enabling always restores plain TYPE_CLASS_TEXT, not the type read from XML.
            editText.inputType = InputType.TYPE_NULL
        } else {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    fun setImageBackground(drawable: Drawable) {
        // The drawable lands in the clear icon and replaces the image that icon had from the
        // layout.
        clearIv.setImageDrawable(drawable)
    }

    interface OnTextChangedListener {
        fun onTextChanged(isNotEmpty: Boolean, length: Int)
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener) {
        this.onTextChangedListener = listener
    }

    companion object {
        /**
         * These are the values of inputBackgroundMode: 0 keeps the inputBackground drawable and 1
         * removes the background.
         */
        const val BG = 0
        const val NOT_BG = 1
    }
}
