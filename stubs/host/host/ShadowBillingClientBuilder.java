// Stand-in (stubs/host): a Robolectric shadow of the Play Billing library's BillingClient.Builder. Its
// build() hands out the billing stand-in (FakeBilling) with the app's purchases listener, in place of
// the library's client, which would look for Google Play's billing service.
package host;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = BillingClient.Builder.class, isInAndroidSdk = false)
public class ShadowBillingClientBuilder {
    @RealObject private BillingClient.Builder real;

    @Implementation
    public BillingClient build() throws IllegalAccessException {
        // the builder keeps the listener that setListener was given
        for (Field f : BillingClient.Builder.class.getDeclaredFields()) {
            if (f.getType() == PurchasesUpdatedListener.class) {
                f.setAccessible(true);
                return new FakeBilling((PurchasesUpdatedListener) f.get(real));
            }
        }
        throw new IllegalStateException("no purchases listener");
    }
}
