/*
 * Reads and changes a device's protection mode through the native layer. Reads run at once:
 * getProtectionParam supplies the current mode as an int, which is mapped to ProtectionModeEnum,
 * and a JSON param string, which is deserialized into ProtectionModeParam. Writes are handed to a
 * new BaseTask as a StartRequestAction whose onStartRequest calls the native command. The caller's
 * callback is passed along with it, and the task is returned to the caller.
 */
package com.evlevio.smarthome.viewer.api.protection;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;
import com.evlevio.smarthome.viewer.util.JsonSerializer;
import com.hm.pass.nativeimpl.NativeCmd;
import com.hm.pass.nativeimpl.NativeDevice;

import request.StartRequestAction;

public class ProtectionManagerImpl implements ProtectionManager {

    /**
     * The private constructor leaves getInstance, backed by the nested holder, as the way to
     * obtain the instance.
     */
    private ProtectionManagerImpl() {
    }

    private static class SingleFactory {
        private static final ProtectionManagerImpl instance = new ProtectionManagerImpl();
    }

    public static synchronized ProtectionManagerImpl getInstance() {
        return SingleFactory.instance;
    }

    @Override
    public ProtectionModeEnum getCurProtectionMode(String devId) {
        return ProtectionModeEnum.valueOfInt(NativeDevice.INSTANCE.getProtectionParam(devId).getCurMode());
    }

    @Override
    public ProtectionModeParam getProtectionModeParam(String devId) {
        return JsonSerializer.deSerialize(NativeDevice.INSTANCE.getProtectionParam(devId).getParam(), ProtectionModeParam.class);
    }

    @Override
    public ITask setScenesCurMode(String devId, ProtectionModeEnum protectionModeEnum, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The native call is deferred into onStartRequest; its int return is what BaseTask gets
        // back, and devId and the mode are captured from the enclosing parameters.
        baseTask.startRequest(new StartRequestAction() {
            @Override
            public int onStartRequest() {
                return NativeCmd.INSTANCE.setCurProtectionMode(devId, protectionModeEnum.intValue());
            }
        }, callback);
        return baseTask;
    }

    @Override
    public ITask setScenesParam(String devId, ProtectionModeParam param, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(new StartRequestAction() {
            @Override
            public int onStartRequest() {
                return NativeCmd.INSTANCE.setSceneModeParam(devId, JsonSerializer.serialize(param));
            }
        }, callback);
        return baseTask;
    }
}
