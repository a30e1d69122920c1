/*
 * Status code and info message shared by the area, city and province responses; Serializable for
 * its subclasses.
 */
package com.torsavio.freevpn.ui.source;

import java.io.Serializable;

public class BeanResponseBase implements Serializable {
    public int status;
    public String info;

    public String getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }
}
