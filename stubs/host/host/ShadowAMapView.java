// Robolectric shadow for AMap 3dmap's MapView (served; only its native map engine is replaced here): the view gets
// a map delegate that draws nothing, so it shows an empty map; camera moves, markers, UI settings and lifecycle calls
// are accepted and answered with empty values.
package host;

import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.amap.mapcore.interfaces.IMapFragmentDelegate;
import com.autonavi.amap.mapcore.interfaces.IUiSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

@Implements(MapView.class)
public class ShadowAMapView extends ShadowViewGroup {
    @RealObject
    private MapView mapView;
    private IMapFragmentDelegate delegate;

    @Implementation
    protected IMapFragmentDelegate getMapFragmentDelegate() {
        if (delegate == null) {
            IAMap map = empty(IAMap.class, null, null);
            View emptyMap = new View(mapView.getContext());
            emptyMap.setBackgroundColor(0xFFF2EFE9);
            delegate = empty(IMapFragmentDelegate.class, map, emptyMap);
        }
        return delegate;
    }

    /** An implementation whose getMap() answers map, whose views are view, and whose other methods answer empty values. */
    private static <T> T empty(Class<T> type, IAMap map, View view) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getMap") && map != null) {
                return map;
            }
            if (method.getName().equals("getAMapUiSettings")) {
                return new UiSettings(empty(IUiSettings.class, null, null));
            }
            if (method.getName().equals("equals")) {
                return proxy == args[0];
            }
            if (method.getName().equals("hashCode")) {
                return System.identityHashCode(proxy);
            }
            Class<?> r = method.getReturnType();
            if (view != null && r.isAssignableFrom(View.class) && r != Object.class) {
                return view;
            }
            // the zero of a primitive type, null for objects and void
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }
}
