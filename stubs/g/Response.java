// Stand-in for okhttp's Response (okhttp3.Response, shipped as g.Response): what Call.execute returns.
package g;

public final class Response {
}
