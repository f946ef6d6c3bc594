/*
 * Hosts the subscription navigation flow in an edge-to-edge layout padded by the system-bar
 * insets. onCreate inflates the binding, adds an enabled back callback that swallows presses, and
 * starts a lifecycle-scoped coroutine that opens the billing connection on the IO dispatcher.
 * Product lookups wrap the billing library's callback in suspendCoroutine, so each one suspends
 * until ProductDetailsCallback resumes it, and the result goes to SubscribeSplashViewModel.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import best.ldyt.purchase_google.BillingManager
import ld.fire.tv.fireremote.firestick.cast.ProductDetailsCallback
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.AppAccessor
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivitySubscribeSplashBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger

/**
 * 订阅启动页 Activity
 * 主要功能：
 * 1. 承载订阅相关的导航页面
 * 2. 建立计费服务连接
 * 3. 拦截返回键
 */
@SuppressLint("CustomSplashScreen")
class SubscribeSplashActivity : BaseActivity() {


    // 使用 ViewBinding 进行视图绑定
    private var _binding: ActivitySubscribeSplashBinding? = null
    /**
     * Throws if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this activity, so it outlives configuration changes and keeps the last posted
     * products.
     */
    private val viewModel by viewModels<SubscribeSplashViewModel>()

    private val fireTVViewModel: FireTVViewModel by lazy {
        AppAccessor.androidViewModel
    }

    /**
     * 创建时调用的方法
     *
     * @param savedInstanceState 保存的实例状态，用于在应用重启时传递数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // 初始化视图绑定并设置布局视图
        _binding = ActivitySubscribeSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps content clear of the status and navigation bars once edge-to-edge is on, and
        // returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        AppLogger.i("SubscribeSplashActivity SubscribeSplashViewModel:$viewModel")

        // 注册返回键的回调
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            // Created with enabled set to true, so it replaces the default back handling and
            // pressing back does not close this activity.
            override fun handleOnBackPressed() {
                // 拦截返回键事件，不做任何处理

            }
        })

        // 在 IO 线程建立计费服务连接
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                BillingConnectionStarter().start()
            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when there is nothing to pop, and only then does the base class
        // handling run.
        val navController = findNavController(R.id.navigation)
        return navController.navigateUp() || super.onSupportNavigateUp()
    }


    /**
     * 查询年订阅和终身会员的商品信息并保存到 ViewModel
     */
    private fun loadPurchaseInfo() {
        // Each query runs in its own coroutine, so the two run at the same time and either may
        // finish first; a null result is stored as it is.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val product = queryProductDetails("fire_remote_yearly_sub_15.99")
                viewModel.setAnnualProduct(product)
            }
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val product = queryProductDetails("fire_tv_remote_lifetime_premium_19.99", true)
                viewModel.setLifeTimeProduct(product)

            }
        }
    }

    /**
     * 挂起查询商品详情，直到计费库回调返回结果
     */
    private suspend fun queryProductDetails(productId: String, inApp: Boolean = false): ProductDetails? =
        suspendCoroutine { continuation ->
            BillingManager.queryProductDetails(productId, inApp, ProductDetailsCallback(continuation))
        }


}
