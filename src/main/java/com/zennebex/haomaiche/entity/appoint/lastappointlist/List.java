/*
 * Binds one appointment entry to and from JSON through Jackson, keeping its time, id, date and
 * state as plain strings with no parsing or validation. Known keys go through the annotated
 * setters and unknown keys are stored by setAdditionalProperty. Serialization writes the non-null
 * fields in the listed order, followed by the stored extras. toString, hashCode and equals all
 * rely on reflection over every field, the extra-key map included.
 */
package com.zennebex.haomaiche.entity.appoint.lastappointlist;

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
import org.apache.commons.lang3.builder.ToStringBuilder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "appointTime",
    "appointId",
    "appointDate",
    "appointState"
})
public class List {

    // appointTime and appointDate stay separate strings, so any ordering or comparison has to
    // parse them; Jackson also accepts a JSON number here and stores its text.
    @JsonProperty("appointTime")
    private String appointTime;
    @JsonProperty("appointId")
    private String appointId;
    @JsonProperty("appointDate")
    private String appointDate;
    @JsonProperty("appointState")
    private String appointState;
    // Receives every key not listed above, so a renamed key in the payload lands here instead of
    // failing the read, and the matching getter then returns null.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The appointTime
     */
    @JsonProperty("appointTime")
    public String getAppointTime() {
        return appointTime;
    }

    /**
     * 
     * @param appointTime
     *     The appointTime
     */
    @JsonProperty("appointTime")
    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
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
     *     The appointDate
     */
    @JsonProperty("appointDate")
    public String getAppointDate() {
        return appointDate;
    }

    /**
     * 
     * @param appointDate
     *     The appointDate
     */
    @JsonProperty("appointDate")
    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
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

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all fields reflectively, so the extra-key map must match too; null gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
