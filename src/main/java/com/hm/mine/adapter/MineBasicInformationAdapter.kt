/*
 * Binds a mixed settings list of basic information rows, link rows and action buttons, choosing
 * the layout and the binder from each item's class. Each row's OrderType picks its rounded
 * background and whether it gets an extra bottom gap. Taps open a nickname edit popup, in-app web
 * pages or router paths, or go back to the host through onMineSetClick. upgradeBasicInfoItem
 * writes a new nickname into the held item and redraws the list, so the host can show a changed
 * name.
 */
package com.hm.mine.adapter

import com.lxj.xpopup.XPopup
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.hm.base.BaseAdapter
import com.hm.base.BaseApp
import com.hm.base.constant.WebConstants
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.mine.R
import com.hm.mine.data.BasicInformationData
import com.hm.mine.data.ButtonData
import com.hm.mine.data.MineType
import com.hm.mine.data.PrivacyData
import com.hm.resourcesmodule.R.color
import com.hm.resourcesmodule.R.dimen
import com.hm.resourcesmodule.R.drawable
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.pop.HmNickNameCenterPop
import com.hm.toolconfig.pop.OnOneButtonPopupResultListener
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.BaseToast
import utlis.RegularUtils
import web.CommonWebActivity

/**
 * The first lambda maps an item's class to a view type code, and the second maps that code to its
 * layout. Any other class or code throws IllegalArgumentException, so the list can hold only these
 * three data classes.
 */
class MineBasicInformationAdapter(private val context: Context) :
    BaseAdapter<Any>({ item ->
        when (item) {
            is BasicInformationData -> 1
            is PrivacyData -> 2
            is ButtonData -> 4
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }, {
        when (it) {
            1 -> R.layout.adapter_mine_basic_information_item2
            2 -> R.layout.adapter_mine_privacy
            4 -> R.layout.dialog_setting_bottom
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }) {

    // Receives the nickname confirm and the exit tap. While it is null, those taps do nothing,
    // because every call goes through a safe call.
    var onMineSetClick: OnMineSetClick? = null

    // Uses the same class checks as the view type lambda, so each layout is filled by its own
    // binder.
    override fun bindView(view: View, item: Any, position: Int) {
        when (item) {
            is BasicInformationData -> bindViewBa(view, item, position)
            is PrivacyData -> bindViewp(view, item, position)
            is ButtonData -> bindViewBt(view, item, position)
        }

    }

    private fun bindViewBa(
        convertView: View,
        item: BasicInformationData,
        position: Int
    ) {
        // The last row gets a bottom gap of item_height (getDimension returns float pixels, and
        // toInt truncates them). Every other row is reset to 0, so a reused view that was once the
        // last row loses the gap.
        val layoutParams = convertView.layoutParams as ViewGroup.MarginLayoutParams
        if (item.orderType == OrderType.last) {
            layoutParams.bottomMargin = BaseApp.app.resources.getDimension(dimen.item_height).toInt()
        } else
            layoutParams.bottomMargin = 0

        // Assigning the params again makes the margin change take effect on the next layout.
        convertView.setLayoutParams(layoutParams)

        val itemView = convertView.findViewById<ConstraintLayout>(R.id.cl_basic_item)
        HmLogUtils.d(TAG, "BIND $item")
        val itemBottomLine = convertView.findViewById<View>(R.id.view_bottom_line)
        val tvTitle = convertView.findViewById<TextView>(R.id.tv_title)
        val toRight = convertView.findViewById<ImageView>(R.id.iv_to_right)
        val nameRt = convertView.findViewById<ImageView>(R.id.iv_name_right)
        val content = convertView.findViewById<TextView>(R.id.tv_content)
        val mTvHint = convertView.findViewById<TextView>(R.id.tv_hint)

        // Each position picks the top, middle or bottom rounded background. The first row turns on
        // the hint and the bottom line, while the middle and last rows hide the arrow and show the
        // content text.
        when (item.orderType) {
            OrderType.first -> {
                mTvHint.visibility = View.VISIBLE
                itemBottomLine.visibility = View.VISIBLE
                nameRt.visibility = View.GONE
                itemView.background = ContextCompat.getDrawable(context, drawable.bg_item_top)
            }
            OrderType.center -> {
                toRight.visibility = View.GONE
                content.visibility = View.VISIBLE
                nameRt.visibility = View.GONE
                itemView.background = ContextCompat.getDrawable(context, drawable.bg_item_center)
            }
            OrderType.last -> {
                toRight.visibility = View.GONE
                content.visibility = View.VISIBLE
                nameRt.visibility = View.GONE
                itemView.background = ContextCompat.getDrawable(context, drawable.bg_item_bottom)
            }
            else -> {
                itemView.background = ContextCompat.getDrawable(context, drawable.bg_item_center)
            }
        }

        // This runs after the position branch, which hides nameRt, so the name row shows it
        // whatever its position.
        if (item.type == MineType.NAME) {
            nameRt.visibility = View.VISIBLE
        }


        tvTitle.text = item.title
        content.text = item.name

        itemView.setOnClickListener {

            when (item.type) {
                MineType.USER -> {

                }
                MineType.NAME -> {
                    val title = context.getString(string.edit_nickname_title)
                    val content = context.getString(string.nickname_rule_tip)
                    val hint = context.getString(string.nickname_input_hint)
                    // The current name pre-fills the input, so the user edits it rather than
                    // retyping it.
                    val nameOld = item.name

                    val data = CenterPopConfig(
                        title = title,
                        content = content,
                        etHint = hint,
                        etText = nameOld,
                        resultOneListener = object : OnOneButtonPopupResultListener {
                            override fun onConfirm(etText: String?) {
                                // A null result is ignored. A name that passes isUserNameValid
                                // goes to the host through clickLogout with MineType.NAME, and any
                                // other input only shows the rule tip as a toast.
                                if (etText != null) {

                                    if (RegularUtils.isUserNameValid(etText)) {
                                        onMineSetClick?.clickLogout(MineType.NAME, etText)
                                    } else {
                                        val hint = context.getString(string.nickname_rule_tip)
                                        BaseToast.baseToast(context, hint)
                                    }
                                }
                            }
                        }
                    )
                    // dismissOnTouchOutside(false) keeps the popup open when the user taps outside
                    // it.
                    XPopup.Builder(context)
                        .dismissOnTouchOutside(false)
                        .asCustom(
                            HmNickNameCenterPop(
                                context,
                                data,
                                2,
                                RegularUtils.maxNameLength(30)
                            )
                        ).show()
                }
                else -> {

                }
            }
        }


    }

    private fun bindViewBt(
        convertView: View,
        item: ButtonData,
        position: Int
    ) {
        val tvTitle = convertView.findViewById<TextView>(R.id.tv_button_title)
        tvTitle.text = item.title

        // The logout button is restyled in code as a plain text row: no top margin, item_height
        // tall, the logout_text colour and a transparent background. Other buttons keep the look
        // that comes from their layout.
        if (item.type == MineType.LOGOUT) {
            val bgB = convertView.findViewById<ConstraintLayout>(R.id.cl_button_bg)
            val layoutParams = bgB.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            bgB.setLayoutParams(layoutParams)

            tvTitle.height = context.resources.getDimensionPixelSize(dimen.item_height)
            tvTitle.setTextColor(context.getColor(color.logout_text))
            // getDimension gives pixels, and the TextView textSize property takes sp, so dividing
            // by scaledDensity converts them. For example, 48px at scaledDensity 3 sets 16sp.
            tvTitle.textSize = context.resources.getDimension(dimen.text_size_button) /
                    context.resources.displayMetrics.scaledDensity
            tvTitle.setBackgroundColor(Color.TRANSPARENT)
        }

        // EXIT goes back to the host with no result string. LOGOUT opens the cancel account screen
        // through its router path directly, without going through the host.
        tvTitle.setOnClickListener {
            when (item.type) {
                MineType.EXIT -> {
                    onMineSetClick?.clickLogout(MineType.EXIT)
                }
                MineType.LOGOUT -> {
                    JumpManager.instance.build("/mine/mine_set_cancel_account_activity").go()
                }

                else -> {

                }
            }
        }
    }

    private fun bindViewp(
        convertView: View,
        item: PrivacyData,
        position: Int
    ) {
        // This uses the same last-row gap and reset as the basic information rows.
        val layoutParams = convertView.layoutParams as ViewGroup.MarginLayoutParams
        if (item.orderType == OrderType.last) {
            layoutParams.bottomMargin = BaseApp.app.resources.getDimension(dimen.item_height).toInt()
        } else
            layoutParams.bottomMargin = 0

        convertView.setLayoutParams(layoutParams)


        val mRlMineCollect = convertView.findViewById<ConstraintLayout>(R.id.cl_mine_collect)

        val mTvMineCollectTitle = convertView.findViewById<TextView>(R.id.tv_mine_collect_title)
        val mTvMineCollectHint = convertView.findViewById<TextView>(R.id.tv_mine_collect_hint)
        val mIvLineCollect = convertView.findViewById<View>(R.id.view_line_collect)

        mTvMineCollectTitle.text = item.title

        // The rounded backgrounds follow the same position rules as the basic rows, and the first
        // row also shows the hint and the divider line.
        when (item.orderType) {
            OrderType.first -> {
                mTvMineCollectHint.visibility = View.VISIBLE
                mIvLineCollect.visibility = View.VISIBLE
                mRlMineCollect.background =
                    ContextCompat.getDrawable(context, drawable.bg_item_top)
            }

            OrderType.center -> {
                mRlMineCollect.background =
                    ContextCompat.getDrawable(context, drawable.bg_item_center)
            }

            OrderType.last -> {
                mRlMineCollect.background =
                    ContextCompat.getDrawable(context, drawable.bg_item_bottom)
            }

            else -> {
                mRlMineCollect.background =
                    ContextCompat.getDrawable(context, drawable.bg_item_center)
            }
        }

        // The whole row is the tap target. The privacy, agreement and third SDK rows open an
        // in-app web page with a localized title and a URL from WebConstants, and INFORMATION
        // opens the collect screen by its router path.
        convertView.setOnClickListener {
            when (item.type) {
                MineType.PRIVACY -> {
                    val privacyTitle = BaseApp.app.getString(string.privacy_policy)
                    CommonWebActivity.goToWeb(
                        privacyTitle,
                        WebConstants.privacyPolicyUrl
                    )
                }
                MineType.PROTOCOL -> {
                    val userAgreement = BaseApp.app.getString(string.user_agreement)
                    CommonWebActivity.goToWeb(
                        userAgreement,
                        WebConstants.userAgreementUrl
                    )
                }
                MineType.INFORMATION -> {
                    JumpManager.instance.build("/mine/collect_activity").go()
                }
                MineType.TRIPARTITE -> {
                    val manifest = BaseApp.app.getString(string.third_sdk_manifest)
                    CommonWebActivity.goToWeb(
                        manifest, WebConstants.thirdSdkManifestUrl
                    )
                }
                else -> {

                }
            }
        }
    }

    // Finds the first BasicInformationData whose type is NAME among the current items, sets its
    // name to value and redraws the whole list. If there is no such item, only the redraw happens.
    fun upgradeBasicInfoItem(type: MineType, value: String) {
        val data = getItems().filterIsInstance<BasicInformationData>()
            .find { it.type == MineType.NAME }

        data?.name = value
        notifyDataSetChanged()
    }
}
