/*
 * Adapts the Install Referrer client to ServiceClient. setListener starts the connection with a
 * ServiceListener, which is also an InstallReferrerStateListener. getService wraps the client's
 * referrer details. That library call relies on the connection that setListener started being set
 * up.
 */
package app.service;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;

/**
 * The client ServiceClient.Builder builds for a valid Context.
 */
class ServiceClientImpl extends ServiceClient {
    private final InstallReferrerClient client;

    ServiceClientImpl(Context context) {
        this.client = InstallReferrerClient.newBuilder(context).build();
    }

    @Override
    public void setListener(ServiceListener listener) {
        client.startConnection(listener);
    }

    @Override
    public ServiceDetails getService() throws RemoteException {
        return new ServiceDetails(client.getInstallReferrer());
    }
}
