/*
 * Response bean for a province list: status and info from BeanResponseBase, plus data, a list of
 * province names with numeric IDs.
 */
package com.torsavio.freevpn.ui.source;

import java.io.Serializable;
import java.util.List;

public class BeanResponseAllProvince extends BeanResponseBase {
    public class ProvinceBean implements Serializable {

        public String province;
        public long provinceID;

        /**
         * Because ProvinceBean is an inner class, this constructor can only be called with an
         * enclosing BeanResponseAllProvince instance; it sets both fields directly.
         */
        public ProvinceBean(long id, String name) {
            this.provinceID = id;
            this.province = name;
        }

        public String getProvince() {
            return province;
        }

        public long getProvinceID() {
            return provinceID;
        }
    }

    public List<ProvinceBean> data;

    public List<ProvinceBean> getData() {
        return data;
    }
}
