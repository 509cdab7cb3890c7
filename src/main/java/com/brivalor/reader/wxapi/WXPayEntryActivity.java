package com.brivalor.reader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenvivel.umlibrary.UMPostUtils;
import com.brivalor.reader.account.AccountViewModel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat payment results, reports them by toast and broadcast, then finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override // android.app.Activity
    public void onPointerCaptureChanged(boolean z) {
    }

    @Override // android.app.Activity
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        this.api = wxApi;
        wxApi.handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        // Only type 5 responses are handled. For any other type the activity stays open.
        if (baseResp.getType() == 5) {
            com.tencent.mm.opensdk.utils.Log.e("ttyy", "onPayFinish,errCode=" + baseResp.errCode);
            int i = baseResp.errCode;
            // 0 is success, and -1 and -2 are both failure. Any other code gets no toast or
            // broadcast but still finishes.
            if (i == 0) {
                buySccuess();
            } else if (i == -1) {
                Toast.makeText(this, "购买失败", 0).show();
                buyFail();
            } else if (i == -2) {
                Toast.makeText(this, "购买失败", 0).show();
                buyFail();
            }
            finish();
        }
    }

    private void buySccuess() {
        runOnUiThread(() -> showBuySuccess());
    }

    /**
     * Receivers match on this action, package and key. 124 signals failure and 123 signals
     * success.
     */
    private void buyFail() {
        Intent intent = new Intent();
        intent.setAction("com.brivalor.reader.wxpay.service");
        intent.setPackage("com.brivalor.reader");
        intent.putExtra("key", 124);
        sendBroadcast(intent);
    }

    private void showBuySuccess() {
        // 0 is Toast.LENGTH_SHORT. User info is requested again after purchase, and an exception
        // while sending the broadcast is only printed.
        Toast.makeText(this, "购买成功", 0).show();
        UMPostUtils.INSTANCE.onEvent(this, "perchase_succeed");
        AccountViewModel.Companion.getInstance().requestUserInfo(this);
        try {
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
