/*
 * Binds one appointment record to and from JSON through Jackson, mixing string fields with two
 * time values held as primitive long. Known keys flow through the annotated setters; others go
 * through setAdditionalProperty into a map, which the any-getter writes back after the declared
 * properties. Serialization follows the @JsonPropertyOrder list, not the order the accessors
 * appear in the class. hashCode and equals use reflection over every field; toString is not
 * overridden, so it comes from Object.
 */
package com.zennebex.haomaiche.entity.appoint.webuserappointList;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * NON_NULL has no effect on the two long fields: they cannot be null, so they are always written,
 * as 0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appointId",
    "appointModelname",
    "appointTime",
    "updateTime",
    "appointAddress",
    "appointState",
    "empPic",
    "respondState",
    "empName",
    "appointFsname"
})
public class List {

    @JsonProperty("appointId")
    private String appointId;
    @JsonProperty("appointModelname")
    private String appointModelname;
    // Primitive long: a payload without appointTime leaves 0 here, which callers cannot tell apart
    // from a real 0; the unit of the number is not fixed by this class.
    @JsonProperty("appointTime")
    private long appointTime;
    // Same primitive handling as appointTime, so a missing updateTime also reads back as 0.
    @JsonProperty("updateTime")
    private long updateTime;
    @JsonProperty("appointAddress")
    private String appointAddress;
    @JsonProperty("appointState")
    private String appointState;
    @JsonProperty("empPic")
    private String empPic;
    @JsonProperty("respondState")
    private String respondState;
    @JsonProperty("empName")
    private String empName;
    @JsonProperty("appointFsname")
    private String appointFsname;
    // Jackson fills this through setAdditionalProperty; @JsonIgnore stops the map itself from
    // being written as one nested key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The respondState
     */
    @JsonProperty("respondState")
    public String getRespondState() {
        return respondState;
    }

    /**
     * 
     * @param respondState
     *     The respondState
     */
    @JsonProperty("respondState")
    public void setRespondState(String respondState) {
        this.respondState = respondState;
    }

    /**
     * 
     * @return
     *     The appointTime
     */
    @JsonProperty("appointTime")
    public long getAppointTime() {
        return appointTime;
    }

    /**
     * 
     * @param appointTime
     *     The appointTime
     */
    @JsonProperty("appointTime")
    public void setAppointTime(long appointTime) {
        // Accepts any long, negative included; no range check is made.
        this.appointTime = appointTime;
    }

    /**
     * 
     * @return
     *     The empName
     */
    @JsonProperty("empName")
    public String getEmpName() {
        return empName;
    }

    /**
     * 
     * @param empName
     *     The empName
     */
    @JsonProperty("empName")
    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * 
     * @return
     *     The updateTime
     */
    @JsonProperty("updateTime")
    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 
     * @param updateTime
     *     The updateTime
     */
    @JsonProperty("updateTime")
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 
     * @return
     *     The empPic
     */
    @JsonProperty("empPic")
    public String getEmpPic() {
        return empPic;
    }

    /**
     * 
     * @param empPic
     *     The empPic
     */
    @JsonProperty("empPic")
    public void setEmpPic(String empPic) {
        this.empPic = empPic;
    }

    /**
     * 
     * @return
     *     The appointModelname
     */
    @JsonProperty("appointModelname")
    public String getAppointModelname() {
        return appointModelname;
    }

    /**
     * 
     * @param appointModelname
     *     The appointModelname
     */
    @JsonProperty("appointModelname")
    public void setAppointModelname(String appointModelname) {
        this.appointModelname = appointModelname;
    }

    /**
     * 
     * @return
     *     The appointState
     */
    @JsonProperty("appointState")
    public String getAppointState() {
        return appointState;
    }

    /**
     * 
     * @param appointState
     *     The appointState
     */
    @JsonProperty("appointState")
    public void setAppointState(String appointState) {
        this.appointState = appointState;
    }

    /**
     * 
     * @return
     *     The appointFsname
     */
    @JsonProperty("appointFsname")
    public String getAppointFsname() {
        return appointFsname;
    }

    /**
     * 
     * @param appointFsname
     *     The appointFsname
     */
    @JsonProperty("appointFsname")
    public void setAppointFsname(String appointFsname) {
        this.appointFsname = appointFsname;
    }

    /**
     * 
     * @return
     *     The appointId
     */
    @JsonProperty("appointId")
    public String getAppointId() {
        return appointId;
    }

    /**
     * 
     * @param appointId
     *     The appointId
     */
    @JsonProperty("appointId")
    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    /**
     * 
     * @return
     *     The appointAddress
     */
    @JsonProperty("appointAddress")
    public String getAppointAddress() {
        return appointAddress;
    }

    /**
     * 
     * @param appointAddress
     *     The appointAddress
     */
    @JsonProperty("appointAddress")
    public void setAppointAddress(String appointAddress) {
        this.appointAddress = appointAddress;
    }

    @Override
    public int hashCode() {
        // Reflective hash over all fields, including the long times and extra keys; changing any
        // of them while the object sits in a HashSet or serves as a HashMap key loses it.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when every declared field and the extra-key map match; a null or
        // unrelated-class argument gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so entries a caller adds are serialized with
        // this object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A duplicate unknown key keeps only the last value; a null value is stored too, since
        // HashMap accepts it.
        this.additionalProperties.put(name, value);
    }
}
