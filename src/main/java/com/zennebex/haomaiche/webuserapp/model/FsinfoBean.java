/*
 * Holds six String fields, fsId, fsPic, fsAbbrname, fsAddress, fsArea and fsPoint, as a
 * serializable bean with a plain getter and setter for each. Nothing is validated, and unset
 * fields read null.
 */
package com.zennebex.haomaiche.webuserapp.model;

import java.io.Serializable;

public class FsinfoBean implements Serializable {
    /**
     * Java serialization compares this value when reading, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String fsId;
    private String fsPic;
    private String fsAbbrname;
    private String fsAddress;
    private String fsArea;
    /**
     * Kept as one String; nothing here parses it into separate numbers or checks its format.
     */
    private String fsPoint;

    public String getFsId() {
        return fsId;
    }

    public void setFsId(String fsId) {
        this.fsId = fsId;
    }

    public String getFsPic() {
        return fsPic;
    }

    public void setFsPic(String fsPic) {
        this.fsPic = fsPic;
    }

    public String getFsAbbrname() {
        return fsAbbrname;
    }

    public void setFsAbbrname(String fsAbbrname) {
        this.fsAbbrname = fsAbbrname;
    }

    public String getFsAddress() {
        return fsAddress;
    }

    public void setFsAddress(String fsAddress) {
        this.fsAddress = fsAddress;
    }

    public String getFsArea() {
        return fsArea;
    }

    public void setFsArea(String fsArea) {
        this.fsArea = fsArea;
    }

    public String getFsPoint() {
        return fsPoint;
    }

    public void setFsPoint(String fsPoint) {
        this.fsPoint = fsPoint;
    }
}
