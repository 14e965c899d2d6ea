// Stand-in (stubs/host): Robolectric shadow of com.hm.saas.nativeimpl.NativeGroup: the cached
// group, device, user and module lists of the logged-in account, read from FakeCloud.
package host

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.hm.saas.bean.GroupBean
import com.hm.saas.bean.GroupDeviceBean
import com.hm.saas.bean.GroupUserBean
import com.hm.saas.nativeimpl.NativeGroup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = NativeGroup::class, isInAndroidSdk = false)
class ShadowNativeGroup {
    @Implementation fun init(): Int = 0
    @Implementation fun destroy(): Int = 0
    @Implementation fun getOwnerModuleList(): List<InnerIoTBean> = FakeCloud.ownerModuleList()
    @Implementation fun getGroupList(): List<GroupBean> = FakeCloud.groupList()
    @Implementation fun getGroupDeviceList(): List<GroupDeviceBean> = FakeCloud.groupDeviceList()
    @Implementation fun getGroupUserList(): List<GroupUserBean> = FakeCloud.groupUserList()

    /** The cloud sends the lists again: a change notice for all of them. */
    @Implementation
    fun refreshDeviceList(): Int {
        ShadowNativeUser.changed("", FakeCloud.ALL)
        return 0
    }
}
