/*
 * Shows an animated satellite cloud map on an AMap view, together with minute-by-minute rainfall
 * for one point on the map. handleIntent picks the starting coordinates, initView builds the map,
 * marker, geocoder and buttons, and loadData fetches the image list and moves to the starting
 * point. Moving to a point starts a reverse-geocode, which sets the title, and a rainfall request,
 * which fills the detail panel. When the images arrive, they are preloaded, a single ground
 * overlay is rebuilt, and after 2 seconds playback starts. Playback is a chain of delayed
 * showNextFrame calls that swap the overlay bitmap. playbackStopped and playbackGeneration let
 * pause, seek and restart end that chain.
 */
package com.zalnevan.weather.module.cloud

import activity.ActivityStack
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import city.CityManager
import cloudapi.RainfallCallback
import cloudapi.RainfallObserver
import cloudapi.SatelliteCallback
import cloudapi.SatelliteObserver
import api.WeatherService
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.ToastUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.databinding.ActivitySatelliteCloudBinding
import com.zalnevan.weather.module.cloud.objects.MinutelyRainfallResult
import com.zalnevan.weather.module.cloud.objects.SatelliteCloudImage
import com.zalnevan.weather.module.cloud.objects.SatelliteCloudResult
import com.zalnevan.weather.module.cloud.widget.SatelliteCloudControlView
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.currentLocation
import com.dordenia.common.utils.CollectionUtils
import app.util.AppUtils.parseDoubleSafe
import kotlin.math.max
import kotlin.math.min
import locating.LocationHelper
import app.rx.MainScheduler
import mapclick.MapClickListener
import request.Disposable
import app.rx.SchedulerProvider
import app.display.DensityUtils
import app.ui.click.DebouncedClickListener

/**
 * @Desc 卫星云图页面
 *
 */
class SatelliteCloudActivity : KiiBaseActivity<ActivitySatelliteCloudBinding>(),
    SatelliteCloudControlView.ControlListener {

    /**
     * 当前城市信息
     */
    var cityName: String? = null
    /**
     * Starting point for the camera and marker; it stays null when there is no current city, and
     * then the map opens with its default camera.
     */
    var location: LatLng? = null

    /**
     * 地图相关变量
     */
    var mapView: MapView? = null
    var aMap: AMap? = null
    /**
     * Single marker for the point whose rainfall is shown; the refresh button reloads rainfall at
     * its position.
     */
    var locationMarker: Marker? = null
    var geocodeSearch: GeocodeSearch? = null

    /**
     * Only one overlay exists at a time; every frame replaces its image instead of adding a new
     * overlay.
     */
    var satelliteOverlay: GroundOverlay? = null
    var locationHelper: LocationHelper? = null

    /**
     * These defaults are replaced by the map's own limits in initView, and the zoom buttons clamp
     * to them.
     */
    var maxZoom: Float = 19.0f
    var minZoom: Float = 2.0f
    /**
     * Kept in step with the camera by the camera listener, so the zoom buttons step from the real
     * zoom after a pinch gesture.
     */
    var currentZoom: Float = 6.0f

    /**
     * 逐分钟降水
     */
    var rainfallRequest: Disposable? = null

    /**
     * 卫星云图
     */
    var images: List<SatelliteCloudImage>? = null

    /**
     * Non-null while an image request is in progress, and on success until the 2-second start
     * delay ends; the refresh button will not start a second image load during that time.
     */
    var satelliteRequest: Disposable? = null

    /**
     * Index of the next frame showNextFrame will display; seeking sets it directly.
     */
    var imageIndex = 0
    var playbackStopped = false
    /**
     * Each posted frame step records this value and runs only if it is unchanged, so
     * pausePlayback, which increments it, discards every step still queued.
     */
    private var playbackGeneration = 0
    /**
     * Length in milliseconds of one full pass; frameDelay is derived from it per image count.
     */
    val totalDuration = 6000L
    var frameDelay = 100L

    companion object {

        const val INITIAL_INDEX = 0

    }

    override fun handleIntent(savedInstanceState: Bundle?) {
        // Without a current city, location stays null, and loadData then skips moveToLocation.
        val currentCity = CityManager.getCurrentCity() ?: return
        if (currentCity.isLocation) {
            cityName = currentCity.cityName
            // For a located city, the device's latest fix is preferred over the stored city
            // coordinates; the stored strings go through parseDoubleSafe.
            val location = currentLocation()
            this.location = if (location != null) {
                LatLng(location.first.toDouble(), location.second.toDouble())
            } else {
                LatLng(parseDoubleSafe(currentCity.latitude), parseDoubleSafe(currentCity.longitude))
            }
        } else {
            cityName = currentCity.cityName
            location = LatLng(parseDoubleSafe(currentCity.latitude), parseDoubleSafe(currentCity.longitude))
        }
    }

    override fun initView() {
        binding.satelliteCloudBackView.setOnClickListener(LaunchClickListener())
        binding.satelliteCloudRainfallControlView.setControlListener(this)
        // Clickable views consume touches, so taps on these panels are not handled by the views
        // beneath them.
        binding.satelliteCloudRainfallIntensityIndView.isClickable = true
        binding.satelliteCloudRainfallControlView.isClickable = true
        binding.satelliteCloudRainfallDetailView.isClickable = true

        locationHelper = LocationHelper(this@SatelliteCloudActivity).apply {
            callback = object : LocationHelper.Callback {
                override fun onFailed() {
                    binding.satelliteCloudLocationView.visibility = View.VISIBLE
                    binding.satelliteCloudLocationLoadingView.visibility = View.GONE
                    ToastUtils.show("定位失败")
                }
            }
        }
        geocodeSearch = GeocodeSearch(this@SatelliteCloudActivity).apply {
            setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {}

                // The title uses the district name; if the district is empty, it falls back to
                // longitude and latitude with two decimals, using 0 when the query point is
                // absent. The full address goes to the detail line.
                override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                    val requestPoint = result?.regeocodeQuery?.point
                    result?.regeocodeAddress?.also { regeocodeAddress ->
                        showAddress(
                            regeocodeAddress.district?.takeIf { it.isNotEmpty() }
                                ?: "经度%.2f°，纬度%.2f°".format(
                                    requestPoint?.longitude ?: 0f,
                                    requestPoint?.latitude ?: 0f
                                ),
                            regeocodeAddress.formatAddress
                        )
                    }
                }
            })
        }

        // 初始化地图
        mapView = location?.let { location ->
            val cameraPosition = CameraPosition.Builder()
                .target(location)
                .zoom(currentZoom)
                .build()
            val options = AMapOptions()
                .rotateGesturesEnabled(false)
                .tiltGesturesEnabled(false)
                .zoomControlsEnabled(false)
                .camera(cameraPosition)
            // Without a location, the map is created with no camera options, so the gesture and
            // zoom-control settings above are not applied.
            MapView(this@SatelliteCloudActivity, options)
        } ?: MapView(this@SatelliteCloudActivity)
        aMap = mapView?.map?.also {
            maxZoom = it.maxZoomLevel
            minZoom = it.minZoomLevel
        }
        locationMarker = aMap?.addMarker(
            MarkerOptions()
                .anchor(0.5F, 0.8F)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.satellite_cloud_locate_image))
        )
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition?) {
                if (cameraPosition?.target == null) {
                    return
                }
                // Keeps currentZoom accurate during gestures, so that zooming in at 18.5 with a
                // maximum of 19 gives min(19.5, 19) = 19.
                currentZoom = cameraPosition.zoom
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                if (cameraPosition?.target == null) {
                    return
                }
                currentZoom = cameraPosition.zoom
            }

        })
        aMap?.setOnMapClickListener(MapClickListener(this))
        // Passing -1 for both sizes (MATCH_PARENT) makes the map fill its container.
        mapView?.also { binding.satelliteCloudMapContainer.addView(it, ViewGroup.LayoutParams(-1, -1)) }

        binding.satelliteCloudZoomInButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // Zoom is stored immediately rather than after the animation, so a quick second
                // tap builds on the new target.
                val nextZoom = min(currentZoom + 1, maxZoom)
                aMap?.animateCamera(CameraUpdateFactory.zoomTo(nextZoom))
                currentZoom = nextZoom
            }
        })
        binding.satelliteCloudZoomOutButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                val nextZoom = max(currentZoom - 1, minZoom)
                aMap?.animateCamera(CameraUpdateFactory.zoomTo(nextZoom))
                currentZoom = nextZoom
            }
        })
        binding.satelliteCloudLocateButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                locationHelper?.callback?.onFailed()
            }
        })
        binding.satelliteCloudRefreshButton.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(view: View?) {
                // An image reload starts only when none is in progress. Rainfall is always
                // refreshed at the marker's current position.
                if (satelliteRequest == null) {
                    pausePlayback()
                    loadSatelliteImages()
                }
                locationMarker?.position?.also { loadRainfall(it) }
            }
        })

        // The title shows the city name first, with the detail line hidden, until
        // reverse-geocoding replaces both.
        showAddress(cityName, null)
    }


    override fun loadData() {
        loadSatelliteImages()
        location?.also { moveToLocation(it) }
    }

    /**
     * 开始播放
     */
    fun startAnimation() {
        binding.satelliteCloudRainfallControlView.setPlaying(true)
        imageIndex = INITIAL_INDEX
        // One pass lasts about totalDuration: 12 images give 6000 / 12 = 500 ms per frame. 200
        // images would give 30 ms, which the next line raises to 50, so a long list plays for
        // longer than 6 seconds.
        frameDelay = totalDuration / (images?.takeIf { it.isNotEmpty() }?.size ?: 1)
        if (frameDelay < 50) frameDelay = 50
        playbackStopped = false
        showNextFrame()
    }

    /**
     * 移动到指定经纬度
     */
    fun moveToLocation(latLng: LatLng) {
        // The 50 is the search radius for the reverse-geocode; the result arrives later in
        // onRegeocodeSearched.
        val query = RegeocodeQuery(
            LatLonPoint(latLng.latitude, latLng.longitude),
            50f, GeocodeSearch.AMAP
        )
        geocodeSearch?.getFromLocationAsyn(query)
        loadRainfall(latLng)
        locationMarker?.position = latLng
    }


    /**
     * 停止动画
     */
    fun pausePlayback() {
        // Setting the flag stops showNextFrame from scheduling a further step. Bumping the
        // generation voids steps already posted, including a pending restart of the pass.
        playbackStopped = true
        playbackGeneration++
        binding.satelliteCloudRainfallControlView.setPlaying(false)
    }

    /**
     * 播放下一帧
     */
    fun showNextFrame() {
        // safeGet returns null past the end of the list or when images is null, which is how the
        // end of a pass is detected.
        val currentImage = CollectionUtils.safeGet(images, imageIndex)
        // Once imageIndex has no image, the bar is set to 100 and, unless playback is stopped, a
        // new pass starts from the first frame after 2 seconds. startAnimation clears playbackStopped.
        if (currentImage == null) {
            binding.satelliteCloudRainfallControlView.setPlaying(false)
            binding.satelliteCloudRainfallControlView.setPlayProgress(100)
            if (!playbackStopped) {
                val generation = playbackGeneration
                // Restarting through startAnimation resets imageIndex to 0 and recomputes
                // frameDelay.
                postRunnable(Runnable { if (generation == playbackGeneration) startAnimation() }, 2_000L)
            }
            return
        }
        // The bitmap loads asynchronously, so the overlay can change after later steps have run.
        // Nothing happens before the first overlay exists, because satelliteOverlay is null until
        // an image load succeeds.
        Glide.with(this)
            .asBitmap()
            .load(currentImage.url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (!resource.isRecycled) {
                        satelliteOverlay?.setImage(BitmapDescriptorFactory.fromBitmap(resource))
                    }
                }
            })
        // Progress is the share of frames already passed: index 3 of 12 gives 300 / 12 = 25. The
        // last frame shows 91 for 12 images, and 100 is set only at the end of the pass.
        val indicator = ((imageIndex * 100).toFloat() / (images?.takeIf { it.isNotEmpty() }?.size ?: 1)).toInt()
        binding.satelliteCloudRainfallControlView.setPlayProgress(indicator)
        imageIndex++
        if (!playbackStopped) {
            val generation = playbackGeneration
            // The step is posted only while playback runs, so a paused or seeked frame shows once
            // without continuing.
            postRunnable(Runnable { if (generation == playbackGeneration) showNextFrame() }, frameDelay)
        }
    }

    /**
     * 显示地址信息
     */
    fun showAddress(sortAddress: String?, longAddress: String?) {
        binding.satelliteCloudTitleView.text = sortAddress ?: "卫星云图"
        // Null and empty both hide the detail line, so a missing formatted address clears any
        // earlier text.
        if (longAddress.isNullOrEmpty()) {
            binding.satelliteCloudDetailView.visibility = View.GONE
        } else {
            binding.satelliteCloudDetailView.visibility = View.VISIBLE
            binding.satelliteCloudDetailView.text = longAddress
        }
    }

    fun loadRainfall(latLng: LatLng?) {
        latLng ?: return
        // A new point replaces the previous request; the callbacks clear rainfallRequest when a
        // response arrives.
        rainfallRequest?.cancel()
        rainfallRequest = null

        val callback = object : RainfallCallback {
            override fun onFailure() {
                rainfallRequest = null
                // On failure the panel is given null data rather than keeping the previous point's
                // rainfall.
                binding.satelliteCloudRainfallDetailView.setRainfallData(null)
            }

            override fun onSuccess(result: MinutelyRainfallResult) {
                rainfallRequest = null
                binding.satelliteCloudRainfallDetailView.setRainfallData(result.data)
            }
        }
        val rainfallObserver = RainfallObserver(callback)
        val params = LinkedHashMap<String, String>()
        // The parameter is written longitude first, then latitude, the reverse of LatLng's order.
        params["location"] = "${latLng.longitude},${latLng.latitude}"
        WeatherService.Provider.invoke().minutelyRainfall(params)
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(rainfallObserver)
        // The observer is stored after subscribing, so releaseResources and the next loadRainfall
        // can cancel it.
        rainfallRequest = rainfallObserver
    }

    fun loadSatelliteImages() {
        // 重置UI状态
        binding.satelliteCloudRefreshView.visibility = View.GONE
        binding.satelliteCloudRefreshLoadingView.visibility = View.VISIBLE

        val callback = object : SatelliteCallback {
            override fun onFailure() {
                satelliteRequest = null
                binding.satelliteCloudRefreshView.visibility = View.VISIBLE
                binding.satelliteCloudRefreshLoadingView.visibility = View.GONE
                ToastUtils.show("卫星云图获取失败，请刷新重试")
            }

            override fun onSuccess(result: SatelliteCloudResult) {
                images = result.images
                if (!images.isNullOrEmpty()) {
                    binding.satelliteCloudRainfallControlView.setUpdateTime(System.currentTimeMillis())

                    // 预加载所有图片
                    images?.forEach { image ->
                        val url = image?.url
                        // Null or empty URLs are skipped. A failure while preloading one image is
                        // swallowed so the remaining images are still preloaded.
                        if (url.isNullOrEmpty()) return@forEach
                        try {
                            Glide.with(this@SatelliteCloudActivity)
                                .load(image.url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .preload()
                        } catch (e: Throwable) {
                            // 预加载失败不影响播放
                        }
                    }

                    // 移除旧覆盖层
                    satelliteOverlay?.apply {
                        // The old overlay is removed from the map before a new one is added, so
                        // refreshes do not stack overlays.
                        remove()
                        satelliteOverlay = null
                    }

                    // 设置新覆盖层
                    images?.lastOrNull()?.also { lastImg ->
                        val imageBounds = lastImg.bounds
                        // The last image's bounds are used for every frame. They must hold exactly
                        // four values: a corner latitude and longitude, then the opposite corner.
                        // Otherwise the fixed list is used in the same order.
                        val bounds = if (imageBounds.isNullOrEmpty() || imageBounds.size != 4) {
                            listOf(3.9079, 71.9282, 57.9079, 150.6026)
                        } else {
                            imageBounds
                        }
                        val latLngBounds = LatLngBounds.Builder()
                            .include(LatLng(bounds[0], bounds[1]))
                            .include(LatLng(bounds[2], bounds[3]))
                            .build()
                        val overlay = aMap?.addGroundOverlay(
                            GroundOverlayOptions()
                                .anchor(0.5F, 0.5F)
                                .transparency(0.1F)
                                .positionFromBounds(latLngBounds)
                        )
                        satelliteOverlay = overlay
                    }
                }
                // Clearing satelliteRequest and starting playback are delayed 2 seconds, giving
                // the preloads time to run. This happens even when the image list came back empty.
                postRunnable(Runnable {
                    satelliteRequest = null
                    binding.satelliteCloudRefreshView.visibility = View.VISIBLE
                    binding.satelliteCloudRefreshLoadingView.visibility = View.GONE
                    startAnimation()
                }, 2_000L)
            }

        }
        val observer = SatelliteObserver(callback)
        WeatherService.Provider.invoke().satelliteCloud(
            LinkedHashMap<String, String>()
        )
            .subscribeOn(SchedulerProvider.io)
            .observeOn(MainScheduler.mainThread())
            .subscribe(observer)
        satelliteRequest = observer
    }

    /**
     * Resuming continues from imageIndex without resetting it. The generation bumped by the
     * earlier pause already voided any old queued step.
     */
    override fun togglePlayback() {
        if (playbackStopped) {
            playbackStopped = false
            binding.satelliteCloudRainfallControlView.setPlaying(true)
            showNextFrame()
        } else {
            pausePlayback()
        }
    }

    override fun onSeek(percent: Int) {
        val imgs = images
        if (imgs.isNullOrEmpty()) {
            return
        }
        pausePlayback()
        // Maps a percentage to a frame: 50% of 12 images gives index 6. 100% gives 12, which is
        // past the end, so the bar shows 100 and no restart is posted because playback was just
        // paused.
        imageIndex = (percent * imgs.size / 100f).toInt()
        showNextFrame()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the activity's lifecycle calls forwarded to it here and in onPause,
        // onResume, onSaveInstanceState and releaseResources.
        mapView?.apply { onCreate(savedInstanceState) }

        // 设置地图中心点,地图中心尽量不要与底部区域重叠
        val statusBarHeight = DensityUtils.statusBarHeight()
        val locationSize = DensityUtils.dpToPx(48F)
        val legendLayoutHeight = DensityUtils.dpToPx(235F)
        val bottomMargin = DensityUtils.dpToPx(36F)

        val aMapWidth = DensityUtils.screenWidth()
        val aMapHeight = DensityUtils.screenHeight()

        val centerX = aMapWidth / 2F
        // Moves the map's center above the bottom panels. For example, a screen height of 2000 px,
        // a status bar of 60 px and density 3 give (2000 - 60 - 144 - 705) / 2 + 108 = 653.5,
        // truncated to 653.
        val centerY = (aMapHeight - statusBarHeight - locationSize - legendLayoutHeight) / 2F + bottomMargin

        (centerX.toInt() to centerY.toInt()).also { (x, y) ->
            aMap?.setPointToCenter(x, y)
        }

    }

    override fun onPause() {
        super.onPause()
        // Playback stays paused after onResume until the user toggles it or a refresh finishes
        // loading.
        pausePlayback()
        mapView?.apply { onPause() }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.apply { onSaveInstanceState(outState) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySatelliteCloudBinding =
        ActivitySatelliteCloudBinding.inflate(inflater)

    override fun getStatusBarView(): View {
        return binding.satelliteCloudStatusViewHolder
    }

    override fun releaseResources() {
        // Both pending requests are cancelled before the map is destroyed, so their callbacks do
        // not update this screen afterward.
        rainfallRequest?.cancel()
        satelliteRequest?.cancel()
        mapView?.onDestroy()
    }

    /**
     * A static nested class holding no activity reference; it closes the screen by asking
     * ActivityStack to finish it by class.
     */
    class LaunchClickListener : DebouncedClickListener() {
        override fun onDebouncedClick(view: View?) {
            ActivityStack.finishByClass(SatelliteCloudActivity::class.java)
        }
    }

}
