package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {
    @Test
    public void buildGivesAWorkingClientAndRefusesANullContext() throws Exception {
        ServiceClient client = ServiceClient.create(RuntimeEnvironment.getApplication()).build();
        client.setListener(new ServiceListener() {
        });
        assertNotNull(client.getService());

        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> ServiceClient.create(null).build());
        assertEquals("Please provide a valid Context.", e.getMessage());
    }
}
