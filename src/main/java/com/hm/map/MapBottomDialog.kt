/*
 * Shows one location as a bottom-anchored dialog holding an AMap map, a GPS signal line, a close
 * button and a refresh button. The owner supplies the location and a refresh action. Tapping
 * refresh spins the icon without end and hands the dialog to that action, so the owner can then
 * call updateLocationInfo to redraw and stopRefreshAnimation to stop the spin. The embedded
 * MapView follows the fragment's create, resume, pause, save and destroy calls, and onDestroy also
 * runs any action set through setDestroyAction.
 */
package com.hm.map

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.evlevio.smarthome.viewer.constant.LanguageEnum
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.BaseApp
import com.hm.map.databinding.DialogMapBinding
import com.hm.pass.bean.LocationInfo
import com.hm.resourcesmodule.R

/**
 * locationInfo is var because updateLocationInfo replaces it; clickRefresh receives this dialog so
 * the caller can push new data back into it.
 */
class MapBottomDialog(private var locationInfo: LocationInfo, private val clickRefresh: (MapBottomDialog) -> Unit) :
    DialogFragment() {

    /** For the framework's recreation only: the location and refresh action are gone, so onCreateDialog closes it. */
    constructor() : this(LocationInfo(), {})

    private lateinit var mViewBind: DialogMapBinding

    private lateinit var mapView: MapView

    private lateinit var aMap: AMap

    private var rotateAnim: ObjectAnimator? = null

    /**
     * Runs in onDestroy before the map is torn down; does nothing until setDestroyAction replaces
     * it.
     */
    private var onDestroyAction: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBind = DialogMapBinding.inflate(inflater)
        return mViewBind.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap(savedInstanceState)
        mViewBind.closeIv.setOnClickListener {
            dismiss()
        }
        mViewBind.refreshIv.setOnClickListener {
            startRefreshAnimation()
            clickRefresh(this)
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        mapView = mViewBind.mapView
        aMap = mapView.map
        // The MapView's onCreate must get the saved bundle before the map is used; the lifecycle
        // overrides below pair with this call.
        mapView.onCreate(savedInstanceState)
        aMap.run {
            // Chinese map labels only when the current language equals zh_CN; every other language
            // gets English.
            setMapLanguage(if (ZJUtil.getCurLanguage() == LanguageEnum.zh_CN.intValue()) "zh_cn" else "en")
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isScaleControlsEnabled = true
        }
        showLocationUI()
    }

    private fun showLocationUI() {
        with(mViewBind) {
            gpsSignalTv.text =
                BaseApp.app.getString(R.string.gps_signal, locationInfo.GpsSignal.toString())
        }
        // Latitude and longitude are taken as Google-type coordinates and converted to AMap's
        // system, so the camera and the marker share the converted point.
        val latLng = LatLng(locationInfo.Latitude, locationInfo.Longitude)
        //google 转高德
        val aMapZb = CoordinateConverter(BaseApp.app).from(CoordinateConverter.CoordType.GOOGLE).coord(
            latLng
        ).convert()

        // CameraPosition takes target, zoom, tilt and bearing: zoom 18, tilted 30 degrees and
        // rotated 30 degrees.
        aMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    aMapZb,
                    18f,
                    30f,
                    30f
                )
            )
        )
        // Clearing first leaves exactly one marker each time updateLocationInfo redraws.
        aMap.clear()
        aMap.addMarker(
            MarkerOptions().position(aMapZb)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_marker))
        )
    }

    private fun startRefreshAnimation() {
        // Only the first tap builds an animator; later taps restart that same one from 0 degrees.
        rotateAnim?.let {
            it.start()
        } ?: kotlin.run {
            val animator = ObjectAnimator.ofFloat(mViewBind.refreshIv, "rotation", 0f, 360f)
            // Infinite repeats with a linear interpolator give a steady spin until
            // stopRefreshAnimation or onDestroy cancels it.
            animator.repeatCount = ValueAnimator.INFINITE
            animator.interpolator = LinearInterpolator()
            animator.start()
            rotateAnim = animator
        }
    }

    fun stopRefreshAnimation() {
        // Cancelling keeps the animator, so the next refresh tap reuses it.
        rotateAnim?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyAction.invoke()
        rotateAnim?.cancel()
        rotateAnim = null
        mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Saved state means the framework recreated this dialog through the empty constructor.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // requestFeature has to run before the dialog's content is set, which is why the window is
        // styled here; bottom gravity, full width, wrap-content height and a transparent
        // background make it sit along the screen's lower edge.
        dialog.window?.let { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    /**
     * Redraws the text, camera and marker at once, so it needs the binding and map that
     * onViewCreated sets up.
     */
    fun updateLocationInfo(info: LocationInfo) {
        locationInfo = info
        showLocationUI()
    }

    fun setDestroyAction(destroyAction: () -> Unit) {
        // Holds one action only; a second call replaces the first.
        this@MapBottomDialog.onDestroyAction = destroyAction
    }

}
