/*
 * Shows one shop product. In onViewCreated it observes the view model's product details and access
 * token LiveData, then requests details for the idProduct argument. Through ShopProductListener it
 * can load another product in place or close the host activity. The binding is inflated and tinted
 * with the repository colors in onCreateView, and both observers depend on it.
 */
package com.zalnerix.shop.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnerix.common.entities.api.shop.Product
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.shop.categories.ShopProductFragmentArgs
import app.shop.binding.ShopBuyBaseBinding
import shop.filters.ShopProductListener
import app.shop.viewmodel.ShopProductsDetailsViewModel
import androidx.compose.ui.graphics.toArgb

class ShopProductFragment : Fragment(), ShopProductListener {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    lateinit var binding: ShopBuyBaseBinding

    val viewModel: ShopProductsDetailsViewModel by viewModel()

    private val navArgs: NavArgsLazy<ShopProductFragmentArgs> =
        NavArgsLazy(ShopProductFragmentArgs::class) {
            // Arguments are read on the first access to value, in onViewCreated; a fragment
            // without arguments fails there.
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    /**
     * Non-null details fill the list and bring in the bottom bar; null details close the screen.
     */
    private val productObserver = app.callbacks2.FragmentCallback(26, this)

    /**
     * Any emission, null included, hides the loading overlay; the value itself is ignored.
     */
    private val messageObserver =
        Observer<String?> {
            binding.loadingContainer.visibility = View.GONE
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a screen view event each time onCreate runs.
        FirebaseAnalytics.getInstance(requireActivity()).logEvent("View_Marketplace_Screen", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShopBuyBaseBinding.inflate(layoutInflater)
        binding.setPrimaryColor(viewModel.settingsRepository.colors.primaryColor().toArgb())
        binding.setSecondaryColor(viewModel.settingsRepository.colors.secondaryColor().toArgb())
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches both observers before the view is torn down, so no emission reaches the old
        // binding.
        viewModel.productDetailsLiveData.removeObserver(productObserver)
        viewModel.customerAccessTokenLiveData.removeObserver(messageObserver)
        super.onDestroyView()
    }

    override fun closeScreen() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = view.findNavController()
        viewModel.productDetailsLiveData.observe(viewLifecycleOwner, productObserver)
        viewModel.customerAccessTokenLiveData.observe(viewLifecycleOwner, messageObserver)
        val productId = navArgs.value.idProduct
        viewModel.searchProductDetails(productId)
    }

    /**
     * Hides the buy-from-web button and shows the loading overlay before re-querying;
     * messageObserver hides the overlay again on its next emission.
     */
    override fun showProduct(product: Product) {
        binding.layoutBtnBuyFromWeb.visibility = View.GONE
        binding.loadingContainer.visibility = View.VISIBLE
        viewModel.searchProductDetails(product.id)

    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
