/*
 * Shows the signed-in account's nickname and avatar and wires back, sign-out and account deletion
 * to the AccountViewModel instance. Deleting asks for confirmation first and disables its button
 * while the request runs. The unRegUserSuccess observer turns the button back on only after a
 * reported failure.
 */
package com.brivalor.reader.account

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brivalor.reader.R
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.ui.dialog.MessageDialog
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

/**
 * The signed-in account: its name and picture, signing out and deleting the account.
 */
class AccountManageActivity : BaseActivity() {
    private val accountViewModel = AccountViewModel.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_account_manage)
        setTopByPadding(findViewById(R.id.main))
        findViewById<TextView>(R.id.tv_name).text = accountViewModel.getNickName(this)
        // Glide shows the default avatar while the picture loads and again if the load fails, so
        // an empty or unreachable url still leaves a picture in place.
        Glide.with(this).load(accountViewModel.getHeadImgUrl(this))
            .placeholder(R.drawable.iv_avatar_default).error(R.drawable.iv_avatar_default)
            .into(findViewById<ImageView>(R.id.iv_avatar))
    }

    override fun createObserver() {
        // Comparing with false means a null value does not enable the button, and a true result
        // leaves it disabled.
        accountViewModel.unRegUserSuccess.observe(this) { success ->
            if (success == false) findViewById<TextView>(R.id.log_out_account).isEnabled = true
        }
    }

    override fun initClick() {
        findViewById<View>(R.id.back).setOnClickListener(ViewClickDispatcher(this, 5))
        findViewById<View>(R.id.log_out).setOnClickListener { accountViewModel.quitLogin(this, true) }
        findViewById<View>(R.id.log_out_account).setOnClickListener { confirmDelete() }
    }

    private fun confirmDelete() {
        val dialog = MessageDialog()
        dialog.showDialog(supportFragmentManager, getString(R.string.delete_account),
            getString(R.string.delete_account) + "?", null, getString(R.string.delete_account)) {
            dialog.dismissAllowingStateLoss()
            // Disabling the button before the request means a second confirmation cannot send
            // another delete until a reported failure enables it again.
            findViewById<View>(R.id.log_out_account).isEnabled = false
            accountViewModel.unRegisterUserInfo(this)
        }
    }

    companion object {
        @JvmStatic
        fun handleBackClick(activity: AccountManageActivity, view: View) {
            activity.finish()
        }
    }
}
