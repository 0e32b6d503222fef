package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    /**
     * Response codes in arrival order; JUnit builds a new test instance per test, so the list
     * starts empty each time.
     */
    private final List<Integer> heard = new ArrayList<>();
    private final ServiceListener listener = new ServiceListener() {
        @Override
        public void onInstallReferrerSetupFinished(int responseCode) {
            heard.add(responseCode);
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
        }
    };

    @Test
    public void clientConnectsToTheStoreServiceAndAnswersItsReferrer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        // The intent filter lets a bind intent with this action resolve to the declared service.
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, new StandInReferrerService("utm_source=x"));

        ServiceClient client = ServiceClient.create(app).build();
        client.setListener(listener);
        // Running the queued main-looper work delivers the setup result before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(InstallReferrerResponse.OK), heard);
        assertEquals("utm_source=x", client.getService().details.getInstallReferrer());

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ServiceClient.create(null).build());
        assertEquals("Please provide a valid Context.", e.getMessage());
    }

    @Test
    public void withoutTheStoreServiceTheListenerHearsTheFeatureIsNotSupported() {
        ServiceClient.create(RuntimeEnvironment.getApplication()).build().setListener(listener);
        // No looper idle is needed here: with no store service, the listener has already heard the
        // result when setListener returns.
        assertEquals(List.of(InstallReferrerResponse.FEATURE_NOT_SUPPORTED), heard);
    }
}
