// Stand-in for the store app's install referrer service (com.android.vending's GetInstallReferrerService).
package app.service;

import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

/**
 * Answers each request with the install referrer it was made with.
 */
public class StandInReferrerService extends IGetInstallReferrerService.Stub {
    private final String referrer;

    public StandInReferrerService(String referrer) {
        this.referrer = referrer;
    }

    @Override
    public Bundle c(Bundle request) {
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        return answer;
    }
}
