/*
 * Hosts the home screen, where two child tab fragments (subscriptions and reading history) share
 * one container; the inactive tab stays added but hidden, so its state survives switches.
 * switchTab is the one path that hides, shows or adds a tab, and it keeps currentTab and the
 * toolbar (tab colors, change and sort buttons) in step, while initTabs rebuilds that state from
 * the child FragmentManager after recreation. Tabs and toolbar buttons get listener objects built
 * with this fragment and an integer code, and the companion's static handlers take the fragment as
 * their first argument. The scan flow runs from a camera permission check, through an explanatory
 * popup and the system permission request, to the QR scanner, whose result opens the add dialog on
 * the subscriptions tab.
 */
package com.brivalor.reader.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brivalor.reader.ADVConstant
import com.brivalor.reader.App
import com.brivalor.reader.R
import com.brivalor.reader.ad.AdManager
import com.brivalor.reader.ad.AdScene
import com.brivalor.reader.ad.TTAdvUtil
import com.brivalor.reader.databinding.FragmentHomeBinding
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.ui.activity.DownloadActivity
import com.brivalor.reader.ui.activity.QRCodeScanActivity
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.util.FireBasePostUtils
import app.device.AgreeListener
import app.device.PermissionPopup
import app.device.PermissionPopupManager

class HomeFragment : Fragment() {

    /**
     * The enum names double as the child fragment tags, so findFragmentByTag can recover each tab
     * after the fragment manager restores it.
     */
    enum class HomeTab {
        MY_SUBS,
        HISTORY_READ
    }

    /**
     * Set only in onCreateView; callers that can run earlier check isInitialized first.
     */
    private lateinit var binding: FragmentHomeBinding
    /**
     * Cached tab instances; they can be null or not yet added, so the require helpers check
     * isAdded and fall back to a tag lookup.
     */
    private var homeReadHistoryFragment: HomeReadHistoryFragment? = null
    private var homeSubscriptionFragment: HomeSubscriptionFragment? = null

    /**
     * Defaults to MY_SUBS, which is why the first switchTab call in initTabs must pass force.
     */
    private var currentTab: HomeTab = HomeTab.MY_SUBS

    /**
     * Registered as field initializers so registration happens while the fragment is being
     * created, before it starts, as the Activity Result API requires.
     */
    private val startQrCodeActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { HomeFragmentResultCallback(this, 0).onActivityResult(it) }

    private val requestCameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { HomeFragmentResultCallback(this, 1).onActivityResult(it) }

    /** The tab shown in the container; the other one stays added, hidden. */
    private fun shownTabFragment(): Fragment? =
        childFragmentManager.fragments.lastOrNull { it.id == R.id.homeContentContainer && !it.isHidden }

    /**
     * Returns null while the history tab is shown, so callers that need subscription actions
     * quietly do nothing on that tab.
     */
    private fun currentHomeSubscriptionFragment(): HomeSubscriptionFragment? {
        val current = shownTabFragment()
        return current as? HomeSubscriptionFragment
    }

    /**
     * Dismisses the popup on both the visible subscription tab and the cached instance, so a popup
     * left open on a hidden or re-created instance is also closed.
     */
    private fun exitSubscriptionEditMode() {
        currentHomeSubscriptionFragment()?.dismissBottomPopup()
        homeSubscriptionFragment?.dismissBottomPopup()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        initView()
        FireBasePostUtils.onEvent(requireContext(), FireBasePostUtils.HOME_SHOW)
        return binding.root
    }

    /**
     * Native ad resources are released before the fragment itself is torn down.
     */
    override fun onDestroy() {
        AdManager.destroyNativeAd()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only the subscription tab is refreshed on resume; while history is shown, nothing here
        // runs.
        if (currentTab == HomeTab.MY_SUBS) {
            requireHomeSubscriptionFragment().refreshSubscription()
            updateChangeIconByHomeMode()
        }
    }

    /**
     * 调用者可在切换回本页时刷新信息流广告。
     */
    fun refreshFeedAdByTabSwitch() {
        // Can be called from outside before onCreateView or after detach, when binding or the
        // context would be missing, so it returns early then.
        if (!isAdded || !this::binding.isInitialized) return
        loadAd(forceRefresh = true)
    }

    private fun initView() {
        // Both the upgrade and download entries follow the same App flag.
        binding.upgrade.visibility = if (App.shouldShowVipEntry) View.VISIBLE else View.GONE
        binding.download.visibility = if (App.shouldShowVipEntry) View.VISIBLE else View.GONE
        initTabs()
        initClicks()
        updateChangeIconByHomeMode()
        loadAd()
    }

    private fun initClicks() {
        binding.scan.setOnClickListener(HomeFragmentClickListener(this, 0))
        binding.add.setOnClickListener(HomeFragmentClickListener(this, 1))
        binding.change.setOnClickListener(HomeFragmentClickListener(this, 2))
        binding.download.setOnClickListener(HomeFragmentClickListener(this, 3))
        binding.sort.setOnClickListener(HomeFragmentClickListener(this, 4))
        binding.upgrade.setOnClickListener(HomeFragmentClickListener(this, 5))
    }

    private fun initTabs() {
        binding.tabMySubs.setOnClickListener(HomeFragmentClickListener(this, 6))
        binding.tabHistoryRead.setOnClickListener(HomeFragmentClickListener(this, 7))

        homeSubscriptionFragment =
            childFragmentManager.findFragmentByTag(HomeTab.MY_SUBS.name) as? HomeSubscriptionFragment
        homeReadHistoryFragment =
            childFragmentManager.findFragmentByTag(HomeTab.HISTORY_READ.name) as? HomeReadHistoryFragment

        // After a configuration change the restored children are already in the container, so an
        // existing visible tab is adopted rather than added again.
        val currentFragment = shownTabFragment()
        if (currentFragment == null) {
            // force is needed because currentTab already equals MY_SUBS, so the early-return guard
            // in switchTab would otherwise skip adding the first tab.
            switchTab(HomeTab.MY_SUBS, force = true)
        } else {
            currentTab = if (currentFragment is HomeReadHistoryFragment) {
                HomeTab.HISTORY_READ
            } else {
                HomeTab.MY_SUBS
            }
            updateTabUi()
        }
    }

    private fun switchTab(targetTab: HomeTab, force: Boolean = false) {
        // Repeated clicks on the active tab are ignored unless forced.
        if (!force && currentTab == targetTab) return

        // Open popups on either tab are closed before the switch so none stays over a hidden tab.
        homeSubscriptionFragment?.dismissBottomPopup()
        homeReadHistoryFragment?.dismissBottomPopup()

        val targetFragment: Fragment = when (targetTab) {
            HomeTab.MY_SUBS -> requireHomeSubscriptionFragment()
            HomeTab.HISTORY_READ -> requireHomeReadHistoryFragment()
        }

        // findFragmentById returns the fragment most recently added to the container, which may be
        // visible or already hidden.
        val tx = childFragmentManager.beginTransaction().setReorderingAllowed(true)
        val current = childFragmentManager.findFragmentById(R.id.homeContentContainer)

        if (current != null && current != targetFragment && current.isAdded) {
            tx.hide(current)
        }

        if (targetFragment.isAdded) {
            tx.show(targetFragment)
        } else {
            // Adding with the enum name as tag is what lets initTabs and the require helpers find
            // this instance later.
            tx.add(R.id.homeContentContainer, targetFragment, targetTab.name)
        }

        // The other tab is hidden explicitly as well, because the fragment found by container id
        // can be the target itself, leaving the other tab visible.
        val otherTabFragment = when (targetTab) {
            HomeTab.MY_SUBS -> homeReadHistoryFragment
            HomeTab.HISTORY_READ -> homeSubscriptionFragment
        }
        if (otherTabFragment != null && otherTabFragment.isAdded && otherTabFragment != targetFragment) {
            tx.hide(otherTabFragment)
        }

        // commit is asynchronous; currentTab and the tab UI update right away, before the
        // transaction runs.
        tx.commit()
        currentTab = targetTab
        updateTabUi()
    }

    private fun updateTabUi() {
        val activeColor = ContextCompat.getColor(requireContext(), R.color.my_light_primary)
        val inactiveColor = ContextCompat.getColor(requireContext(), R.color.black)
        val isMySubsTab = currentTab == HomeTab.MY_SUBS

        binding.tabMySubs.setTextColor(if (isMySubsTab) activeColor else inactiveColor)
        binding.tabHistoryRead.setTextColor(if (isMySubsTab) inactiveColor else activeColor)

        // Layout-mode and sort buttons act only on the subscription list, so they are hidden on
        // the history tab.
        binding.change.visibility = if (isMySubsTab) View.VISIBLE else View.GONE
        binding.sort.visibility = if (isMySubsTab) View.VISIBLE else View.GONE

        if (isMySubsTab) {
            updateChangeIconByHomeMode()
        }
    }

    private fun requireHomeSubscriptionFragment(): HomeSubscriptionFragment {
        val cached = homeSubscriptionFragment
        // A cached instance that is not added, for example after state restore, is not trusted;
        // the tag lookup below finds the instance the manager restored.
        if (cached != null && cached.isAdded) return cached

        val existing =
            childFragmentManager.findFragmentByTag(HomeTab.MY_SUBS.name) as? HomeSubscriptionFragment
        if (existing != null) {
            homeSubscriptionFragment = existing
            return existing
        }

        // The new instance is only cached here; switchTab is what adds it to the container.
        val created = HomeSubscriptionFragment()
        homeSubscriptionFragment = created
        return created
    }

    private fun requireHomeReadHistoryFragment(): HomeReadHistoryFragment {
        val cached = homeReadHistoryFragment
        if (cached != null && cached.isAdded) return cached

        val existing =
            childFragmentManager.findFragmentByTag(HomeTab.HISTORY_READ.name) as? HomeReadHistoryFragment
        if (existing != null) {
            homeReadHistoryFragment = existing
            return existing
        }

        val created = HomeReadHistoryFragment.newInstance("home")
        homeReadHistoryFragment = created
        return created
    }

    private fun loadAd(forceRefresh: Boolean = false) {
        val scene = AdScene.HOME_FEED
        if (forceRefresh) {
            TTAdvUtil.expressListImgDestroy(scene)
            binding.adView.removeAllViews()
        }
        if (ADVConstant.getFeedOpen(requireContext())){
            // The last argument converts 600 from pixels to dp, rounded: at density 2.0 it is 600
            // / 2.0 + 0.5 = 300.5, truncated to 300, passed as 300f.
            TTAdvUtil.loadExpressListImgAdapterTTTwo(requireContext(), scene, "YOUR_FEED_AD_SLOT_ID", binding.adView, (600f / requireContext().resources.displayMetrics.density + 0.5f).toInt().toFloat())
        }
    }

    private fun launchQrCodeScanner() {
        val intent = Intent(requireContext(), QRCodeScanActivity::class.java)
        startQrCodeActivityForResult.launch(intent)
    }

    private fun updateChangeIconByHomeMode() {
        // Also reached from onResume and the companion handlers, so it returns early before
        // onCreateView has set binding.
        if (!this::binding.isInitialized) return
        // Stored mode defaults to 1 when unset; 0 shows the grid icon and every other value shows
        // the list icon.
        val mode = (DataStoreUtils.getData(requireContext(), "key_home_mode", 1) as Number).toInt()
        binding.change.setImageResource(
            if (mode == 0) R.drawable.icon_grid else R.drawable.icon_list
        )
    }

    companion object {
        @JvmStatic
        fun onQrCodeResult(fragment: HomeFragment, result: ActivityResult) {
            // Cancelled scans, and OK results without a SCAN_RESULT extra, are ignored.
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val scanResult = intent?.getStringExtra("SCAN_RESULT")
                if (scanResult != null) {
                    // The switch is made first so the add dialog belongs to the subscription tab,
                    // which then receives the scanned text.
                    fragment.switchTab(HomeTab.MY_SUBS)
                    fragment.requireHomeSubscriptionFragment().showAddDialog(scanResult)
                }
            }
        }

        @JvmStatic
        fun onCameraPermissionResult(fragment: HomeFragment, isGranted: Boolean) {
            if (isGranted) {
                fragment.launchQrCodeScanner()
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    "相机权限已被禁止，请在系统设置中手动开启",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        @JvmStatic
        fun onSortClick(fragment: HomeFragment, view: View) {
            fragment.exitSubscriptionEditMode()
            fragment.currentHomeSubscriptionFragment()?.toggleSortAndRefresh()
        }

        @JvmStatic
        fun onScanClick(fragment: HomeFragment, view: View) {
            fragment.exitSubscriptionEditMode()
            FireBasePostUtils.onEvent(fragment.requireContext(), FireBasePostUtils.HOME_SCAN_CLICK)
            // 扫码需要相机权限。
            val hasCameraPermission = ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
            // With permission already granted the popup is skipped and the scanner opens directly.
            if (hasCameraPermission) {
                fragment.launchQrCodeScanner()
            } else {
                val pm = PermissionPopupManager.getInstance()
                val activity = fragment.requireActivity()
                // Agreeing closes the explanatory popup and only then starts the system permission
                // request, whose answer arrives in onCameraPermissionResult.
                val permissionClickListener = object : AgreeListener {
                    override fun onClickAgree() {
                        PermissionPopupManager.getInstance().dismissPermissionPopWin()
                        fragment.requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                }

                try {
                    // The manager holds a single popup, so a popup already showing is dismissed
                    // before it is replaced.
                    if (pm.permissionPopWin != null && pm.permissionPopWin.isShowing) {
                        pm.dismissPermissionPopWin()
                    }
                    pm.permissionPopWin =
                        PermissionPopup(
                            activity,
                            permissionClickListener
                        )
                    pm.permissionPopWin.showAtLocation(
                        activity.window.decorView.rootView,
                        Gravity.TOP,
                        0,
                        0
                    )
                } catch (e: Exception) {
                    // Any exception while building or showing the popup is printed and swallowed,
                    // so the click then has no further effect.
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun onAddRssClick(fragment: HomeFragment, view: View) {
            fragment.exitSubscriptionEditMode()
            FireBasePostUtils.onEvent(fragment.requireContext(), FireBasePostUtils.HOME_ADD_RSS_CLICK)
            // Adding a feed always happens on the subscription tab, so the tab is switched before
            // the dialog opens.
            fragment.switchTab(HomeTab.MY_SUBS)
            fragment.requireHomeSubscriptionFragment().showAddDialog()
        }

        @JvmStatic
        fun onDownloadClick(fragment: HomeFragment, view: View) {
            fragment.exitSubscriptionEditMode()
            fragment.startActivity(Intent(fragment.requireContext(), DownloadActivity::class.java))
        }

        @JvmStatic
        fun onLayoutModeClick(fragment: HomeFragment, view: View) {
            // Does nothing on the history tab; after toggling, the icon is re-read from the stored
            // home mode.
            fragment.currentHomeSubscriptionFragment()?.let {
                it.toggleLayoutMode()
                fragment.updateChangeIconByHomeMode()
            }
        }

        @JvmStatic
        fun onHistoryTabClick(fragment: HomeFragment, view: View) {
            fragment.switchTab(HomeTab.HISTORY_READ)
        }

        @JvmStatic
        fun onMySubsTabClick(fragment: HomeFragment, view: View) {
            fragment.switchTab(HomeTab.MY_SUBS)
        }

        @JvmStatic
        fun onProUpgradeClick(fragment: HomeFragment, view: View) {
            VipManager.openVipPurchasePage(fragment.requireContext(), VipManager.EntrySource.HOME_PRO)
        }
    }
}
