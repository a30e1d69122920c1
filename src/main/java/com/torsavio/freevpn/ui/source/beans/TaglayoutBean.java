/*
 * Serializable holder for one tag's text plus its checked and clickable flags; the public fields
 * and the getters and setters read and write the same values, so either can be used.
 */
package com.torsavio.freevpn.ui.source.beans;

import java.io.Serializable;

public class TaglayoutBean implements Serializable {
    public boolean isChecked;
    public boolean isClickable;
    public String text;

    public String getText(){
        return text;
    }

    public void setText(String text){
        this.text = text;
    }

    public boolean isChecked(){
        return  isChecked;
    }

    public void setChecked(boolean checked){
        this.isChecked = checked;
    }

    public boolean isClickable(){
        return isClickable;
    }

    public void setClickable(boolean clickable){
        this.isClickable = clickable;
    }
}
