// Stand-in for libGDX's HttpStatus (com.badlogic.gdx.net.HttpStatus).
package e.d.a;

public class HttpStatus {
    final int code;

    public HttpStatus(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
