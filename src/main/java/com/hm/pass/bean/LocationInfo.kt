package com.hm.pass.bean

/**
 * Measures are held as Doubles, while the notes describe integer scaling: latitude 31.230416 times
 * 10^6 is 31230416, and speed 12.34 m/s times 100 is 1234. Numbers default to zero and strings to
 * empty.
 */
data class LocationInfo(
    /**
     * GPS信号指数
     * 范围: [0, 100]
     */
    val GpsSignal: Int = 0,

    /**
     * GPS纬度，*10^6 浮点为int型:ge=1000000
     * 范围: [-90.000000, 90.000000]
     */
    val Latitude: Double = 0.0,

    /**
     * GPS经度，*10^6 浮点为int型:ge=1000000
     * 范围: [-180.000000, 180.000000]
     */
    val Longitude: Double = 0.0,

    /**
     * GPS GPS海拔高度，*10 浮点为int型:ge=10
     * 范围: [-1000.0, 1000.0]
     */
    val Altitude: Double = 0.0,

    /**
     * 取值范围: [1, 2^64-1]
     */
    val Timestamp: Long = 0L,

    /**
     * 地面速度。以北为基准，东为正，西为负，单位：m/s，*100 浮点为int型:ge=100
     * 取值范围： [0, 100.0]
     */
    val Speed: Double = 0.0,

    /**
     * 行进方向相对于正北方向的夹角，单位：度，*10 浮点为int型:ge=10
     * 取值范围: [0.0, 360.0]
     */
    val Heading: Double = 0.0,

    /**
     * 水平位置，单位：米，*10 浮点为int型:ge=10
     * 取值范围: [0.0, 100.0]
     */
    val HorizontalAccuracy: Double = 0.0,

    /**
     * 垂直位置，单位：米，*10 浮点为int型:ge=10
     * 取值范围: [0.0, 100.0]
     */
    val VerticalAccuracy: Double = 0.0,

    /**
     * 定位状态
     */
    val FixStatus: String = "",

    /**
     * 卫星数量
     */
    val SatelliteCount: Int = 0,

    /**
     * 定位模式
     */
    val FixMode: String = ""
)
