/*
 * Holds an ordered, mutable batch of Request objects by forwarding each overridden list operation
 * to an ArrayList copy, and gives every instance a numeric string tag drawn from a counter shared
 * by all instances. The set method and both add methods reject null elements. The lookups that
 * take an Object first filter out arguments that are not Request, answering false or -1 without
 * searching.
 */
package request.batch;

import android.os.Handler;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.ActivityHolder;
import lang.internal.checks.Preconditions;

public final class RequestList extends AbstractList<Request> {
    /**
     * Each constructor copies its argument into a new ArrayList, so later changes to the caller's
     * collection or array do not show up here.
     */
    public List<Request> requests;

    public final String tag;

    public Handler handler;
    public List<ChangeListener> listeners = new ArrayList<ChangeListener>();

    /**
     * incrementAndGet is atomic across threads, so the first list built gets tag "1", the next
     * "2", and so on.
     */
    public static final AtomicInteger instanceCounter = new AtomicInteger();

    /**
     * RequestList的事件监听接口
     */
    public interface ChangeListener {
        /**
         * @param requests 产生事件的RequestList
         */
        void onChanged(RequestList requests);
    }

    /**
     * 定义一个更新进度的监听器
     */
    public interface ProgressListener extends ChangeListener {
        /**
         * @param requests       产生事件的RequestList
         * @param currentInBytes 当前进度
         * @param maxInBytes     最大进度
         */
        void onProgress(RequestList requests, long currentInBytes, long maxInBytes);
    }

    /**
     * Only the collection itself is null-checked; its elements are copied as they are, so a null
     * inside it is not rejected the way add and set reject one.
     */
    public RequestList(Collection<Request> requests) {
        Preconditions.checkNotNull(requests, "requests");
        this.tag = Integer.toString(instanceCounter.incrementAndGet());
        this.requests = new ArrayList<Request>(requests);
    }

    public RequestList(Request... requests) {
        Preconditions.checkNotNull(requests, "requests");
        this.tag = Integer.toString(instanceCounter.incrementAndGet());
        this.requests = new ArrayList<Request>(ActivityHolder.toList(requests));
    }

    @Override
    public void clear() {
        requests.clear();
    }

    @Override
    public Request get(int index) {
        return requests.get(index);
    }

    @Override
    public final int size() {
        return requests.size();
    }

    @Override
    public Request set(int index, Request element) {
        Preconditions.checkNotNull(element, "element");
        return requests.set(index, element);
    }

    @Override
    public boolean add(Request request) {
        Preconditions.checkNotNull(request, "element");
        return requests.add(request);
    }

    @Override
    public void add(int index, Request request) {
        Preconditions.checkNotNull(request, "element");
        requests.add(index, request);
    }

    @Override
    public Request remove(int index) {
        return requests.remove(index);
    }

    /**
     * Anything that is neither null nor a Request returns false without a scan; null falls through
     * to the inherited search, which can still match a null copied in by the collection
     * constructor.
     */
    @Override
    public final boolean remove(Object o) {
        if (o == null || o instanceof Request) {
            return super.remove((Request) o);
        } else {
            return false;
        }
    }

    @Override
    public final boolean contains(Object o) {
        if (o == null || o instanceof Request) {
            return super.contains((Request) o);
        } else {
            return false;
        }
    }

    @Override
    public final int indexOf(Object o) {
        if (o == null || o instanceof Request) {
            return super.indexOf((Request) o);
        } else {
            return -1;
        }
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null || o instanceof Request) {
            return super.lastIndexOf((Request) o);
        } else {
            return -1;
        }
    }
}
