package com.torsavio.freevpn.ui.source;

import java.util.List;

public class BeanResponseAllCity  extends BeanResponseBase {
    /**
     * Non-static inner class, so every CityBean belongs to an enclosing response.
     */
    public class CityBean{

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
