/*
 * Response bean for an area list: status and info from BeanResponseBase, plus data, a list of area
 * names with numeric IDs.
 */
package com.torsavio.freevpn.ui.source;

import java.io.Serializable;
import java.util.List;

public class BeanResponseAllArea extends BeanResponseBase {
    /**
     * Inner, non-static class, so each instance needs an enclosing BeanResponseAllArea.
     */
    public class AreaBean implements Serializable {

        public String area;
        public long areaID;

        public String getArea() {
            return area;
        }

        public long getAreaID() {
            return areaID;
        }
    }

    public List<AreaBean> data;

    public List<AreaBean> getData() {
        return data;
    }
}
