package com.dorlavan.smarttracker.presentation.ui.route

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.databinding.FragmentRouteBinding
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.route.Router
import com.dorlavan.smarttracker.presentation.ui._base.BaseFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.riningan.util.Logger
import javax.inject.Inject

class RouteFragment : BaseFragment<RouteUIEvent, RouteViewModel, RouteModule>(R.layout.fragment_route) {
    companion object {
        private const val ARGUMENT_ORDER = "ORDER"

        fun newInstance(order: Order) = RouteFragment().apply {
            arguments = bundleOf(ARGUMENT_ORDER to order)
        }
    }

    @Inject lateinit var mBinding: RouteBinding
    @Inject lateinit var mRouter: Router

    private val viewBinding: FragmentRouteBinding by viewBinding(FragmentRouteBinding::bind)
    private val order: Order by lazy {
        // The typed getSerializable exists only from API 33, so older versions fall back to the
        // cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable(ARGUMENT_ORDER, Order::class.java)!!
        else requireArguments().getSerializable(ARGUMENT_ORDER) as Order
    }
    /**
     * Null until the map view hands its map over; nothing is drawn before that.
     */
    private var mGoogleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.setup(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tlbRoute.setNavigationOnClickListener {
            Logger.forThis(this).debug()
            mRouter.exit()
        }
        // The map view must get every lifecycle call of the fragment, starting here.
        viewBinding.mvRoute.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        viewBinding.mvRoute.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.mvRoute.onResume()
        onNext(RouteUIEvent.OnResume(order))
        // Asked for here rather than in onViewCreated: events sent before start are lost, and the
        // map may be ready at once.
        viewBinding.mvRoute.getMapAsync {
            mGoogleMap = it
            onNext(RouteUIEvent.OnMapReady)
        }
    }

    override fun onPause() {
        viewBinding.mvRoute.onPause()
        super.onPause()
    }

    override fun onStop() {
        viewBinding.mvRoute.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The state can be saved after the view is gone, when there is no map view to ask.
        if (view != null) viewBinding.mvRoute.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (view != null) viewBinding.mvRoute.onLowMemory()
    }

    override fun onDestroyView() {
        viewBinding.mvRoute.onDestroy()
        mGoogleMap = null
        super.onDestroyView()
    }

    override fun accept(viewModel: RouteViewModel) {
        super.accept(viewModel)
        viewBinding.tlbRoute.title = viewModel.title
        val googleMap = mGoogleMap
        if (viewModel.isMapReady && googleMap != null) {
            // Everything is drawn again from the view model, and the camera shows the whole route.
            googleMap.clear()
            googleMap.addMarker(MarkerOptions().position(viewModel.start))
            googleMap.addMarker(MarkerOptions().position(viewModel.finish))
            googleMap.addPolyline(
                PolylineOptions()
                    .addAll(viewModel.route)
                    .color(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            )
            val bounds = LatLngBounds.Builder().include(viewModel.start).include(viewModel.finish)
            viewModel.route.forEach { bounds.include(it) }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), resources.getDimensionPixelSize(R.dimen.surface_start_margin)))
        }
    }
}
