/*
 * Receives WeChat SDK callbacks for WeChat login: the SDK parses the delivered intent and calls
 * onReq or onResp, and a login response's auth code is exchanged through AccountModel for a user
 * ticket. On success the ticket is stored in AccountPayCons, the raw JSON is saved as user info,
 * an analytics event is logged, and any registered LoginWXActivity instance is finished. Most
 * paths end in finish(), so the screen closes once a callback has been handled.
 */
package com.brivalor.reader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenvivel.umlibrary.UMPostUtils;
import com.google.gson.Gson;
import com.brivalor.reader.App;
import com.brivalor.reader.DispatchRunnable;
import com.brivalor.reader.R;
import com.brivalor.reader.account.AccountModel;
import com.brivalor.reader.account.AccountPayCons;
import com.brivalor.reader.account.AccountViewModel;
import com.brivalor.reader.account.LoginWXActivity;
import com.brivalor.reader.bean.ThirdUserTicket;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI api;
    /**
     * Each activity instance creates its own AccountModel, AccountViewModel and Gson, and the
     * anonymous callback in onResp reaches them through the enclosing instance.
     */
    private AccountModel mAccountModel = new AccountModel();
    private AccountViewModel mAccountViewModel = new AccountViewModel();
    private Gson mGson = new Gson();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wx_auth);
        // Creates the IWXAPI with the given app id and signature checking off (false), then hands
        // it the launch intent so the SDK calls back onReq or onResp on this object.
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // An exception from handleIntent is printed and swallowed, and this method then returns
        // without calling finish().
        try {
            Intent intent = getIntent();
            this.api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls see the new intent. The api created
        // in onCreate is reused, which the activity lifecycle makes available before onNewIntent.
        setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Get-message requests go to goToGetMsg and show-message requests go to goToShowMsg with
        // the cast request. Every other type skips both helpers.
        int type = baseReq.getType();
        if (type != ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
            if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
            }
        } else {
            goToGetMsg();
        }
        // finish runs for every request type, including types other than these two.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login responses are cast to SendAuth.Resp. Other types return without finishing.
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            return;
        }
        // The cast relies on the type check above. A null code skips the server exchange and
        // closes the activity.
        String code = ((SendAuth.Resp) baseResp).code;
        if (code != null) {
            // On error, the message from the exchange is not used and the activity just closes.
            this.mAccountModel.loginByWx(this, code, new AccountViewModel.QueryCallback() {
                @Override
                public void queryError(String message) {
                    finish();
                }

                @Override
                public void querySuccess(@NotNull String result) {
                    // Gson maps the server JSON onto ThirdUserTicket. Null or empty input yields
                    // null, which the check below handles, while malformed JSON makes fromJson
                    // throw inside this callback.
                    ThirdUserTicket thirdUserTicket = mGson.fromJson(result, ThirdUserTicket.class);
                    // With no ticket, data or userDo, nothing is stored and the activity closes.
                    if (thirdUserTicket == null || thirdUserTicket.data == null || thirdUserTicket.data.userDo == null) {
                        finish();
                        return;
                    }
                    // The ticket goes into the static AccountPayCons holder and the raw result is
                    // saved before LoginSuccess finishes the activity, so code that runs
                    // afterwards can read both.
                    AccountPayCons.Companion.setSThirdLoginTicket(thirdUserTicket);
                    mAccountViewModel.saveUserInfo(WXEntryActivity.this, result);
                    // Passes "home" as from and "loginByWxCode" as source, the one source value
                    // for which LoginSuccess posts the UI-thread runnable and closes
                    // LoginWXActivity.
                    LoginSuccess("home", "loginByWxCode");
                }
            });
        } else {
            finish();
        }
    }

    private void goToGetMsg() {
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req req) {
        finish();
    }

    /**
     * from must be non-null, since from.equals throws NullPointerException otherwise.
     */
    public void showLoginSuccess(String from) {
        // Only "pay" opens the VIP screen after the toast.
        Toast.makeText(this, "登录成功", Toast.LENGTH_LONG).show();
        if (from.equals("pay")) {
            App.Companion.startVip(this);
        }
    }

    public void LoginSuccess(@NotNull String from, String source) {
        // The login_success analytics event is logged on every call, before the source is checked.
        UMPostUtils.INSTANCE.onEvent(this, "login_success");
        if (source.equals("loginByWxCode")) {
            // For the WeChat-code source, a DispatchRunnable built with 19, this activity and from
            // is posted to the UI thread, and the static LoginWXActivity instance is finished when
            // one is set.
            runOnUiThread(new DispatchRunnable(19, this, from));
            if (LoginWXActivity.Companion.getInstance() != null) {
                LoginWXActivity.Companion.getInstance().finishThis();
            }
        }
        // finish() runs for every source, so any other source only logs the event and closes.
        finish();
    }

    /**
     * The message is not used, and the activity just closes.
     */
    public void LoginError(@NotNull String message) {
        finish();
    }
}
