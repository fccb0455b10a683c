/*
 * Hosts the timetable as a tab pager with a booking page and, only when the member may book, a
 * reservations page. Both child fragments share one loading listener that tracks a single loading
 * dialog: onCancel shows a fresh dialog in the primary color, onAccept dismisses it, and
 * onMessageChanged sets its text. onCreateView must build the binding before onViewCreated sets up
 * the tabs.
 */
package com.zalnerix.elbemex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.bindings.ElbeMexBindingBase
import app.booking.ui.DayPagerAdapter
import app.dialogs.LoadingMessageDialogFragment
import app.elbemex.MainElbeMexFragmentArgs
import app.elbemex.MyReservationsFragment
import app.elbemex.ElbeMexFragment
import app.elbemex.TimetableTabSelectedListener
import app.elbemex.viewmodel.BookingSettingsViewModel

class MainElbeMexFragment : Fragment() {

	private val viewModel by viewModel<BookingSettingsViewModel>()

	lateinit var binding: ElbeMexBindingBase
	private lateinit var listTabs: ArrayList<Fragment>
	private val argsLazy by navArgs<MainElbeMexFragmentArgs>()
	private var loadingDialog: LoadingMessageDialogFragment? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = ElbeMexBindingBase.inflate(layoutInflater)
		binding.tabColor = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		Navigation.findNavController(view)
		val backButton = binding.toolbar.toolbarBinding.backButton
		backButton.setOnClickListener {
			activity?.onBackPressedDispatcher?.onBackPressed()
		}
		val args = argsLazy
		listTabs = ArrayList()
		listTabs.add(ElbeMexFragment().apply {
			bookingAction = args.elbeMexAction
			dialogCallback = loadingListener
		})
		if (viewModel.settingsRepository.getMemberPermissionDataSettings().canBook) {
			listTabs.add(MyReservationsFragment().apply {
				loadingDialog = loadingListener
			})
		} else {
			// Without booking rights the reservations tab stays hidden
			binding.tabLayout.getTabAt(1)?.view?.visibility =
				View.INVISIBLE
		}
		binding.pager.apply {
			adapter = DayPagerAdapter(this@MainElbeMexFragment,
				listTabs)
			// Swipe gestures cannot change the page.
			isUserInputEnabled = false
		}
		binding.tabLayout.apply {
			selectTab(getTabAt(0), true)
			addOnTabSelectedListener(TimetableTabSelectedListener(this@MainElbeMexFragment))
		}
	}

	/**
	 * Although it is declared below the methods, it is set at construction, so it already exists
	 * when onViewCreated hands it to the child fragments.
	 */
	private val loadingListener =
		object : LoadingMessageDialogFragment.MessageDialogListener {
			override fun onAccept() {
				loadingDialog?.dismiss()
				loadingDialog = null
			}

			// This shows the dialog, despite its name. A dialog that is already showing is first
			// dismissed through onAccept, so only one is ever tracked.
			override fun onCancel() {
				loadingDialog?.let {
					onAccept()
				}
				val color = viewModel.settingsRepository.customAppRepository.getPrimaryColor()
				loadingDialog = LoadingMessageDialogFragment().apply { this.colorCustom = color }
				loadingDialog?.show(parentFragmentManager, "DialogLoadingMessage")
			}

			override fun onMessageChanged(message: String) {
				// Does nothing if no dialog is showing or its binding is not yet created.
				loadingDialog?.binding?.messageText?.text = message
			}
		}
}
