/*
 * Parses each region response from JSON with Gson, pushes it through Java serialization and reads
 * a field of the first list element back from the copy. A response or element type that is not
 * Serializable makes roundTrip fail with NotSerializableException, so this catches a list element
 * class that cannot travel with its response.
 */
package com.torsavio.freevpn;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torsavio.freevpn.ui.source.BeanResponseAllArea;
import com.torsavio.freevpn.ui.source.BeanResponseAllCity;
import com.torsavio.freevpn.ui.source.BeanResponseAllProvince;
import com.torsavio.freevpn.ui.source.BeanResponseBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/** The region responses go into an Intent or Bundle whole, lists included. */
public class ResponseBeansTest {

    /**
     * Writes the value into memory with ObjectOutputStream and reads it back as a new object
     * graph; the output stream is closed first so its buffered data is flushed before the bytes
     * are taken.
     */
    private static Object roundTrip(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    @Test
    public void responsesWithTheirListsSerialize() throws Exception {
        Gson gson = new Gson();
        BeanResponseAllArea areas = gson.fromJson("{\"status\":1,\"data\":[{\"area\":\"North\",\"areaID\":3}]}", BeanResponseAllArea.class);
        assertEquals("North", ((BeanResponseAllArea) roundTrip(areas)).getData().get(0).getArea());
        // Gson leaves fields absent from the JSON, here status, at their Java defaults, so the
        // city and province cases also show that such partly filled responses still serialize.
        BeanResponseAllCity cities = gson.fromJson("{\"data\":[{\"city\":\"Harbor\",\"cityID\":7}]}", BeanResponseAllCity.class);
        assertEquals(7, ((BeanResponseAllCity) roundTrip(cities)).getData().get(0).getCityID());
        BeanResponseAllProvince provinces = gson.fromJson("{\"data\":[{\"province\":\"Coast\",\"provinceID\":2}]}", BeanResponseAllProvince.class);
        assertEquals("Coast", ((BeanResponseAllProvince) roundTrip(provinces)).getData().get(0).getProvince());
    }
}
