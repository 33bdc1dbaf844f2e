/*
 * Holds one entry that Jackson binds to and from JSON: string area, address, abbreviated name,
 * picture and id values plus a numeric distance. When reading, Jackson fills the annotated fields
 * through the setters. When writing, it reads them back through the getters, drops null fields and
 * writes the rest in the listed order. Keys the class does not declare are not rejected; they go
 * through setAdditionalProperty into a map, and getAdditionalProperties writes them back out.
 * Equality, hashing and the string form are computed by reflection over every instance field, the
 * extra-key map included.
 */
package com.zennebex.haomaiche.entity.appoint.ask_getfslistbyarea;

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
    "fsArea",
    "distance",
    "fsAddress",
    "fsAbbrname",
    "fsPic",
    "fsId"
})
public class List {

    @JsonProperty("fsArea")
    private String fsArea;
    // Boxed Double, so a missing or null distance stays null and is left out of the output rather
    // than written as 0.
    @JsonProperty("distance")
    private Double distance;
    @JsonProperty("fsAddress")
    private String fsAddress;
    @JsonProperty("fsAbbrname")
    private String fsAbbrname;
    @JsonProperty("fsPic")
    private String fsPic;
    @JsonProperty("fsId")
    private String fsId;
    // @JsonIgnore keeps this map from being written as a nested additionalProperties object; its
    // entries reach the output only through the any-getter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The fsArea
     */
    @JsonProperty("fsArea")
    public String getFsArea() {
        return fsArea;
    }

    /**
     * 
     * @param fsArea
     *     The fsArea
     */
    @JsonProperty("fsArea")
    public void setFsArea(String fsArea) {
        this.fsArea = fsArea;
    }

    /**
     * 
     * @return
     *     The distance
     */
    @JsonProperty("distance")
    public Double getDistance() {
        return distance;
    }

    /**
     * 
     * @param distance
     *     The distance
     */
    @JsonProperty("distance")
    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * 
     * @return
     *     The fsAddress
     */
    @JsonProperty("fsAddress")
    public String getFsAddress() {
        return fsAddress;
    }

    /**
     * 
     * @param fsAddress
     *     The fsAddress
     */
    @JsonProperty("fsAddress")
    public void setFsAddress(String fsAddress) {
        this.fsAddress = fsAddress;
    }

    /**
     * 
     * @return
     *     The fsAbbrname
     */
    @JsonProperty("fsAbbrname")
    public String getFsAbbrname() {
        return fsAbbrname;
    }

    /**
     * 
     * @param fsAbbrname
     *     The fsAbbrname
     */
    @JsonProperty("fsAbbrname")
    public void setFsAbbrname(String fsAbbrname) {
        this.fsAbbrname = fsAbbrname;
    }

    /**
     * 
     * @return
     *     The fsPic
     */
    @JsonProperty("fsPic")
    public String getFsPic() {
        return fsPic;
    }

    /**
     * 
     * @param fsPic
     *     The fsPic
     */
    @JsonProperty("fsPic")
    public void setFsPic(String fsPic) {
        this.fsPic = fsPic;
    }

    /**
     * 
     * @return
     *     The fsId
     */
    @JsonProperty("fsId")
    public String getFsId() {
        return fsId;
    }

    /**
     * 
     * @param fsId
     *     The fsId
     */
    @JsonProperty("fsId")
    public void setFsId(String fsId) {
        this.fsId = fsId;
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
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, since put replaces it.
        this.additionalProperties.put(name, value);
    }

}
