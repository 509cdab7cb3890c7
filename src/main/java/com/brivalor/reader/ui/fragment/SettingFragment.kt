/*
 * Builds the settings screen and routes its taps to account, VIP purchase, language, web page,
 * history and feedback actions. onCreateView inflates the binding and then calls initView, which
 * sets the VIP entry's visibility and attaches every click listener through setSafeClickListener,
 * so taps closer together than the interval are dropped. Eight rows go through
 * SettingFragmentViewCallback with an index, and the companion's static methods reach the private
 * handlers from outside an instance; the account row calls onAccountClick directly. onResume
 * refreshes the account name, the VIP state and the language label each time the screen comes
 * back.
 */
package com.brivalor.reader.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.hjq.language.MultiLanguages
import com.brivalor.reader.App
import com.brivalor.reader.Constant
import com.brivalor.reader.MainActivity
import com.brivalor.reader.R
import com.brivalor.reader.databinding.FragmentSettingBinding
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.ui.activity.ReadHistoryActivity
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.ui.dialog.BottomListDialog
import com.brivalor.reader.util.FireBasePostUtils
import com.brivalor.reader.util.Utils
import java.util.Locale
import java.util.WeakHashMap
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.brivalor.reader.account.AccountManageActivity
import com.brivalor.reader.account.AccountViewModel
import com.brivalor.reader.account.LoginWXActivity

/**
 * 設定頁 Fragment
 */
class SettingFragment : Fragment() {

    /**
     * Set in onCreateView before initView runs; every handler and onResume read it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: FragmentSettingBinding

    // 防重複點擊記錄
    private val clickTimeMap = WeakHashMap<View, Long>()
    /**
     * Its login state decides both the account row's label in onResume and where onAccountClick
     * leads.
     */
    private val accountViewModel = AccountViewModel.getInstance()

    private val modeList : ArrayList<String> by lazy{createModeList()}
    private fun createModeList(): ArrayList<String>{
        val modeListTmp = arrayListOf<String>()
        modeListTmp.add(getString(R.string.simplified))
        modeListTmp.add(getString(R.string.traditional))
        return modeListTmp
    }

    private fun initClicks() {
        // These rows differ only in the index handed to SettingFragmentViewCallback together with
        // this fragment, and all share the same throttle.
        setSafeClickListener(binding.textView11, onClick = { SettingFragmentViewCallback(this, 0).invoke(it) })
        setSafeClickListener(binding.appCompatImageView2, onClick = { SettingFragmentViewCallback(this, 1).invoke(it) })
        setSafeClickListener(binding.timeLayout, onClick = { SettingFragmentViewCallback(this, 2).invoke(it) })
        setSafeClickListener(binding.textView7, onClick = { SettingFragmentViewCallback(this, 3).invoke(it) })
        setSafeClickListener(binding.privacy, onClick = { SettingFragmentViewCallback(this, 4).invoke(it) })
        setSafeClickListener(binding.history, onClick = { SettingFragmentViewCallback(this, 5).invoke(it) })
        setSafeClickListener(binding.agreement, onClick = { SettingFragmentViewCallback(this, 6).invoke(it) })
        setSafeClickListener(binding.textView13, onClick = { SettingFragmentViewCallback(this, 7).invoke(it) })
        // The account row skips the callback and uses onAccountClick by reference.
        setSafeClickListener(binding.tvName, onClick = ::onAccountClick)
    }

    /** The account row: its management once logged in, else the login. */
    private fun onAccountClick(v: View) {
        // Checked on each tap, so logging in or out elsewhere changes the target without
        // rebuilding the screen.
        val page = if (accountViewModel.isLogin()) AccountManageActivity::class.java else LoginWXActivity::class.java
        startActivity(Intent(requireContext(), page))
    }

    // 發送反饋郵件
    private fun onFeedbackClick(v: View) {
        Utils.sendEmail(requireContext(), "contact@mail.example", getString(R.string.feedback))
    }

    /**
     * Unlike onUnlockClick, this logs an analytics event before opening the same purchase page
     * with the same entry source.
     */
    private fun onUnlockNowClick(v: View) {
        FireBasePostUtils.onEvent(requireContext(), FireBasePostUtils.UNLOCK_NOW_CLICK_P)
        // 跳到 VIP 付費頁
        VipManager.openVipPurchasePage(requireContext(), VipManager.EntrySource.UNLOCK_NOW)
    }

    private fun onUnlockClick(v: View) {
        // 跳到 VIP 付費頁
        VipManager.openVipPurchasePage(requireContext(), VipManager.EntrySource.UNLOCK_NOW)
    }

    private fun onLanguageClick(v: View) {
        // The chosen position indexes Constant.LANGUAGE_LIST, so that list must hold locales in
        // the same order as Constant.LANGUAGE_NAME_LIST shown here.
        BottomListDialog().let {
            it.showDialog(childFragmentManager,
                Constant.LANGUAGE_NAME_LIST,
                { position ->
                    onLanguageSelected(it, position)
                }
            )
        }
    }

    private fun onLanguageSelected(dialog: BottomListDialog, position: Int) {
        val result = MultiLanguages.setAppLanguage(
            requireContext(),
            Constant.LANGUAGE_LIST[position].locale
        )
        // Dismissed whether or not the language changed; allowing state loss keeps the dismiss
        // from throwing if the state was already saved.
        dialog.dismissAllowingStateLoss()

        // Only a successful switch restarts MainActivity with a fade, so its screens are rebuilt
        // under the new locale; a false result leaves the current screen as it is.
        if (result) {
            val intent = Intent(requireContext(), MainActivity::class.java)
            val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(
                requireContext(),
                R.anim.activity_alpha_in,
                R.anim.activity_alpha_out
            )
            startActivity(intent, optionsCompat.toBundle())
            // The screen in the old language does not stay behind the new one.
            requireActivity().finish()
        }
    }

    private fun onPrivacyClick(v: View) {
        WebActivity.action(requireContext(), getString(R.string.privacy), "https://docs.reader.example/privacy", false)
    }

    private fun onHistoryClick(v: View) {
        startActivity(Intent(requireContext(), ReadHistoryActivity::class.java))
    }

    private fun onAgreementClick(v: View) {
        WebActivity.action(requireContext(), getString(R.string.agreement), "https://docs.reader.example/terms", false)
    }

    private fun onRecordNumberClick(v: View) {
        WebActivity.action(requireContext(), getString(R.string.record_number), "https://beian.miit.gov.cn/#/home", false)
    }

    private fun initView(){
        // Only the no-VIP layout is decided here; onResume later swaps it with the time layout
        // once the VIP check returns.
        if(App.shouldShowVipEntry) {
            binding.noVipLayout.visibility = View.VISIBLE
        } else {
            binding.noVipLayout.visibility = View.GONE
        }
        initClicks()
    }

    private fun setSafeClickListener(
        view: View,
        intervalMs: Long = 700L,
        onClick: (View) -> Unit
    ) {
        // Dropped taps do not update the stored time: with 700 ms, taps at 5000, 5400 and 5750 ms
        // run, are skipped, and run again (5750 - 5000 = 750). Views are weak keys, so a discarded
        // view's entry can go away with it.
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val lastClickTime = clickTimeMap[view] ?: 0L
            if (now - lastClickTime < intervalMs) {
                return@setOnClickListener
            }
            clickTimeMap[view] = now
            onClick(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        // Must follow the inflate, because initView reads binding.
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so a name set on the login or account screen shows up on
        // returning here.
        binding.tvName.text = if (accountViewModel.isLogin()) accountViewModel.getNickName(requireContext())
            else getString(R.string.click_login)
        // Tied to the view's lifecycle, so the VIP check is cancelled if the view is destroyed
        // before it completes, instead of touching a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // With the VIP entry hidden, both layouts keep what initView and the layout file set.
            if (!App.shouldShowVipEntry) {
                return@launch
            }
            // A VIP sees the end date and no purchase prompt; anyone else sees the prompt and no
            // time row.
            val result = VipManager.isVipSync(requireContext())
            if (result) {
                // 是VIP
                binding.noVipLayout.visibility = View.GONE
                binding.timeLayout.visibility = View.VISIBLE
                binding.vipTime.text = VipManager.getEndTime(requireContext())
            } else {
                // 不是VIP
                binding.noVipLayout.visibility = View.VISIBLE
                binding.timeLayout.visibility = View.GONE
            }
        }

        // Any locale other than simplified Chinese shows the second entry's name.
        binding.textView7.text =
            if(MultiLanguages.getAppLanguage(requireContext()) == Locale.SIMPLIFIED_CHINESE ) {
                Constant.LANGUAGE_LIST[0].name
            }
            else {
                Constant.LANGUAGE_LIST[1].name
            }
    }

    companion object {
        /**
         * Each wrapper calls the matching private handler on the given fragment, letting code
         * outside the instance reach it; the Any result is only the handler's Unit.
         */
        @JvmStatic
        fun onFeedbackClick(fragment: SettingFragment, v: View): Any = fragment.onFeedbackClick(v)

        @JvmStatic
        fun onUnlockNowClick(fragment: SettingFragment, v: View): Any = fragment.onUnlockNowClick(v)

        @JvmStatic
        fun onUnlockClick(fragment: SettingFragment, v: View): Any = fragment.onUnlockClick(v)

        @JvmStatic
        fun onLanguageClick(fragment: SettingFragment, v: View): Any = fragment.onLanguageClick(v)

        @JvmStatic
        fun onPrivacyClick(fragment: SettingFragment, v: View): Any = fragment.onPrivacyClick(v)

        @JvmStatic
        fun onHistoryClick(fragment: SettingFragment, v: View): Any = fragment.onHistoryClick(v)

        @JvmStatic
        fun onAgreementClick(fragment: SettingFragment, v: View): Any = fragment.onAgreementClick(v)

        @JvmStatic
        fun onRecordNumberClick(fragment: SettingFragment, v: View): Any = fragment.onRecordNumberClick(v)
    }
}
