/*
 * A vertical LinearLayoutCompat that wraps one TextView and applies the AutoWrapTextView styled
 * attributes to it when constructed. It keeps the whole text in fullText. The TextView shows only
 * what applyEllipsisIfNeeded derives from fullText, and this is recomputed whenever setText or
 * setMaxCharacterCount runs. In init, setText comes before the character limit is read, so the
 * limit is applied afterwards to the text already stored.
 */
package com.hm.toolconfig.textview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.hm.toolconfig.R

class AutoWrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val textView: TextView
    /**
     * This is recycled at the end of init, so it must not be read after construction.
     */
    private val typedArray: TypedArray
    /**
     * Int.MAX_VALUE means no text is ever cut.
     */
    private var maxCharacterCount: Int = Int.MAX_VALUE
    /**
     * This is the untruncated text; the TextView may show a shortened copy of it.
     */
    private var fullText: String = ""

    init {
        // 加载自定义属性
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoWrapTextView, 0, 0)

        // 设置垂直布局
        orientation = LinearLayoutCompat.VERTICAL
        gravity = Gravity.START

        textView = TextView(context).apply {
            // The extra spacing is zero and the multiplier is 1.2, so lines are spaced at 1.2
            // times their normal height.
            setLineSpacing(0f, 1.2f) // 行间距 1.2 倍
            isSingleLine = false // 默认支持多行
        }

        addView(textView)

        // 应用自定义属性
        attrs?.let {
            // A missing text attribute becomes an empty string.
            val textContent = typedArray.getString(R.styleable.AutoWrapTextView_text) ?: ""
            // At this point maxCharacterCount is still Int.MAX_VALUE, so the text is shown whole
            // until the limit is applied at the end of init.
            setText(textContent)
            textView.setTextColor(typedArray.getColor(R.styleable.AutoWrapTextView_textColor, Color.BLACK))
            if (typedArray.getBoolean(R.styleable.AutoWrapTextView_textGravityEnd, false)){
                textView.gravity = Gravity.END
            }else{
                textView.gravity = Gravity.START
            }
            // getDimension returns pixels, and the 14sp default is converted to pixels, so
            // setTextSize receives a pixel value.
            val textSize = typedArray.getDimension(R.styleable.AutoWrapTextView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,14f,resources.displayMetrics))
            setTextSize(textSize)
            val textBackground: Drawable? =
                typedArray.getDrawable(R.styleable.AutoWrapTextView_textBackground)
            // A value of 0 means the attribute is absent, and the TextView keeps its own maxLines.
            val maxLines = typedArray.getInt(R.styleable.AutoWrapTextView_textMaxLines, 0)
            if (maxLines != 0){
                textView.maxLines = maxLines
            }
            val textStyle = typedArray.getInt(R.styleable.AutoWrapTextView_textStyle, Typeface.NORMAL)

            // When the attribute is absent, the multi-line setting made above stays in place.
            if (typedArray.hasValue(R.styleable.AutoWrapTextView_singleLine)) {
                val singleLine = typedArray.getBoolean(R.styleable.AutoWrapTextView_singleLine, false)
                textView.isSingleLine = singleLine
            }

            // 省略方式
            if (typedArray.hasValue(R.styleable.AutoWrapTextView_ellipsize)) {
                val ellipsis = typedArray.getInt(R.styleable.AutoWrapTextView_ellipsize, 0)
                // Values 1 to 4 map to start, middle, end and marquee; any other value, including
                // 0, clears ellipsizing.
                textView.ellipsize = when (ellipsis) {
                    1 -> TextUtils.TruncateAt.START
                    2 -> TextUtils.TruncateAt.MIDDLE
                    3 -> TextUtils.TruncateAt.END
                    4 -> TextUtils.TruncateAt.MARQUEE
                    else -> null
                }
            }

            // The numbers follow the Typeface constants: 1 is bold, 2 is italic, 3 is bold italic,
            // and anything else is the default face.
            textView.setTypeface(
                when (textStyle) {
                    1 -> Typeface.DEFAULT_BOLD
                    2 -> Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
                    3 -> Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                    else -> Typeface.DEFAULT
                }
            )
            // A background is set only when the attribute gives a drawable.
            textBackground?.let { setTextBackgroundColor(it) }

            maxCharacterCount = typedArray.getInt(R.styleable.AutoWrapTextView_maxCharacterCount, Int.MAX_VALUE)
            // This cuts the text already stored by setText above to the limit from the attribute.
            setMaxCharacterCount(maxCharacterCount)

        }
        // Recycling happens only after every attribute has been read.
        typedArray.recycle()
    }

    /**
     * Text set directly on this TextView bypasses fullText and the character limit.
     */
    fun getTextView() = textView

    /**
     * This sums every run of digits in the shown text: "a12b3" gives 15. Digits cut off by the
     * limit are not counted, and a run beyond Int range makes toInt throw NumberFormatException.
     */
    fun getTextNum(): Int {
        // 使用正则匹配所有数字并求和
        val regex = Regex("\\d+")
        return regex.findAll(textView.text.toString()).sumOf {
            it.value.toInt()
        }
    }

    /**
     * 设置最大字符数
     */
    fun setMaxCharacterCount(count: Int) {
        this.maxCharacterCount = count
        // This works on the full text last passed to setText. With a limit of 5, "abcdefgh"
        // becomes "abcde..."; raising the limit later brings the cut characters back.
        textView.text = applyEllipsisIfNeeded(fullText)
    }

    /**
     * 设置文本内容
     */
    fun setText(text: String? = null) {
        // A null argument is stored as an empty string.
        fullText = text ?: ""
        textView.text = applyEllipsisIfNeeded(fullText)
    }

    fun setTextBackgroundColor(drawable: Drawable) {
        textView.background = drawable
    }

    /**
     * 设置文本的颜色
     */
    fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    /**
     * 设置文本大小
     */
    fun setTextSize(sizeInSp: Float) {
        // The value is applied as pixels, not sp, which matches the pixel value that init passes
        // in.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInSp)
    }

    /**
     * 计算省略号显示的文本
     */
    private fun applyEllipsisIfNeeded(text: String): String {
        // A limit of 0 turns any non-empty text into "...", and a negative limit makes substring
        // throw. A cut result is always maxCharacterCount + 3 characters long.
        return if (text.length > maxCharacterCount) {
            text.substring(0, maxCharacterCount) + "..."
        } else {
            text
        }
    }
}
