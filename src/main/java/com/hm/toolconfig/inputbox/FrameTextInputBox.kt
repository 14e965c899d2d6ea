/*
 * Combines an EditText with a clickable label that acts as a resend-code button. A tap starts a
 * 60-second countdown that disables the label and shows the remaining seconds, then restores the
 * label's text. The constructor inflates input_frame_text, applies the FrameTextInputBox styled
 * attributes when attrs is given, attaches a text watcher that forwards emptiness and length to a
 * FrameInputBox.OnTextChangedListener, and installs the label's default click handler.
 * isCountingDown and countDownTimer are shared by the click handler, startCountDown, the timer
 * callbacks and onDetachedFromWindow, and together they keep at most one countdown running.
 */
package com.hm.toolconfig.inputbox

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R

class FrameTextInputBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private val labelTextView: TextView
    private val imageView: ImageView
    private val lineView: View

    /**
     * Set to true in startCountDown and back to false in onFinish. Both the click handler and
     * startCountDown check it, so repeated taps do not start a second timer.
     */
    private var isCountingDown = false

    /**
     * Kept so that onDetachedFromWindow can stop a running countdown. It is null when no countdown
     * is active.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Reuses FrameInputBox's listener type, so one implementation can serve both widgets.
     */
    private var onTextChangedListener: FrameInputBox.OnTextChangedListener? = null


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.input_frame_text, this, true)
        editText = view.findViewById(R.id.tvFrameEditText)
        labelTextView = view.findViewById(R.id.frameTvCaptcha)
        imageView = view.findViewById(R.id.frameIvIcon)
        lineView = view.findViewById(R.id.lineView)

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.FrameTextInputBox, defStyleAttr, 0)
            editText.setText(typedArray.getString(R.styleable.FrameTextInputBox_inputText))
            val defaultEditTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
            // getDimension yields pixels, so the size is set with COMPLEX_UNIT_PX and the 14sp
            // fallback is first converted through the display metrics.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.FrameTextInputBox_inputTextSize, defaultEditTextSize))
            typedArray.getDrawable(R.styleable.FrameTextInputBox_inputBackground)?.let {
                editText.background = it
            }
            typedArray.getString(R.styleable.FrameTextInputBox_inputHint)?.let {
                editText.hint = it
            }
            editText.setTextColor(typedArray.getColor(R.styleable.FrameTextInputBox_inputTextColor, editText.currentTextColor))
            editText.setHintTextColor(typedArray.getColor(R.styleable.FrameTextInputBox_inputHintTextColor, editText.currentHintTextColor))
            editText.background = null
            // Only the start padding is zeroed, and the other sides keep their layout values.
            editText.setPadding(0, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
            labelTextView.text = typedArray.getString(R.styleable.FrameTextInputBox_inputLabel)
            val defaultLabelSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
            labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.FrameTextInputBox_inputLabelSize, defaultLabelSize))
            labelTextView.setTextColor(typedArray.getColor(R.styleable.FrameTextInputBox_inputLabelColor, labelTextView.currentTextColor))
            if (typedArray.getBoolean(R.styleable.FrameTextInputBox_inputShowLine, false)){
                lineView.visibility = VISIBLE
            }
            if (typedArray.getBoolean(R.styleable.FrameTextInputBox_inputShowIcon, false)){
                imageView.visibility = VISIBLE
                // If inputIcon is absent, the drawable is null and the visible icon shows nothing.
                imageView.setImageDrawable(typedArray.getDrawable(R.styleable.FrameTextInputBox_inputIcon))
            } else {
                imageView.visibility = GONE
            }
            typedArray.recycle()
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty with length 0. For the text "1234", the listener
                // gets (true, 4).
                val isNotEmpty = !s.isNullOrEmpty()
                val textLength = s?.length ?: 0
                onTextChangedListener?.onTextChanged(isNotEmpty, textLength)
            }
        })
        // This default handler is the only path that starts a countdown on tap. Once
        // setLabelOnClick replaces it, a countdown runs only when startCountDown is called
        // directly.
        labelTextView.setOnClickListener {
            if (!isCountingDown) {
                startCountDown()
            }
        }
    }

    private fun setText(text: String){
        editText.setText(text)
    }

    private fun setTextSizeInSp(sizeSp: Float){
        // The sp unit makes the size follow the user's font scale.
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
        // The base constructor applies the XML background before editText is assigned.
        @Suppress("SENSELESS_COMPARISON")
        if (editText == null) {
            super.setBackground(background)
            return
        }
        editText.background = background
    }

    fun setLabelText(text: String){
        labelTextView.text = text
    }

    fun setLabelOnClick(listener: OnClickListener){
        // Replaces the default countdown handler installed in the constructor.
        labelTextView.setOnClickListener(listener)
    }

    fun setLabelTextSize(sizeSp: Float){
        labelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    fun setLabelTextColor(color: Int){
        labelTextView.setTextColor(color)
    }


    fun getEditText(): String {
        return editText.editableText.toString()
    }

    fun getEditTextIsEmpty(): Boolean {
        return editText.text.isEmpty()
    }

    fun setOnTextChangedListener(listener: FrameInputBox.OnTextChangedListener) {
        this.onTextChangedListener = listener
    }

    /**
     * Does nothing while a countdown is already running.
     */
    fun startCountDown() {
        if (isCountingDown) return
        isCountingDown = true
        labelTextView.isEnabled = false
        // Read before the first tick overwrites the label, so that onFinish can put the original
        // text back.
        val originalText = labelTextView.text.toString()
        countDownTimer = object : CountDownTimer(COUNTDOWN_DURATION, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division gives whole seconds, so 45,300 ms left becomes 45. The string
                // resource receives this number and "s" as its format arguments.
                val secondsRemaining = millisUntilFinished / 1000
                labelTextView.text = context.getString(
                    string.resend_code_countdown,
                    secondsRemaining.toInt(),"s")
            }

            override fun onFinish() {
                labelTextView.text = originalText
                labelTextView.isEnabled = true
                isCountingDown = false
                countDownTimer = null
            }
        }.start()
    }

    /**
     * Cancelling alone would skip onFinish, leaving the label disabled, the flag set and the timer
     * field non-null. Calling onFinish directly resets all three, so the view works again if it is
     * reattached.
     */
    override fun onDetachedFromWindow() {
        countDownTimer?.let {
            it.cancel()
            it.onFinish()
        }
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * The countdown lasts 60 seconds and ticks once per second.
         */
        private const val COUNTDOWN_DURATION = 60000L
        private const val COUNTDOWN_INTERVAL = 1000L
    }
}
