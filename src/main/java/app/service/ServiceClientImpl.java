package app.service;

import android.content.Context;

/**
 * The client ServiceClient.Builder builds for a valid Context.
 */
class ServiceClientImpl extends ServiceClient {
    private final Context context;
    private ServiceListener listener;

    ServiceClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(ServiceListener listener) {
        this.listener = listener;
    }

    @Override
    public ServiceDetails getService() {
        return new ServiceDetails();
    }
}
