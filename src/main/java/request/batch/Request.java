package request.batch;

/** One request of a RequestList. */
public final class Request {
}
