/*
 * Contract for running a request synchronously to an OkHttp Response.
 */
package g;

import java.io.IOException;

import okhttp3.Response;

public interface  Call extends Cloneable
{

    Response execute() throws IOException;
}
