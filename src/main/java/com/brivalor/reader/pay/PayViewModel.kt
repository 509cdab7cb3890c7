/*
 * Fetches VIP plan prices and the user's orders from the backend, and submits orders that are then
 * paid through the WeChat SDK. Price and order replies arrive in backend callbacks and are posted
 * to the main looper; showPrices and showOrderList set the LiveData values from a JSON reply or a
 * parsed list. regToWx has to run before submitOrder, because the payment request is sent through
 * the api it creates.
 */
package com.brivalor.reader.pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.brivalor.reader.DispatchRunnable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brivalor.reader.account.AccountViewModel
import com.brivalor.reader.account.BackendClient
import com.brivalor.reader.bean.PayOrderListBean
import com.brivalor.reader.bean.PriceBean
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The VIP plans and orders of the app maker's backend; a paid order goes through WeChat Pay.
 */
class PayViewModel : ViewModel() {
    private val gson = Gson()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Stays null until regToWx runs; submitOrder then treats every reply as a failed payment.
     */
    private var api: IWXAPI? = null
    private val _priceBean = MutableLiveData<PriceBean>()
    val priceBean: LiveData<PriceBean> = _priceBean
    val orderList = MutableLiveData<PayOrderListBean>()

    fun regToWx(context: Context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true).also { it.registerApp("YOUR_WX_APP_ID") }
    }

    fun requestPricesList(coupon: String, context: Context) {
        BackendClient.post(context, "/pay/prices", mapOf("coupon" to coupon), object : AccountViewModel.QueryCallback {
            override fun querySuccess(json: String) {
                // The raw JSON is posted without parsing, so a malformed reply still reaches the
                // main thread.
                main.post(DispatchRunnable(18, this@PayViewModel, json))
            }

            // Backend errors are dropped, so priceBean keeps whatever value it had.
            override fun queryError(msg: String) {}
        })
    }

    fun queryOrderList(context: Context, userId: String) {
        BackendClient.post(context, "/pay/orders", mapOf("customerId" to userId), object : AccountViewModel.QueryCallback {
            override fun querySuccess(json: String) {
                // Parsing runs on the callback thread, and a reply that Gson cannot read is
                // dropped before anything is posted.
                val list = runCatching { gson.fromJson(json, PayOrderListBean::class.java) }.getOrNull() ?: return
                main.post(DispatchRunnable(17, this@PayViewModel, list))
            }

            override fun queryError(msg: String) {}
        })
    }

    /** Orders the plan on the backend, then pays it in WeChat. */
    fun submitOrder(activity: Activity, fpId: String, userId: String, coupon: String) {
        BackendClient.post(activity, "/pay/submitOrder", mapOf("fpId" to fpId, "customerId" to userId, "coupon" to coupon),
            object : AccountViewModel.QueryCallback {
                override fun querySuccess(json: String) {
                    val req = runCatching { gson.fromJson(json, PayReq::class.java) }.getOrNull()
                    // One toast covers three cases: the reply is not a PayReq, regToWx was never
                    // called, or the SDK refused the request.
                    if (req == null || api?.sendReq(req) != true) {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun queryError(msg: String) {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show()
                }
            })
    }

    companion object {
        /**
         * A single lazily built instance shared by every getInstance caller, apart from any
         * instance a ViewModelProvider creates.
         */
        private val sInstance by lazy { PayViewModel() }

        @JvmStatic
        fun getInstance(): PayViewModel = sInstance

        @JvmStatic
        fun showPrices(model: PayViewModel, json: String) {
            // A reply that does not parse leaves priceBean unchanged; setting value needs the main
            // thread, which is why callers post to it.
            runCatching { model.gson.fromJson(json, PriceBean::class.java) }.getOrNull()?.let { model._priceBean.value = it }
        }

        @JvmStatic
        fun showOrderList(model: PayViewModel, list: PayOrderListBean) {
            model.orderList.value = list
        }
    }
}
