// Stand-in for OkHttp 3's Response under its shrunk name okhttp3.ao, over the real okhttp3.Response
// (OkHttp 3.14.9): h() gives the body (real body()), whose f() reads it as text (real string()) and,
// as the app's callbacks expect, throws no checked exception.
package okhttp3;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public final class ao {

    private final Response response;

    public ao(Response response) {
        this.response = response;
    }

    public Body h() {
        return new Body(response.body());
    }

    public static final class Body {

        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        public String f() {
            try {
                return body.string();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public InputStream byteStream() {
            return body.byteStream();
        }

        public long contentLength() {
            return body.contentLength();
        }
    }
}
