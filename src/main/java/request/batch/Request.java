package request.batch;

/** One request of a RequestList: where it goes and what it carries. */
public final class Request {
    public final String url;
    public final String body;

    public Request(String url, String body) {
        this.url = url;
        this.body = body;
    }
}
