/*
 * Shows the subscription purchase screen: it lists plans built from the pay view model's price
 * data and starts a payment for the selected plan. Prices are requested on every resume. An order
 * is submitted only after the selection, app-install, login and customer-id checks all pass. A
 * non-exported broadcast receiver is registered in initView and removed in onDestroy; it reports
 * purchase outcomes, logging an analytics event and reloading user info on success. The isJumpPay
 * flag ties order submission to onUserTicketChanged, which closes the screen with a success toast.
 */
package com.brivalor.reader.vip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.brivalor.reader.R
import com.brivalor.reader.account.AccountPayCons
import com.brivalor.reader.account.AccountViewModel
import com.brivalor.reader.account.LoginWXActivity
import com.brivalor.reader.account.WXManager
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.databinding.ActivityVipBinding
import com.brivalor.reader.pay.PayViewModel
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.util.FireBasePostUtils
import android.view.View
import com.brivalor.reader.bean.PriceBean
import com.brivalor.reader.bean.ThirdUserTicket

class VipActivity : BaseActivity() {
    /**
     * Set only after submitOrder is called. onUserTicketChanged reads and clears it, so a ticket
     * update closes the screen once per started payment and is ignored otherwise.
     */
    private var isJumpPay = false
    private lateinit var mBinding: ActivityVipBinding
    /**
     * Owns the plan list and the selection state; vipType and onActivateClicked both read the
     * chosen plan from it.
     */
    private val mAdapter = VipPriceAdapter()
    private val mPayViewModel = PayViewModel.getInstance()
    private val mAccountViewModel = AccountViewModel.getInstance()
    private val mMsgReceive = ReceiveMessageHandler()

    /** 根据当前选中方案返回 vipType 参数（"year" / "month"） */
    private val vipType: String
        get() = if (mAdapter.getSelectedPlan()?.typeName?.contains("年") == true) "year" else "month"

    /**
     * Checks run in a fixed order, and each failure shows a toast and returns. The order is: no
     * plan, then the click event (logged even if later checks fail), the app reported not
     * installed by WXManager, not logged in (opens LoginWXActivity), then an empty customerId.
     * Only when all checks pass is an order submitted for the plan's fpId.
     */
    private fun onActivateClicked() {
        val selected = mAdapter.getSelectedPlan()
        if (selected == null) {
            Toast.makeText(this, "请选择订阅方案", Toast.LENGTH_SHORT).show()
            return
        }
        // vipType gives "year" only when the selected typeName contains 年, so a title like 连续包月
        // logs "month".
        FireBasePostUtils.onEventSingleMap(this, "payment_continue_click_p", vipType)
        if (!WXManager.getInstance().isWxInstalled(this)) {
            Toast.makeText(this, "手机中未安装微信，请先安装微信客户端", Toast.LENGTH_LONG).show()
            return
        }
        if (!mAccountViewModel.isLogin()) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show()
            startActivity(Intent(this, LoginWXActivity::class.java))
            return
        }
        // customerId is read from the shared ticket in AccountPayCons, not from mAccountViewModel.
        // A null at any level or an empty string stops here even though isLogin returned true.
        val userId = AccountPayCons.sThirdLoginTicket?.data?.userDo?.customerId
        if (userId.isNullOrEmpty()) {
            Toast.makeText(this, "用户信息异常，请重新登录", Toast.LENGTH_SHORT).show()
            return
        }
        mPayViewModel.submitOrder(this, selected.fpId, userId, "")
        // The flag is set after submission, so only a payment started from this screen lets
        // onUserTicketChanged finish the activity.
        isJumpPay = true
    }

    override fun createObserver() {
        // Both observers follow this activity's lifecycle. Each hands the new value to a
        // VipActivityCallback built with a distinct index: 0 for prices, 1 for the user ticket.
        mPayViewModel.priceBean.observe(this) { VipActivityCallback(this, 0).invoke(it) }

        mAccountViewModel.mUserTicket.observe(this) { VipActivityCallback(this, 1).invoke(it) }
    }

    override fun initClick() {
        // Each view gets its own VipActivityClickListener, indexed 0 to 3 in the order back,
        // activate, terms, privacy.
        mBinding.toolBar.setNavigationOnClickListener(VipActivityClickListener(this, 0))
        mBinding.btnActivate.setOnClickListener(VipActivityClickListener(this, 1))
        mBinding.tvTerms.setOnClickListener(VipActivityClickListener(this, 2))
        mBinding.tvPrivacy.setOnClickListener(VipActivityClickListener(this, 3))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(mBinding.getRoot())

        // The root keeps side and bottom insets as padding but gets no top padding. Instead the
        // toolbar gets a top margin of the status bar height, so the background reaches behind the
        // status bar while the toolbar sits below it. Reassigning layoutParams requests a layout
        // with the new margin.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot()) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            val toolBarParams = mBinding.toolBar.layoutParams as ViewGroup.MarginLayoutParams
            toolBarParams.topMargin = systemBars.top
            mBinding.toolBar.layoutParams = toolBarParams
            insets
        }
        setLightStatusBar(false)

        // A missing extra becomes an empty string, so the page-show event is always logged.
        val entrySource = intent.getStringExtra(EXTRA_ENTRY_SOURCE).orEmpty()
        FireBasePostUtils.onEventSingleMap(this, FireBasePostUtils.PURCHASE_PAGE_SHOW_P, entrySource)

        mBinding.vipRecyclerView.adapter = mAdapter

        try {
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. A registration
            // failure is swallowed, leaving the screen without purchase callbacks.
            ContextCompat.registerReceiver(
                this,
                mMsgReceive,
                IntentFilter("com.brivalor.reader.wxpay.service"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        } catch (ignored: Exception) {
        }

        mPayViewModel.regToWx(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Unregistering throws if registration failed earlier, so the exception is swallowed
            // here.
            unregisterReceiver(mMsgReceive)
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the plan list is refreshed after returning from login or
        // payment, not only on first display.
        mPayViewModel.requestPricesList("", this)
    }

    inner class ReceiveMessageHandler : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            try {
                // A missing key reads as 0 and a null intent gives null; both fall through with no
                // action.
                val key = intent?.getIntExtra("key", 0)
                if (key != null && key == 123) {
                    // Success work is posted to the main looper with a 500 ms delay. The event and
                    // the user-info reload therefore run on the UI thread after onReceive has
                    // returned.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        FireBasePostUtils.onEventSingleMap(this@VipActivity, "payment_purchase_success_p", vipType)
                        mAccountViewModel.requestUserInfo(this@VipActivity)
                    }, 500)
                } else if (key != null && key == 124) {
                    FireBasePostUtils.onEventSingleMap(this@VipActivity, "payment_cancel_purchase_p", vipType)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        const val EXTRA_ENTRY_SOURCE = "extra_entry_source"

        @JvmStatic
        fun onPriceBeanChanged(activity: VipActivity, priceBean: PriceBean): Any {
            // A null data list yields an empty plan list, which clears the adapter. Index 0
            // becomes the default selection. The unit suffix is chosen from the title in the order
            // 年, 月, 周, so a title containing both 年 and 月 gets "/年" and one with none gets an
            // empty suffix.
            val dataList = priceBean.data ?: emptyList()
            val planList = dataList.mapIndexed { index, data ->
                VipPriceBean(
                    index,
                    data.fpId,
                    data.fpTitle,
                    false,
                    data.fpPrice.toString(),
                    when {
                        data.fpTitle.contains("年") -> "/年"
                        data.fpTitle.contains("月") -> "/月"
                        data.fpTitle.contains("周") -> "/周"
                        else -> ""
                    },
                    -1,
                    isSelected = index == 0 // 默认选中第一个
                )
            }
            activity.mAdapter.submitList(planList)
            return Unit
        }

        @JvmStatic
        fun onUserTicketChanged(activity: VipActivity, thirdUserTicket: ThirdUserTicket?): Any {
            // Without a started payment a ticket update is ignored. With one, the flag is cleared
            // before finishing, so a second update cannot toast again.
            if (activity.isJumpPay) {
                activity.isJumpPay = false
                Toast.makeText(activity, "订阅成功！", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            return Unit
        }

        @JvmStatic
        fun onBackClicked(activity: VipActivity, view: View) = activity.finish()

        @JvmStatic
        fun onActivateClicked(activity: VipActivity, view: View) = activity.onActivateClicked()

        /**
         * Both links open WebActivity with a localized title and a fixed page address, passing
         * false as the last argument.
         */
        @JvmStatic
        fun onAgreementClicked(activity: VipActivity, view: View) =
            WebActivity.action(activity, activity.getString(R.string.agreement), "https://pages.example/terms", false)

        @JvmStatic
        fun onPrivacyClicked(activity: VipActivity, view: View) =
            WebActivity.action(activity, activity.getString(R.string.privacy), "https://pages.example/privacy", false)
    }
}
