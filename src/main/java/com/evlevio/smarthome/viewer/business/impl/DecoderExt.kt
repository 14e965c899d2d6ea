/*
 * Chooses and persists a per-device video decoding mode, stored as an integer under the device id
 * plus "DECODE". getDeviceDecodeType reads that value, which defaults to Google hardware decoding,
 * and narrows it by device brand and by whether the matching Google decoder exists.
 * onFailChangeDecode steps the stored value down from Google hardware to default hardware to
 * software. It writes through putDeviceDecodeType, so the next lookup sees the change.
 */
package com.evlevio.smarthome.viewer.business.impl

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.constant.DecodeTypeEnum
import com.evlevio.smarthome.viewer.util.EasySP
import java.lang.reflect.Method
import java.util.Locale

const val H264_DECODE_NAME:String="OMX.google.h264.decoder"
const val H265_DECODE_NAME:String="OMX.google.hevc.decoder"


/**
 * On the harmony branch only HARD_DEFAULT survives; anything else, including the HARD_GOOGLE
 * default, becomes SOFT_DECODE. Elsewhere, a stored HARD_GOOGLE with isH265 true but no
 * OMX.google.hevc.decoder falls through and also ends as SOFT_DECODE.
 */
fun getDeviceDecodeType(did: String, isH265: Boolean): DecodeTypeEnum {
    val value = EasySP.init(ApplicationProxy.application).getInt(did + "DECODE", DecodeTypeEnum.HARD_GOOGLE.intValue())

    //如果非鸿蒙手机 进行google硬解码
    return if (isHarmonyOS()) {
        if (value == DecodeTypeEnum.HARD_DEFAULT.intValue()) {
            //默认硬解码
            DecodeTypeEnum.HARD_DEFAULT
        } else {
            //软解码
            DecodeTypeEnum.SOFT_DECODE
        }
    } else {
        if (value == DecodeTypeEnum.HARD_GOOGLE.intValue() && isSupportGoogleDecoder(if (isH265) H265_DECODE_NAME else H264_DECODE_NAME)) {
            DecodeTypeEnum.HARD_GOOGLE
        } else {
            if (value == DecodeTypeEnum.HARD_DEFAULT.intValue()) {
                //默认硬解码
                DecodeTypeEnum.HARD_DEFAULT
            } else {
                //软解码
                DecodeTypeEnum.SOFT_DECODE
            }
        }
    }


}


/**
 * Collects decoders listing an avc or hevc type, each added once because of the break, and logs
 * their names and types; the returned string carries none of this.
 */
fun getSupportCodec():String{

    val mediaCodecInfos= MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
    var newInfos = ArrayList<MediaCodecInfo>()
    for (codecInfo in mediaCodecInfos){
        if (!codecInfo.isEncoder){
            for (type in codecInfo.supportedTypes){
                if (type.contains("video/avc",false) || type.contains("video/hevc",false)){
                    newInfos.add(codecInfo)
                    break
                }
            }
        }
    }
    for (codecInfo in newInfos){
        ZJLog.i("xxxxxx", "CodecInfoInstance codecInfo "+codecInfo.name+" encoder = "+codecInfo.isEncoder+" SupportTypes = "+codecInfo.supportedTypes.contentToString())
    }
    return ""
}

/**
 * Reads the brand through reflection on BuildEx; any exception, such as the class being absent,
 * yields false.
 */
fun isHarmonyOS():Boolean{
    return try {
        val buildExClass =
            Class.forName("com.huawei.system.BuildEx")
        val osBrandMethod: Method? = buildExClass.getMethod("getOsBrand")
        val classLoader = buildExClass.classLoader
        // only trust the class when it was loaded by the boot class loader
        if (osBrandMethod != null && classLoader != null && classLoader.parent == null) {
            val osBrand = osBrandMethod.invoke(buildExClass)
            "harmony" == osBrand
        } else {
            false
        }
    } catch (e: Exception) {
        false
    }
}

/**
 * Compares names case-insensitively against every codec, encoders included, stopping at the first
 * exact match.
 */
fun isSupportGoogleDecoder(decoderName: String):Boolean{
    val targetName =decoderName.lowercase(Locale.getDefault())
    val codecCount = MediaCodecList.getCodecCount()
    var isSupportTargetDecoder =false
    for(i in 0 until codecCount){
        val mediaCodecInfo = MediaCodecList.getCodecInfoAt(i)
        val codecName = mediaCodecInfo.name.lowercase(Locale.getDefault())
        if (codecName == targetName){
            isSupportTargetDecoder=true
            break
        }
    }
    return isSupportTargetDecoder
}

 /**
  * Works from the stored value, not the last returned type: a stored or absent HARD_GOOGLE becomes
  * HARD_DEFAULT, and anything else, SOFT_DECODE included, becomes SOFT_DECODE.
  */
 fun onFailChangeDecode(did:String):DecodeTypeEnum{
    val value = EasySP.init(ApplicationProxy.application).getInt(did + "DECODE", DecodeTypeEnum.HARD_GOOGLE.intValue())

     return if (value == DecodeTypeEnum.HARD_GOOGLE.intValue()){
         //google硬解码已经失败 再次失败切换到默认硬解码方式
         putDeviceDecodeType(did, DecodeTypeEnum.HARD_DEFAULT)
         DecodeTypeEnum.HARD_DEFAULT
    }else{
         //如果默认的硬解码继续失败就切换到软解码方式
         putDeviceDecodeType(did, DecodeTypeEnum.SOFT_DECODE)
         DecodeTypeEnum.SOFT_DECODE
    }
}

fun putDeviceDecodeType(did:String,decodeTypeEnum: DecodeTypeEnum){
    EasySP.init(ApplicationProxy.application).putInt(did + "DECODE", decodeTypeEnum.intValue())
}
