/*
 * Response bean for a city list: status and info from BeanResponseBase, plus data, a list of city
 * names with numeric IDs.
 */
package com.torsavio.freevpn.ui.source;

import java.io.Serializable;
import java.util.List;

public class BeanResponseAllCity  extends BeanResponseBase {
    /**
     * Inner, non-static class, so each instance needs an enclosing BeanResponseAllCity.
     */
    public class CityBean implements Serializable {

        public String city;
        public long cityID;

        public String getCity() {
            return city;
        }

        public long getCityID() {
            return cityID;
        }
    }

    public List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }
}
