/*
 * Receives WeChat Pay results from the SDK. A successful pay response shows a toast, logs an
 * analytics event, refreshes user info and broadcasts key 123 to the app's own package. An error
 * or a cancel shows a failure toast and broadcasts key 124. Requests close the activity at once,
 * and among responses only pay responses close it.
 */
package com.brivalor.reader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenvivel.umlibrary.UMPostUtils;
import com.brivalor.reader.account.AccountViewModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Uses the two-argument createWXAPI, and handleIntent is not wrapped in a try/catch here,
        // so an exception from it propagates out of onCreate.
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        this.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent runs before handleIntent so that getIntent reflects the newest delivery.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Every incoming request is left unhandled, and the activity closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled. For any other type the activity stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The error code is written to the SDK's log before the branch on it.
            com.tencent.mm.opensdk.utils.Log.e("ttyy", "onPayFinish,errCode=" + baseResp.errCode);
            int errCode = baseResp.errCode;
            // An error and a cancel are both failure. Any other code gets no toast or broadcast
            // but still finishes.
            if (errCode == BaseResp.ErrCode.ERR_OK) {
                buySuccess();
            } else if (errCode == BaseResp.ErrCode.ERR_COMM) {
                Toast.makeText(this, "购买失败", Toast.LENGTH_SHORT).show();
                buyFail();
            } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "购买失败", Toast.LENGTH_SHORT).show();
                buyFail();
            }
            finish();
        }
    }

    private void buySuccess() {
        // showBuySuccess is posted with runOnUiThread, which runs it at once when already on the
        // UI thread and queues it otherwise.
        runOnUiThread(() -> showBuySuccess());
    }

    private void buyFail() {
        // setPackage limits the broadcast to receivers in this app's package registered for this
        // action. Receivers tell failure (124) from success (123) by the int extra "key".
        Intent intent = new Intent();
        intent.setAction("com.brivalor.reader.wxpay.service");
        intent.setPackage("com.brivalor.reader");
        intent.putExtra("key", 124);
        sendBroadcast(intent);
    }

    private void showBuySuccess() {
        // User info is requested again after purchase, and an exception while sending the
        // broadcast is only printed.
        Toast.makeText(this, "购买成功", Toast.LENGTH_SHORT).show();
        UMPostUtils.INSTANCE.onEvent(this, "perchase_succeed");
        AccountViewModel.Companion.getInstance().requestUserInfo(this);
        try {
            // Same action and package as buyFail, with key 123 marking success.
            Intent intent = new Intent();
            intent.setAction("com.brivalor.reader.wxpay.service");
            intent.setPackage("com.brivalor.reader");
            intent.putExtra("key", 123);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
