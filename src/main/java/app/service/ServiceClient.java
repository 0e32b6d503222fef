/*
 * Abstract client for a remote service that callers obtain through a builder, which rejects a null
 * Context and returns a ServiceClientImpl. Callers register a listener and query service details,
 * and a query can fail with RemoteException.
 */
package app.service;

import android.content.Context;
import android.os.RemoteException;

public abstract class ServiceClient {
    public static Builder create(Context context) {
        return new Builder(context);
    }

    public abstract void setListener(ServiceListener listener);

    public abstract ServiceDetails getService() throws RemoteException;

    public static final class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ServiceClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            return new ServiceClientImpl(context);
        }
    }
}
