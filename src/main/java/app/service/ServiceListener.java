package app.service;

import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Told of the service connection's state once ServiceClient.setListener starts the connection.
 */
public interface ServiceListener extends InstallReferrerStateListener {
}
