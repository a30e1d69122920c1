/*
 * Checks RequestList's contract: the List constructor keeps its own copy of the input, the varargs
 * constructor keeps duplicates, every instance gets a distinct tag, and add, set and the
 * constructor refuse null.
 */
package com.torsavio.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import request.batch.Request;
import request.batch.RequestList;

public class RequestListTest {

    @Test
    public void listCopiesItsInputRefusesNullsAndTagsEachInstance() {
        Request first = new Request();
        List<Request> input = new ArrayList<>(List.of(first));
        RequestList list = new RequestList(input);
        input.add(new Request());
        assertEquals(1, list.size());
        RequestList other = new RequestList(first, first);
        assertEquals(2, other.size());
        assertNotEquals(list.tag, other.tag);

        assertThrows(NullPointerException.class, () -> list.add(null));
        assertThrows(NullPointerException.class, () -> list.set(0, null));
        assertThrows(NullPointerException.class, () -> new RequestList((List<Request>) null));
        // contains and indexOf take any Object, so a String or an Integer must give false and -1
        // rather than a ClassCastException.
        assertFalse(list.contains("not a request"));
        assertEquals(-1, list.indexOf(42));
        assertTrue(list.remove(first));
    }
}
